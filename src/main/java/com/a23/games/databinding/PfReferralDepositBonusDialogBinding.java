/*
 * Typed handle for the pf_referral_deposit_bonus_dialog layout, which exposes no view fields. Both
 * inflate overloads reach DataBindingUtil with that layout id, and bind wraps a view already
 * inflated from it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfReferralDepositBonusDialogBinding extends PlainLayoutBinding {
  protected PfReferralDepositBonusDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfReferralDepositBonusDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_referral_deposit_bonus_dialog, root, attachToRoot);
  }

  /**
   * Passes a null parent and false, so the returned root is detached and gets no layout params
   * from a parent.
   */
  public static PfReferralDepositBonusDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfReferralDepositBonusDialogBinding bind(View view) {
    return (PfReferralDepositBonusDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_referral_deposit_bonus_dialog);
  }
}
