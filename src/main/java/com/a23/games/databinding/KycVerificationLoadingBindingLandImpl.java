/*
 * A second concrete KycVerificationLoadingBinding subclass with the same code as the Impl one: it
 * only passes both constructor arguments upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycVerificationLoadingBindingLandImpl extends KycVerificationLoadingBinding {
  public KycVerificationLoadingBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
