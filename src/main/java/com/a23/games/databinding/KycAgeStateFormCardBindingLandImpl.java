/*
 * A second concrete KycAgeStateFormCardBinding subclass with the same code as the Impl one: it
 * only forwards both arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycAgeStateFormCardBindingLandImpl extends KycAgeStateFormCardBinding {
  public KycAgeStateFormCardBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
