/*
 * Abstract binding for layout lobby_real_chips_info with no view fields. Callers go through
 * inflate to create the views or through bind to attach to existing ones, and both routes use
 * DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class LobbyRealChipsInfoBinding extends PlainLayoutBinding {
  protected LobbyRealChipsInfoBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * With attachToRoot true, the inflated views are added to root at once.
   */
  public static LobbyRealChipsInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.lobby_real_chips_info, root, attachToRoot);
  }

  public static LobbyRealChipsInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LobbyRealChipsInfoBinding bind(View view) {
    return (LobbyRealChipsInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lobby_real_chips_info);
  }
}
