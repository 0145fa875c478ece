/*
 * Concrete PfChipsInfoBinding that forwards the data-binding component and root view to its
 * parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfChipsInfoBindingImpl extends PfChipsInfoBinding {
  public PfChipsInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
