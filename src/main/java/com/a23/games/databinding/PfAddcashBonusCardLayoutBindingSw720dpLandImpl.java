/*
 * Another concrete pf_addcash_bonus_card_layout binding that behaves like the Impl class, passing
 * component and root to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashBonusCardLayoutBindingSw720dpLandImpl extends PfAddcashBonusCardLayoutBinding {
  public PfAddcashBonusCardLayoutBindingSw720dpLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
