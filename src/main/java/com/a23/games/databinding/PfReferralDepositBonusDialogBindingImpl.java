/*
 * Concrete PfReferralDepositBonusDialogBinding that only forwards component and root upward, where
 * PlainLayoutBinding tags the root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfReferralDepositBonusDialogBindingImpl extends PfReferralDepositBonusDialogBinding {
  public PfReferralDepositBonusDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
