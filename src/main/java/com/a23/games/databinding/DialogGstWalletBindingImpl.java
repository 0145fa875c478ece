package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete GST wallet dialog binding whose constructor simply forwards the component and root
 * view.
 */
public class DialogGstWalletBindingImpl extends DialogGstWalletBinding {
  public DialogGstWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
