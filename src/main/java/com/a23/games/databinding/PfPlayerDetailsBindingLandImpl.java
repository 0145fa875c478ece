/*
 * Another concrete PfPlayerDetailsBinding; it adds no state and only forwards the component and
 * root view.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfPlayerDetailsBindingLandImpl extends PfPlayerDetailsBinding {
  public PfPlayerDetailsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
