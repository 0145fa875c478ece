/*
 * Binds the fragment_promotions layout. Both inflate overloads delegate to DataBindingUtil, and
 * bind wraps an existing view with the default component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class FragmentPromotionsBinding extends PlainLayoutBinding {
  protected FragmentPromotionsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static FragmentPromotionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_promotions, root, attachToRoot);
  }

  public static FragmentPromotionsBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, the result stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  public static FragmentPromotionsBinding bind(View view) {
    return (FragmentPromotionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_promotions);
  }
}
