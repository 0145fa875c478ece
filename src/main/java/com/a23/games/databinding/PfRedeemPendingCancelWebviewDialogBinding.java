/*
 * Typed binding for the pf_redeem_pending_cancel_webview_dialog layout. Inflating and binding both
 * go through DataBindingUtil with that layout id, and the protected constructor leaves creating
 * instances to those static methods.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfRedeemPendingCancelWebviewDialogBinding extends PlainLayoutBinding {
  protected PfRedeemPendingCancelWebviewDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfRedeemPendingCancelWebviewDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_redeem_pending_cancel_webview_dialog, root, attachToRoot);
  }

  /**
   * Delegates with a null parent and attachToRoot false; the returned root is unattached and gets
   * no parent-derived layout params.
   */
  public static PfRedeemPendingCancelWebviewDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the default component; the explicit cast throws ClassCastException if the inherited bind
   * returns a different binding class.
   */
  public static PfRedeemPendingCancelWebviewDialogBinding bind(View view) {
    return (PfRedeemPendingCancelWebviewDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_redeem_pending_cancel_webview_dialog);
  }
}
