/*
 * Concrete PfGstAddcashEditDialogBinding whose constructor hands the component and root view
 * unchanged to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfGstAddcashEditDialogBindingImpl extends PfGstAddcashEditDialogBinding {
  public PfGstAddcashEditDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
