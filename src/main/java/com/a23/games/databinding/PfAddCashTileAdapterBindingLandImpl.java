/*
 * Second concrete pf_add_cash_tile_adapter binding, same as the Impl class, forwarding only its
 * constructor arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAddCashTileAdapterBindingLandImpl extends PfAddCashTileAdapterBinding {
  public PfAddCashTileAdapterBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
