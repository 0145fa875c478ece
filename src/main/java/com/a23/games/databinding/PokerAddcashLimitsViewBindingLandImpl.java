/*
 * Concrete PokerAddcashLimitsViewBinding variant whose constructor passes component and root
 * upward, where the root gets tagged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PokerAddcashLimitsViewBindingLandImpl extends PokerAddcashLimitsViewBinding {
  public PokerAddcashLimitsViewBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
