/*
 * Another concrete pf_addcash_bonus_card_layout binding, identical in behaviour to the Impl class;
 * it only forwards constructor arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashBonusCardLayoutBindingSw600dpLandImpl extends PfAddcashBonusCardLayoutBinding {
  public PfAddcashBonusCardLayoutBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
