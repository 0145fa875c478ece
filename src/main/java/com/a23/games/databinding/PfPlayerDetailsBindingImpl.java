/*
 * Concrete PfPlayerDetailsBinding whose constructor forwards the component and root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfPlayerDetailsBindingImpl extends PfPlayerDetailsBinding {
  public PfPlayerDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
