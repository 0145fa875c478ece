/*
 * Abstract binding for layout new_contact_us_expand_parent_adapter that declares no view fields.
 * Instances are produced only by the static inflate overloads or by bind, and DataBindingUtil
 * resolves the concrete binding registered for the layout.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class NewContactUsExpandParentAdapterBinding extends PlainLayoutBinding {
  protected NewContactUsExpandParentAdapterBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static NewContactUsExpandParentAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.new_contact_us_expand_parent_adapter, root, attachToRoot);
  }

  public static NewContactUsExpandParentAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds with the library's default component, and the cast throws ClassCastException if the
   * returned binding is of another type.
   */
  public static NewContactUsExpandParentAdapterBinding bind(View view) {
    return (NewContactUsExpandParentAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_contact_us_expand_parent_adapter);
  }
}
