/*
 * Binding for layout kyc_verification_bottom_sheet that holds three direct views and three child
 * bindings for sections nested in it. Construction resolves everything from the root once. The
 * mobile and buttons sections are wrapped by plain ViewBinding classes, while the aadhaar section
 * goes through the data binding bind factory with its own layout id.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class KycVerificationBottomSheetBinding extends PlainLayoutBinding {
  public final LinearLayout kycBackground;
  public final ImageView kycVerificationTopBanner;
  public final TextView kycStatusText;
  public final KycVerificationMobileCardBinding mobileLayout;
  public final KycVerificationAadharCardBinding aadhaarLayout;
  public final KycVerificationButtonsBinding buttonsLayout;

  protected KycVerificationBottomSheetBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    // These three direct views are null if their ids are missing from the inflated layout.
    kycBackground = root.findViewById(R.id.kyc_background);
    kycVerificationTopBanner = root.findViewById(R.id.kyc_verification_top_banner);
    kycStatusText = root.findViewById(R.id.kyc_status_text);
    // For the mobile and buttons sections, a null lookup reaches a constructor that calls
    // findViewById on it and throws NullPointerException, so those ids must exist in the layout.
    mobileLayout = KycVerificationMobileCardBinding.bind(root.findViewById(R.id.mobile_layout));
    aadhaarLayout = KycVerificationAadharCardBinding.bind(root.findViewById(R.id.aadhaar_layout));
    buttonsLayout = KycVerificationButtonsBinding.bind(root.findViewById(R.id.buttons_layout));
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
