/*
 * Typed binding for the dialog_gst_wallet layout. Both inflate overloads go through
 * DataBindingUtil, and bind wraps an existing view with the default component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class DialogGstWalletBinding extends PlainLayoutBinding {
  protected DialogGstWalletBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static DialogGstWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_gst_wallet, root, attachToRoot);
  }

  public static DialogGstWalletBinding inflate(LayoutInflater inflater) {
    // Without a parent or attach, the returned root view is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  public static DialogGstWalletBinding bind(View view) {
    return (DialogGstWalletBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gst_wallet);
  }
}
