package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class KycVerificationAadharCardBinding extends PlainLayoutBinding {
  protected KycVerificationAadharCardBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static KycVerificationAadharCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.kyc_verification_aadhar_card, root, attachToRoot);
  }

  public static KycVerificationAadharCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KycVerificationAadharCardBinding bind(View view) {
    return (KycVerificationAadharCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.kyc_verification_aadhar_card);
  }
}
