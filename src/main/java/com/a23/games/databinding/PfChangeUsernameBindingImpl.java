/*
 * Concrete PfChangeUsernameBinding whose constructor just forwards the component and root view
 * upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfChangeUsernameBindingImpl extends PfChangeUsernameBinding {
  public PfChangeUsernameBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
