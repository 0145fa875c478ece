/*
 * Typed handle for the poker_lb_winnings layout, exposing no views. DataBindingUtil inflates it by
 * layout id, and bind wraps an already inflated view.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PokerLbWinningsBinding extends PlainLayoutBinding {
  protected PokerLbWinningsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * attachToRoot true adds the view to root; a non-null root gives layout params either way.
   */
  public static PokerLbWinningsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.poker_lb_winnings, root, attachToRoot);
  }

  public static PokerLbWinningsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PokerLbWinningsBinding bind(View view) {
    return (PokerLbWinningsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.poker_lb_winnings);
  }
}
