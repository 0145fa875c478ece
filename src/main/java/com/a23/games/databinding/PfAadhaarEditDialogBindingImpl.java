/*
 * Concrete pf_aadhaar_edit_dialog binding with no extra members; the constructor just passes
 * component and root upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAadhaarEditDialogBindingImpl extends PfAadhaarEditDialogBinding {
  public PfAadhaarEditDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
