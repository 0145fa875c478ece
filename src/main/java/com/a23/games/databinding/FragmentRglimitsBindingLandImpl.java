/*
 * A second concrete FragmentRglimitsBinding subclass with the same code as the Impl one: it only
 * passes both arguments upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRglimitsBindingLandImpl extends FragmentRglimitsBinding {
  public FragmentRglimitsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
