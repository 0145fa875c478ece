/*
 * Second concrete pan_verification_bottomsheet binding, behaving exactly like the Impl class: its
 * constructor only forwards component and root.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PanVerificationBottomsheetBindingLandImpl extends PanVerificationBottomsheetBinding {
  public PanVerificationBottomsheetBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
