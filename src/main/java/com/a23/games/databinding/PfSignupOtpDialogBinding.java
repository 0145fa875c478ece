/*
 * Typed handle for the pf_signup_otp_dialog layout with no view fields. Both inflate overloads end
 * in DataBindingUtil with that layout id; bind wraps a view inflated from it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfSignupOtpDialogBinding extends PlainLayoutBinding {
  /**
   * Protected, so only subclasses build it; the base call ties this binding to root before
   * anything else runs.
   */
  protected PfSignupOtpDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfSignupOtpDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_signup_otp_dialog, root, attachToRoot);
  }

  public static PfSignupOtpDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PfSignupOtpDialogBinding bind(View view) {
    return (PfSignupOtpDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_signup_otp_dialog);
  }
}
