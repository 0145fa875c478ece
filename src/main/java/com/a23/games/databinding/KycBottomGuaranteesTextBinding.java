/*
 * Abstract binding for layout kyc_bottom_guarantees_text with no view fields. Instances come from
 * inflate, which creates the views, or from bind, which wraps a view inflated elsewhere. Both use
 * DataBindingUtil.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class KycBottomGuaranteesTextBinding extends PlainLayoutBinding {
  protected KycBottomGuaranteesTextBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static KycBottomGuaranteesTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.kyc_bottom_guarantees_text, root, attachToRoot);
  }

  public static KycBottomGuaranteesTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the library's default component, not one passed in by the caller.
   */
  public static KycBottomGuaranteesTextBinding bind(View view) {
    return (KycBottomGuaranteesTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.kyc_bottom_guarantees_text);
  }
}
