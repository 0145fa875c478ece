/*
 * Concrete PushNotificationsBottomSheetFragmentBinding whose constructor only forwards the
 * component and root view to the superclass.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PushNotificationsBottomSheetFragmentBindingLandImpl extends PushNotificationsBottomSheetFragmentBinding {
  public PushNotificationsBottomSheetFragmentBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
