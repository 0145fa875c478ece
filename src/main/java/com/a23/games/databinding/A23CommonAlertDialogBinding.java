/*
 * Typed access to layout a23_common_alert_dialog through data binding. No view fields are added,
 * so callers get only the members this class inherits.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class A23CommonAlertDialogBinding extends PlainLayoutBinding {
  protected A23CommonAlertDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static A23CommonAlertDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.a23_common_alert_dialog, root, attachToRoot);
  }

  public static A23CommonAlertDialogBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view. The layout_ attributes on its
    // top-level element are dropped, because LayoutInflater needs a parent to turn them into
    // layout params.
    return inflate(inflater, null, false);
  }

  public static A23CommonAlertDialogBinding bind(View view) {
    return (A23CommonAlertDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a23_common_alert_dialog);
  }
}
