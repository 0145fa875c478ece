/*
 * Typed binding for the pf_gstbonus_scratch_view layout. The short inflate overload delegates to
 * the full one, and bind attaches to an already inflated view using the default component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfGstbonusScratchViewBinding extends PlainLayoutBinding {
  protected PfGstbonusScratchViewBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfGstbonusScratchViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_gstbonus_scratch_view, root, attachToRoot);
  }

  /**
   * Returns a root with no parent; a null root makes LayoutInflater ignore attachToRoot and skip
   * parent-derived layout params.
   */
  public static PfGstbonusScratchViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfGstbonusScratchViewBinding bind(View view) {
    return (PfGstbonusScratchViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_gstbonus_scratch_view);
  }
}
