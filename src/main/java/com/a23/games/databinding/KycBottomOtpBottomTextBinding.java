/*
 * Abstract binding for layout kyc_bottom_otp_bottom_text that holds no view references. The static
 * inflate overloads create the layout and bind wraps an existing view, each delegating to
 * DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class KycBottomOtpBottomTextBinding extends PlainLayoutBinding {
  protected KycBottomOtpBottomTextBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static KycBottomOtpBottomTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.kyc_bottom_otp_bottom_text, root, attachToRoot);
  }

  public static KycBottomOtpBottomTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws ClassCastException if the binding resolved for the view is not this type.
   */
  public static KycBottomOtpBottomTextBinding bind(View view) {
    return (KycBottomOtpBottomTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.kyc_bottom_otp_bottom_text);
  }
}
