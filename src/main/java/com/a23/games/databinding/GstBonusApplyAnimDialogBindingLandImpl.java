/*
 * A second concrete GstBonusApplyAnimDialogBinding subclass with the same code as the Impl one: it
 * only forwards both constructor arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GstBonusApplyAnimDialogBindingLandImpl extends GstBonusApplyAnimDialogBinding {
  public GstBonusApplyAnimDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
