/*
 * Another concrete PfHowDoesWorkAdapterBinding; it adds no state and passes both constructor
 * arguments to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfHowDoesWorkAdapterBindingLandImpl extends PfHowDoesWorkAdapterBinding {
  public PfHowDoesWorkAdapterBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
