/*
 * Typed handle for the pf_social_link_account_dialog layout, exposing no views of its own.
 * Inflation runs through DataBindingUtil by layout id, and bind attaches a binding to a view from
 * that layout.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfSocialLinkAccountDialogBinding extends PlainLayoutBinding {
  protected PfSocialLinkAccountDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfSocialLinkAccountDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_social_link_account_dialog, root, attachToRoot);
  }

  public static PfSocialLinkAccountDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the default component and this layout id; the cast throws ClassCastException if the
   * library returns a binding of another type.
   */
  public static PfSocialLinkAccountDialogBinding bind(View view) {
    return (PfSocialLinkAccountDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_social_link_account_dialog);
  }
}
