/*
 * Concrete A23CommonAlertDialogBinding that takes a DataBindingComponent and forwards it, with the
 * root view, to the parent constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23CommonAlertDialogBindingImpl extends A23CommonAlertDialogBinding {
  public A23CommonAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
