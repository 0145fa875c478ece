/*
 * Typed inflate and bind helpers for layout activity_a23_offers, all delegating to the data
 * binding library.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class ActivityA23OffersBinding extends PlainLayoutBinding {
  protected ActivityA23OffersBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static ActivityA23OffersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_a23_offers, root, attachToRoot);
  }

  /**
   * Equivalent to inflate(inflater, null, false). The result needs a parent or setContentView
   * before it can be shown.
   */
  public static ActivityA23OffersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityA23OffersBinding bind(View view) {
    return (ActivityA23OffersBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_a23_offers);
  }
}
