/*
 * Concrete PfTandcInflateBinding that forwards component and root; the base constructor looks up
 * the views.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfTandcInflateBindingImpl extends PfTandcInflateBinding {
  public PfTandcInflateBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
