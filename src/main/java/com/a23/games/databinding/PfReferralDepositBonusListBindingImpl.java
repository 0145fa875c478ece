/*
 * Concrete PfReferralDepositBonusListBinding whose constructor forwards straight to the base,
 * which tags the root view.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfReferralDepositBonusListBindingImpl extends PfReferralDepositBonusListBinding {
  public PfReferralDepositBonusListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
