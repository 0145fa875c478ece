/*
 * Typed binding for the responsible_game_adapter layout. It is built either by inflating that
 * layout via DataBindingUtil or by binding an existing view with the default component.
 * ResponsibleGameAdapterBindingImpl and LandImpl extend it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class ResponsibleGameAdapterBinding extends PlainLayoutBinding {
  protected ResponsibleGameAdapterBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static ResponsibleGameAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.responsible_game_adapter, root, attachToRoot);
  }

  public static ResponsibleGameAdapterBinding inflate(LayoutInflater inflater) {
    // Returns the root detached, so the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static ResponsibleGameAdapterBinding bind(View view) {
    return (ResponsibleGameAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.responsible_game_adapter);
  }
}
