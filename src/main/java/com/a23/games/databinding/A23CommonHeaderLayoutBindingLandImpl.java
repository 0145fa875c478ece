/*
 * Concrete A23CommonHeaderLayoutBinding with no fields of its own. It only forwards the component
 * and root view to the parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23CommonHeaderLayoutBindingLandImpl extends A23CommonHeaderLayoutBinding {
  public A23CommonHeaderLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
