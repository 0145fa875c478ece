/*
 * Builds and fills the side menu from two sources. The player stored in AppSession is reread on
 * every resume for the photo, names, ace level badge, contact details and KYC state. The profile
 * state held by ProfileRepository is observed from view creation to draw the menu rows, the update
 * link and the footer links. Loading shows the spinner, Success binds the server model through
 * bindMenuData, and Failure goes through whichever view HamburgerMenuPresenter holds. Nearly every
 * step sits in its own try block, so a failure prints a stack trace and leaves the remaining views
 * as they were instead of ending the screen.
 */
package com.a23.games.playermenu;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.Utils.AppUtils;
import com.a23.games.Utils.ImageLoader;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.analytics.mixpanel.MixPanelAnalytics;
import com.a23.games.analytics.mixpanel.MixPanelConstants;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.SafeClickListener;
import com.a23.games.common.ViewStyler;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.databinding.PfTandcInflateBinding;
import com.a23.games.databinding.PlayerMenuBinding;
import com.a23.games.ColorIds;
import com.a23.games.DimenIds;
import com.a23.games.DrawableIds;
import com.a23.games.footermenu.footerviewpresenter.FooterMenuPresenter;
import com.a23.games.footermenu.footerviewpresenter.FooterPresenterView;
import com.a23.games.hambergermenu.model.MenuHeaderData;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenter;
import com.a23.games.hambergermenu.presenters.MenuPresenterView;
import com.a23.games.IdRes;
import com.a23.games.LayoutIds;
import com.a23.games.login.model.UserModel;
import com.a23.games.StringIds;
import com.a23.games.playermenu.adapters.PlayerMenuAdapter;
import com.a23.games.playermenu.listeners.PlayerMenuListener;
import com.a23.games.playermenu.model.PlayerHorizontalMenu;
import com.a23.games.playermenu.model.PlayerMenuDataModel;
import com.a23.games.playermenu.repository.ProfileApiState;
import com.a23.games.playermenu.repository.ProfileRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Side menu showing the player's profile card, ace level badge, KYC state, menu list and footer
 * links. It registers itself with AppSession, and as the menu and footer view of their presenters, on
 * view creation and clears those and the PlayerMenuListener reference on detach, so none holds a
 * detached fragment.
 */
public class PlayerMenuFragment extends Fragment implements MenuPresenterView, FooterPresenterView {

