/*
 * Concrete pf_addcash_offers_layout binding with no extra members; its constructor forwards
 * component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddcashOffersLayoutBindingImpl extends PfAddcashOffersLayoutBinding {
  public PfAddcashOffersLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
