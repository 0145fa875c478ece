/*
 * Wraps the inflated player_menu tree as a plain view binding, outside the data binding library:
 * every view is looked up once in the constructor and kept in a final field. inflate always
 * inflates detached, attaches by hand if asked, and then hands the root to bind, which creates a
 * new binding each time.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.a23.games.R;

/**
 * View binding of player_menu (the side "wrench" menu).
 */
public final class PlayerMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor also stores the same object in rootLayout.
   */
  private final RelativeLayout rootView;
  /**
   * The same reference as rootView, exposed as a public field.
   */
  public final RelativeLayout rootLayout;
  /**
   * A nested binding built by PfMenuToolbarBinding.bind from the view with the toolbar id.
   */
  public final PfMenuToolbarBinding toolbar;
  public final ProgressBar progressBar;
  public final LinearLayout mobileInfoLayout;
  public final LinearLayout profileCardLayout;
  public final ImageView profileIv;
  public final TextView displayNameTv;
  public final TextView usernameTv;
  public final FrameLayout aceLevelContainer;
  public final LinearLayout detailsLayout;
  public final TextView emailTv;
  public final TextView mobileTv;
  public final View detailsDivider;
  public final LinearLayout kycLayout;
  public final ImageView kycIv;
  public final TextView kycTv;
  public final View profileLine;
  public final View bottomLine;
  public final LinearLayout contentLayout;
  public final RecyclerView menuRecyclerView;
  public final LinearLayout horizontalMenuLayout;
  public final TextView appVersionTv;
  public final TextView checkUpdateTv;

  private PlayerMenuBinding(RelativeLayout rootView) {
    this.rootView = rootView;
    rootLayout = rootView;
    // The lookup result goes straight into the nested bind, so the toolbar view must be found
    // before that binding is built.
    toolbar = PfMenuToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    // findViewById returns null for an id absent from the inflated tree, so each of these fields
    // may be null if the layout lacks that id.
    progressBar = rootView.findViewById(R.id.progress_bar);
    mobileInfoLayout = rootView.findViewById(R.id.mobile_info_layout);
    profileCardLayout = rootView.findViewById(R.id.profile_card_layout);
    profileIv = rootView.findViewById(R.id.profile_iv);
    displayNameTv = rootView.findViewById(R.id.display_name_tv);
    usernameTv = rootView.findViewById(R.id.username_tv);
    aceLevelContainer = rootView.findViewById(R.id.ace_level_container);
    detailsLayout = rootView.findViewById(R.id.details_layout);
    emailTv = rootView.findViewById(R.id.email_tv);
    mobileTv = rootView.findViewById(R.id.mobile_tv);
    detailsDivider = rootView.findViewById(R.id.details_divider);
    kycLayout = rootView.findViewById(R.id.kyc_layout);
    kycIv = rootView.findViewById(R.id.kyc_iv);
    kycTv = rootView.findViewById(R.id.kyc_tv);
    profileLine = rootView.findViewById(R.id.profile_line);
    bottomLine = rootView.findViewById(R.id.bottom_line);
    contentLayout = rootView.findViewById(R.id.content_layout);
    menuRecyclerView = rootView.findViewById(R.id.menu_recycler_view);
    horizontalMenuLayout = rootView.findViewById(R.id.horizontal_menu_layout);
    appVersionTv = rootView.findViewById(R.id.app_version_tv);
    checkUpdateTv = rootView.findViewById(R.id.check_update_tv);
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PlayerMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayerMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that a parent only supplies layout params; the view is then
    // added manually below.
    View root = inflater.inflate(R.layout.player_menu, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerMenuBinding bind(View view) {
    // The cast throws ClassCastException unless the view is a RelativeLayout; each call builds a
    // new binding and repeats every lookup.
    return new PlayerMenuBinding((RelativeLayout) view);
  }
}
