/*
 * Concrete pan_verification_bottomsheet binding adding nothing; its constructor forwards component
 * and root unchanged to the abstract parent.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PanVerificationBottomsheetBindingImpl extends PanVerificationBottomsheetBinding {
  public PanVerificationBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
