/*
 * Implements PfRedeemacepointsInfoDialogBinding with nothing of its own; its constructor hands the
 * binding component and root view to that superclass.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfRedeemacepointsInfoDialogBindingImpl extends PfRedeemacepointsInfoDialogBinding {
  public PfRedeemacepointsInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
