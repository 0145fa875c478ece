/*
 * Abstract binding type for pf_addcash_bonus_info without view fields; its factories delegate
 * inflation and binding to DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashBonusInfoBinding extends PlainLayoutBinding {
  protected PfAddcashBonusInfoBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * The binding is cast to this type via generic inference, so another class here raises
   * ClassCastException.
   */
  public static PfAddcashBonusInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_bonus_info, root, attachToRoot);
  }

  /**
   * No parent and no attach, so the caller receives a detached root to place itself.
   */
  public static PfAddcashBonusInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the default component; the explicit cast assumes the view came from this layout.
   */
  public static PfAddcashBonusInfoBinding bind(View view) {
    return (PfAddcashBonusInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_bonus_info);
  }
}
