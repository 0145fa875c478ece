/*
 * Another concrete A23CommonAlertDialogBinding. It adds nothing and passes the component and root
 * view straight to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23CommonAlertDialogBindingLandImpl extends A23CommonAlertDialogBinding {
  public A23CommonAlertDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
