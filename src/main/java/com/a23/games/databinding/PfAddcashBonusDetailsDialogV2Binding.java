/*
 * Abstract binding type for pf_addcash_bonus_details_dialog_v2 declaring no view fields. Its
 * static factories inflate or bind through DataBindingUtil and return the result as this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashBonusDetailsDialogV2Binding extends PlainLayoutBinding {
  protected PfAddcashBonusDetailsDialogV2Binding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * DataBindingUtil's generic result is cast to this type, so a mismatched binding class fails
   * with ClassCastException.
   */
  public static PfAddcashBonusDetailsDialogV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_bonus_details_dialog_v2, root, attachToRoot);
  }

  /**
   * A null parent and false return the root detached, without parent layout params.
   */
  public static PfAddcashBonusDetailsDialogV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated view with the default component; the cast assumes this layout
   * produced it.
   */
  public static PfAddcashBonusDetailsDialogV2Binding bind(View view) {
    return (PfAddcashBonusDetailsDialogV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_bonus_details_dialog_v2);
  }
}
