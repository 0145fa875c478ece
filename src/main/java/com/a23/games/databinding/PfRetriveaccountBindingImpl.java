/*
 * Concrete PfRetriveaccountBinding adding only a constructor that passes component and root up.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfRetriveaccountBindingImpl extends PfRetriveaccountBinding {
  public PfRetriveaccountBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
