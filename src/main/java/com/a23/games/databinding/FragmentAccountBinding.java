/*
 * Binds the fragment_account layout. The static inflate methods create the view and its binding in
 * one step, and bind wraps a view that is already inflated, using the default component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class FragmentAccountBinding extends PlainLayoutBinding {
  protected FragmentAccountBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_account, root, attachToRoot);
  }

  public static FragmentAccountBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentAccountBinding bind(View view) {
    return (FragmentAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account);
  }
}
