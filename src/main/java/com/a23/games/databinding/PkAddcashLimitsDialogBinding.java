/*
 * Typed handle for the pk_addcash_limits_dialog layout with no view fields. DataBindingUtil
 * inflates it by layout id, and bind attaches a binding to a view already inflated from it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PkAddcashLimitsDialogBinding extends PlainLayoutBinding {
  protected PkAddcashLimitsDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * attachToRoot true adds the view to root; a non-null root supplies layout params in both cases.
   */
  public static PkAddcashLimitsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pk_addcash_limits_dialog, root, attachToRoot);
  }

  public static PkAddcashLimitsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PkAddcashLimitsDialogBinding bind(View view) {
    return (PkAddcashLimitsDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pk_addcash_limits_dialog);
  }
}
