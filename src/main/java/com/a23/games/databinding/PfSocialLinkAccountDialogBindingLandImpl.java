/*
 * Concrete PfSocialLinkAccountDialogBinding variant adding nothing beyond a constructor that
 * passes both arguments up.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfSocialLinkAccountDialogBindingLandImpl extends PfSocialLinkAccountDialogBinding {
  public PfSocialLinkAccountDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
