/*
 * Typed binding for pf_player_details. Both inflate overloads end in one DataBindingUtil call with
 * that layout id, and bind wraps an existing view.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfPlayerDetailsBinding extends PlainLayoutBinding {
  protected PfPlayerDetailsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfPlayerDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_player_details, root, attachToRoot);
  }

  public static PfPlayerDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the default component; the cast throws ClassCastException if the inherited bind returns
   * another binding type.
   */
  public static PfPlayerDetailsBinding bind(View view) {
    return (PfPlayerDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_player_details);
  }
}
