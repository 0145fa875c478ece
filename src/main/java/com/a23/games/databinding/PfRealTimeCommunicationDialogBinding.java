/*
 * Typed binding for the pf_real_time_communication_dialog layout. All three entry points use that
 * one layout id with DataBindingUtil: the full inflate does the work and the short one delegates
 * to it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfRealTimeCommunicationDialogBinding extends PlainLayoutBinding {
  protected PfRealTimeCommunicationDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfRealTimeCommunicationDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_real_time_communication_dialog, root, attachToRoot);
  }

  /**
   * The null parent makes LayoutInflater ignore attachToRoot, so the dialog's root view comes back
   * detached.
   */
  public static PfRealTimeCommunicationDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view inflated elsewhere with DataBindingUtil's default component; the cast throws
   * ClassCastException on a binding of another type.
   */
  public static PfRealTimeCommunicationDialogBinding bind(View view) {
    return (PfRealTimeCommunicationDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_real_time_communication_dialog);
  }
}
