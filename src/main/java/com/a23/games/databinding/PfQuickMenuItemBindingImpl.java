/*
 * Concrete PfQuickMenuItemBinding whose constructor forwards the component and root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfQuickMenuItemBindingImpl extends PfQuickMenuItemBinding {
  public PfQuickMenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
