/*
 * Concrete pf_addcash_bonus_details_dialog binding adding no members; its constructor hands
 * component and root to the abstract parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashBonusDetailsDialogBindingLandImpl extends PfAddcashBonusDetailsDialogBinding {
  public PfAddcashBonusDetailsDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
