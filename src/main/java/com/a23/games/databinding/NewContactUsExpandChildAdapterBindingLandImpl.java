/*
 * A second concrete NewContactUsExpandChildAdapterBinding subclass with the same code as the Impl
 * one: its constructor only forwards both arguments upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NewContactUsExpandChildAdapterBindingLandImpl extends NewContactUsExpandChildAdapterBinding {
  public NewContactUsExpandChildAdapterBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
