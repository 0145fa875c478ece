/*
 * Concrete PfReferralDepositBonusDialogBinding variant whose constructor just forwards component
 * and root to the base binding.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfReferralDepositBonusDialogBindingLandImpl extends PfReferralDepositBonusDialogBinding {
  public PfReferralDepositBonusDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
