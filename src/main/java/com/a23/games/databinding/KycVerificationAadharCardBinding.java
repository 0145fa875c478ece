/*
 * Binding for layout kyc_verification_aadhar_card. Besides the inflate and bind factories, it
 * holds four direct view references that are looked up once when the binding is built. The parent
 * constructor runs first with the root, and then each field is resolved by id from that same root.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class KycVerificationAadharCardBinding extends PlainLayoutBinding {
  public final TextView headerText;
  public final EditText aadhaarInput;
  public final EditText otpInput;
  public final Button submitButton;

  protected KycVerificationAadharCardBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    // findViewById returns null for an id that is absent from the inflated layout, so any of these
    // four fields can be null.
    headerText = root.findViewById(R.id.header_text);
    aadhaarInput = root.findViewById(R.id.aadhaar_input);
    otpInput = root.findViewById(R.id.otp_input);
    submitButton = root.findViewById(R.id.submit_button);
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
