/*
 * Concrete PfPlayermenuHeaderBinding that passes the data-binding component and root view to its
 * parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfPlayermenuHeaderBindingImpl extends PfPlayermenuHeaderBinding {
  public PfPlayermenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
