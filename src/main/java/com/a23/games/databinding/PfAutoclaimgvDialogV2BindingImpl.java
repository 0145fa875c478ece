/*
 * Adds nothing of its own; the constructor forwards the DataBindingComponent and root view to
 * PfAutoclaimgvDialogV2Binding.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAutoclaimgvDialogV2BindingImpl extends PfAutoclaimgvDialogV2Binding {
  public PfAutoclaimgvDialogV2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
