/*
 * Concrete PokerLbWinningsBinding forwarding component and root unchanged to the base constructor.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PokerLbWinningsBindingImpl extends PokerLbWinningsBinding {
  public PokerLbWinningsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
