/*
 * Concrete A23MissionsTourneyTicketAlertBinding. Calling the parent constructor runs the four view
 * lookups against the given root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23MissionsTourneyTicketAlertBindingImpl extends A23MissionsTourneyTicketAlertBinding {
  public A23MissionsTourneyTicketAlertBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
