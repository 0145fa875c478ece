/*
 * Concrete pf_addcash_fragment binding adding no members; the inherited constructor does all the
 * view lookups.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashFragmentBindingImpl extends PfAddcashFragmentBinding {
  public PfAddcashFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
