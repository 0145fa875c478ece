/*
 * Typed inflate and bind helpers for layout a23_redeem_info_dialog. Each fixes the layout id, so
 * callers need not supply it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class A23RedeemInfoDialogBinding extends PlainLayoutBinding {
  protected A23RedeemInfoDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static A23RedeemInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.a23_redeem_info_dialog, root, attachToRoot);
  }

  public static A23RedeemInfoDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inherited three-argument bind is given DataBindingUtil's default component, which is null
   * unless one was installed app-wide.
   */
  public static A23RedeemInfoDialogBinding bind(View view) {
    return (A23RedeemInfoDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a23_redeem_info_dialog);
  }
}
