/*
 * Typed inflate and bind helpers for layout a23_push_notification_dialog. The binding adds no view
 * fields, so its views are reached only through inherited members.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class A23PushNotificationDialogBinding extends PlainLayoutBinding {
  protected A23PushNotificationDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * Passing a parent with attachToRoot false lets LayoutInflater apply the layout's top-level
   * layout_ attributes while leaving the view unattached.
   */
  public static A23PushNotificationDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.a23_push_notification_dialog, root, attachToRoot);
  }

  public static A23PushNotificationDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static A23PushNotificationDialogBinding bind(View view) {
    return (A23PushNotificationDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a23_push_notification_dialog);
  }
}
