/*
 * Further concrete PfPlayermenuHeaderBinding; its constructor forwards both arguments to the
 * parent unchanged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfPlayermenuHeaderBindingLandImpl extends PfPlayermenuHeaderBinding {
  public PfPlayermenuHeaderBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
