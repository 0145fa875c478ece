/*
 * Typed binding for the pf_autoclaimgv_dialog_v2 layout. Both inflate overloads and bind go
 * through DataBindingUtil with that one layout id, and the protected constructor leaves creating
 * instances to those calls.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAutoclaimgvDialogV2Binding extends PlainLayoutBinding {
  protected PfAutoclaimgvDialogV2Binding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfAutoclaimgvDialogV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_autoclaimgv_dialog_v2, root, attachToRoot);
  }

  /**
   * Returns a detached view: with a null parent, attachToRoot is ignored and the layout's root
   * gets no parent-derived layout params.
   */
  public static PfAutoclaimgvDialogV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfAutoclaimgvDialogV2Binding bind(View view) {
    return (PfAutoclaimgvDialogV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_autoclaimgv_dialog_v2);
  }
}