    /**
     * Set once in onCreateView and not cleared on detach; refreshMenu is the only method here that
     * checks it for null, while the others assume the view has been created.
     */
    PlayerMenuBinding binding;
    /**
     * Shared singleton rather than a per-fragment object; this class only toggles its paused flag
     * and clears its fragment reference.
     */
    PlayerMenuListener menuListener = PlayerMenuListener.INSTANCE;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens before the binding is assigned, so a presenter or session call
        // arriving in between finds binding null; refreshMenu guards against that case.
        AppSession.getInstance().setPlayerMenuFragment(this);
        HamburgerMenuPresenter.setPresenterView(this);
        FooterMenuPresenter.setPresenterView(this);
        binding = createBinding();
        return binding.getRoot();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppSession.getInstance().setPlayerMenuFragment(null);
        HamburgerMenuPresenter.setPresenterView(null);
        FooterMenuPresenter.setPresenterView(null);
        // The shared listener outlives this fragment, so its fragment reference is dropped here
        // along with the session and presenter references.
        menuListener.setFragment(null);
    }

    /** The rows and footer links drawn again from the menu the server last gave. */
    @Override
    public void refreshMenu() {
        // Reads the current value without observing it; a null value, Loading or Failure leaves
        // the rows as they are, so only a cached successful load is redrawn.
        ProfileApiState state = ProfileRepository.INSTANCE.getProfileState().getValue();
        if (binding != null && state instanceof ProfileApiState.Success) {
            bindMenuData(((ProfileApiState.Success) state).getData());
        }
    }

    @Override
    public void showDefaultMenu() {
        // All three presenter hooks route to the same redraw, so the default and alternate menus
        // draw identically here.
        refreshMenu();
    }

    @Override
    public void showAlternateMenu() {
        refreshMenu();
    }

    @Override
    public void refresh() {
        refreshMenu();
    }

    /**
     * The spinner stops and the player is told that the menu could not be loaded; the menu is bound
     * without server data, so its title and close icon show and close it.
     */
    @Override
    public void onProfileLoadFailed() {
        // Reached from the Failure branch of the state observer, which only runs while the view
        // lifecycle is active, so the binding exists at that point.
        binding.progressBar.setVisibility(View.GONE);
        // With null data the update link, horizontal links and menu rows are not filled, but the
        // toolbar, version text and profile card styling still are.
        bindMenuData(null);
        AppLogger.getInstance().showToast(requireContext(), getString(StringIds.server_error));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the shared flag is true exactly while this fragment is between
        // pause and resume.
        menuListener.setPaused(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        menuListener.setPaused(false);
        try {
            // Player fields are read again on every resume, so the header shows the session's
            // current user each time the menu returns to the foreground.
            UserModel user = AppSession.getInstance().getUserModel();
            if (user != null) {
                ImageLoader.loadImage(binding.profileIv, user.getProfileImageUrl(), DrawableIds.pf_male_pic);
                showDisplayName(user);
                try {
                    // A missing ace level counts as 0, which shows the Ace Club badge for
                    // non-ambassadors; a non-numeric value only skips the badge, and the contact
                    // fields below still update.
                    showAceLevelBadge(user.getAceLevel() == null ? 0 : Integer.parseInt(user.getAceLevel()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // These run even when the user is null; each checks for that itself and then leaves
            // its view unchanged.
            showEmail();
            showPhone();
            showUsername();
            updateKycStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tracked once per view creation, before the profile state is observed.
        AppLogger.getInstance().trackEvent("Wrench_Menu_Loaded");

        // Observing with the view lifecycle owner ties the subscription to the view rather than
        // the fragment, so a recreated view gets a fresh observer and the old one is removed with
        // its view; LiveData also delivers the value it already holds when the observer becomes
        // active.
        ProfileRepository.INSTANCE.getProfileState().observe(getViewLifecycleOwner(), this::onProfileStateChanged);
    }

    /**
     * Any other state is ignored and leaves the spinner as it was.
     */
    private void onProfileStateChanged(ProfileApiState state) {
        if (state instanceof ProfileApiState.Loading) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else if (state instanceof ProfileApiState.Success) {
            binding.progressBar.setVisibility(View.GONE);
            bindMenuData(((ProfileApiState.Success) state).getData());
            AppLogger.getInstance().log("getPlayerMenuDataModel", "profileMenuViewModel");
        } else if (state instanceof ProfileApiState.Failure) {
            // Failure is forwarded through the presenter's registered view instead of being
            // handled directly; while this fragment is registered that is this same object, and
            // once the view has been cleared the failure is dropped.
            MenuPresenterView presenter = HamburgerMenuPresenter.getPresenterView();
            if (presenter != null) {
                presenter.onProfileLoadFailed();
                AppLogger.getInstance().log("getPlayerMenuDataModel", "failure...");
            }
        }
    }

    /**
     * Protected so a subclass can supply its own binding; onCreateView returns the root of
     * whatever this gives as the content view.
     */
    protected PlayerMenuBinding createBinding() {
        return PlayerMenuBinding.inflate(getLayoutInflater());
    }

    protected void bindMenuData(PlayerMenuDataModel playerMenuDataModel) {
        try {

            // Width is narrowed only when the string resource marks a tablet build and the app
            // variant is none of the four listed, which keep the full width. Only the x of the
            // screen size is used: for example, 1200 gives 720 px for each of the three blocks,
            // centred horizontally.
            if (requireActivity().getResources().getString(StringIds.isTablet).equalsIgnoreCase("tablet") &&
                    !"IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appVariant)
                    && !"POKER2ANDROID".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appVariant)
                    && !"poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appVariant)
                    && !"HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appVariant)) {

                Point screenSize = AppLogger.getInstance().getScreenSize(getContext(), true);

                // Each cast assumes the view's parent is a RelativeLayout; a different parent
                // throws ClassCastException, which the outer try catches, skipping the whole rest
                // of this method.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
                layoutParams.width = (int) (screenSize.x * 0.6f);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.contentLayout.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParamsPlayerMobileFrag = (RelativeLayout.LayoutParams) binding.toolbar.getRoot().getLayoutParams();
                layoutParamsPlayerMobileFrag.width = (int) (screenSize.x * 0.6f);
                layoutParamsPlayerMobileFrag.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.toolbar.getRoot().setLayoutParams(layoutParamsPlayerMobileFrag);

                RelativeLayout.LayoutParams playerMobileinforLayout = (RelativeLayout.LayoutParams) binding.mobileInfoLayout.getLayoutParams();
                playerMobileinforLayout.width = (int) (screenSize.x * 0.6f);
                playerMobileinforLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.mobileInfoLayout.setLayoutParams(playerMobileinforLayout);
            }


            // The toolbar has its own try, so a failure here does not stop the rest of the
            // binding.
            try {
                binding.toolbar.titleTv.setText(getContext().getResources().getString(StringIds.WrenchMenu_title));
                binding.toolbar.closeIv.setVisibility(View.VISIBLE);
                binding.toolbar.backIv.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                    @Override
                    public void onSafeClick(View v) throws Exception {
                        AppLogger.getInstance().log("TAG", "BackButtonClicked");
                        // Closing is delegated to the session's action handler by name; this
                        // fragment does not remove itself.
                        AppSession.getInstance().getActionHandler().performAction("closeMyAccountFragment");
                    }
                });

                // The close icon reuses the back button's click, so both paths run the same close
                // action; its own guard keeps the shared one free for that nested click.
                binding.toolbar.closeIv.setOnClickListener(new SafeClickListener(new ClickGuard()) {
                    @Override
                    public void onSafeClick(View v) throws Exception {
                        binding.toolbar.backIv.performClick();
                    }
                });

                ViewStyler.getInstance().applyStyle(getContext(), binding.toolbar.titleTv, 2);
            }catch (Exception e){
                e.printStackTrace();
            }

            // empty listener: swallows clicks on this view
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            // click action for open profile page
            binding.profileCardLayout.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    CleverTapAnalytics.getInstance().logEvent("PF_c_profilecard_click", "sideMenu", "");
                    HashMap<String, String> link = new HashMap<>();
                    link.put("Location", "openMyAccount");
                    CommunicationHandler.getInstance().openSelectedScreen(getContext(), link, "menuDetails");
                    // Mixpanel tracking is sent only for the lite variant, while the CleverTap
                    // event above is sent for every variant.
                    if (AppLogger.getInstance().isLiteVariant()) {
                        HashMap<String, Object> eventData = new HashMap<>();
                        eventData.put(MixPanelConstants.Properties.USER_ID, AppSession.getInstance().getUserModel().getLoginId());
                        eventData.put(MixPanelConstants.Properties.TIME, System.currentTimeMillis());
                        MixPanelAnalytics.getInstance().trackEvent(MixPanelConstants.Events.PROFILE_CARD_CLICKED, eventData);
                    }
                }
            });

            // Only ever sets VISIBLE; for GAPS the block keeps whatever visibility it already had,
            // and updateKycStatus can still hide it for the lite variant.
            if (!"GAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appVariant)) {
                binding.kycLayout.setVisibility(View.VISIBLE);
            }
            // adapter
            setupRecyclerView(playerMenuDataModel);

            // app version and check update
            String versionText = AppSession.getInstance().getAppConfig().version;
            // Shows the localized label, a space, then the configured version; a null version
            // makes concat throw, which the outer try catches, skipping the update link, footer
            // links and styling below.
            binding.appVersionTv.setText(requireActivity().getResources().getString(StringIds.pf_appVersion_tv).concat(" ").concat(versionText));
            // The link is relabelled, underlined and made clickable only when the server action
            // equals openUpgradeApp, ignoring case; otherwise the view keeps its previous text and
            // listener.
            if (playerMenuDataModel != null && playerMenuDataModel.getUpdateInfo() != null && "openUpgradeApp".equalsIgnoreCase(playerMenuDataModel.getUpdateInfo().getAction())) {
                binding.checkUpdateTv.setText(requireActivity().getResources().getString(StringIds.pf_menu_upgrade_app_tv));
                binding.checkUpdateTv.setPaintFlags(binding.checkUpdateTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                binding.checkUpdateTv.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                    @Override
                    public void onSafeClick(View view) throws Exception {
                        // Uses the model passed to this bind, not the repository's current value.
                        HashMap<String, String> actionDetails = playerMenuDataModel.getUpdateInfo().getActionDetails();
                        CleverTapAnalytics.getInstance().logEvent("PF_c_CheckForUpdate_click", null, "");
                        // Without an action handler navigation is skipped, but the CleverTap event
                        // above is still logged.
                        if (AppSession.getInstance().getActionHandler() != null) {
                            AppSession.getInstance().getActionHandler().handleNavigation(getContext(), actionDetails);
                        }
                    }
                });

            }

            // horizontal menu links
            populateHorizontalMenus(playerMenuDataModel);

            try {
                binding.contentLayout.setBackgroundColor(getContext().getResources().getColor(ColorIds.a23_wrench_menu_bg_color));
                binding.profileCardLayout.setBackgroundResource(DrawableIds.pf_user_details_bg);
                // Thickness in pixels shared by the two divider lines below: 1sdp for ambassadors,
                // 2sdp otherwise.
                int line = 0;
                // Ambassadors get drawable dividers and a hidden details block whose divider is
                // INVISIBLE, so it still keeps its space; others get flat coloured lines. The ace
                // level container is visible in both branches.
                if (AppLogger.getInstance().isAmbassador()) {
                    binding.aceLevelContainer.setVisibility(View.VISIBLE);
                    binding.detailsLayout.setVisibility(View.GONE);
                    binding.detailsDivider.setVisibility(View.INVISIBLE);
                    binding.bottomLine.setBackgroundColor(Color.TRANSPARENT);
                    binding.bottomLine.setBackgroundResource(DrawableIds.pf_line_bg_1);
                    binding.profileLine.setBackgroundColor(Color.TRANSPARENT);
                    binding.profileLine.setBackgroundResource(DrawableIds.pf_line_bg_2);
                    line = getResources().getDimensionPixelSize(DimenIds._1sdp);
                } else {
                    binding.aceLevelContainer.setVisibility(View.VISIBLE);
                    binding.detailsLayout.setVisibility(View.VISIBLE);
                    binding.detailsDivider.setVisibility(View.VISIBLE);
                    binding.bottomLine.setBackgroundColor(getResources().getColor(ColorIds.pf_inner_view_bg_color));
                    binding.profileLine.setBackgroundColor(getResources().getColor(ColorIds.pf_inner_view_bg_color));
                    line = getResources().getDimensionPixelSize(DimenIds._2sdp);
                }
                // bottomLine is cast for a RelativeLayout parent and profileLine for a
                // LinearLayout parent; a mismatch throws and is caught by this inner try, leaving
                // the heights unchanged.
                RelativeLayout.LayoutParams playerMobileBottomLine = (RelativeLayout.LayoutParams) binding.bottomLine.getLayoutParams();
                playerMobileBottomLine.height = line;
                binding.bottomLine.setLayoutParams(playerMobileBottomLine);
                LinearLayout.LayoutParams playerMobileConstrainedtLayout = (LinearLayout.LayoutParams) binding.profileLine.getLayoutParams();
                playerMobileConstrainedtLayout.height = line;
                binding.profileLine.setLayoutParams(playerMobileConstrainedtLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // menu recyclerview
    protected void setupRecyclerView(PlayerMenuDataModel playerMenuDataModel) {
        try {
            // A null model throws at getMenuHeaders and is caught below, so a bind without data
            // leaves the list as it was; a fragment with no context is skipped as well.
            if (getContext() != null && playerMenuDataModel.getMenuHeaders() != null) {
                List<MenuHeaderData> menuHeaderList = playerMenuDataModel.getMenuHeaders();
                // Sorts the list returned by getMenuHeaders in place by ascending order; for
                // example, orders 3, 1, 2 become 1, 2, 3 before the adapter sees them.
                Collections.sort(menuHeaderList, new MenuHeaderComparator());

                // A new adapter is built on every bind with this fragment and its lifecycle scope,
                // so rebinding replaces the rows rather than updating them in place.
                PlayerMenuAdapter playerMenuAdapter = new PlayerMenuAdapter(getContext(), menuHeaderList, playerMenuDataModel.getMenuConfig(),
                        PlayerMenuFragment.this, LifecycleOwnerKt.getLifecycleScope(this));
                binding.menuRecyclerView.setAdapter(playerMenuAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                binding.menuRecyclerView.setLayoutManager(layoutManager);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Equal orders return 0, and Collections.sort is stable, so headers sharing an order keep the
     * order they came in.
     */
    private class MenuHeaderComparator implements Comparator<MenuHeaderData> {
        @Override
        public int compare(MenuHeaderData menuHeaderData1, MenuHeaderData menuHeaderData2) {
            try {
                if (menuHeaderData1.getOrder() > menuHeaderData2.getOrder()) {
                    return 1;
                }
                if (menuHeaderData1.getOrder() < menuHeaderData2.getOrder()) {
                    return -1;
                }
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When reading an order throws, the first header is reported as the smaller one.
            return -1;
        }
    }

    void populateHorizontalMenus(PlayerMenuDataModel data) {
        if (data != null) {
            try {
                List<PlayerHorizontalMenu> t_c_commision_menu_arraylist = data.getHorizontalMenus();
                if (t_c_commision_menu_arraylist != null && !t_c_commision_menu_arraylist.isEmpty()) {

                    // Old links are cleared only when new ones exist, so a null or empty list
                    // keeps whatever links were drawn before.
                    binding.horizontalMenuLayout.removeAllViews();


                    for (int j = 0; j < t_c_commision_menu_arraylist.size(); j++) {
                        // Inflated against contentLayout only to resolve layout params;
                        // attachToParent is false, and the row is added to horizontalMenuLayout
                        // below.
                        PfTandcInflateBinding bindingView = (PfTandcInflateBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.pf_tandc_inflate,
                                binding.contentLayout, false);
                        // The row spans the parent width. Along a horizontal row, the zero-width
                        // title and divider share it by weight 0.99 to 0.01, so a 500 px row gives
                        // about 495 px and 5 px.
                        LinearLayout.LayoutParams layout_txt = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                        bindingView.rowLayout.setLayoutParams(layout_txt);
                        LinearLayout.LayoutParams layout_txt_view = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(0,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 0.99f));
                        bindingView.titleTv.setLayoutParams(layout_txt_view);
                        LinearLayout.LayoutParams layout_view = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(0,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 0.01f));
                        // These margins are raw pixels, not dp, so the gap above and below the
                        // divider looks smaller on denser screens.
                        layout_view.setMargins(0, 10, 0, 10);
                        bindingView.dividerView.setLayoutParams(layout_view);
                        bindingView.titleTv.setText(t_c_commision_menu_arraylist.get(j).getTitle());
                        // The last link's divider is INVISIBLE rather than GONE, so every row
                        // keeps the same weighted layout.
                        if (j == t_c_commision_menu_arraylist.size() - 1) {
                            bindingView.dividerView.setVisibility(View.INVISIBLE);
                        }
                        if (AppLogger.getInstance().isAmbassador()) {
                            bindingView.dividerView.setBackgroundColor(Color.TRANSPARENT);
                            bindingView.dividerView.setBackgroundResource(DrawableIds.pf_line_bg_3);
                        } else {
                            bindingView.dividerView.setBackgroundColor(getResources().getColor(ColorIds.pf_inner_view_bg_color));
                        }
                        bindingView.titleTv.setPaintFlags(bindingView.titleTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        binding.horizontalMenuLayout.addView(bindingView.getRoot());

                        // Copies j into a final local so each click handler reads its own entry.
                        final int index = j;

                        bindingView.titleTv.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                            @Override
                            public void onSafeClick(View v) throws Exception {
                                // The list is read again from the model at click time, and the
                                // entry is looked up by its position.
                                if (data == null || data.getHorizontalMenus() == null || data.getHorizontalMenus().isEmpty()) {
                                    return;
                                }
                                HashMap<String, String> actionDetails = data.getHorizontalMenus().get(index).getActionDetails();
                                // When the extra params carry a Location, its value is also stored
                                // under type, and all extra params are then merged into
                                // actionDetails, overwriting matching keys. For example, extras
                                // {Location: L} become {Location: L, type: L} and both keys go
                                // into the action map. These writes change the maps held by the
                                // model, so repeated clicks merge the same keys again.
                                if (data.getHorizontalMenus().get(index).getExtraParams() != null && data.getHorizontalMenus().get(index).getExtraParams().size() > 0) {
                                    if (data.getHorizontalMenus().get(index).getExtraParams().containsKey("Location")) {
                                        String value = data.getHorizontalMenus().get(index).getExtraParams().get("Location");
                                        data.getHorizontalMenus().get(index).getExtraParams().put("type", value);
                                        actionDetails.putAll(data.getHorizontalMenus().get(index).getExtraParams());
                                    }
                                }
                                // Without an action handler the click does nothing further.
                                if (AppSession.getInstance().getActionHandler() != null) {
                                    AppSession.getInstance().getActionHandler().handleNavigation(getContext(), actionDetails);
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilt from scratch on each call; emptying the container first means repeated resumes leave
     * a single badge.
     */
    public void showAceLevelBadge(int level) {
        try {
            binding.aceLevelContainer.removeAllViews();
            View view = getLayoutInflater().inflate(LayoutIds.pf_acelevel_badge, null);
            view.findViewById(IdRes.acelevel_badge_parent_layout).setBackground(getResources().getDrawable((DrawableIds.acelevel_bg_rect_blue)));
            ImageView level_badge_img = view.findViewById(IdRes.acelevel_badge_iv);
            ImageView level_wreath_img = view.findViewById(IdRes.acelevel_badge_iv_wreath);
            TextView level_name_tv = view.findViewById(IdRes.acelevel_badge_tv);
            ImageView arrow_img = view.findViewById(IdRes.arrow_img);
            // The level selects by position in this key list, taken in the map's iteration order;
            // for example, level 2 uses the second key and its pair of icon and wreath drawables.
            HashMap<String, Pair<Integer, Integer>> levels = AppSession.getInstance().getAceLevels();
            List<String> keys = new ArrayList<>(levels.keySet());

            RelativeLayout.LayoutParams params1 = null;
            level_wreath_img.setVisibility(View.VISIBLE);
            level_name_tv.setVisibility(View.VISIBLE);
            level_name_tv.setTextColor(requireContext().getResources().getColor(ColorIds.white));
            arrow_img.setImageResource(DrawableIds.forward_arrow_icon_white);

            // The badge image gets 7sdp left and bottom margins whichever branch runs below.
            params1 = (RelativeLayout.LayoutParams) level_badge_img.getLayoutParams();
            params1.setMargins((int) getResources().getDimension(DimenIds._7sdp), 0, 0, (int) getResources().getDimension(DimenIds._7sdp));
            level_badge_img.setLayoutParams(params1);

            // Ambassador status is checked before the numeric level, so the level argument has no
            // effect for ambassadors.
            if (AppLogger.getInstance().isAmbassador()) {
                level_badge_img.setVisibility(View.VISIBLE);
                level_badge_img.setImageResource(DrawableIds.rc_ambasador_badge);
                level_wreath_img.setImageResource(DrawableIds.rc_ambassador_fence);
                level_name_tv.setText("Black");
            } else if (level > 0 && !AppUtils.getInstance().isLevelBadgeHidden()) {
                level_badge_img.setVisibility(View.VISIBLE);
                // A level above the number of keys throws IndexOutOfBoundsException; the catch
                // logs it and the badge view is not added, leaving the container empty.
                String levelName = keys.get(level - 1);
                if (levelName != null) {
                    int iconId = levels.get(levelName).first;
                    int wreathIconId = levels.get(levelName).second;
                    level_badge_img.setImageResource(iconId);
                    level_wreath_img.setImageResource(wreathIconId);
                    level_name_tv.setText(levelName);
                }
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the layout.
                level_badge_img.setVisibility(View.INVISIBLE);
                level_wreath_img.setImageResource(DrawableIds.ace_club_logo);
                level_name_tv.setText("Ace Club");
            }
            binding.aceLevelContainer.addView(view);
            // The listener is set on the inflated badge view itself, so a tap anywhere on it opens
            // loyalty.
            view.setOnClickListener(v -> openLoyalty(v));
        } catch (Exception e) {
            AppLogger.getInstance().logException(getContext(), e);
        }
    }

    private void openLoyalty(View v) {
        HashMap<String, String> link = new HashMap<>();
        // Unlike the profile card, which passes menuDetails, this passes an empty third argument
        // and adds a clickLocation of sideMenu.
        link.put("Location", "openLoyalty");
        link.put("clickLocation", "sideMenu");
        CommunicationHandler.getInstance().openSelectedScreen(getContext(), link, "");
    }

    void showUsername() {
        try {
            UserModel player = AppSession.getInstance().getUserModel();
            if (player != null) {
                // A screen name held in the session is used before the user model's. The model's
                // value counts as missing when it is null, empty or NA, and then the default-state
                // text is shown in the muted colour; a null player leaves the text unchanged.
                if (AppSession.getInstance().getUpdatedScreenName() != null && !"".equalsIgnoreCase(AppSession.getInstance().getUpdatedScreenName())) {
                    binding.usernameTv.setTextColor(requireActivity().getResources().getColor(ColorIds.white));
                    binding.usernameTv.setText("" + AppSession.getInstance().getUpdatedScreenName());
                } else {
                    if (player.getScreenName() != null && !"".equalsIgnoreCase(player.getScreenName()) && !"NA".equalsIgnoreCase(player.getScreenName())) {
                        binding.usernameTv.setTextColor(requireActivity().getResources().getColor(ColorIds.white));
                        binding.usernameTv.setText("" + player.getScreenName());
                    } else {
                        binding.usernameTv.setTextColor(requireActivity().getResources().getColor(ColorIds.pf_sidemenu_no_details_tv_color));
                        binding.usernameTv.setText(requireActivity().getResources().getString(StringIds.pf_default_state));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showEmail() {
        try {
            UserModel player = AppSession.getInstance().getUserModel();
            if (player != null) {
                // The selected state is what lets a single-line TextView with marquee ellipsizing
                // scroll, so a long address can move across instead of being cut.
                binding.emailTv.setSelected(true);
                binding.emailTv.setSingleLine(true);

                if (player.getEmail() != null && !"".equalsIgnoreCase(player.getEmail())) {
                    binding.emailTv.setTextColor(requireActivity().getResources().getColor(ColorIds.white));
                    binding.emailTv.setText("" + player.getEmail());
                } else {
                    binding.emailTv.setTextColor(requireActivity().getResources().getColor(ColorIds.pf_sidemenu_no_details_tv_color));
                    binding.emailTv.setText(requireActivity().getResources().getString(StringIds.pf_email_no_updated_tv));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showPhone() {
        try {
            UserModel player = AppSession.getInstance().getUserModel();
            if (player != null) {
                if (player.getMobileNumber() != null && !"".equalsIgnoreCase(player.getMobileNumber())) {
                    // The branch depends on contains, not startsWith: a value with +91 anywhere is
                    // split after its first three characters, so +911234567890 becomes +91
                    // 1234567890; any other number gets +91 and a space in front.
                    if (player.getMobileNumber().contains("+91")) {
                        binding.mobileTv.setText(player.getMobileNumber().substring(0, 3) + " " + player.getMobileNumber().substring(3, player.getMobileNumber().length()));
                    } else {
                        binding.mobileTv.setText("+91 " + player.getMobileNumber());
                    }
                } else {
                    // A null or empty number shows a dash, and a null user leaves the text as it
                    // was.
                    binding.mobileTv.setText("-");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDisplayName(UserModel player) {
        try {
            // Falls back from a non-empty display name to the login id, which is used even when
            // empty, and then to the name; a null player throws and is caught, leaving the text
            // unchanged.
            if (player.getDisplayName() != null && !player.getDisplayName().isEmpty()) {
                binding.displayNameTv.setText(player.getDisplayName());
            } else if (player.getLoginId() != null) {
                binding.displayNameTv.setText(player.getLoginId());
            } else {
                binding.displayNameTv.setText(player.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void updateKycStatus() {
        UserModel user = AppSession.getInstance().getUserModel();
        try {
            if (user != null) {
                // Status is matched ignoring case; null or any value other than approved and
                // processing shows the not-verified state.
                if ("approved".equalsIgnoreCase(user.getKycStatus())) {
                    binding.kycIv.setImageResource(DrawableIds.pf_menu_kyc_iv_approved);
                    binding.kycTv.setText("KYC Verified");
                    binding.kycTv.setTextColor(requireActivity().getResources().getColor(ColorIds.pf_menu_kyc_approved_tv_color));
                } else if ("processing".equalsIgnoreCase(user.getKycStatus())) {
                    binding.kycIv.setImageResource(DrawableIds.pf_menu_kyc_iv_processing);
                    binding.kycTv.setText("KYC in progress");
                    binding.kycTv.setTextColor(requireActivity().getResources().getColor(ColorIds.pf_menu_kyc_processing_tv_color));
                } else {
                    binding.kycIv.setImageResource(DrawableIds.pf_menu_kyc_iv_pending);
                    binding.kycTv.setText("KYC not verified");
                    binding.kycTv.setTextColor(requireActivity().getResources().getColor(ColorIds.pf_menu_kyc_pending_tv_color));
                }
            }
            // Runs even without a user, so for the lite variant the KYC block ends up hidden
            // whatever bindMenuData set before this call.
            if (AppLogger.getInstance().isLiteVariant()) {
                binding.kycLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
