/*
 * Concrete pf_add_cash_tile_adapter binding adding nothing; its constructor passes component and
 * root to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddCashTileAdapterBindingImpl extends PfAddCashTileAdapterBinding {
  public PfAddCashTileAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
