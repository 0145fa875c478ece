/*
 * Typed handle for the poker_addcash_limits_view layout with no view fields. Both inflate
 * overloads go through DataBindingUtil with that layout id, and bind wraps a view inflated from
 * it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PokerAddcashLimitsViewBinding extends PlainLayoutBinding {
  protected PokerAddcashLimitsViewBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PokerAddcashLimitsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.poker_addcash_limits_view, root, attachToRoot);
  }

  public static PokerAddcashLimitsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Default component and this layout id pick the binding; the cast throws ClassCastException if
   * another binding type comes back.
   */
  public static PokerAddcashLimitsViewBinding bind(View view) {
    return (PokerAddcashLimitsViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.poker_addcash_limits_view);
  }
}
