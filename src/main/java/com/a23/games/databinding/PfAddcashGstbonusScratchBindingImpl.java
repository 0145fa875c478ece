/*
 * Concrete pf_addcash_gstbonus_scratch binding with no extra members; its constructor forwards
 * component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashGstbonusScratchBindingImpl extends PfAddcashGstbonusScratchBinding {
  public PfAddcashGstbonusScratchBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
