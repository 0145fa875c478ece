/*
 * A second concrete KycBottomGuaranteesTextBinding subclass with the same code as the Impl one:
 * its constructor only forwards both arguments upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class KycBottomGuaranteesTextBindingLandImpl extends KycBottomGuaranteesTextBinding {
  public KycBottomGuaranteesTextBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
