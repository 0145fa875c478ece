/*
 * Plain ViewBinding wrapper built by bind around an existing view. Its private constructor looks
 * up the two text views by id once, and getRoot returns that same view.
 */
package com.a23.games.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.a23.games.R;

/** View binding of layout kyc_verification_buttons (a plain layout, included by kyc_verification_bottom_sheet). */
public final class KycVerificationButtonsBinding implements ViewBinding {
  private final View rootView;
  public final TextView minAmountText;
  /**
   * Callers must null-check this field, because findViewById yields null when the id is not under
   * the wrapped root.
   */
  @Nullable
  public final TextView addCashSuggestions;

  private KycVerificationButtonsBinding(View rootView) {
    this.rootView = rootView;
    minAmountText = rootView.findViewById(R.id.min_amount_text);
    addCashSuggestions = rootView.findViewById(R.id.add_cash_suggestions);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A new wrapper is created on every call, and bind(null) fails with NullPointerException in the
   * constructor.
   */
  public static KycVerificationButtonsBinding bind(View view) {
    return new KycVerificationButtonsBinding(view);
  }
}
