/*
 * Concrete binding that passes its data-binding component and root view unchanged to the abstract
 * PfAutoclaimGstBonusBinding constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfAutoclaimGstBonusBindingImpl extends PfAutoclaimGstBonusBinding {
  public PfAutoclaimGstBonusBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
