/*
 * A second concrete KycBottomSheetVerificationSuccessBinding subclass with the same code as the
 * Impl one: it only forwards the component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycBottomSheetVerificationSuccessBindingLandImpl extends KycBottomSheetVerificationSuccessBinding {
  public KycBottomSheetVerificationSuccessBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
