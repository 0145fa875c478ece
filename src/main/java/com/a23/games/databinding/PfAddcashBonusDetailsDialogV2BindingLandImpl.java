/*
 * Second concrete pf_addcash_bonus_details_dialog_v2 binding, identical in behaviour to the Impl
 * class, whose constructor only forwards component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashBonusDetailsDialogV2BindingLandImpl extends PfAddcashBonusDetailsDialogV2Binding {
  public PfAddcashBonusDetailsDialogV2BindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
