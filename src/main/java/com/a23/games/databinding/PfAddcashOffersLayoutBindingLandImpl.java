/*
 * Concrete pf_addcash_offers_layout binding behaving like the Impl class; it only passes its
 * constructor arguments up.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashOffersLayoutBindingLandImpl extends PfAddcashOffersLayoutBinding {
  public PfAddcashOffersLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
