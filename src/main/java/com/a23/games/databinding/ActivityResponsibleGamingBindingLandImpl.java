/*
 * A second concrete subtype of the responsible-gaming binding with the same shape; its constructor
 * just hands the component and root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityResponsibleGamingBindingLandImpl extends ActivityResponsibleGamingBinding {
  public ActivityResponsibleGamingBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
