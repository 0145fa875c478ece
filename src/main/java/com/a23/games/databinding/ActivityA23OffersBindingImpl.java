/*
 * Concrete ActivityA23OffersBinding that forwards its DataBindingComponent and root view to the
 * parent constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityA23OffersBindingImpl extends ActivityA23OffersBinding {
  public ActivityA23OffersBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
