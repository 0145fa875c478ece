/*
 * Typed binding for pf_location_loading_cl. The full inflate overload does the work through
 * DataBindingUtil, the short one delegates to it, and bind covers views inflated elsewhere.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfLocationLoadingClBinding extends PlainLayoutBinding {
  protected PfLocationLoadingClBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfLocationLoadingClBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_location_loading_cl, root, attachToRoot);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is detached and has no
   * parent-derived layout params.
   */
  public static PfLocationLoadingClBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfLocationLoadingClBinding bind(View view) {
    return (PfLocationLoadingClBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_location_loading_cl);
  }
}
