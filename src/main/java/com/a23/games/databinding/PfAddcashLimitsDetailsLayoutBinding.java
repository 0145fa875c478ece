/*
 * Abstract binding type for pf_addcash_limits_details_layout declaring no view fields. Its static
 * factories inflate or bind the layout through DataBindingUtil and return this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashLimitsDetailsLayoutBinding extends PlainLayoutBinding {
  protected PfAddcashLimitsDetailsLayoutBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * The generic return is cast to this type at this call, so a binding of another class fails with
   * ClassCastException.
   */
  public static PfAddcashLimitsDetailsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_limits_details_layout, root, attachToRoot);
  }

  /**
   * Null parent and false: the root is returned detached, without parent layout params.
   */
  public static PfAddcashLimitsDetailsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated view with the default component; the cast requires that view to come
   * from this layout.
   */
  public static PfAddcashLimitsDetailsLayoutBinding bind(View view) {
    return (PfAddcashLimitsDetailsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_limits_details_layout);
  }
}
