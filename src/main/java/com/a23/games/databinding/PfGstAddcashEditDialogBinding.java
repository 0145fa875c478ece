/*
 * Typed binding for the pf_gst_addcash_edit_dialog layout. It is created either by inflating
 * through DataBindingUtil with that layout id or by binding a view already inflated from it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfGstAddcashEditDialogBinding extends PlainLayoutBinding {
  protected PfGstAddcashEditDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfGstAddcashEditDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_gst_addcash_edit_dialog, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so attachToRoot has no effect and the caller decides where the
   * returned root view goes.
   */
  public static PfGstAddcashEditDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfGstAddcashEditDialogBinding bind(View view) {
    return (PfGstAddcashEditDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_gst_addcash_edit_dialog);
  }
}
