/*
 * Typed handle for the pf_username_edit_success layout, exposing no views. Both inflate overloads
 * reach DataBindingUtil with that layout id, and bind wraps an already inflated view.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfUsernameEditSuccessBinding extends PlainLayoutBinding {
  protected PfUsernameEditSuccessBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfUsernameEditSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_username_edit_success, root, attachToRoot);
  }

  /**
   * Shorthand for a null parent and false, so the root comes back unattached and with no parent
   * layout params.
   */
  public static PfUsernameEditSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfUsernameEditSuccessBinding bind(View view) {
    return (PfUsernameEditSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_username_edit_success);
  }
}
