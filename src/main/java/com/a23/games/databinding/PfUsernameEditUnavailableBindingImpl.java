/*
 * Concrete PfUsernameEditUnavailableBinding that only forwards component and root to the base,
 * which tags the root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfUsernameEditUnavailableBindingImpl extends PfUsernameEditUnavailableBinding {
  public PfUsernameEditUnavailableBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
