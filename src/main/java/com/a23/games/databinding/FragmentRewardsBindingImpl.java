/*
 * Concrete FragmentRewardsBinding subclass; its constructor only forwards the binding component
 * and root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRewardsBindingImpl extends FragmentRewardsBinding {
  public FragmentRewardsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
