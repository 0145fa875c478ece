/*
 * Concrete A23GstaddcashSuccessLayoutBinding that receives a DataBindingComponent and forwards it
 * with the root view to its parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class A23GstaddcashSuccessLayoutBindingImpl extends A23GstaddcashSuccessLayoutBinding {
  public A23GstaddcashSuccessLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
