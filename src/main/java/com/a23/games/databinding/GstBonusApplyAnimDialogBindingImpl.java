/*
 * Concrete GstBonusApplyAnimDialogBinding subclass; the constructor only hands the component and
 * root view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GstBonusApplyAnimDialogBindingImpl extends GstBonusApplyAnimDialogBinding {
  public GstBonusApplyAnimDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
