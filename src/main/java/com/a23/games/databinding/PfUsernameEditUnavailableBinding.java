/*
 * Typed handle for the pf_username_edit_unavailable layout with no view fields. Inflation runs
 * through DataBindingUtil by layout id, and bind attaches a binding to a view inflated from that
 * layout.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfUsernameEditUnavailableBinding extends PlainLayoutBinding {
  protected PfUsernameEditUnavailableBinding(Object bindingComponent, View root) {
    // Protected so only subclasses construct it; the base call ties this binding to root and
    // reports no pending bindings.
    super(bindingComponent, root);
  }

  public static PfUsernameEditUnavailableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_username_edit_unavailable, root, attachToRoot);
  }

  public static PfUsernameEditUnavailableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfUsernameEditUnavailableBinding bind(View view) {
    return (PfUsernameEditUnavailableBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_username_edit_unavailable);
  }
}
