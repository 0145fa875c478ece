/*
 * Typed handle for the pf_username_edit_screen layout with no view fields. DataBindingUtil
 * inflates it by layout id, and bind wraps a view from the same layout.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfUsernameEditScreenBinding extends PlainLayoutBinding {
  protected PfUsernameEditScreenBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfUsernameEditScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_username_edit_screen, root, attachToRoot);
  }

  public static PfUsernameEditScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Default component plus this layout id select the binding; a binding of another type makes the
   * cast throw ClassCastException.
   */
  public static PfUsernameEditScreenBinding bind(View view) {
    return (PfUsernameEditScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_username_edit_screen);
  }
}
