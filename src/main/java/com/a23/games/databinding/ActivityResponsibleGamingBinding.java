/*
 * Gives typed access to the activity_responsible_gaming layout through data binding. Both inflate
 * overloads go through DataBindingUtil, and bind wraps a view that is already inflated, using the
 * default component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class ActivityResponsibleGamingBinding extends PlainLayoutBinding {
  protected ActivityResponsibleGamingBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static ActivityResponsibleGamingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_responsible_gaming, root, attachToRoot);
  }

  public static ActivityResponsibleGamingBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root view to the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ActivityResponsibleGamingBinding bind(View view) {
    return (ActivityResponsibleGamingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_responsible_gaming);
  }
}
