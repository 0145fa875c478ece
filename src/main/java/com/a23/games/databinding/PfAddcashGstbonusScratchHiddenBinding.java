/*
 * Abstract binding type for pf_addcash_gstbonus_scratch_hidden that declares no view fields. Its
 * static factories route inflation and binding through DataBindingUtil and return the result as
 * this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashGstbonusScratchHiddenBinding extends PlainLayoutBinding {
  protected PfAddcashGstbonusScratchHiddenBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * DataBindingUtil's generic result is cast to this type, so a mismatched binding class raises
   * ClassCastException.
   */
  public static PfAddcashGstbonusScratchHiddenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_gstbonus_scratch_hidden, root, attachToRoot);
  }

  /**
   * Passes a null parent and false, returning a detached root for the caller to attach itself.
   */
  public static PfAddcashGstbonusScratchHiddenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Default component and an explicit cast, valid only for a view inflated from this layout.
   */
  public static PfAddcashGstbonusScratchHiddenBinding bind(View view) {
    return (PfAddcashGstbonusScratchHiddenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_gstbonus_scratch_hidden);
  }
}
