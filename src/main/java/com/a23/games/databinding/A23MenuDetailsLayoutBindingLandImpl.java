/*
 * Concrete A23MenuDetailsLayoutBinding that declares no fields and only hands the component and
 * root view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23MenuDetailsLayoutBindingLandImpl extends A23MenuDetailsLayoutBinding {
  public A23MenuDetailsLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
