/*
 * Thin concrete subclass whose constructor hands the component and root view straight to
 * PfBonusRatioInfoDialogBinding.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfBonusRatioInfoDialogBindingImpl extends PfBonusRatioInfoDialogBinding {
  public PfBonusRatioInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
