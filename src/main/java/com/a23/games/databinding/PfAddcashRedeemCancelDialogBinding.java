/*
 * Abstract binding type for pf_addcash_redeem_cancel_dialog with no view fields. Its static
 * factories inflate or bind through DataBindingUtil and return the result cast to this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashRedeemCancelDialogBinding extends PlainLayoutBinding {
  protected PfAddcashRedeemCancelDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * Generic inference casts the returned binding to this type, so another binding class fails with
   * ClassCastException.
   */
  public static PfAddcashRedeemCancelDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_redeem_cancel_dialog, root, attachToRoot);
  }

  /**
   * No parent and no attach, so the root comes back detached for the caller to add.
   */
  public static PfAddcashRedeemCancelDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Default component plus an explicit cast, which holds only for a view inflated from this
   * layout.
   */
  public static PfAddcashRedeemCancelDialogBinding bind(View view) {
    return (PfAddcashRedeemCancelDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_redeem_cancel_dialog);
  }
}
