/*
 * Typed binding for pf_gv_vouchers_list. DataBindingUtil inflates that layout, or wraps a view
 * already inflated from it, and the result comes back typed.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfGvVouchersListBinding extends PlainLayoutBinding {
  protected PfGvVouchersListBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfGvVouchersListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_gv_vouchers_list, root, attachToRoot);
  }

  public static PfGvVouchersListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses DataBindingUtil's default component; the cast throws ClassCastException if the result is
   * another binding type.
   */
  public static PfGvVouchersListBinding bind(View view) {
    return (PfGvVouchersListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_gv_vouchers_list);
  }
}
