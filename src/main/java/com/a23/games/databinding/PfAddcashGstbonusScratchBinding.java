/*
 * Abstract binding type for pf_addcash_gstbonus_scratch with no view fields. Its static factories
 * inflate or bind the layout through DataBindingUtil and return this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashGstbonusScratchBinding extends PlainLayoutBinding {
  protected PfAddcashGstbonusScratchBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * The generic return is cast to this type here, so a binding of another class fails with
   * ClassCastException.
   */
  public static PfAddcashGstbonusScratchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_gstbonus_scratch, root, attachToRoot);
  }

  /**
   * No parent and no attach: the root comes back detached, without parent layout params.
   */
  public static PfAddcashGstbonusScratchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing view with the default component; the cast assumes the view was inflated from
   * this layout.
   */
  public static PfAddcashGstbonusScratchBinding bind(View view) {
    return (PfAddcashGstbonusScratchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_gstbonus_scratch);
  }
}
