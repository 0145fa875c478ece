/*
 * Typed helpers for layout a23_dialog_header. Each helper fills in the layout id itself, so
 * callers never pass R.layout.a23_dialog_header.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class A23DialogHeaderBinding extends PlainLayoutBinding {
  protected A23DialogHeaderBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root at once. With a
   * null root the flag has no effect and the view comes back detached.
   */
  public static A23DialogHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.a23_dialog_header, root, attachToRoot);
  }

  public static A23DialogHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static A23DialogHeaderBinding bind(View view) {
    return (A23DialogHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a23_dialog_header);
  }
}
