/*
 * Concrete PfRedeemPendingCancelWebviewDialogBinding whose constructor forwards the data-binding
 * component and root view to the parent constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfRedeemPendingCancelWebviewDialogBindingImpl extends PfRedeemPendingCancelWebviewDialogBinding {
  public PfRedeemPendingCancelWebviewDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
