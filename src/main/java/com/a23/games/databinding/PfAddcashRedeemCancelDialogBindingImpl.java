/*
 * Concrete pf_addcash_redeem_cancel_dialog binding adding nothing; its constructor hands component
 * and root to the abstract parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashRedeemCancelDialogBindingImpl extends PfAddcashRedeemCancelDialogBinding {
  public PfAddcashRedeemCancelDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
