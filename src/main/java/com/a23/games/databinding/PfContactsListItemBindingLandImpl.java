/*
 * Second concrete PfContactsListItemBinding; it adds no state and only forwards its constructor
 * arguments to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfContactsListItemBindingLandImpl extends PfContactsListItemBinding {
  public PfContactsListItemBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
