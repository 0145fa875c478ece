/*
 * Concrete pf_aadhaar_edit_dialog binding identical in behaviour to the Impl class; it only
 * forwards its constructor arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAadhaarEditDialogBindingLandImpl extends PfAadhaarEditDialogBinding {
  public PfAadhaarEditDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
