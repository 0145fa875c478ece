/*
 * Concrete A23DialogHeaderBinding that forwards its DataBindingComponent and root view to the
 * parent and adds nothing.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23DialogHeaderBindingImpl extends A23DialogHeaderBinding {
  public A23DialogHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
