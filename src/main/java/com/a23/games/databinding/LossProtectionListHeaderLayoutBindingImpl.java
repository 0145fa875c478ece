/*
 * Concrete LossProtectionListHeaderLayoutBinding subclass; its constructor does nothing but
 * forward the component and root view.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LossProtectionListHeaderLayoutBindingImpl extends LossProtectionListHeaderLayoutBinding {
  public LossProtectionListHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
