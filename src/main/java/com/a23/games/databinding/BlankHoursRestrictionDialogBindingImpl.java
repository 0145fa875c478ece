package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for the hours-restriction dialog layout; it only forwards its constructor
 * arguments and adds no members.
 */
public class BlankHoursRestrictionDialogBindingImpl extends BlankHoursRestrictionDialogBinding {
  public BlankHoursRestrictionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
