/*
 * Concrete PfTandcInflateBinding variant; its base constructor resolves the three views from root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfTandcInflateBindingLandImpl extends PfTandcInflateBinding {
  public PfTandcInflateBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
