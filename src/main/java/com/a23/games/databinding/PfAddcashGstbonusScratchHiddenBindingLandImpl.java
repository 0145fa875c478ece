/*
 * Second concrete pf_addcash_gstbonus_scratch_hidden binding, identical in behaviour to the Impl
 * class, which only forwards component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashGstbonusScratchHiddenBindingLandImpl extends PfAddcashGstbonusScratchHiddenBinding {
  public PfAddcashGstbonusScratchHiddenBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
