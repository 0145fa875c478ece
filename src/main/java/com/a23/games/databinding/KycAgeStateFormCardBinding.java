/*
 * Abstract binding for layout kyc_age_state_form_card with no view fields. The two inflate
 * overloads and bind are its only entry points, and each resolves the layout through
 * DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class KycAgeStateFormCardBinding extends PlainLayoutBinding {
  protected KycAgeStateFormCardBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the inflated views to root immediately, false
   * leaves that to the caller.
   */
  public static KycAgeStateFormCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.kyc_age_state_form_card, root, attachToRoot);
  }

  public static KycAgeStateFormCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KycAgeStateFormCardBinding bind(View view) {
    return (KycAgeStateFormCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.kyc_age_state_form_card);
  }
}
