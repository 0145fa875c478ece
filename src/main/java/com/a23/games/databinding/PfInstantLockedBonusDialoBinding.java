/*
 * Typed binding for the pf_instant_locked_bonus_dialo layout. Every entry point uses that single
 * layout id with DataBindingUtil: inflate builds a new view tree, and bind attaches to one that
 * already exists.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfInstantLockedBonusDialoBinding extends PlainLayoutBinding {
  protected PfInstantLockedBonusDialoBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfInstantLockedBonusDialoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_instant_locked_bonus_dialo, root, attachToRoot);
  }

  public static PfInstantLockedBonusDialoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes DataBindingUtil's default component; the cast throws ClassCastException if the
   * inherited bind yields a binding that is not PfInstantLockedBonusDialoBinding.
   */
  public static PfInstantLockedBonusDialoBinding bind(View view) {
    return (PfInstantLockedBonusDialoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_instant_locked_bonus_dialo);
  }
}
