/*
 * Typed binding for the pf_playermenu_header layout. The short inflate delegates to the full one,
 * and bind attaches to an already inflated view through DataBindingUtil's default component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfPlayermenuHeaderBinding extends PlainLayoutBinding {
  protected PfPlayermenuHeaderBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfPlayermenuHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_playermenu_header, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container and supply
   * any layout params.
   */
  public static PfPlayermenuHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfPlayermenuHeaderBinding bind(View view) {
    return (PfPlayermenuHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_playermenu_header);
  }
}
