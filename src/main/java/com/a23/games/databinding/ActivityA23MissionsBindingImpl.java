/*
 * Concrete ActivityA23MissionsBinding that forwards its DataBindingComponent and root view to the
 * parent constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityA23MissionsBindingImpl extends ActivityA23MissionsBinding {
  public ActivityA23MissionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
