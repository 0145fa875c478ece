/*
 * A second concrete LottieAnimBinding subclass with the same code as the Impl one: it only
 * forwards both arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LottieAnimBindingLandImpl extends LottieAnimBinding {
  public LottieAnimBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
