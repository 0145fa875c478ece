/*
 * Abstract binding for layout kyc_verification_loading with no view fields. Its inflate and bind
 * factories delegate to DataBindingUtil, which returns the concrete subclass registered for this
 * layout.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class KycVerificationLoadingBinding extends PlainLayoutBinding {
  protected KycVerificationLoadingBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static KycVerificationLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.kyc_verification_loading, root, attachToRoot);
  }

  public static KycVerificationLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast throws ClassCastException if the view belongs to a binding of another type.
   */
  public static KycVerificationLoadingBinding bind(View view) {
    return (KycVerificationLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.kyc_verification_loading);
  }
}
