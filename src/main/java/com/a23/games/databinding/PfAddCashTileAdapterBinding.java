/*
 * Abstract binding type for pf_add_cash_tile_adapter declaring no view fields; static factories
 * inflate or bind it via DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddCashTileAdapterBinding extends PlainLayoutBinding {
  protected PfAddCashTileAdapterBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * The generic result is cast to this type, so a mismatched binding class fails here with
   * ClassCastException.
   */
  public static PfAddCashTileAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_add_cash_tile_adapter, root, attachToRoot);
  }

  /**
   * No parent and no attach, so the caller gets a detached root without parent layout params.
   */
  public static PfAddCashTileAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated view using the default component; the cast assumes this layout
   * produced it.
   */
  public static PfAddCashTileAdapterBinding bind(View view) {
    return (PfAddCashTileAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_add_cash_tile_adapter);
  }
}
