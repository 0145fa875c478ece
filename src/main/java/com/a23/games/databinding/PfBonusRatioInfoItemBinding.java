/*
 * Typed binding for the pf_bonus_ratio_info_item layout, built either by inflating through
 * DataBindingUtil or by binding an existing view with the default component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfBonusRatioInfoItemBinding extends PlainLayoutBinding {
  protected PfBonusRatioInfoItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfBonusRatioInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_bonus_ratio_info_item, root, attachToRoot);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself, for example
   * when a list row's view is added to its container.
   */
  public static PfBonusRatioInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfBonusRatioInfoItemBinding bind(View view) {
    return (PfBonusRatioInfoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_bonus_ratio_info_item);
  }
}
