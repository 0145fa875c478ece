/*
 * Concrete PfSignupOtpDialogBinding variant whose constructor just passes component and root
 * upward.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PfSignupOtpDialogBindingLandImpl extends PfSignupOtpDialogBinding {
  public PfSignupOtpDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
