/*
 * Abstract binding type for pf_addcash_bonus_details_dialog with no view fields; its static
 * factories inflate or bind the layout through DataBindingUtil and cast to this type.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PfAddcashBonusDetailsDialogBinding extends PlainLayoutBinding {
  protected PfAddcashBonusDetailsDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * The generic return is cast to this type at this call, so a binding of another class throws
   * ClassCastException.
   */
  public static PfAddcashBonusDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pf_addcash_bonus_details_dialog, root, attachToRoot);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the detached root.
   */
  public static PfAddcashBonusDetailsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Default component and an explicit cast, which holds only for a view inflated from this layout.
   */
  public static PfAddcashBonusDetailsDialogBinding bind(View view) {
    return (PfAddcashBonusDetailsDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pf_addcash_bonus_details_dialog);
  }
}
