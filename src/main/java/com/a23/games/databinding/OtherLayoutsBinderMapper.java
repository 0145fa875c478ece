/*
 * Resolves a binding for exactly one layout id, dialog_gst_wallet, by checking the tag on the root
 * view it is given. The tag-to-id lookup recognises the same single tag. Multi-root requests,
 * every other layout id and every BR id lookup get null here, and unknown tags get 0.
 */
package com.a23.games.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a23.games.R;

/**
 * Maps the app layouts that code binds through DataBindingUtil but com.a23.games.DataBinderMapperImpl
 * does not list: dialog_gst_wallet, the location-fetching view of WebViewActivity and GSTWalletActivity.
 */
public class OtherLayoutsBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id other than dialog_gst_wallet returns null without looking at the view.
    if (layoutId != R.layout.dialog_gst_wallet) {
      return null;
    }
    Object tag = view.getTag();
    // Calling equals on the literal also covers a null tag without a NullPointerException; only
    // this exact tag produces DialogGstWalletBindingImpl.
    if ("layout/dialog_gst_wallet_0".equals(tag)) {
      return new DialogGstWalletBindingImpl(component, view);
    }
    // A matching layout id whose root carries a different or missing tag is an error, not a silent
    // null.
    throw new IllegalArgumentException("The tag for dialog_gst_wallet is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are never handled by this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of getDataBinder: the one known tag maps to its layout id, and anything else, null
    // included, maps to 0.
    return "layout/dialog_gst_wallet_0".equals(tag) ? R.layout.dialog_gst_wallet : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every BR id, so this mapper supplies no names for binding variables.
    return null;
  }
}
