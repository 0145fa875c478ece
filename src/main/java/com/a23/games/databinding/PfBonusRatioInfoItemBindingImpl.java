/*
 * Concrete PfBonusRatioInfoItemBinding that only forwards the data-binding component and root view
 * to its parent constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfBonusRatioInfoItemBindingImpl extends PfBonusRatioInfoItemBinding {
  public PfBonusRatioInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
