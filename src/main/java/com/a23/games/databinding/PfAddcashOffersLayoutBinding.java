/*
 * Abstract binding type for pf_addcash_offers_layout without view fields; its static factories
 * delegate inflation and binding to DataBindingUtil and return this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashOffersLayoutBinding extends PlainLayoutBinding {
  protected PfAddcashOffersLayoutBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * DataBindingUtil's generic result is cast to this type, so a mismatched class throws
   * ClassCastException.
   */
  public static PfAddcashOffersLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_offers_layout, root, attachToRoot);
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to place the detached root.
   */
  public static PfAddcashOffersLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing view with the default component; the cast assumes this layout produced it.
   */
  public static PfAddcashOffersLayoutBinding bind(View view) {
    return (PfAddcashOffersLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_offers_layout);
  }
}
