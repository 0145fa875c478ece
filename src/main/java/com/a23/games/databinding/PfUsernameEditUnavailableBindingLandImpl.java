/*
 * Concrete PfUsernameEditUnavailableBinding variant whose constructor passes component and root
 * straight upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfUsernameEditUnavailableBindingLandImpl extends PfUsernameEditUnavailableBinding {
  public PfUsernameEditUnavailableBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
