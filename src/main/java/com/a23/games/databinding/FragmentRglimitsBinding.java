/*
 * Abstract binding for layout fragment_rglimits with no view fields of its own. Callers get
 * instances through the static inflate or bind factories, and DataBindingUtil chooses the concrete
 * subclass for the layout.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class FragmentRglimitsBinding extends PlainLayoutBinding {
  protected FragmentRglimitsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static FragmentRglimitsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_rglimits, root, attachToRoot);
  }

  /**
   * Inflates without a parent, so the view is not attached and the caller must add the returned
   * root itself.
   */
  public static FragmentRglimitsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRglimitsBinding bind(View view) {
    return (FragmentRglimitsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rglimits);
  }
}
