/*
 * Concrete pf_addcash_fragment binding that adds nothing; the parent constructor performs the same
 * sixteen lookups on this root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashFragmentBindingSw600dpLandImpl extends PfAddcashFragmentBinding {
  public PfAddcashFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
