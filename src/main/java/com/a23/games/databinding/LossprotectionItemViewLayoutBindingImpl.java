/*
 * Concrete LossprotectionItemViewLayoutBinding subclass whose constructor only passes the
 * component and root view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LossprotectionItemViewLayoutBindingImpl extends LossprotectionItemViewLayoutBinding {
  public LossprotectionItemViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
