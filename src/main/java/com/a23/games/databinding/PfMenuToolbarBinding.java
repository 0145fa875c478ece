/*
 * Plain view binding over a RelativeLayout root that looks up its three child views once, at
 * construction. Unlike data-binding classes it has no inflate method: bind wraps a view the caller
 * has already inflated.
 */
package com.a23.games.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.a23.games.R;

/**
 * View binding of pf_menu_toolbar (the player menu's toolbar, included as "toolbar").
 */
public final class PfMenuToolbarBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final ImageView backIv;
  public final TextView titleTv;
  public final ImageView closeIv;

  /**
   * Each lookup runs once here; findViewById returns null for an id missing from the given view's
   * hierarchy, so the fields may be null.
   */
  private PfMenuToolbarBinding(RelativeLayout rootView) {
    this.rootView = rootView;
    backIv = rootView.findViewById(R.id.back_iv);
    titleTv = rootView.findViewById(R.id.title_tv);
    closeIv = rootView.findViewById(R.id.close_iv);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The cast throws ClassCastException unless the view is a RelativeLayout; a null view passes the
   * cast and then fails in the constructor.
   */
  public static PfMenuToolbarBinding bind(View view) {
    return new PfMenuToolbarBinding((RelativeLayout) view);
  }
}
