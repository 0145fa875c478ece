/*
 * Concrete PfGstbonusScratchViewBinding whose constructor forwards the data-binding component and
 * root view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfGstbonusScratchViewBindingLandImpl extends PfGstbonusScratchViewBinding {
  public PfGstbonusScratchViewBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
