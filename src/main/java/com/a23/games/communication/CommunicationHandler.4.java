package com.a23.games.communication;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.a23.clevertap.CleverTapPushManager;
import com.a23.games.Utils.AppUtils;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.AppSession;
import com.a23.games.common.AppLogger;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.dialogs.ChangePasswordDialog;
import com.a23.games.footermenu.footerviewpresenter.FooterMenuPresenter;
import com.a23.games.footermenu.footerviewpresenter.FooterPresenterView;
import com.a23.games.login.model.SelfExclusionModel;
import com.a23.games.login.model.TimeOutModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.a23.games.notifications.utils.CleverTapForNotifications;
import com.a23.games.notifications.utils.modal.NotificationDataModal;
import com.a23.games.StringIds;
import com.a23.games.AppConstants;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.hambergermenu.presenters.MenuPresenterView;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenter;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.loginpresenters.LoginViewPresenter;
import com.a23.games.rsts.RSTSUtils;
import com.a23.games.socket.SocketManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hdw.models.PushNotificationModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CommunicationHandler {
    public Context context;
    public TextView textView;
    public RelativeLayout layout;
    private boolean active;
    public int count;
    public Handler handler;
    Runnable pendingRunnable;
    Activity activity;
    private String tag = getClass().getSimpleName();
    List<NotificationDataModal> notificationDataList = new ArrayList<>();
    private int selectedIndex = -1;
    public String statusFlag = "N";
    private Boolean cachedFlag = null;
    int retryCount = 2;
    int counter = 0;
    public boolean isActive = false;
    public boolean bannerShown = false;
    public boolean isKycInProgress = false;

	
	/**
	 * Skippable when the mode is signup, or when the mode is login with either autoLogin enabled
	 * by config or manualLogin. Autologin with the config off, any other mode or type, or any
	 * exception yields false. The login event is tracked only when the track flag is "true".
	 */
	public boolean canSkipLogin(String activityName) {
        boolean canSkip = false;
        try {
            AppLogger.getInstance().logMessage("sam checkfor from value in initializeShieldBasedOnLoginType::" + activityName + "..loginMode.." + AppSession.getInstance().getLoginMode());
            if ("signup".equalsIgnoreCase(AppSession.getInstance().getLoginMode())) {
                if ("true".equalsIgnoreCase(AppSession.getInstance().getLoginTrackFlag())) {
                    CleverTapAnalytics.getInstance().trackLogin();
                }
                canSkip = true;
            } else {
                if ("login".equalsIgnoreCase(AppSession.getInstance().getLoginMode())) {
                    if ("autoLogin".equalsIgnoreCase(AppSession.getInstance().getLoginType())) {
                        if ("true".equalsIgnoreCase(AppSession.getInstance().getAutoLoginConfig().getAutoLoginEnabled())) {
                            if ("true".equalsIgnoreCase(AppSession.getInstance().getLoginTrackFlag())) {
                                CleverTapAnalytics.getInstance().trackLogin();
                            }
                            canSkip = true;
                        }
                    } else if ("manualLogin".equalsIgnoreCase(AppSession.getInstance().getLoginType())) {
                        if ("true".equalsIgnoreCase(AppSession.getInstance().getLoginTrackFlag())) {
                            CleverTapAnalytics.getInstance().trackLogin();
                        }
                        canSkip = true;
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return canSkip;
    }

    /**
     * True only when the user model's KYC flag equals "true" in any case. A null flag, a null user
     * model or any exception gives false.
     */
    public boolean isKycVerified() {
        try {
            if (AppSession.getInstance().getUserModel() != null && AppSession.getInstance().getUserModel().getKycVerified() != null) {
                if ("true".equalsIgnoreCase(AppSession.getInstance().getUserModel().getKycVerified())) {
                    return true;
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
        return false;
    }

    /**
     * Only entries whose game is "all" count. An entry is active while server time < toTime, and
     * the first active entry wins. Both values are parsed as long, and a non-numeric value throws
     * NumberFormatException to the caller. The dialog is only stored as pending; it is not shown
     * here.
     */
    public boolean checkSelfExclusion(Context context) {
        UserModel userModel = AppSession.getInstance().getUserModel();
        if (userModel != null) {
            List<SelfExclusionModel> selfExclusionModels = userModel.getSelfExclusionList();
            if (selfExclusionModels != null && selfExclusionModels.size() > 0) {
                for (int i = 0; i < selfExclusionModels.size(); i++) {
                    if ("all".equalsIgnoreCase(selfExclusionModels.get(i).game)) {
                        String toTime = selfExclusionModels.get(i).toTime;
                        AppLogger.getInstance().logMessage("check for current system time" + userModel.getServerTime() + ".." + Long.parseLong(userModel.getServerTime()));
                        if (Long.parseLong(userModel.getServerTime()) < Long.parseLong(toTime)) {
                            MessageDialog messageDialog = new MessageDialog(context, context.getResources().getString(StringIds.rg_mobile_verification_dialog_header_tv), context.getResources().getString(StringIds.pf_gv_selfExclusion) + " " + CommonMethods.formatDate(toTime) + ". " + context.getResources().getString(StringIds.pf_knowmore_tv), context.getResources().getString(StringIds.ok_txt));
                            AppSession.getInstance().setPendingDialog(messageDialog);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void notifyAppsFlyer() {
        try {
            if (AppSession.getInstance().getAppsFlyerData() != null) {
                LoginFragment loginFragment = AppSession.getInstance().getLoginFragment();
                if (loginFragment != null) {
                    loginFragment.fillReferralCode2("appsflyer");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @return isTimeOutActive boolean
     */
    public boolean checkTimeOut(Context context, String key) {
        UserModel userModel = AppSession.getInstance().getUserModel();
        if (userModel != null) {
            List<TimeOutModel> timeOutModels = userModel.getTimeOutList();
            if (timeOutModels != null && timeOutModels.size() > 0) {
                for (int i = 0; i < timeOutModels.size(); i++) {
                    if ("all".equalsIgnoreCase(timeOutModels.get(i).game)) {
                        String toTime = timeOutModels.get(i).toTime;
                        if (Long.parseLong(userModel.getServerTime()) < Long.parseLong(toTime)) {
                            String message = "";
                            if ("addcash".equalsIgnoreCase(key)) {
                                message = context.getResources().getString(StringIds.add_cash_time_out_restriction_msg);
                            } else {
                                message = context.getResources().getString(StringIds.pf_time_out_msg) + " till " + CommonMethods.formatDateTime(toTime) + ". " + context.getResources().getString(StringIds.pf_knowmore_tv);
                            }
                            MessageDialog messageDialog = new MessageDialog(context, context.getResources().getString(StringIds.rg_mobile_verification_dialog_header_tv), message, context.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setPendingDialog(messageDialog);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Mutates the caller's map by adding player_id when it is absent; an existing player_id is
     * kept. The id is added before normalizeKeys, so it is normalized with the rest. A null
     * tableName throws, and the catch means nothing is sent.
     */
    public void sendEventData(String tableName, HashMap<String, Object> data) {
        try {
            HashMap<String, Object> eventRequest = new HashMap<>();
            if (!data.containsKey("player_id")) {
                data.put("player_id", AppSession.getInstance().getSessionData().getPlayer().getPlayerId());
            }
            eventRequest.put("eventData", normalizeKeys(data));
            eventRequest.put("isevent", "yes");
            eventRequest.put("tableName", tableName.toLowerCase());
            sendRstsMessage(eventRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For the "kyc" source the KYC context is preferred and this.context is the fallback. For
     * "changepwd" this.context is used as is, and it is only set by initLobby. Any other source
     * does nothing.
     */
    public void redirectChangePassword(String msgData, String oldPwd) {
        try {
            if ("changepwd".equalsIgnoreCase(AppSession.getInstance().getPasswordChangeSource())) {
                getInstance().handlePasswordChangeResult(context, oldPwd, msgData);
            } else if ("kyc".equalsIgnoreCase(AppSession.getInstance().getPasswordChangeSource())) {
                if (AppSession.getInstance().getKycContext() != null) {
                    getInstance().handlePasswordChangeResult(AppSession.getInstance().getKycContext(), oldPwd, msgData);
                } else if (context != null) {
                    getInstance().handlePasswordChangeResult(context, oldPwd, msgData);
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }

    }

    /**
     * Returns the consent flag as it stands right after the task is posted. When called off the UI
     * thread the task runs later, so the result may not reflect what LoginConsentTask decides. A
     * null top activity throws here, is caught, and the current flag is returned.
     */
    public boolean checkLoginConsent(final String res) {
        UserModel userModel = AppSession.getInstance().getUserModel();
        try {
            activity = AppConstants.getInstance().currentActivity;
            if (userModel != null) {
                // Once the banner has been shown, consent is forced off and no task is posted.
                if (bannerShown) {
                    userModel.setShowLoginConsent(false);
                    return false;
                }
                if ("pseudo".equalsIgnoreCase(userModel.getUserType())) {
                    userModel.setShowLoginConsent(false);
                } else {
                    if (activity instanceof WebViewActivity) {
                        // WebViewActivity gets 100 and every other activity gets 0; the value is
                        // set before LoginConsentTask is posted.
                        counter = 100;
                    } else {
                        counter = 0;
                    }
                    AppLogger.getInstance().logMessage("sam checkfor topactivity in checkAndReturnToShowLoginConsent().." + activity);
                    // the consent prompt is scheduled on the top activity's UI thread
                    activity.runOnUiThread(new LoginConsentTask(this, userModel, res));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userModel != null) {
            return userModel.isShowLoginConsent();
        } else {
            return false;
        }
    }

    public void openPushNotifications(Context context, String from, PushNotificationModel model, String message) {
        AppLogger.getInstance().logTagged("loadPushNotificationsFragment", from);
        AppSession.getInstance().setPushNotificationModel(model);
        NotificationUtils.getInstance().showNotification(context, model, from, message);

    }


    /**
     * A callback is registered only on API 24+, using a default request. Link properties are
     * stored only on API 28+, because the private DNS getters read later need that level. Each
     * call registers a new callback, and all failures are swallowed.
     */
    public void registerNetworkCallback(Context mContext) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onLinkPropertiesChanged(@NonNull Network network,
                                                        @NonNull LinkProperties linkProperties) {
                        super.onLinkPropertiesChanged(network, linkProperties);
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                                if (linkProperties != null) {
                                    AppSession.getInstance().setLinkProperties(linkProperties);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                connectivityManager.registerNetworkCallback(
                        new NetworkRequest.Builder()
                                .build(), networkCallback);
            }
        } catch (Exception ignore) {

        }

    }


    /**
     * Sets up lobby state, menus, tracking and callbacks. Each step is wrapped so one failure does
     * not stop the rest, except for failures that reach the outermost catch.
     */
    public void initLobby(Context context, View progressBar, TextView countDownTxt, RelativeLayout gameDataPopupTitle) {
        try
        {
            // With no user model and callbacks present, the app restarts and nothing else runs.
            // With no callbacks, init continues and later user model reads may throw into the
            // outer catch.
            if (AppSession.getInstance().getUserModel() == null && AppSession.getInstance().getAppCallbacks() != null) {
                AppSession.getInstance().getAppCallbacks().restartApp(context);
                return;
            }
            active = false;
            this.context = context;
            this.textView = countDownTxt;
            this.layout = gameDataPopupTitle;
            this.isKycInProgress=false;


            AppSession.getInstance().setLobbyActive(true);
            AppSession.getInstance().setPendingAction(null);
            AppSession.getInstance().setPendingActionData(null);
            isActive = AppUtils.getInstance().isActive();
            loadScreenSize(context);
            if (AppSession.getInstance().getUserModel() != null) {
                if ("pseudo".equalsIgnoreCase(AppSession.getInstance().getUserModel().getUserType())) {
                    AppSession.getInstance().getUserModel().setShowLoginConsent(false);
                }
            }
            if (AppSession.getInstance().getUserModel() != null) {
                boolean isChangePassword = AppSession.getInstance().getUserModel().isChangePassword();
                AppLogger.getInstance().logTagged(tag, "is ChangePassword:" + isChangePassword);
                // A pending password change wins over mandatory alerts. The saved password is
                // cleared, so it cannot be reused for autologin.
                if (isChangePassword) {
                    PreferenceStore.getInstance().setSavedPassword("");
                    AppSession.getInstance().setChangePasswordDialog(new ChangePasswordDialog(context, "changepwd"));
                } else if (AppSession.getInstance().hasMandatoryAlerts()) {
                    showMandatoryAlertsInLobby2(context);
                }
            }
            MenuPresenterView menuPresenter = HamburgerMenuPresenter.getPresenterView();
            if (menuPresenter != null && !AppLogger.getInstance().isMenuSuppressed()) {
                // appCode must be non-null here. A null throws, lands in the outer catch, and
                // skips every later lobby step.
                if (AppSession.getInstance().getAppConfig().appCode.equalsIgnoreCase("IPAPS") || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)) {
                    menuPresenter.showAlternateMenu();
                } else if (AppSession.getInstance().getAppConfig().appCode.equalsIgnoreCase("POKER2ANDROID") || AppSession.getInstance().getAppConfig().appCode.equalsIgnoreCase("poker2freerollAndroid")) {
                    menuPresenter.showAlternateMenu();
                } else {
                    menuPresenter.showDefaultMenu();
                }
            }
            if (!AppLogger.getInstance().isMenuSuppressed() && !AppLogger.getInstance().isFooterSuppressed()) {
                if (!AppLogger.getInstance().isFooterSuppressedForGame() && !AppLogger.getInstance().isFooterSuppressedForTable()) {
                    FooterPresenterView a23ButtonPresenterView = FooterMenuPresenter.getPresenterView();
                    if (a23ButtonPresenterView != null) {
                        a23ButtonPresenterView.refresh();
                    }
                }
            }

            CleverTapForNotifications.getInstance().fetchNotifications();
            AppSession.getInstance().setProgressView(progressBar);
            refreshHamburgerMenu();

            try {
                // The identifier is the login id followed by the device id. A failure is only
                // logged and does not stop init.
                String opp = AppSession.getInstance().getUserModel().getLoginId() + AppUtils.getInstance().getDeviceId();
                AppSession.getInstance().setUserIdentifier(opp);
            } catch (Exception ex) {
                AppLogger.getInstance().logException(context, ex);
            }

            getInstance().trackActiveOffers();
            try {

                if ("A23APS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)) {
                    getInstance().trackTargetedUpgrade();
                }
                if ("A23APS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)
                        || "IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)
                        || "POKER2ANDROID".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)
                        || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)) {
                    getInstance().trackLobbyPromos();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            trackGamePassInfo();
            try {
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                    handleFirebaseToken(token);
                });
                FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // getResult throws when the task failed. The catch leaves the app instance
                        // id unset.
                        if (task != null) {
                            try {
                                String gaId = task.getResult();
                                AppSession.getInstance().setAppInstanceId(gaId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                registerNetworkCallback(context);
                try {
                    // The one second delay gives the callback registered just above time to
                    // deliver link properties. If none have arrived by then, DNS data is not set
                    // on this pass. The no-argument Handler binds to the calling thread's looper,
                    // so this must run on a looper thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinkProperties linkProperties = AppSession.getInstance().getLinkProperties();
                            if (linkProperties != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    // "" + boolean yields "true" or "false" as the first argument.
                                    String privateDnsServerName = SocketManager.getInstance().buildDnsData("" + linkProperties.isPrivateDnsActive(), linkProperties.getPrivateDnsServerName());
                                    if (AppSession.getInstance().getNetworkInfo() != null) {
                                        AppSession.getInstance().getNetworkInfo().setDnsData(privateDnsServerName);
                                        AppLogger.getInstance().logTagged("DnsData", ""+privateDnsServerName);
                                    }
                                }
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            trackGamePassInfo();
            if ("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode) || "POKER2ANDROID".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)
                    || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)
                    || "A23APS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)
                    || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)) {
                CleverTapAnalytics.getInstance().trackScreen("Lobby Oncreate" + AppSession.getInstance().getAppConfig().appCode);
            }
            // The start time is consumed once and reset to -1, so only the first lobby after
            // launch reports it. For example, a start time of 1000 and a current time of 3500
            // store "2500" as the elapsed milliseconds.
            long appStartTime = AppSession.getInstance().getAppStartTime();
            JSONObject userProperties = new JSONObject();
            if (appStartTime > 0) {
                userProperties.put("app_start_to_lobby", "" + (System.currentTimeMillis() - appStartTime));
                userProperties.put("LocationOnLobbyLand", AppSession.getInstance().getSessionData().getLocation());
                AppSession.getInstance().setAppStartTime(-1L);
            }
            AppLogger.getInstance().logTagged("Lobby Created >>>>>", AppSession.getInstance().getAutoLoginFlag());
            // Only "Y", in any case, counts as autologin. A null or any other value reports
            // normalLogin.
            if (AppSession.getInstance().getAutoLoginFlag() != null && AppSession.getInstance().getAutoLoginFlag().equalsIgnoreCase("Y")) {
                userProperties.put("loginType", "autoLogin");
            } else {
                userProperties.put("loginType", "normalLogin");
            }
            AppSession.getInstance().getAppCallbacks().trackEvent(userProperties, "Lobby Created", "userLogin");
            try {
                // For GAPS, onLobbyCreated fires only when the user model enables lobby events;
                // every other app code always fires it.
                if ("GAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)) {
                    if (AppSession.getInstance().getUserModel().isLobbyEventEnabled()) {
                        AppSession.getInstance().getAppCallbacks().onLobbyCreated(context);
                    }
                } else {
                    AppSession.getInstance().getAppCallbacks().onLobbyCreated(context);
                }

                AppLogger.getInstance().logEvent("Lobby Created");

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                FirebaseCrashlytics.getInstance().e(AppSession.getInstance().getUserModel().getPlayerId());
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                CleverTapPushManager.INSTANCE.fetchUserProperty(s -> setFirebaseUserProperty(firebaseAnalytics, s));
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The label becomes "eventsClick" only when the config flag for that module is on; a null
     * config leaves it empty. Loyalty and GiftVouchers have their own flags, and every other
     * module uses the generic one.
     */
    public boolean launchKycWithEvent(Context context, String module) {
        try {

            PlayAppConfig appConfig = AppSession.getInstance().getPlayAppConfig();
            String label = "";
            boolean kycFlag = false;
            if ("Loyalty".equalsIgnoreCase(module)) {
                if (appConfig != null && appConfig.isLoyaltyKycEnabled()) {
                    label = "eventsClick";
                }

            } else if ("GiftVouchers".equalsIgnoreCase(module)) {
                if (appConfig != null && appConfig.isGiftVoucherKycEnabled()) {
                    label = "eventsClick";
                }
            } else {
                if (appConfig != null && appConfig.isKycEventEnabled()) {
                    label = "eventsClick";
                }
            }
            kycFlag = getInstance().displayKycBanner(context, "pushTOKYC", label, module);
            if (kycFlag) {
                // The module is remembered only when the banner was actually displayed.
                AppSession.getInstance().setKycModule(module);
                return kycFlag;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    /**
     * Mandatory alerts are shown only while active is false and no password change is pending.
     * initLobby resets active to false.
     */
    public void onLobbyResume()
    {
        try {
            LoginViewPresenter loginViewPresenter = LoginPresenter.getInstance();
            String mobileNum = PreferenceStore.getInstance().getMobileNumber();
            if (mobileNum != null) {
                loginViewPresenter.checkMobileNumber(mobileNum,"lobbyOnResume");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {

            boolean isChangePassword = AppSession.getInstance().getUserModel() != null && AppSession.getInstance().getUserModel().isChangePassword();
            AppLogger.getInstance().logTagged(tag, "is ChangePassword:" + isChangePassword);
            if (AppSession.getInstance().hasMandatoryAlerts()) {
                if (!this.active && !isChangePassword) {
                    showMandatoryAlertsInLobby2(context);
                }
            }

            // The flag is cleared before the flow runs, so it fires once per "show" even if the
            // flow throws.
            if("show".equalsIgnoreCase(PreferenceStore.getInstance().getEventFlag())) {

                try {
                    PreferenceStore.getInstance().setEventFlag("");
                    HashMap<String, Object> map = new HashMap<>();
                    // A null current activity throws here. The inner catch then skips the RSTS
                    // flow, but the event flag has already been cleared, so that flow is lost
                    // until the flag is set to "show" again.
                    AppLogger.getInstance().logTagged("", "" + "eventname::inside:::::activity::" + getClass().getName() + ":::topactivity::" + AppConstants.getInstance().currentActivity + "::::" + getClass().getSimpleName() + "::::" + AppConstants.getInstance().currentActivity.getClass().getSimpleName());
                    try {
                        AppLogger.getInstance().logTagged(tag,"------>rtcs data:"+ AppSession.getInstance().getRstsData());
                        RSTSUtils rstsUtils=new RSTSUtils();
                        rstsUtils.showRstsFlow(AppSession.getInstance().getRstsData());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }


    }
