/*
 * Concrete NewContactUsExpandParentAdapterBinding subclass; its constructor does nothing but
 * forward the component and root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NewContactUsExpandParentAdapterBindingImpl extends NewContactUsExpandParentAdapterBinding {
  public NewContactUsExpandParentAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
