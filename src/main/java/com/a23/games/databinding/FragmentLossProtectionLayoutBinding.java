/*
 * Typed binding for fragment_loss_protection_layout. It creates the view and binding through
 * DataBindingUtil, or binds an existing view with the default component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class FragmentLossProtectionLayoutBinding extends PlainLayoutBinding {
  protected FragmentLossProtectionLayoutBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static FragmentLossProtectionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_loss_protection_layout, root, attachToRoot);
  }

  public static FragmentLossProtectionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLossProtectionLayoutBinding bind(View view) {
    // The cast narrows the result of the inherited three-argument bind; the layout id must match
    // the layout the view was inflated from.
    return (FragmentLossProtectionLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_loss_protection_layout);
  }
}
