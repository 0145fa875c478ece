/*
 * Concrete PokerLbWinningsBinding variant whose constructor only passes component and root to the
 * base.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PokerLbWinningsBindingLandImpl extends PokerLbWinningsBinding {
  public PokerLbWinningsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
