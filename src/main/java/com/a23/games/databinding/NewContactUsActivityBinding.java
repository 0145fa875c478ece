/*
 * Abstract binding for layout new_contact_us_activity that holds no view references. Callers
 * obtain it through inflate or bind, and both route the layout id through DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class NewContactUsActivityBinding extends PlainLayoutBinding {
  protected NewContactUsActivityBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static NewContactUsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.new_contact_us_activity, root, attachToRoot);
  }

  public static NewContactUsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the default component, and the cast fails with ClassCastException if the view belongs to
   * another binding type.
   */
  public static NewContactUsActivityBinding bind(View view) {
    return (NewContactUsActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_contact_us_activity);
  }
}
