/*
 * Concrete A23RedeemInfoDialogBinding that forwards its DataBindingComponent and root view to the
 * parent constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23RedeemInfoDialogBindingImpl extends A23RedeemInfoDialogBinding {
  public A23RedeemInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
