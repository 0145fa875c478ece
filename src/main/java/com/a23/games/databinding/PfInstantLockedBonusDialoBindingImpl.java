/*
 * Concrete PfInstantLockedBonusDialoBinding whose constructor passes the data-binding component
 * and root view unchanged to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfInstantLockedBonusDialoBindingImpl extends PfInstantLockedBonusDialoBinding {
  public PfInstantLockedBonusDialoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
