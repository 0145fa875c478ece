/*
 * Typed binding for pf_bonus_ratio_info_dialog. The one-argument inflate delegates to the
 * three-argument one, and bind wraps an already inflated view using DataBindingUtil's default
 * component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfBonusRatioInfoDialogBinding extends PlainLayoutBinding {
  protected PfBonusRatioInfoDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PfBonusRatioInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_bonus_ratio_info_dialog, root, attachToRoot);
  }

  public static PfBonusRatioInfoDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast relies on the inherited bind returning this layout's binding; a binding of any other
   * type makes the cast throw ClassCastException.
   */
  public static PfBonusRatioInfoDialogBinding bind(View view) {
    return (PfBonusRatioInfoDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_bonus_ratio_info_dialog);
  }
}
