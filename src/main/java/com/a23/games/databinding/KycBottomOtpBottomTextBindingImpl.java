/*
 * Concrete KycBottomOtpBottomTextBinding subclass whose constructor only forwards the component
 * and root view.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycBottomOtpBottomTextBindingImpl extends KycBottomOtpBottomTextBinding {
  public KycBottomOtpBottomTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
