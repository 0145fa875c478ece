/*
 * Concrete A23PushNotificationDialogBinding whose constructor takes a DataBindingComponent and
 * forwards it with the root view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23PushNotificationDialogBindingImpl extends A23PushNotificationDialogBinding {
  public A23PushNotificationDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
