/*
 * Plain ViewBinding wrapper around an existing view that resolves the mobile input and its submit
 * button by id once, in the private constructor. getRoot returns the wrapped view unchanged.
 */
package com.a23.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.a23.games.R;

/** View binding of layout kyc_verification_mobile_card (a plain layout, included by kyc_verification_bottom_sheet). */
public final class KycVerificationMobileCardBinding implements ViewBinding {
  private final View rootView;
  public final EditText mobileInput;
  public final Button mobileSubmitButton;

  private KycVerificationMobileCardBinding(View rootView) {
    this.rootView = rootView;
    // Either field is null if its id is not found under rootView.
    mobileInput = rootView.findViewById(R.id.mobile_input);
    mobileSubmitButton = rootView.findViewById(R.id.mobile_submit_button);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no null check here, so bind(null) throws NullPointerException at the first
   * findViewById call.
   */
  public static KycVerificationMobileCardBinding bind(View view) {
    return new KycVerificationMobileCardBinding(view);
  }
}
