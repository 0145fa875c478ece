/*
 * Abstract binding for layout loss_protection_list_header_layout that holds no view references.
 * Its static factories inflate the layout or bind an already inflated view, and DataBindingUtil
 * supplies the concrete binding in both cases.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class LossProtectionListHeaderLayoutBinding extends PlainLayoutBinding {
  protected LossProtectionListHeaderLayoutBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static LossProtectionListHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.loss_protection_list_header_layout, root, attachToRoot);
  }

  public static LossProtectionListHeaderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds with the library's default component, and the cast throws ClassCastException if the
   * resolved binding has another type.
   */
  public static LossProtectionListHeaderLayoutBinding bind(View view) {
    return (LossProtectionListHeaderLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loss_protection_list_header_layout);
  }
}
