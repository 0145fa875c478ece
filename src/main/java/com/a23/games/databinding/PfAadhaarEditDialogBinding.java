/*
 * Abstract binding type for pf_aadhaar_edit_dialog that declares no view fields; its factories
 * delegate inflation and binding to DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAadhaarEditDialogBinding extends PlainLayoutBinding {
  protected PfAadhaarEditDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * The result is cast to this type through generic inference, so a binding of a different class
   * throws ClassCastException here.
   */
  public static PfAadhaarEditDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_aadhaar_edit_dialog, root, attachToRoot);
  }

  /**
   * Null parent and no attach: the caller receives a detached root without parent layout params.
   */
  public static PfAadhaarEditDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the default component and casts explicitly, assuming the view was inflated from this
   * layout.
   */
  public static PfAadhaarEditDialogBinding bind(View view) {
    return (PfAadhaarEditDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_aadhaar_edit_dialog);
  }
}
