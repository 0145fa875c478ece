/*
 * Concrete promotions fragment binding; it only forwards the component and root view to its parent
 * class.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPromotionsBindingImpl extends FragmentPromotionsBinding {
  public FragmentPromotionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
