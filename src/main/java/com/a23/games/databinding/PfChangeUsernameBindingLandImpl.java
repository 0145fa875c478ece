/*
 * Another concrete PfChangeUsernameBinding; its constructor passes the component and root view to
 * the parent unchanged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfChangeUsernameBindingLandImpl extends PfChangeUsernameBinding {
  public PfChangeUsernameBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
