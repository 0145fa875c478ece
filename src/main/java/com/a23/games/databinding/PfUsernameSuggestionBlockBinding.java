/*
 * Typed handle for the pf_username_suggestion_block layout, exposing no view fields. Both inflate
 * overloads go through DataBindingUtil with that layout id, and bind wraps a view from it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfUsernameSuggestionBlockBinding extends PlainLayoutBinding {
  protected PfUsernameSuggestionBlockBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfUsernameSuggestionBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_username_suggestion_block, root, attachToRoot);
  }

  public static PfUsernameSuggestionBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Looks up this layout's binding with the default component; the cast throws ClassCastException
   * if another binding type is returned.
   */
  public static PfUsernameSuggestionBlockBinding bind(View view) {
    return (PfUsernameSuggestionBlockBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_username_suggestion_block);
  }
}
