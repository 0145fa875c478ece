/*
 * Typed binding for pf_redeemacepoints_info_dialog. The three-argument inflate does the real work
 * through DataBindingUtil, the one-argument form delegates to it, and bind wraps existing views.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfRedeemacepointsInfoDialogBinding extends PlainLayoutBinding {
  protected PfRedeemacepointsInfoDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfRedeemacepointsInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_redeemacepoints_info_dialog, root, attachToRoot);
  }

  /**
   * Returns a detached root; with a null parent, LayoutInflater ignores attachToRoot.
   */
  public static PfRedeemacepointsInfoDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes DataBindingUtil's default component; the cast fails with ClassCastException if the
   * inherited bind produces another binding type for this view.
   */
  public static PfRedeemacepointsInfoDialogBinding bind(View view) {
    return (PfRedeemacepointsInfoDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_redeemacepoints_info_dialog);
  }
}
