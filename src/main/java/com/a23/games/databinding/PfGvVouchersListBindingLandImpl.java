/*
 * Second concrete PfGvVouchersListBinding; its constructor hands the component and root view to
 * the parent unchanged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfGvVouchersListBindingLandImpl extends PfGvVouchersListBinding {
  public PfGvVouchersListBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
