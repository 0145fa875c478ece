/*
 * Concrete account fragment binding with a constructor that only forwards its arguments.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {
  public FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
