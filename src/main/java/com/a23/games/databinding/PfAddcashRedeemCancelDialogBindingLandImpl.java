/*
 * Second concrete pf_addcash_redeem_cancel_dialog binding, identical in behaviour to the Impl
 * class; it only forwards constructor arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashRedeemCancelDialogBindingLandImpl extends PfAddcashRedeemCancelDialogBinding {
  public PfAddcashRedeemCancelDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
