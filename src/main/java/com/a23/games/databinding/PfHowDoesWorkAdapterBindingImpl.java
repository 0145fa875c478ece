/*
 * Concrete PfHowDoesWorkAdapterBinding whose constructor forwards the data-binding component and
 * root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfHowDoesWorkAdapterBindingImpl extends PfHowDoesWorkAdapterBinding {
  public PfHowDoesWorkAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
