/*
 * A second concrete KycVerificationBottomSheetBinding subclass with the same code as the Impl one;
 * the parent performs all lookups and child binding.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycVerificationBottomSheetBindingLandImpl extends KycVerificationBottomSheetBinding {
  public KycVerificationBottomSheetBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
