/*
 * Concrete KycVerificationBottomSheetBinding subclass; its constructor only forwards the
 * arguments, and the parent builds the views and child bindings.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycVerificationBottomSheetBindingImpl extends KycVerificationBottomSheetBinding {
  public KycVerificationBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
