/*
 * Abstract binding for layout lossprotection_item_view_layout with no view fields. The inflate
 * overloads create a fresh view tree, while bind wraps one inflated elsewhere, and both delegate
 * to DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class LossprotectionItemViewLayoutBinding extends PlainLayoutBinding {
  protected LossprotectionItemViewLayoutBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static LossprotectionItemViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.lossprotection_item_view_layout, root, attachToRoot);
  }

  /**
   * Returns the view without a parent, so no parent layout params are applied and the caller must
   * attach it.
   */
  public static LossprotectionItemViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LossprotectionItemViewLayoutBinding bind(View view) {
    return (LossprotectionItemViewLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lossprotection_item_view_layout);
  }
}
