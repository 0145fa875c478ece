/*
 * Concrete AadhaarnumVerifyDialogBinding that declares nothing of its own and passes the component
 * and root view up unchanged.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AadhaarnumVerifyDialogBindingLandImpl extends AadhaarnumVerifyDialogBinding {
  public AadhaarnumVerifyDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
