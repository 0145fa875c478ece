/*
 * Concrete subclass of ProgressButtonBinding whose constructor only passes the component and root
 * view to its superclass.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ProgressButtonBindingLandImpl extends ProgressButtonBinding {
  public ProgressButtonBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
