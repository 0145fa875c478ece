/*
 * Concrete FragmentRglimitsBinding subclass whose constructor only forwards the component and root
 * view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRglimitsBindingImpl extends FragmentRglimitsBinding {
  public FragmentRglimitsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
