/*
 * A second concrete KycVerificationPanCardBinding subclass with the same code as the Impl one: its
 * constructor only forwards both arguments upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycVerificationPanCardBindingLandImpl extends KycVerificationPanCardBinding {
  public KycVerificationPanCardBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
