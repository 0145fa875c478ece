/*
 * Further concrete PfGstCalculationDialogBinding; its constructor passes the data-binding
 * component and root view upward unchanged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfGstCalculationDialogBindingLandImpl extends PfGstCalculationDialogBinding {
  public PfGstCalculationDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
