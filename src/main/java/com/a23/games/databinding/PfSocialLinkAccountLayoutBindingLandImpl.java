/*
 * Concrete PfSocialLinkAccountLayoutBinding variant whose constructor passes component and root
 * upward unchanged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfSocialLinkAccountLayoutBindingLandImpl extends PfSocialLinkAccountLayoutBinding {
  public PfSocialLinkAccountLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
