/*
 * Concrete NewContactUsExpandChildAdapterBinding subclass; its constructor only forwards the
 * component and root view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NewContactUsExpandChildAdapterBindingImpl extends NewContactUsExpandChildAdapterBinding {
  public NewContactUsExpandChildAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
