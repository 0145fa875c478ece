/*
 * Concrete PfGstCalculationDialogBinding that forwards the component and root view to its parent
 * constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfGstCalculationDialogBindingImpl extends PfGstCalculationDialogBinding {
  public PfGstCalculationDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
