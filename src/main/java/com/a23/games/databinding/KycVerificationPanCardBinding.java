/*
 * Abstract binding for layout kyc_verification_pan_card that declares no view fields. Instances
 * are created only through the static inflate overloads or bind, and all of them delegate to
 * DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class KycVerificationPanCardBinding extends PlainLayoutBinding {
  protected KycVerificationPanCardBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static KycVerificationPanCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.kyc_verification_pan_card, root, attachToRoot);
  }

  /**
   * Convenience overload that supplies a null parent and false, returning the layout unattached.
   */
  public static KycVerificationPanCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KycVerificationPanCardBinding bind(View view) {
    return (KycVerificationPanCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.kyc_verification_pan_card);
  }
}
