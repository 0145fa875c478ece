/*
 * Typed inflate and bind helpers for layout activity_a23_missions. They return this abstract type,
 * which has no extra view fields.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class ActivityA23MissionsBinding extends PlainLayoutBinding {
  protected ActivityA23MissionsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static ActivityA23MissionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_a23_missions, root, attachToRoot);
  }

  public static ActivityA23MissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind reuses an already inflated view, for example one passed to setContentView, rather than
   * inflating activity_a23_missions again.
   */
  public static ActivityA23MissionsBinding bind(View view) {
    return (ActivityA23MissionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_a23_missions);
  }
}
