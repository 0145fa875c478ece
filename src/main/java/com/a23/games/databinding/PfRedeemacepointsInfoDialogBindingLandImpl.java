/*
 * A second implementation of PfRedeemacepointsInfoDialogBinding, identical to
 * PfRedeemacepointsInfoDialogBindingImpl: its constructor only passes the binding component and
 * root view up.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfRedeemacepointsInfoDialogBindingLandImpl extends PfRedeemacepointsInfoDialogBinding {
  public PfRedeemacepointsInfoDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
