/*
 * Concrete KycVerificationAadharCardBinding subclass; its constructor only forwards the arguments,
 * and the parent resolves the view fields.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycVerificationAadharCardBindingImpl extends KycVerificationAadharCardBinding {
  public KycVerificationAadharCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
