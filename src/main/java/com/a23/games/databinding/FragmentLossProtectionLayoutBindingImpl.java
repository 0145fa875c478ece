/*
 * Concrete binding for the loss protection layout whose constructor just passes the component and
 * root view upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLossProtectionLayoutBindingImpl extends FragmentLossProtectionLayoutBinding {
  public FragmentLossProtectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
