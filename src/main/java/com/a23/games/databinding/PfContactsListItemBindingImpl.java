/*
 * Concrete PfContactsListItemBinding whose constructor passes the component and root view straight
 * to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfContactsListItemBindingImpl extends PfContactsListItemBinding {
  public PfContactsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
