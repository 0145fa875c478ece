/*
 * Abstract binding for layout new_contact_us_expand_child_adapter with no view fields. The inflate
 * overloads create the layout and bind wraps an existing view, each delegating to DataBindingUtil,
 * which picks the concrete subclass.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class NewContactUsExpandChildAdapterBinding extends PlainLayoutBinding {
  protected NewContactUsExpandChildAdapterBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * attachToRoot follows LayoutInflater: when it is false, root only supplies layout params and
   * the views stay detached.
   */
  public static NewContactUsExpandChildAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.new_contact_us_expand_child_adapter, root, attachToRoot);
  }

  public static NewContactUsExpandChildAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewContactUsExpandChildAdapterBinding bind(View view) {
    return (NewContactUsExpandChildAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_contact_us_expand_child_adapter);
  }
}
