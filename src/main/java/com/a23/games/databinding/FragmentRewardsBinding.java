/*
 * Typed binding for the fragment_rewards layout. It inflates through DataBindingUtil, optionally
 * into a parent, or binds an already inflated view using the default component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class FragmentRewardsBinding extends PlainLayoutBinding {
  protected FragmentRewardsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static FragmentRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_rewards, root, attachToRoot);
  }

  public static FragmentRewardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRewardsBinding bind(View view) {
    // The cast narrows the result of the inherited bind, which is keyed to the fragment_rewards
    // layout id.
    return (FragmentRewardsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rewards);
  }
}
