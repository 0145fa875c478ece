/*
 * Concrete PkAddcashLimitsDialogBinding variant whose constructor passes component and root up
 * unchanged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PkAddcashLimitsDialogBindingLandImpl extends PkAddcashLimitsDialogBinding {
  public PkAddcashLimitsDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
