/*
 * Typed binding for the push_notifications_bottom_sheet_fragment layout. The static factories
 * either inflate that layout through DataBindingUtil or bind an already inflated view with the
 * default component. The Impl and LandImpl classes extend it.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class PushNotificationsBottomSheetFragmentBinding extends PlainLayoutBinding {
  protected PushNotificationsBottomSheetFragmentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static PushNotificationsBottomSheetFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.push_notifications_bottom_sheet_fragment, root, attachToRoot);
  }

  public static PushNotificationsBottomSheetFragmentBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static PushNotificationsBottomSheetFragmentBinding bind(View view) {
    // The cast throws ClassCastException if the binding made for the view is not of this type.
    return (PushNotificationsBottomSheetFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.push_notifications_bottom_sheet_fragment);
  }
}
