/*
 * A second concrete account fragment binding with the same forwarding constructor and no members
 * of its own.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAccountBindingLandImpl extends FragmentAccountBinding {
  public FragmentAccountBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
