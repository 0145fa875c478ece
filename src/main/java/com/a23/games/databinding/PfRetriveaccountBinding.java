/*
 * Typed handle for the pf_retriveaccount layout, exposing no views. DataBindingUtil inflates it by
 * layout id, and bind wraps a view that came from the same layout.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfRetriveaccountBinding extends PlainLayoutBinding {
  protected PfRetriveaccountBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * With attachToRoot true the inflated view is added to root; either way a non-null root supplies
   * its layout params.
   */
  public static PfRetriveaccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_retriveaccount, root, attachToRoot);
  }

  public static PfRetriveaccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfRetriveaccountBinding bind(View view) {
    return (PfRetriveaccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_retriveaccount);
  }
}
