package com.a23.games.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.DimenIds;
import com.a23.games.StringIds;
import com.a23.games.Utils.ActivityTracker;
import com.a23.games.Utils.AppUtils;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.DialogRequest;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.dialogs.AppUnderMaintenanceDialog;
import com.a23.games.dialogs.GiftVoucherDialog;
import com.a23.games.dialogs.LobbyPopupDialog;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.dialogs.TransparentProgressDialog;
import com.a23.games.giftvouchers.models.LoginGVDataModel;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.a23.games.wallet.model.WelcomeAddcashRequestModel;
import com.a23.games.wallet.walletpresenters.WalletPresenter;
import com.app.location.Category;
import com.app.location.LocationDataParser;
import com.app.location.LocationListener;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.hdw.models.LocationUpdatedConfigs;
import java.util.HashMap;

/**
 * Entry points that turn lobby and login events into dialogs and flows. Most state is read from
 * and written to AppSession. Some methods use the context field, others the context passed in.
 */
public class CommunicationHandler {

    private static CommunicationHandler instance;
    private String tag = getClass().getSimpleName();
    public Context context;

    /**
     * This API is used to show gift voucher popup.
     */
    public void showGiftVoucher(VoucherDataModel voucherDataModel) {

        try {
            if(voucherDataModel!=null) {
                // The model is stored in the session before the dialog is built. A null model
                // shows nothing.
                AppSession.getInstance().setVoucherDataModel(voucherDataModel);
                GiftVoucherDialog giftVoucherDialog = new GiftVoucherDialog(context,"login_GV");
                AppSession.getInstance().setGiftVoucherDialog(giftVoucherDialog);
            }
        }catch (Exception e){
            AppLogger.getInstance().logException(null, e);
        }
    }

