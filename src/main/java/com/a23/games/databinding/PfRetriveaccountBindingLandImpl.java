/*
 * Concrete PfRetriveaccountBinding variant; its constructor forwards component and root to the
 * base unchanged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfRetriveaccountBindingLandImpl extends PfRetriveaccountBinding {
  public PfRetriveaccountBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
