/*
 * Concrete pf_addcash_bonus_info binding adding nothing; its constructor forwards component and
 * root to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashBonusInfoBindingImpl extends PfAddcashBonusInfoBinding {
  public PfAddcashBonusInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
