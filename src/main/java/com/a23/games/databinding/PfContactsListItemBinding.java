/*
 * Typed binding for pf_contacts_list_item. The three-argument inflate does the real work, the
 * one-argument form delegates to it, and bind wraps an existing view.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfContactsListItemBinding extends PlainLayoutBinding {
  protected PfContactsListItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfContactsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_contacts_list_item, root, attachToRoot);
  }

  public static PfContactsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes DataBindingUtil's default component; the cast fails with ClassCastException if the
   * inherited bind yields a different binding type.
   */
  public static PfContactsListItemBinding bind(View view) {
    return (PfContactsListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_contacts_list_item);
  }
}
