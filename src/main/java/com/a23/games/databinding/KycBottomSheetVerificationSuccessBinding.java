/*
 * Abstract binding for layout kyc_bottom_sheet_verification_success with no view fields. Callers
 * obtain it through inflate or bind, and DataBindingUtil maps the layout id to the concrete
 * subclass it instantiates.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class KycBottomSheetVerificationSuccessBinding extends PlainLayoutBinding {
  protected KycBottomSheetVerificationSuccessBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static KycBottomSheetVerificationSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.kyc_bottom_sheet_verification_success, root, attachToRoot);
  }

  /**
   * Passes a null parent and false, so the root view is returned detached for the caller to
   * attach.
   */
  public static KycBottomSheetVerificationSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KycBottomSheetVerificationSuccessBinding bind(View view) {
    return (KycBottomSheetVerificationSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.kyc_bottom_sheet_verification_success);
  }
}
