/*
 * Typed binding for pf_gst_calculation_dialog. Inflation and binding both go through
 * DataBindingUtil with the same layout id, so each entry point yields a binding for that one
 * layout.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfGstCalculationDialogBinding extends PlainLayoutBinding {
  protected PfGstCalculationDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfGstCalculationDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_gst_calculation_dialog, root, attachToRoot);
  }

  public static PfGstCalculationDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The explicit cast throws ClassCastException if the inherited bind returns a binding of another
   * type for this view.
   */
  public static PfGstCalculationDialogBinding bind(View view) {
    return (PfGstCalculationDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_gst_calculation_dialog);
  }
}
