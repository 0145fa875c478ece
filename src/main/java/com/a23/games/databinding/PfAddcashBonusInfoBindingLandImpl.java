/*
 * Concrete pf_addcash_bonus_info binding behaving like the Impl class; it only passes its
 * constructor arguments upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashBonusInfoBindingLandImpl extends PfAddcashBonusInfoBinding {
  public PfAddcashBonusInfoBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
