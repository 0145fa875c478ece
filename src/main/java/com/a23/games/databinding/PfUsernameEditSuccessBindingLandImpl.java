/*
 * Concrete PfUsernameEditSuccessBinding variant adding nothing but a constructor that passes both
 * arguments up.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfUsernameEditSuccessBindingLandImpl extends PfUsernameEditSuccessBinding {
  public PfUsernameEditSuccessBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
