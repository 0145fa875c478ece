/*
 * Typed inflate and bind helpers for layout activity_account_game_settings. The binding itself
 * declares no view fields.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class ActivityAccountGameSettingsBinding extends PlainLayoutBinding {
  protected ActivityAccountGameSettingsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * With attachToRoot true and a non-null root, the view is added to root immediately. With false,
   * root is used only to read the top-level layout_ attributes.
   */
  public static ActivityAccountGameSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_account_game_settings, root, attachToRoot);
  }

  public static ActivityAccountGameSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAccountGameSettingsBinding bind(View view) {
    return (ActivityAccountGameSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_account_game_settings);
  }
}
