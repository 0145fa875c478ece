/*
 * Concrete PkAddcashLimitsDialogBinding that only forwards component and root to the base
 * constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PkAddcashLimitsDialogBindingImpl extends PkAddcashLimitsDialogBinding {
  public PkAddcashLimitsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
