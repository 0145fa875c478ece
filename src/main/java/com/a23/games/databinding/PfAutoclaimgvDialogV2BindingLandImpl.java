/*
 * Second concrete subclass of PfAutoclaimgvDialogV2Binding; it only forwards component and root
 * view to the parent constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAutoclaimgvDialogV2BindingLandImpl extends PfAutoclaimgvDialogV2Binding {
  public PfAutoclaimgvDialogV2BindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
