/*
 * Concrete PfGvVouchersListBinding that only forwards the component and root view to its parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfGvVouchersListBindingImpl extends PfGvVouchersListBinding {
  public PfGvVouchersListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
