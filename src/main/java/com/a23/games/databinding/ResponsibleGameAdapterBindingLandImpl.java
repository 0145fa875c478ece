/*
 * Concrete ResponsibleGameAdapterBinding whose constructor only forwards the component and root
 * view to its superclass.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ResponsibleGameAdapterBindingLandImpl extends ResponsibleGameAdapterBinding {
  public ResponsibleGameAdapterBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
