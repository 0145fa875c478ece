/*
 * Concrete binding with no members of its own; its constructor hands the component and root view
 * straight to NewContactUsExpandParentAdapterBinding.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NewContactUsExpandParentAdapterBindingLandImpl extends NewContactUsExpandParentAdapterBinding {
  public NewContactUsExpandParentAdapterBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
