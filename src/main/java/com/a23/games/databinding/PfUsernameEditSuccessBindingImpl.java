/*
 * Concrete PfUsernameEditSuccessBinding whose constructor forwards component and root to the base
 * binding.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfUsernameEditSuccessBindingImpl extends PfUsernameEditSuccessBinding {
  public PfUsernameEditSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
