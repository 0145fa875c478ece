/*
 * Concrete ActivityAccountGameSettingsBinding with no members beyond a constructor that passes the
 * component and root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAccountGameSettingsBindingLandImpl extends ActivityAccountGameSettingsBinding {
  public ActivityAccountGameSettingsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
