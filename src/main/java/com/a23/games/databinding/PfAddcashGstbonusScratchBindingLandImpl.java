/*
 * Second concrete pf_addcash_gstbonus_scratch binding, same in behaviour as the Impl class; it
 * only forwards constructor arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashGstbonusScratchBindingLandImpl extends PfAddcashGstbonusScratchBinding {
  public PfAddcashGstbonusScratchBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
