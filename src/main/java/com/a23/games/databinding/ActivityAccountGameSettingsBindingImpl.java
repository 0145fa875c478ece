/*
 * Concrete ActivityAccountGameSettingsBinding that forwards its DataBindingComponent and root view
 * to the parent constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAccountGameSettingsBindingImpl extends ActivityAccountGameSettingsBinding {
  public ActivityAccountGameSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
