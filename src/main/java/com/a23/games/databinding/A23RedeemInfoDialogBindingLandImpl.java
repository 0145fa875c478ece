/*
 * Concrete A23RedeemInfoDialogBinding with no fields. Its constructor only passes the component
 * and root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23RedeemInfoDialogBindingLandImpl extends A23RedeemInfoDialogBinding {
  public A23RedeemInfoDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
