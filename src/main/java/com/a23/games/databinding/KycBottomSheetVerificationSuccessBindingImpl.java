/*
 * Concrete KycBottomSheetVerificationSuccessBinding subclass; its constructor does nothing beyond
 * handing the component and root view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycBottomSheetVerificationSuccessBindingImpl extends KycBottomSheetVerificationSuccessBinding {
  public KycBottomSheetVerificationSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
