/*
 * Typed handle for the pf_referral_deposit_bonus_list layout with no view fields of its own.
 * Inflation goes through DataBindingUtil with that layout id, and bind attaches a binding to a
 * view inflated from it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfReferralDepositBonusListBinding extends PlainLayoutBinding {
  protected PfReferralDepositBonusListBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfReferralDepositBonusListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_referral_deposit_bonus_list, root, attachToRoot);
  }

  public static PfReferralDepositBonusListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Asks the data binding library, with the default component, for this layout's binding on the
   * view; the cast throws ClassCastException if another binding type comes back.
   */
  public static PfReferralDepositBonusListBinding bind(View view) {
    return (PfReferralDepositBonusListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_referral_deposit_bonus_list);
  }
}
