/*
 * Concrete A23GstaddcashSuccessLayoutBinding with no members beyond a constructor that forwards
 * the component and root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23GstaddcashSuccessLayoutBindingLandImpl extends A23GstaddcashSuccessLayoutBinding {
  public A23GstaddcashSuccessLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
