package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class KycVerificationBottomSheetBinding extends PlainLayoutBinding {
  protected KycVerificationBottomSheetBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static KycVerificationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.kyc_verification_bottom_sheet, root, attachToRoot);
  }

  public static KycVerificationBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KycVerificationBottomSheetBinding bind(View view) {
    return (KycVerificationBottomSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.kyc_verification_bottom_sheet);
  }
}
