/*
 * Abstract binding type for pf_addcash_activity with no view fields; its factories hand inflation
 * and binding to DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashActivityBinding extends PlainLayoutBinding {
  protected PfAddcashActivityBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * DataBindingUtil's generic return is cast to this type, so another binding class here raises
   * ClassCastException.
   */
  public static PfAddcashActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_activity, root, attachToRoot);
  }

  /**
   * Passes a null parent and false, returning a detached root for the caller to attach.
   */
  public static PfAddcashActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the default component; the explicit cast holds only for a view inflated from this layout.
   */
  public static PfAddcashActivityBinding bind(View view) {
    return (PfAddcashActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_activity);
  }
}
