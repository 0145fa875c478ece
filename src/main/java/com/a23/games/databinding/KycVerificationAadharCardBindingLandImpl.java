/*
 * A second concrete KycVerificationAadharCardBinding subclass with the same code as the Impl one;
 * the parent constructor performs all view lookups.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycVerificationAadharCardBindingLandImpl extends KycVerificationAadharCardBinding {
  public KycVerificationAadharCardBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
