/*
 * Abstract binding type for pan_verification_bottomsheet with no view fields. Its static factories
 * inflate or bind the layout through DataBindingUtil and return the result as this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PanVerificationBottomsheetBinding extends PlainLayoutBinding {
  protected PanVerificationBottomsheetBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * The generic return of DataBindingUtil.inflate is cast to this type, so a binding of another
   * class for this layout fails with ClassCastException.
   */
  public static PanVerificationBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pan_verification_bottomsheet, root, attachToRoot);
  }

  /**
   * Passes no parent and false, so the root comes back detached, without parent layout params, for
   * the caller to add.
   */
  public static PanVerificationBottomsheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated view with the default component; the cast assumes the view came from
   * this layout.
   */
  public static PanVerificationBottomsheetBinding bind(View view) {
    return (PanVerificationBottomsheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pan_verification_bottomsheet);
  }
}
