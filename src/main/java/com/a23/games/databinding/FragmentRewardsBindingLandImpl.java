/*
 * A second concrete FragmentRewardsBinding subclass with the same code as the Impl one: it only
 * forwards both arguments upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRewardsBindingLandImpl extends FragmentRewardsBinding {
  public FragmentRewardsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
