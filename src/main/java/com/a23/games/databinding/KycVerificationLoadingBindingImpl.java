/*
 * Concrete KycVerificationLoadingBinding subclass whose constructor only forwards the component
 * and root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycVerificationLoadingBindingImpl extends KycVerificationLoadingBinding {
  public KycVerificationLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
