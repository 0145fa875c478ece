/*
 * Typed handle for the progress_button layout with no view fields. Both inflate overloads reach
 * DataBindingUtil with that layout id; bind wraps a view inflated from it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class ProgressButtonBinding extends PlainLayoutBinding {
  protected ProgressButtonBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static ProgressButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.progress_button, root, attachToRoot);
  }

  /**
   * Uses a null parent and false, so the root is returned detached and without parent layout
   * params.
   */
  public static ProgressButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressButtonBinding bind(View view) {
    return (ProgressButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.progress_button);
  }
}