    // Opens the TDS download page, or shows a restriction message where the feature is unavailable.
    public void openDownloadTds(Context context) {

        try {
            // Restricted builds get a message dialog instead of the download page.
            if (AppLogger.getInstance().isFeatureRestricted()) {
                AppSession.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringIds.pf_access_restricted),
                        "This feature is not available in this app.", context.getResources().getString(StringIds.pf_pl_okay)));
                return;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            // The web view type is set before the activity starts, so the TDS page is the one
            // opened.
            AppSession.getInstance().setWebViewType("download TDS");
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showLoginGiftVoucher(LoginGVDataModel loginGvModel) {

        try {
            if (loginGvModel != null) {
                Activity topActivity = AppSession.getInstance().getActivityHolder().activity;
                // Reference equality: the voucher is shown only when this handler's context is the
                // exact top activity instance.
                boolean topActivityIsLobby = (topActivity != null && context != null && topActivity == context);
                if (!topActivityIsLobby) {
                    AppLogger.getInstance().log(tag, "displayLoginGV_Voucher: top activity is not LobbyActivity");
                    return;
                }
                AppSession.getInstance().setLoginGVDataModel(loginGvModel);
                showLobbyMessage(loginGvModel.getMessage());
            } else if (AppSession.getInstance().getLobbyListener() != null) {
                AppSession.getInstance().getLobbyListener().onGiftVoucherEmpty();
            }

        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }

    /**
     * This API is used to show lottie animation.
     */
    public void showLottieAnimation(String loginBonus,String bonusTenure,
            final TextView view, RelativeLayout relativeLayout) {
        if (relativeLayout != null && view != null) {
            LottieAnimationView mAnimationView;
            try {
                mAnimationView = new LottieAnimationView(context);

                // The view is added before its layout params are read, because RelativeLayout
                // assigns default params on addView. Read earlier, getLayoutParams would return
                // null and the cast below would fail.
                relativeLayout.addView(mAnimationView);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAnimationView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // Margins per device class: tablet uses a top margin of 10sdp and a right margin
                // of 1sdp, large uses 10sdp and 20sdp, any other device only the 10sdp top margin.
                if (AppLogger.getInstance().isTabletDevice()) {
                    layoutParams.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._10sdp);
                    layoutParams.rightMargin =context.getResources().getDimensionPixelOffset(DimenIds._1sdp);
                } else if (AppLogger.getInstance().isLargeDevice()) {
                    layoutParams.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._10sdp);
                    layoutParams.rightMargin =context.getResources().getDimensionPixelOffset(DimenIds._20sdp);
                }else {
                    layoutParams.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._10sdp);
                }
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mAnimationView.setScaleType(ImageView.ScaleType.FIT_XY);
                mAnimationView.setLayoutParams(layoutParams);
                AppLogger.getInstance().playBonusAnimation(loginBonus,bonusTenure,view,mAnimationView);

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showTranslucentDialog(final Context context, String messageType) {

        try {

            TransparentProgressDialog transparentProgressDialog=new TransparentProgressDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,messageType);
            AppSession.getInstance().setTransparentProgressDialog(transparentProgressDialog);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void processAddCash(final Context context, final String payload) {

        try {

            // A null context or a null or empty payload does nothing at all, not even hiding
            // progress.
            if(context!= null && payload!=null&& !"".equalsIgnoreCase(payload)){

                // Self-exclusion and time-out are checked before anything else, so a restricted
                // user never reaches the location, KYC or payment steps. The dialog goes on the
                // session's current activity, not on the given context.
                if ((CommunicationHandler.getInstance().checkSelfExclusion(context)) || (CommunicationHandler.getInstance().checkTimeOut(context, "addcash"))) {
                    AppLogger.getInstance().showRestrictedDialog(AppSession.getInstance().getCurrentActivity(),"Other",null);
                    return;
                }
                if(AppSession.getInstance().getLocationState() != null){
                    if (AppSession.getInstance().getLobbyListener().isLocationCheckRequired(Category.ADD_CASH) && context instanceof LocationListener) {

                        // The location request is posted to the main looper rather than called
                        // directly. The pending check just below then decides whether add-cash
                        // waits for the location result.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((LocationListener)context).onLocationRequest(LocationDataParser.Companion.parse(payload), "addcashclick");
                            }
                        });
                        if (AppSession.getInstance().getLobbyListener().isLocationCheckPending()) {
                            AppSession.getInstance().getLobbyListener().hideProgress();
                            return;
                        }
                    }
                    LocationUpdatedConfigs locationUpdatedConfigs = AppSession.getInstance().getLocationUpdatedConfigs();
                    // Only consulted once a location state exists. Add-cash blocked by location
                    // config shows the blank-hours dialog instead.
                    if (locationUpdatedConfigs != null && !locationUpdatedConfigs.isAddCashAllowed()) {
                        if(AppSession.getInstance().getLobbyListener() != null){
                            AppSession.getInstance().getLobbyListener().hideProgress();
                        }
                        showBlankHoursDialog(context, "");

                        return;
                    }
                }

                // The payload is stored before the risk and KYC checks, so it stays in the session
                // even when one of them ends the flow here.
                AppSession.getInstance().setAddCashPayload(payload);

                if(checkRiskUser(context, "AddCash")) {
                    if(AppSession.getInstance().getLobbyListener() != null){
                        AppSession.getInstance().getLobbyListener().hideProgress();
                    }
                    return;
                }

                PlayAppConfig eventsConfig = AppSession.getInstance().getPlayAppConfig();
                String cleverTapEvent = "";

                if (eventsConfig != null && eventsConfig.isAddCashEventEnabled()) {
                    cleverTapEvent = "eventsClick";
                }

                if(CommunicationHandler.getInstance().displayKycBanner(context, "pushTOKYC", cleverTapEvent, "addCash")) {
                    if(AppSession.getInstance().getLobbyListener() != null){
                        AppSession.getInstance().getLobbyListener().hideProgress();
                    }
                    AppSession.getInstance().setKycPending(true);
                    CleverTapAnalytics.getInstance().trackKycRedirect();
                    return;
                }


                // Any welcome add-cash model left from an earlier attempt is cleared before the
                // new payload is parsed.
                if(AppSession.getInstance().getWelcomeAddcashRequestModel() != null){

                    AppSession.getInstance().setWelcomeAddcashRequestModel(null);
                }

                AppUtils.getInstance().showProgress(context, ""+context.getResources().getString(StringIds.pf_processing));

                WelcomeAddcashRequestModel welcomeAddcashRequestModel = new Gson().fromJson(payload,WelcomeAddcashRequestModel.class);
                AppSession.getInstance().setWelcomeAddcashRequestModel(welcomeAddcashRequestModel);

                try {
                    // On the "razorPay" gateway add-cash starts directly. Otherwise Juspay is
                    // initialised first, and add-cash is started here only when Razorpay is
                    // enabled. These branches cast context to FragmentActivity; any other context
                    // type throws, and the inner catch logs it.
                    if ("razorPay".equalsIgnoreCase(AppSession.getInstance().getPaymentGateway())) {
                        WalletPresenter.getInstance().startWelcomeAddCash(context,welcomeAddcashRequestModel);
                    } else {
                        if (ActivityTracker.Companion.isRazorpayEnabled()) {
                            initJuspay2((FragmentActivity) context, "", "welcomeScreen");
                            WalletPresenter.getInstance().startWelcomeAddCash(context, welcomeAddcashRequestModel);
                        } else {
                            initJuspay2((FragmentActivity) context, "welcomeScreen", "welcomeScreen");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void openLeaderBoard(Context context, String payload) {

        try {

            LocationUpdatedConfigs locationUpdatedConfigs = AppSession.getInstance().getLocationUpdatedConfigs();

            if (locationUpdatedConfigs != null && !AppSession.getInstance().getLocationUpdatedConfigs().isLeaderBoardAllowed()) {
                showBlankHoursDialog(context, "");
                return;
            }

            String cleverTapEvent = "";
            PlayAppConfig eventsConfig = AppSession.getInstance().getPlayAppConfig();
            if(eventsConfig != null) {
                if (eventsConfig.isLeaderBoardEventEnabled()) {
                    cleverTapEvent = "eventsClick";
                }
            }

            boolean cancel = displayKycBanner(context, "pushTOKYC",
                    cleverTapEvent, "OpenLeaderBoard");

            // A KYC redirect ends the join and records the leaderboard as the KYC source.
            if (cancel) {
                AppSession.getInstance().setKycSource("LeaderBoardJoin");
                return;
            }

            // Only free players get the premium-access dialog, with the payload kept for later.
            // For anyone else this method opens nothing further.
            if (AppUtils.getInstance().isFreePlayer()) {

                AppSession.getInstance().setLeaderBoardPayload(payload);
                AppSession.getInstance().setMessageDialog(new MessageDialog(context,context.getResources().getString(StringIds.pf_pl_premium_access),
                        context.getResources().getString(StringIds.pf_pl_access_msg),
                        context.getResources().getString(StringIds.lobby_footer_addcash_tv)
                ));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Handles the balance result.
    public void handleBalanceResult(String showAddCash, String blankHours) {

        try {
            // Any non-null showAddCash, even an empty string, takes the add-cash path. Only null
            // reports "fail" with the total balance.
            if(showAddCash != null) {
                LoginPresenter.getInstance().processShowAddCash(AppSession.getInstance().getLoginData(), blankHours);
            }else{

                HashMap<String,String> data = new HashMap<>();
                // Balance is sent as text, e.g. 150.5 becomes "150.5".
                data.put("totalBal", "" + AppSession.getInstance().getUserProfile().getTotalBalance());

                if(AppSession.getInstance().getLobbyListener() != null){
                    AppSession.getInstance().getLobbyListener().onBalanceResult("fail", data, blankHours);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showLobbyPopup(Context context) {

        try {
            if(AppLogger.getInstance().isFeatureRestricted()) {
                return;
            }
            LoginAckModel loginAckModel = AppSession.getInstance().getLoginAckModel();
            // The popup needs all flags set and a pseudo-wallet balance above zero. A null or
            // non-numeric balance throws in parseDouble and is logged by the catch below.
            if (loginAckModel != null && loginAckModel.isPseudoLobbyEnabled() && loginAckModel.isPseudoPopupEligible() && loginAckModel.getPseudoWallet() != null && Double.parseDouble(loginAckModel.getPseudoWallet().balance) > 0) {
                LobbyPopupDialog lobbyPopupTranslucentDialog = new LobbyPopupDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, "", "lobbyPsuedo");
                AppSession.getInstance().setLobbyPopupDialog(lobbyPopupTranslucentDialog);
            }

        }catch (Exception e){
            AppLogger.getInstance().logException(null, e);
        }
    }

    public void processLogout2(final Context context, final String type) {

        try {
            AppLogger.getInstance().log(tag, "processLogout().type:" + type);
            // User data is cleared at once. The follow-up UI waits 1000 ms on the main looper and
            // reads the login activity only when it runs.
            AppLogger.getInstance().clearUserData(context, type);

            new Handler(Looper.getMainLooper())
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            A23GamesLoginActivity topActivity = AppSession.getInstance().getLoginActivity();
                            AppLogger.getInstance().log("LANDING", "Logout if executed. topActivity:" + topActivity + " from type:" + type);

                            try {

                                // type must not be null; a null type throws here and is caught
                                // inside the runnable.
                                if (type.equalsIgnoreCase("MANDATORY_UPGRADE")) {

                                    // Mandatory upgrade opens the upgrade screen from login and
                                    // then closes the session.
                                    AppSession.getInstance().getLobbyListener().openUpgrade(topActivity,"login");
                                    AppSession.getInstance().getLobbyListener().closeSession();

                                } else if(type.equalsIgnoreCase("UNDER_MAINTENANCE")){
                                    AppLogger.getInstance().log("LANDING", "UNDER_MAINTENANCE data in login:" + AppSession.getInstance().getUnderMaintenanceData());
                                    // Maintenance text comes from JSON held in the session, parsed
                                    // only at this point.
                                    PlatformVersionDetailsModel platformVersionDetailsModel = new Gson().fromJson(AppSession.getInstance().getUnderMaintenanceData(), PlatformVersionDetailsModel.class);

                                    AppUnderMaintenanceDialog appUnderMaintenance = new AppUnderMaintenanceDialog(topActivity, platformVersionDetailsModel.getMaintenanceMessage());
                                    AppSession.getInstance().setUnderMaintenanceDialog(appUnderMaintenance);
                                }else {

                                    if (topActivity!=null) {

                                        // "Self Exclusion" logouts show no dialog, and no type
                                        // shows one without a login activity.
                                        if (!"Self Exclusion".equalsIgnoreCase(type)) {
                                            DialogRequest dialogRequest = new DialogRequest(topActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "", type);
                                            AppSession.getInstance().setLogoutDialog(dialogRequest);
                                        }
                                    }
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }, 1000);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
