/*
 * Another concrete PfGstAddcashEditDialogBinding; its constructor forwards the data-binding
 * component and root view and adds nothing else.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfGstAddcashEditDialogBindingLandImpl extends PfGstAddcashEditDialogBinding {
  public PfGstAddcashEditDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
