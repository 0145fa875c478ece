/*
 * Concrete subtype of the rummy game pass binding whose constructor only passes the component and
 * root up.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityRummygamePassBindingLandImpl extends ActivityRummygamePassBinding {
  public ActivityRummygamePassBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
