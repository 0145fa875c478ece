/*
 * Typed binding for the blank_hours_restriction_dialog layout. It can be inflated fresh,
 * optionally attached to a parent, or bound to an existing view through the default data binding
 * component.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class BlankHoursRestrictionDialogBinding extends PlainLayoutBinding {
  protected BlankHoursRestrictionDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static BlankHoursRestrictionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The return type is inferred from the assignment target, so no cast is needed; attachToRoot
    // decides whether root gains the inflated view.
    return DataBindingUtil.inflate(inflater, R.layout.blank_hours_restriction_dialog, root, attachToRoot);
  }

  public static BlankHoursRestrictionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlankHoursRestrictionDialogBinding bind(View view) {
    return (BlankHoursRestrictionDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.blank_hours_restriction_dialog);
  }
}
