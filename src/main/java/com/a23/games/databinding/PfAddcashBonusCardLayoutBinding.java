/*
 * Abstract binding type for pf_addcash_bonus_card_layout. It declares no view fields, and its
 * static factories inflate or bind through DataBindingUtil and return this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashBonusCardLayoutBinding extends PlainLayoutBinding {
  protected PfAddcashBonusCardLayoutBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * Generic inference casts the binding to this type, so a different binding class fails with
   * ClassCastException.
   */
  public static PfAddcashBonusCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_bonus_card_layout, root, attachToRoot);
  }

  /**
   * No parent, no attach: the root is handed back detached and without parent layout params.
   */
  public static PfAddcashBonusCardLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing view with the default component; the cast assumes it was inflated from this
   * layout.
   */
  public static PfAddcashBonusCardLayoutBinding bind(View view) {
    return (PfAddcashBonusCardLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_bonus_card_layout);
  }
}
