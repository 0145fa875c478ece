/*
 * Typed handle for the pf_social_link_account_layout layout with no view fields. Both inflate
 * overloads reach DataBindingUtil with that layout id, and bind wraps an already inflated view.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfSocialLinkAccountLayoutBinding extends PlainLayoutBinding {
  protected PfSocialLinkAccountLayoutBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfSocialLinkAccountLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_social_link_account_layout, root, attachToRoot);
  }

  /**
   * Equivalent to the three-argument form with a null parent and false, leaving the root detached
   * and without parent layout params.
   */
  public static PfSocialLinkAccountLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfSocialLinkAccountLayoutBinding bind(View view) {
    return (PfSocialLinkAccountLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_social_link_account_layout);
  }
}
