/*
 * Hand-written view binding for the display_name layout. It looks up six child views once, in the
 * constructor, and exposes them as final fields. inflate builds the view tree and then calls bind,
 * so every creation path ends in the constructor.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.a23.games.R;

/**
 * View binding of display_name (the edit-display-name dialog and bottom sheet).
 */
public final class DisplayNameBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot.
   */
  private final LinearLayout rootView;
  public final ImageView closeIv;
  public final TextView titleTv;
  public final TextView messageTv;
  public final EditText nameEt;
  public final LinearLayout suggestionsLayout;
  public final Button primaryBtn;

  private DisplayNameBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup runs once, here; findViewById returns null for any id that is absent from this
    // view tree.
    closeIv = rootView.findViewById(R.id.close_iv);
    titleTv = rootView.findViewById(R.id.title_tv);
    messageTv = rootView.findViewById(R.id.message_tv);
    nameEt = rootView.findViewById(R.id.name_et);
    suggestionsLayout = rootView.findViewById(R.id.suggestions_layout);
    primaryBtn = rootView.findViewById(R.id.primary_btn);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DisplayNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DisplayNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params. The view is
    // added afterwards only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.display_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DisplayNameBinding bind(View view) {
    // The cast throws ClassCastException unless the view is a LinearLayout.
    return new DisplayNameBinding((LinearLayout) view);
  }
}
