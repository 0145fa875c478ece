/*
 * Typed handle for the pf_username_edit_final_confirm_screen layout, exposing no view fields. Both
 * inflate overloads go through DataBindingUtil with that layout id, and bind attaches a binding to
 * a view inflated from it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfUsernameEditFinalConfirmScreenBinding extends PlainLayoutBinding {
  protected PfUsernameEditFinalConfirmScreenBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * When attachToRoot is true the view is added to root; a non-null root also provides layout
   * params even when it is false.
   */
  public static PfUsernameEditFinalConfirmScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_username_edit_final_confirm_screen, root, attachToRoot);
  }

  public static PfUsernameEditFinalConfirmScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfUsernameEditFinalConfirmScreenBinding bind(View view) {
    return (PfUsernameEditFinalConfirmScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_username_edit_final_confirm_screen);
  }
}
