/*
 * Concrete PfSocialLinkAccountDialogBinding whose constructor forwards component and root straight
 * to the base binding.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfSocialLinkAccountDialogBindingImpl extends PfSocialLinkAccountDialogBinding {
  public PfSocialLinkAccountDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
