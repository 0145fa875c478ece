/*
 * Typed inflate and bind helpers for layout aadhaarnum_verify_dialog. The abstract class is
 * instantiated only through subclasses, which reach its protected constructor.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class AadhaarnumVerifyDialogBinding extends PlainLayoutBinding {
  protected AadhaarnumVerifyDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static AadhaarnumVerifyDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.aadhaarnum_verify_dialog, root, attachToRoot);
  }

  /**
   * One-argument form that inflates with no parent. The view comes back detached, and the layout_
   * attributes on its top element are discarded.
   */
  public static AadhaarnumVerifyDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AadhaarnumVerifyDialogBinding bind(View view) {
    return (AadhaarnumVerifyDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.aadhaarnum_verify_dialog);
  }
}
