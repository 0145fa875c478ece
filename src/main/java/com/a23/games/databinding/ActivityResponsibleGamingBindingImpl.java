/*
 * Concrete binding for the responsible-gaming layout; its constructor only forwards the component
 * and root view, and it adds no fields or behaviour.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityResponsibleGamingBindingImpl extends ActivityResponsibleGamingBinding {
  public ActivityResponsibleGamingBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
