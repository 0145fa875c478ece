/*
 * Concrete pf_addcash_fragment binding identical in behaviour to the others; its constructor only
 * forwards component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashFragmentBindingSw720dpLandImpl extends PfAddcashFragmentBinding {
  public PfAddcashFragmentBindingSw720dpLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
