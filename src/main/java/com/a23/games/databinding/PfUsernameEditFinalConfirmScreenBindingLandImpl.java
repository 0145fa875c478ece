/*
 * Concrete PfUsernameEditFinalConfirmScreenBinding variant adding only a constructor that passes
 * component and root upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfUsernameEditFinalConfirmScreenBindingLandImpl extends PfUsernameEditFinalConfirmScreenBinding {
  public PfUsernameEditFinalConfirmScreenBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
