/*
 * Concrete A23MenuDetailsLayoutBinding. Its constructor forwards the DataBindingComponent and root
 * view to the parent unchanged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23MenuDetailsLayoutBindingImpl extends A23MenuDetailsLayoutBinding {
  public A23MenuDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
