/*
 * Concrete pf_addcash_bonus_card_layout binding that adds nothing; the constructor forwards
 * component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashBonusCardLayoutBindingImpl extends PfAddcashBonusCardLayoutBinding {
  public PfAddcashBonusCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
