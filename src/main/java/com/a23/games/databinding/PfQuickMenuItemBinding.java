/*
 * Typed binding for pf_quick_menu_item. DataBindingUtil inflates that layout by id, or binds an
 * existing view with the default component, and the result comes back typed.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfQuickMenuItemBinding extends PlainLayoutBinding {
  protected PfQuickMenuItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfQuickMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_quick_menu_item, root, attachToRoot);
  }

  public static PfQuickMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast throws ClassCastException if the inherited bind yields a binding other than
   * PfQuickMenuItemBinding for this view.
   */
  public static PfQuickMenuItemBinding bind(View view) {
    return (PfQuickMenuItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_quick_menu_item);
  }
}
