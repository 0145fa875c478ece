/*
 * Typed handle for the pk_lb_winnings layout, exposing no views. Both inflate overloads reach
 * DataBindingUtil with that layout id; bind wraps an existing view.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PkLbWinningsBinding extends PlainLayoutBinding {
  protected PkLbWinningsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PkLbWinningsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pk_lb_winnings, root, attachToRoot);
  }

  /**
   * A null parent and false leave the returned root detached, with no layout params from a parent.
   */
  public static PkLbWinningsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PkLbWinningsBinding bind(View view) {
    return (PkLbWinningsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pk_lb_winnings);
  }
}
