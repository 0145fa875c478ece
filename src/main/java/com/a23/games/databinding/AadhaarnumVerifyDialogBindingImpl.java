/*
 * Concrete AadhaarnumVerifyDialogBinding that forwards its DataBindingComponent and root view to
 * the parent constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AadhaarnumVerifyDialogBindingImpl extends AadhaarnumVerifyDialogBinding {
  public AadhaarnumVerifyDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
