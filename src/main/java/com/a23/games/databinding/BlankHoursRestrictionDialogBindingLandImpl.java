package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Another concrete hours-restriction dialog binding with an identical forwarding constructor and
 * no added members.
 */
public class BlankHoursRestrictionDialogBindingLandImpl extends BlankHoursRestrictionDialogBinding {
  public BlankHoursRestrictionDialogBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
