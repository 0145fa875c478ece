/*
 * Concrete pf_addcash_gstbonus_scratch_hidden binding adding nothing; its constructor hands
 * component and root to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashGstbonusScratchHiddenBindingImpl extends PfAddcashGstbonusScratchHiddenBinding {
  public PfAddcashGstbonusScratchHiddenBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
