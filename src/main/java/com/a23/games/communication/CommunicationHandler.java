/*
 * Turns lobby, login and socket events of a game client into screen launches, dialogs, socket
 * messages and analytics events, keeping shared state in one instance whose fields (the lobby
 * context, the shield handler and its retry limits, and the consent and alert flags) outlive
 * individual screens. openSelectedScreen maps the action named by the "Location" entry to a screen
 * and combines the same gates in an order that differs per action: deleted account, PlayAppConfig
 * switch, self exclusion then time out, KYC verification, and executeLocationCheck. That location
 * check is shared with openLeaderboard, and it may itself start a location fetch or raise a GPS,
 * KYC or blank-hours prompt before answering false. initLobby must run before the methods that
 * rely on the context field, and initShieldOnLogin must create the handler before
 * scheduleShieldProtocol can post anything. Socket traffic is plain text: a prefix such as "RSTS#"
 * or "GAME_ID#" followed by Gson-serialized JSON.
 */
package com.a23.games.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.a23.clevertap.CleverTapPushManager;
import com.a23.core.localization.LocalizationBindingUtils;
import com.a23.core.localization.LocalizationManager3;
import com.a23.games.KycModule.Data.KycDataManager;
import com.a23.games.Utils.AppUtils;
import com.a23.games.Utils.DateTime;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.analytics.clevertap.EventModel;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.DialogRequest;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.common.ProgressButton;
import com.a23.games.dialogs.ActionDialog;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenter2;
import com.a23.games.kyc.model.KycRequest;
import com.a23.games.kyc.model.KycStatus;
import com.a23.games.login.model.UserModel;
import com.a23.games.notifications.utils.modal.NotificationDataModal;
import com.a23.games.socket.SocketManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hdw.models.LocationUpdatedConfigs;
import com.hdw.models.RiskUserModel;
import com.razorpay.Checkout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import com.a23.games.AppConstants;
import com.a23.games.analytics.plotline.PlotlineTracker;
import com.a23.games.common.EventLogger;
import com.a23.games.dialogs.ActivityDialog;
import com.a23.games.dialogs.ResultDialog;
import com.a23.games.dialogs.VerifyOtpDialog;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.model.SelfExclusionModel;
import com.a23.games.login.model.TimeOutModel;
import com.a23.games.notifications.utils.CleverTapForNotifications;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.preferences.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hdw.models.AddCashDataFromSocket;
import com.hdw.models.AddCashNudgeData;
import com.hdw.models.AddCashNudgeModel;
import com.hdw.models.AddCashNudgePrimary;
import com.hdw.models.AddCashNudgeSecondary;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import com.a23.games.StringIds;
import com.a23.games.Utils.JuspayManager;
import com.a23.games.Utils.ShieldHelper;
import com.a23.games.activity.KycActivity;
import com.a23.games.common.LbWinningsDataModel;
import com.a23.games.common.RunTimePermissionUtils;
import com.a23.games.dialogs.BlankHoursRestrictionDialog;
import com.a23.games.dialogs.LbWinningsDialog;
import com.a23.games.dialogs.LoginDataAction;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.dialogs.RestrictionDialogInfo;
import com.a23.games.gstWallet.LoginSdata;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenter;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.hdw.models.BlankHoursListener;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;
import androidx.annotation.NonNull;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.dialogs.ChangePasswordDialog;
import com.a23.games.footermenu.footerviewpresenter.FooterMenuPresenter;
import com.a23.games.footermenu.footerviewpresenter.FooterPresenterView;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.a23.games.hambergermenu.presenters.MenuPresenterView;
import com.a23.games.login.loginpresenters.LoginViewPresenter;
import com.a23.games.rsts.RSTSUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hdw.models.PushNotificationModel;
import android.Manifest;
import android.os.Bundle;
import com.a23.games.AddCash.View.AddCashActivity;
import com.a23.games.Constants.Constants;
import com.a23.games.KycModule.View.KycBottomSheet;
import com.a23.games.Utils.LoginUtils;
import com.a23.games.activity.HyperKYCActivity;
import com.a23.games.activity.KycVerificationActivity;
import com.a23.games.activity.ResponsibleGamingActivity;
import com.a23.games.common.ReactCallbacksRequest;
import com.a23.games.common.WebViewRedirectionInterface;
import com.a23.games.dialogs.LobbyMessageDialog;
import com.a23.games.hambergermenu.model.MenuHeaderData;
import com.a23.games.notifications.NotificationActivity;
import android.app.Application;
import com.a23.core.localization.LanguageConfig;
import com.a23.games.AnimIds;
import com.a23.games.Constants.StringConstants;
import com.a23.games.activity.A23OffersActivity;
import com.a23.games.activity.GiftVouchersActivity;
import com.a23.games.activity.MissionsActivity;
import com.a23.games.activity.PlatformAddcashlimitV2;
import com.a23.games.activity.PreferencesActivity;
import com.a23.games.dialogs.EmailInputDialog;
import com.a23.games.dialogs.ExternalLinkDialog;
import com.a23.games.dialogs.KycBottomSheet2;
import com.a23.games.dialogs.LogoutDialog;
import com.a23.games.dialogs.SetPasswordDialog;
import com.a23.games.fragments.LanguageSelectionDialog;
import com.a23.games.hambergermenu.NewContactUsActivity;
import com.a23.games.refernearn.A23ReferralActivity;
import com.a23.games.userpreferences.models.UserPreferencesResponse;
import com.a23.games.userpreferences.presenters.PresenterFactory;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.a23.games.DimenIds;
import com.a23.games.Utils.ActivityTracker;
import com.a23.games.dialogs.AppUnderMaintenanceDialog;
import com.a23.games.dialogs.GiftVoucherDialog;
import com.a23.games.dialogs.LobbyPopupDialog;
import com.a23.games.dialogs.TransparentProgressDialog;
import com.a23.games.giftvouchers.models.LoginGVDataModel;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.wallet.model.WelcomeAddcashRequestModel;
import com.a23.games.wallet.walletpresenters.WalletPresenter;
import com.app.location.Category;
import com.app.location.LocationDataParser;
import com.app.location.LocationListener;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The purpose of CommunicationHandler is to encapsulate the transmission of
 * data across elements of a user interface or between application programs.
 *
 * Bridges session state in AppSession to dialogs, socket protocols and shield retries. Callers
 * reach it through getInstance(), so the retry fields, handler and flags below are shared by every
 * caller.
 *
 * Routes lobby actions to screens, dialogs and analytics. Each public method catches its own
 * exceptions, so a failure ends only that action. Dialogs are not shown here directly; they are
 * handed to AppSession, which keeps the current instance.
 *
 * Entry points that turn lobby and login events into dialogs and flows. Most state is read from
 * and written to AppSession. Some methods use the context field, others the context passed in.
 */
public class CommunicationHandler {


    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile CommunicationHandler instance;

    private String tag = getClass().getSimpleName();
    List<NotificationDataModal> notificationList = new ArrayList<>();
    private int selectedIndex = -1;
    public Context currentContext;
    public String statusFlag = "N";
    /**
     * Set by setActivity, by checkLoginConsent and by the verify-email route of
     * openSelectedScreen; the last two copy AppConstants' current activity. getActivity returns
     * whatever was stored last.
     */
    Activity activity;
    int displayCount = 0;
    public boolean stateFlag = false;
    /**
     * Guards the Razorpay checkout preload. initRazorpay sets it to true once preload and the
     * integration check both return normally. handleRazorPay skips work while it is true, and
     * initLobby clears it so the next lobby can preload again.
     */
    public boolean isKycInProgress = false;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private CommunicationHandler() {
        //empty constructor
    }

    public static CommunicationHandler getInstance() {
        // Double-checked locking. The unsynchronized read skips the lock once the instance exists,
        // and the second read inside the lock stops two threads that both saw null from each
        // creating one.
        if (instance == null) {
            synchronized (CommunicationHandler.class) {
                if (instance == null) {
                    instance = new CommunicationHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Pushes one PL_client_targeted_upgrade event with username, channel, timestamp and user_type;
     * initLobby calls it only for app code A23APS. A missing user model or app config throws
     * inside the try, so no event is sent and nothing else is affected.
     */
    private void trackTargetedUpgrade() {
        try {
            String playerName = AppSession.getInstance().getUserModel().getUserName();
            String accountType = AppSession.getInstance().getUserModel().getUserType();
            EventModel eventModel = new EventModel();
            HashMap<String, Object> value = new HashMap<>();
            value.put("username", playerName);
            value.put("channel", AppSession.getInstance().getAppConfig().channel);
            value.put("pf_timestamp", AppUtils.getInstance().getTimestamp());
            value.put("user_type", accountType);
            eventModel.setEventData(value);
            eventModel.setEventName("PL_client_targeted_upgrade");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same payload under twelve event names: three promo slots, five top banners and
     * four LB lobby slots. One EventModel is reused and only its name changes between pushes. The
     * keys "user type" and "gps state" contain spaces, unlike trackTargetedUpgrade's "user_type",
     * and no key normalization is applied here.
     */
    private void trackLobbyPromos() {
        try {
            String playerName = AppSession.getInstance().getUserModel().getUserName();
            String accountType = AppSession.getInstance().getUserModel().getUserType();
            EventModel eventModel = new EventModel();
            HashMap<String, Object> value = new HashMap<>();
            value.put("username", playerName);
            value.put("pf_timestamp", AppUtils.getInstance().getTimestamp());
            value.put("channel", AppSession.getInstance().getAppConfig().channel);
            value.put("user type", accountType);
            value.put("gps state", AppSession.getInstance().getUserModel().getGpsState());
            eventModel.setEventData(value);
            eventModel.setEventName("PRLobby_Promo1");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            // Each setEventName and pushEvent pair reports the identical map under a new name;
            // adding a slot means adding one more pair.
            eventModel.setEventName("PRLobby_Promo2");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PRLobby_Promo3");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PRLobby_Topbanner1");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PRLobby_Topbanner2");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PRLobby_Topbanner3");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PRLobby_Topbanner4");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PRLobby_Topbanner5");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PR_Client_LBLobby_Slot1");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PR_Client_LBLobby_Slot2");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PR_Client_LBLobby_Slot3");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PR_Client_LBLobby_Slot4");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the login game-pass status to two sinks, CleverTap and the session's event tracker,
     * and only when that tracker exists. gamepass_available is the string "Y" or "N" from
     * isGamePassAvailable, and the timestamp is formatted by DateTime.formatTimestamp with "|" as
     * its second argument.
     */
    private void trackGamePassInfo() {
        try {
            if (AppSession.getInstance().getEventTracker() != null) {
                HashMap<String, Object> value = new HashMap<>();
                value.put("gamepass_available", isGamePassAvailable());
                // Username is added only when a user model exists. The channel is read without a
                // check, so a missing app config aborts the whole event.
                if (AppSession.getInstance().getUserModel() != null) {
                    value.put("Username", AppSession.getInstance().getUserModel().getUserName());
                }
                value.put("channel", AppSession.getInstance().getAppConfig().channel);
                value.put("timestamp", DateTime.formatTimestamp(System.currentTimeMillis(), "|"));
                value.put("status", "success");
                EventModel messageModel = new EventModel();
                messageModel.setEventData(value);
                messageModel.setEventName("Rummy_login_gamepassinfo");
                CleverTapAnalytics.getInstance().pushEvent(messageModel);
                AppSession.getInstance().getEventTracker().trackEvent("Rummy_login_gamepassinfo", value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives an identifier from the package name and its signing certificate and reports it over
     * the socket and to CleverTap. Only channels A23APS, PKAPS and HPS run it; for any other
     * channel nothing is sent.
     */
    private void trackReleaseKey() {
        String uniqueReleaseKey = "";
        try {
            if (AppSession.getInstance().getAppConfig().channel.equalsIgnoreCase("A23APS") || AppSession.getInstance().getAppConfig().channel.equalsIgnoreCase("PKAPS") || AppSession.getInstance().getAppConfig().channel.equalsIgnoreCase("HPS")) {

                Context context = AppSession.getInstance().getAppContext();
                String packageName = context.getPackageName();
                // GET_SIGNATURES fills packageInfo.signatures. An empty array leaves
                // uniqueReleaseKey as "" and that empty value is still sent.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                // The key is derived from the last signature of the package
                for (Signature signature : signatures) {
                    // Objects.hash(a, b) equals Arrays.hashCode, that is 31 * (31 + a.hashCode())
                    // + b.hashCode() in wrapping int arithmetic, so the key is a decimal string
                    // that can be negative, such as "-1234567".
                    uniqueReleaseKey = String.valueOf(Objects.hash(packageName, signature.toCharsString()));
                }
                // The socket send comes before the analytics event. If the socket client is null,
                // the call throws and the CleverTap event below is skipped as well.
                AppSession.getInstance().getSocketClient().send(SocketManager.getInstance().buildReleaseKeyMessage(uniqueReleaseKey));
                EventModel eventModel = new EventModel();
                HashMap<String, Object> value = new HashMap<>();
                value.put("uniqueReleaseKey", uniqueReleaseKey);
                value.put("channel", AppSession.getInstance().getAppConfig().channel);
                eventModel.setEventData(value);
                eventModel.setEventName("Release_Unique_key");
                CleverTapAnalytics.getInstance().pushEvent(eventModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "Y" when the session's game-pass count is above zero and "N" otherwise. Callers put
     * this string, not a boolean, into events and into trackGamePassClick.
     */
    private String isGamePassAvailable() {
        String gamePass = "N";
        AppLogger.getInstance().logDebug(tag, "isRummyGamePassAvailable(): gp count:" + AppSession.getInstance().getGamePassCount());
        if (AppSession.getInstance().getGamePassCount() > 0) {
            gamePass = "Y";
        }
        return gamePass;
    }

    /**
     * Copied from AppUtils.isActive() each time initLobby runs.
     */
    public boolean isActive=false;
    /**
     * Created in initShieldOnLogin on a "firstTime" call and bound to the calling thread's looper.
     * scheduleShieldProtocol and sendFirstTimeProtocol post to it or clear it; until it exists,
     * scheduleShieldProtocol throws into its own catch and schedules nothing.
     */
    public Handler handler;
    /**
     * The count-down TextView handed to initLobby.
     */
    public TextView textView;
    /**
     * Holds the screen width in pixels written by loadScreenSize; it stays at its earlier value, 0
     * at first, when the size is already cached.
     */
    public int retryCount;
    /**
     * Becomes true once showMandatoryAlertsInLobby2 has run for the current lobby. initLobby
     * resets it, and onLobbyResume checks it so the alerts are not shown again on every resume.
     */
    private boolean active;
    /**
     * Holds the screen height in pixels written by loadScreenSize; it stays at its earlier value,
     * 0 at first, when the size is already cached.
     */
    public int maxRetries;

    /**
     * When true, checkLoginConsent clears the user's login-consent flag and returns false without
     * scheduling the consent task.
     */
    public boolean bannerShown = false;

    /**
     * The popup title layout passed to initLobby as gameDataPopupTitle.
     */
    public RelativeLayout layout;


    /**
     * Static entry to the private trackReleaseKey. onLoginSuccess calls it from inside an
     * anonymous Runnable, passing the outer instance.
     */
    public static void sendReleaseKey(CommunicationHandler activityListData) {
        activityListData.trackReleaseKey();
    }

    /**
     * Subscribes the button to translations of key for the lifetime of owner and returns the
     * subscription tag from LocalizationManager3, or 0 if setup throws. The observer captures only
     * a WeakReference, so a live subscription does not keep a dropped button reachable;
     * trackBinding ties the tag to the button and the owner.
     */
    public static int setLocalizedButtonText(
            ProgressButton button,
            String key,
            LifecycleOwner owner,
            CoroutineScope scope
    ) {
        // This local tag shadows the String field of the same name. It stays 0 when observe or
        // trackBinding throws, and that 0 is returned.
        int tag = 0;
        try {
            WeakReference<ProgressButton> weakButton = new WeakReference<>(button);

            tag = LocalizationManager3.getInstance().observe(
                    key,
                    owner,
                    scope,
                    translatedText -> updateButtonText(weakButton, translatedText)
            );

            LocalizationBindingUtils.trackBinding(button, tag, owner);

        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
        return tag;
    }

    // Sets the text only while the button has not been garbage collected
    private static void updateButtonText(WeakReference weakButton, String translatedText) {
        ProgressButton btn = (ProgressButton) weakButton.get();
        if (btn != null) {
            btn.setButtonText(translatedText);
        }
    }

    /**
     * The most recent shield runnable built by scheduleShieldProtocol; each call replaces it.
     */
    Runnable pendingRunnable;

    /**
     * Preloads Razorpay Checkout and checks its integration. isKycInProgress becomes true only if
     * both calls return normally. The session's payment listener is cleared after the try, so it
     * is cleared on success and on failure alike.
     */
    private void initRazorpay(FragmentActivity context) {
        try {
            Checkout.preload(context);
            Checkout.sdkCheckIntegration(context);
            isKycInProgress = true;

        } catch (Exception e) {
            isKycInProgress = false;
            e.printStackTrace();
        }
        AppSession.getInstance().setPaymentListener(null);
    }

    /**
     * Null and empty tokens are ignored, since TextUtils.isEmpty covers both. Otherwise the token
     * goes to CleverTap push, then into AppSession, and only then is the socket message built.
     * buildFirebaseTokenMessage takes no argument, and nothing is sent while the socket client is
     * null.
     */
    private static void handleFirebaseToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            CleverTapPushManager.INSTANCE.setPushToken(token);
            AppLogger.getInstance().logDebug("getFirebaseToken:", token);
            AppSession.getInstance().setFirebaseToken(token);
            if (AppSession.getInstance() != null && AppSession.getInstance().getSocketClient() != null) {
                AppSession.getInstance().getSocketClient().send(SocketManager.getInstance().buildFirebaseTokenMessage());
            }
        }
    }

    /**
     * Launches the installed app for packageName, or opens storeUrl when that package is not
     * installed. Any exception, including a failing startActivity, is printed and the method
     * returns normally.
     */
    private void openAppOrStore(Context context, String packageName, String storeUrl) {
        try {
            if (AppLogger.getInstance().isAppInstalled(packageName, context)) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                context.startActivity(intent);
            } else {
                AppUtils.getInstance().openUrl(context, storeUrl, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the Firebase user property "ct_objectId" to the value
     * CleverTapPushManager.fetchUserProperty delivers in initLobby. The null return only satisfies
     * the callback's Object result.
     */
    private Object setFirebaseUserProperty(FirebaseAnalytics mFirebaseAnalytics, String it) {
        AppLogger.getInstance().logDebug(tag, "mFirebaseAnalytics.setUserProperty(it):" + it);
        mFirebaseAnalytics.setUserProperty("ct_objectId", it);
        return null;
    }

    // Lower-cases the keys, replaces spaces and dots with underscores and turns the values into strings
    private Map<String, Object> normalizeKeys(Map<String, Object> params) {
        // Builds a new map and leaves params unchanged. Example: {"Wallet Balance": 120,
        // "app.version": null} becomes {"wallet_balance": "120", "app_version": "null"}, because
        // String.valueOf turns a null value into the text "null". Two keys that normalize alike,
        // such as "A B" and "a_b", collapse into one entry, and which value survives depends on
        // HashMap iteration order. A null params throws to the caller.
        Map<String, Object> normalizedMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String origKey = entry.getKey();
            // toLowerCase uses the default locale. Because spaces are already underscores, trim
            // only strips other leading or trailing whitespace such as tabs or newlines.
            origKey = origKey.toLowerCase().replace(" ", "_").trim().replace(".", "_").trim();
            String origValues = String.valueOf(entry.getValue());
            normalizedMap.put(origKey, origValues);
        }
        return normalizedMap;
    }



    /**
     * How many more times scheduleShieldProtocol may post the shield runnable; each run that finds
     * enabled false decrements it. initShieldOnLogin overwrites it from the login ack, and the
     * addCashSuccessPage path of sendFirstTimeProtocol sets it to 0.
     */
    int retryLimit = 2;

    /**
     * Returns true only when a risk-verification dialog was scheduled, and processAddCash stops on
     * true. Traced case by case: no risk model, AddCash while add cash is blocked, GameJoin,
     * TourneyRegister or GameTable while play is blocked, a user who is not a risk user, and a
     * verified risk user all return false with no dialog. Only an unverified risk user posts a
     * DialogRequest tagged "RiskUser" with the action and returns true.
     */
    public boolean checkRiskUser(Context context, final String action) {
        try {
            RiskUserModel riskUserModel = AppSession.getInstance().getRiskUserModel();

            if (riskUserModel != null) {
                AppLogger.getInstance().logDebug("RiskUserData", riskUserModel.isAddCashAllowed()
                        + ".." + riskUserModel.isGamePlayAllowed()
                        + ".." + action);

                // The literals sit on the left, so a null action matches none of them and falls
                // through to the risk-user checks.
                if (("AddCash").equalsIgnoreCase(action) &&
                        !riskUserModel.isAddCashAllowed()) {
                    return false;
                } else if (("GameJoin").equalsIgnoreCase(action)
                        ||
                        ("TourneyRegister").equalsIgnoreCase(action)
                        ||
                        ("GameTable").equalsIgnoreCase(action)) {

                    if (!riskUserModel.isGamePlayAllowed()) {
                        return false;
                    }
                }
            }

            // Reached only when the action-specific tests above did not return.
            if (riskUserModel != null && !riskUserModel.isRiskUser()) {
                return false;
            }

            if (riskUserModel != null && riskUserModel.isRiskUser()) {

                // context must be an Activity. Any other Context makes the cast throw
                // ClassCastException, which the catch turns into false with no dialog.
                if (!riskUserModel.isVerified()) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogRequest dialogRequest = new DialogRequest(context,
                                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, action, "RiskUser");
                            AppSession.getInstance().showDialog(dialogRequest);

                        }
                    });
                    // Returns before the dialog necessarily exists: runOnUiThread posts the
                    // Runnable when called off the UI thread and runs it at once when already on
                    // it.
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Starts the KYC flow with a KycRequest tagged "riskUser"; failures are printed only.
     */
    public void openRiskKyc(Context context) {
        try {
            KycRequest kycRequest = new KycRequest("riskUser");
            KycDataManager.getInstance().startKyc(context, kycRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Decides whether a location-gated feature may open now. It returns true only when the
     * location status is "true", the location config enables the feature for this from value,
     * location details are known, and either from is Loyalty, AddCash_Redeem or verifyKYC or no
     * KYC prompt was shown. A false result may leave a side effect behind: a location fetch, a GPS
     * dialog, a KYC bottom sheet or a blank-hours dialog.
     */
    boolean executeLocationCheck(final String from,
                                 final HashMap<String, String> getPostDataForHome,
                                 final Context context, final String origin) {

        try {
            // featureAvailable stays false and clickEvent stays "" for any from not listed below
            // and whenever the location config is null. An empty clickEvent later makes
            // displayKycBanner return false at once.
            boolean featureAvailable = false;
            String clickEvent = "";
            final PlayAppConfig playAppConfig = AppSession.getInstance().getPlayAppConfig();
            final LocationUpdatedConfigs gpsConfig = AppSession.getInstance().getLocationUpdatedConfigs();

            String gpsLocationRummy = AppSession.getInstance().getLocationStatus();


            // Each branch maps from to one config flag, and several share a flag: RedeemOptions
            // and redeem use the wallet flag, A23Vochers the gift-voucher flag, Achievements the
            // missions flag, and RakeBack and pokerLeaderBoard the add-cash-limits flag.
            // clickEvent becomes "eventsClick" only where the PlayAppConfig event switch for that
            // feature is on; Loyalty, AddCash_Redeem, verifyKYC, playPass and openReferNearn never
            // set it.
            if ("ActiveOffers".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isActiveOffersEnabled();

                if (playAppConfig != null && playAppConfig.isActiveOffersEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            } else if ("MyWallet".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isWalletEnabled();
                if (playAppConfig != null && playAppConfig.isWalletEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            } else if ("AddCashLimits".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isAddCashLimitsEnabled();
                if (playAppConfig != null && playAppConfig.isAddCashLimitsEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            } else if ("GiftVouchers".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isGiftVoucherEnabled();
                if (playAppConfig != null && playAppConfig.isGiftVoucherEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            } else if ("Missions".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isMissionsEnabled();
                if (playAppConfig != null && playAppConfig.isMissionsEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            } else if ("Loyalty".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isLoyaltyEnabled();
            } else if ("RedeemOptions".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isWalletEnabled();
                if (playAppConfig != null && playAppConfig.isWalletEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            } else if ("A23Vochers".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isGiftVoucherEnabled();
                if (playAppConfig != null && playAppConfig.isGiftVoucherEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            }  else if ("Achievements".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isMissionsEnabled();
                if (playAppConfig != null && playAppConfig.isMissionsEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            }  else if ("redeem".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isWalletEnabled();
                if (playAppConfig != null && playAppConfig.isWalletEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            }else if ("OpenLeaderBoard".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isLeaderboardEnabled();
                clickEvent = "";
                if (playAppConfig != null && playAppConfig.isLeaderboardEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            }else if ("AddCash_Redeem".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isAddCashRedeemEnabled();
            } else if ("verifyKYC".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isKycEnabled();


            } else if ("RakeBack".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isAddCashLimitsEnabled();
                if (playAppConfig != null && playAppConfig.isAddCashLimitsEventEnabled()) {
                    clickEvent = "eventsClick";
                }


            } else if ("pokerLeaderBoard".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isAddCashLimitsEnabled();
                if (playAppConfig != null && playAppConfig.isAddCashLimitsEventEnabled()) {
                    clickEvent = "eventsClick";
                }
            } else if ("playPass".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isPlayPassEnabled();
            } else if ("openReferNearn".equalsIgnoreCase(from) && gpsConfig != null) {
                featureAvailable = gpsConfig.isReferEarnEnabled();
            }
            AppLogger.getInstance().logMessage("gopi checkfor location in executeLocationCheck locationDataForCommonFeatures.." + gpsLocationRummy);
            AppLogger.getInstance().logMessage("gopi checkfor location in executeLocationCheck from.." + from);
            AppLogger.getInstance().logMessage("gopi checkfor location in executeLocationCheck featureAvailable.." + featureAvailable);

            // An empty status means location has not been resolved: a fetch is started through
            // checkLocationForAddCash with the same map and the method returns false. A null
            // status fails both this test and the "true" test below, and so ends in the
            // blank-hours dialog.
            if ("".equalsIgnoreCase(gpsLocationRummy)) {
                getInstance().checkLocationForAddCash(context, getPostDataForHome, "");
            } else {
                // Calls marked src=react, which come from the checkForLocation route of
                // openSelectedScreen, stop here with false, so for them only the empty-status
                // fetch above has an effect. A null map throws here and the catch returns false.
                if ("react".equalsIgnoreCase(getPostDataForHome.get("src"))) {
                    return false;
                } else if ("true".equalsIgnoreCase(gpsLocationRummy) && gpsConfig != null && featureAvailable) {
                    //Check here for GPS
                    boolean isGpsEnabled = CommonMethods.isGpsEnabled(context);
                    // With location details known, from values Loyalty, AddCash_Redeem and
                    // verifyKYC return true without calling displayKycBanner. Example: from
                    // MyWallet with the wallet event switch on gives clickEvent "eventsClick"; if
                    // displayKycBanner then reports a KYC step, origin is stored as the KYC
                    // origin, false is returned and the wallet does not open.
                    if (AppSession.getInstance().getLocationDetails() != null) {
                        if ("Loyalty".equalsIgnoreCase(from) || "AddCash_Redeem".equalsIgnoreCase(from) ||
                                "verifyKYC".equalsIgnoreCase(from)
                        ) {
                            return true;
                        } else if (displayKycBanner(context, "pushTOKYC", clickEvent, from)) {
                            AppSession.getInstance().setKycOrigin(origin);
                            return false;
                        }
                        return true;
                    } else {
                        // No location details yet. The GPS dialog is created only while the
                        // session's isGpsDialogShown is false and GPS is off; in every sub-case
                        // the method returns false and the feature is not opened on this call.
                        if (!AppSession.getInstance().isGpsDialogShown) {
                            if (!isGpsEnabled) {
                                AppSession.getInstance().setGpsDialog(new ActionDialog(context, 1, getPostDataForHome));
                            }
                        }
                    }

                } else {
                    // Status is not "true", or the feature is off. AddCash_Redeem also records a
                    // redeem status of "false" first. showBlankHoursDialog with flow "" produces
                    // the access-restricted MessageDialog, not the game or tourney variant.
                    if ("AddCash_Redeem".equalsIgnoreCase(from)) {
                        AppSession.getInstance().setAddCashRedeemStatus("false");
                    }

                    showBlankHoursDialog(context, "");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * A null status does nothing. With hyper-KYC enabled, HyperKYC opens with upload type
     * "riskUser"; otherwise the call routes to RedeemOptions with clickLocation
     * kycPanVerification, which in openSelectedScreen lets the redeem page open for restricted
     * users too.
     */
    public void handleKycStatus(Context context, KycStatus kycStatus) {
        if (kycStatus != null) {
            if (kycStatus.isHyperKycEnabled()) {
                getInstance().openHyperKycActivity(context, "riskUser", "");
            } else {
                HashMap<String, String> data = new HashMap<>();
                data.put("clickLocation", "kycPanVerification");
                data.put("Location", "RedeemOptions");
                getInstance().openSelectedScreen(context, data, "");
            }
        }
    }

    /**
     * Runs the presenter's forced logout first, then, for "Self Exclusion" or "Time Out" messages,
     * stores the first matching exclusion value as the session's exclusion message, which can be
     * null. The inner try keeps a failure reading the exclusion lists, such as a missing user
     * model, away from the outer handler; the logout call has already run by then.
     */
    public void forceLogout2(String msg, Context context) {
        try {
            AppLogger.getInstance().logDebug(tag, "forceLogout():" + msg);
            HamburgerMenuPresenter2.getInstance().forceLogout(context, msg);
            try {
                if ("Self Exclusion".equalsIgnoreCase(msg)) {
                    String message = getInstance().getExclusionValue(msg);
                    AppSession.getInstance().setExclusionMessage(message);
                } else if ("Time Out".equalsIgnoreCase(msg)) {
                    String message = getInstance().getExclusionValue(msg);
                    AppSession.getInstance().setExclusionMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Pushes one shared payload under three Active Offers slot event names, reusing the EventModel
     * the same way trackLobbyPromos does. initLobby calls it on every lobby creation, whatever the
     * app code.
     */
    public void trackActiveOffers() {
        try {
            String playerName = AppSession.getInstance().getUserModel().getUserName();
            String accountType = AppSession.getInstance().getUserModel().getUserType();
            EventModel eventModel = new EventModel();
            HashMap<String, Object> value = new HashMap<>();
            value.put("username", playerName);
            value.put("pf_timestamp", AppUtils.getInstance().getTimestamp());
            value.put("channel", AppSession.getInstance().getAppConfig().channel);
            value.put("user type", accountType);
            value.put("gps state", AppSession.getInstance().getUserModel().getGpsState());

            eventModel.setEventData(value);
            eventModel.setEventName("PF_Client_Activeoffers_Slot1");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PF_Client_Activeoffers_Slot2");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);
            eventModel.setEventName("PF_Client_Activeoffers_Slot3");
            CleverTapAnalytics.getInstance().pushEvent(eventModel);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** Tells the game server which game the lobby shows (nothing when there is none). */
    public void sendGameId(String gameId, String from) {
        // Message format is "GAME_ID#" followed by the JSON map, for example
        // GAME_ID#{"gameId":"7","from":"lobby"}, with key order following HashMap iteration. A
        // null or empty gameId, or no socket client, sends nothing.
        try {
            if (gameId != null && !"".equalsIgnoreCase(gameId) && AppSession.getInstance().getSocketClient() != null) {
                HashMap<String, String> data = new HashMap<>();
                data.put("gameId", gameId);
                data.put("from", from);
                AppSession.getInstance().getSocketClient().send("GAME_ID#" + new Gson().toJson(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the sync message only when both a socket client and a user model exist; otherwise it
     * quietly does nothing.
     */
    public void syncSocketState() {
        try {
            if (AppSession.getInstance().getSocketClient() != null && AppSession.getInstance().getUserModel() != null) {
                AppSession.getInstance().getSocketClient().send(SocketManager.getInstance().buildSyncMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an add_cash_click row and sends it through sendRstsMessage as "RSTS#" followed by
     * JSON of eventData, isevent "yes" and tableName "add_cash_click". User fields are added only
     * with a user model, and state only with location details.
     */
    public void trackAddCashClick() {
        try {
            UserModel mUserModel = AppSession.getInstance().getUserModel();
            HashMap<String, Object> data = new HashMap<>();

            if (mUserModel != null) {
                data.put("player_id", mUserModel.getUserName());
                data.put("wallet_balance", mUserModel.getWalletBalance());
                data.put("subscription_type", mUserModel.getUserType());
                data.put("acepoints_available", mUserModel.getAcePoints());
                data.put("acelevel", mUserModel.getAceLevel());
            }
            if (AppSession.getInstance().getLocationDetails() != null) {
                data.put("state", AppSession.getInstance().getLocationDetails().getState());
            }

            // channel is read without a null check; a missing app config throws and no row is
            // sent.
            data.put("channel", AppSession.getInstance().getAppConfig().channel);

            if (AppSession.getInstance().getLocationResponse() != null) {
                LocationUpdatedConfigs gpsConfig = AppSession.getInstance().getLocationUpdatedConfigs();
                // blocked_state is "No" when the location config exists and allows add-cash
                // redeem, and "Yes" in every other case, a null config included. The key is added
                // only when a location response exists.
                String str = "true".equalsIgnoreCase((gpsConfig != null && gpsConfig.isAddCashRedeemEnabled()) ? "true" : "") ? "No" : "Yes";
                data.put("blocked_state", str);
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("eventData", data);
            hashMap.put("isevent", "yes");
            hashMap.put("tableName", "add_cash_click");

            sendRstsMessage(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Context appContext;
    public TextView messageText;
    public RelativeLayout messageLayout;
    private int selectedPosition = -1;
    int defaultCount = 2;
    /**
     * While true, sendFirstTimeProtocol and scheduleShieldProtocol send no shield protocol, and a
     * scheduled shield run that sees it zeroes retryLimit and clears the handler.
     */
    public boolean enabled = false;
    public boolean handled = false;


    /*--- Posts plotline details to the backend WebSocket server ---*/
    public void sendPlotlineDetails(JSONObject data) {

        // The JSONObject text is parsed again with Gson's JsonParser and serialized once more, so
        // the payload sent is Gson's compact form of the same object. A null data sends and logs
        // nothing.
        try {
            if (data != null) {
                
                //Parse JsonObject
                JsonObject jsonObejct = (JsonObject) new JsonParser().parse(data.toString());

                //Parse to JsonString
                String reqData = new Gson().toJson(jsonObejct);

                //WebSocket message construction and request
                String finalMessageResponse = SocketManager.getInstance().buildMessage(reqData);

                // The event is logged below whether or not a socket client existed to send the
                // message.
                if (AppSession.getInstance().getSocketClient() != null) {
                    //Request handling
                    AppSession.getInstance().getSocketClient().send(finalMessageResponse);
                }
                //Log the event
                EventLogger.Companion.logEvent(new JSONObject(reqData), "plotlineDetails", "plotline");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /*--- Builds the params for opening the T&C screen ---*/
    public HashMap<String, String> getOpenTermsParams() {

        // openSelectedScreen matches "openT&C" in this map and opens the T&C web page for it.
        HashMap<String, String> objects = new HashMap<>();
        objects.put("Location", "openT&C");

        return objects;
    }

    /*--- Loads device screen size dimensions and stores in member fields ---*/
    void loadScreenSize(Context context) {
        // Reads the size only while AppLogger reports it uncached, writing width into retryCount
        // and height into maxRetries; otherwise both keep their previous values.
        try {
            if (!AppLogger.getInstance().isScreenSizeCached()) {
                Point size = AppLogger.getInstance().getScreenSize(context, false);
                retryCount = size.x;
                maxRetries = size.y;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--- Posts an event to the backend WebSocket server ---*/
    public void sendEventData(String event, String eventName, HashMap<String, Object> hashMap) {

        // Adds player_id to the caller's map in place when missing, using the login response's
        // user name, so the caller sees that key afterwards. The message is event followed by
        // JSON: event "RSTS#" with eventName "Add_Cash" gives
        // RSTS#{"eventData":{...},"isevent":"yes","tableName":"add_cash"}. A null map, login
        // response or user throws and nothing is sent.
        try {
            HashMap<String, Object> requestMap = new HashMap<String, Object>();

            if (!hashMap.containsKey("player_id"))
                hashMap.put("player_id", AppSession.getInstance().getLoginResponse().getUser().getUserName());



            requestMap.put("eventData", normalizeKeys(hashMap));
            requestMap.put("isevent", "yes");
            requestMap.put("tableName", eventName.toLowerCase());


            String final_data = new Gson().toJson(requestMap);

            StringBuilder stringBuilder = new StringBuilder(event);
            stringBuilder.append(final_data);


            if (AppSession.getInstance().getSocketClient() != null) {
                AppSession.getInstance().getSocketClient().send(stringBuilder.toString());
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /*--- Returns the first self-exclusion or time-out value of the user for the given type ---*/
    public String getExclusionValue(String type) {

        // No try here: a missing user model or list throws to the caller, which forceLogout2
        // catches. Only the first entry's value is returned, and null comes back for an empty list
        // or any other type.
        if ("Self Exclusion".equalsIgnoreCase(type)) {
            List<SelfExclusionModel> list = AppSession.getInstance().getUserModel().getSelfExclusionList();
            if ((list.size()) > 0) {
                return list.get(0).value;
            }
        } else if ("Time Out".equalsIgnoreCase(type)) {
            List<TimeOutModel> list = AppSession.getInstance().getUserModel().getTimeOutList();
            if ((list.size()) > 0) {
                return list.get(0).value;
            }
        }
        return null;
    }


    /*--- Posts an RSTS request to the backend WebSocket server ---*/
    public void sendRstsMessage(HashMap<String, Object> hashMap) {

        try {
            // Wire format is "RSTS#" directly followed by the Gson JSON of hashMap, with nested
            // maps serialized as JSON objects. Nothing is sent while the socket client is null,
            // and the message is not kept for later.
            String data = new Gson().toJson(hashMap);

            //Constructs the RSTS request
            StringBuilder stringBuilder = new StringBuilder("RSTS#");
            stringBuilder.append(data);


            if (AppSession.getInstance().getSocketClient() != null) {
                AppSession.getInstance().getSocketClient().send(stringBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /*--- Returns the Activity object ---*/
    public Activity getActivity() {
        return activity;
    }


    /*--- Logs a KYC journey event ---*/
    public void logKycJourney(String eventName, JSONObject jsonObject) {
        // All KYC journey events go to EventLogger under the category "KYCJourney";
        // displayKycBanner and the fraud-user route log through here.
        try {
            EventLogger.Companion.logEvent(jsonObject, eventName, "KYCJourney");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*--- Passes the stored user token and the given key to the login presenter ---*/
    public void savePreferenceValue(String key) {
        try {
            // Reads the user token from PreferenceStore at call time and passes it with key to
            // LoginPresenter.updatePreference.
            LoginPresenter.getInstance().updatePreference(PreferenceStore.getInstance().getUserToken(), key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--- Plays a predefined vibration effect matching the given strength ---*/
    public void vibrate(String type, Context context) {
        try {
            // Only API 29 (Q) and later vibrate, since createPredefined needs that level; older
            // devices do nothing. "light" maps to EFFECT_TICK, "medium" to EFFECT_CLICK, and any
            // other type, null included, to EFFECT_HEAVY_CLICK.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                VibrationEffect vibrationEffect;
                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if ("light".equalsIgnoreCase(type)) {
                    vibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);

                } else if ("medium".equalsIgnoreCase(type)) {
                    vibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
                } else {
                    vibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK);
                }
                // cancel stops any vibration still running, so the new effect starts at once
                // instead of queuing behind or overlapping it.
                v.cancel();
                v.vibrate(vibrationEffect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /*--- Tracks the wallet page view together with the purchase bonus details ---*/
    public void trackWalletPageView(final String data) {
        try {
            // Runs only when the session holds wallet page-view data. The purchaseBonusDetails#
            // prefix is stripped from data, the rest is parsed as a JSON object and merged over
            // the stored values, then eventName and userId are removed and the result is pushed as
            // PF_c_mywallet_pageview. Gson parses JSON numbers into Double here, so {"bonus":50}
            // arrives as 50.0.
            if (!AppSession.getInstance().getWalletPageViewData().isEmpty()) {
                // replace removes every occurrence of the prefix, not just a leading one. A null
                // data throws and nothing is pushed.
                String finalData = data.replace("purchaseBonusDetails#", "");
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<HashMap<String, Object>>() {
                }.getType();
                // The list always holds exactly one map, so the loop body runs once. The stored
                // map must be a HashMap, or the cast throws and the push is skipped.
                List<Map<String, Object>> listData = new CopyOnWriteArrayList<>();
                listData.add(AppSession.getInstance().getWalletPageViewData());
                Iterator iterator = listData.iterator();
                // Empty text after stripping makes fromJson return null; the merge is then skipped
                // while the stored values are still pushed.
                HashMap<String, Object> hashMap = gson.fromJson(finalData, type);
                while (iterator.hasNext()) {
                    HashMap<String,Object> resultMap = (HashMap<String, Object>) iterator.next();
                    if(hashMap != null && !hashMap.isEmpty())
                    resultMap.putAll(hashMap);
                    // eventName is only logged; it does not name the pushed event.
                    String eventName = (String) resultMap.get("eventName");
                    resultMap.remove("eventName");
                    resultMap.remove("userId");
                    CleverTapAnalytics.getInstance().pushEvent("PF_c_mywallet_pageview", resultMap);
                    AppLogger.getInstance().logWithTag("mywallet_pageview resultMap", "eventName.." + eventName + ".." + "resultMap." + resultMap);
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }



    /*--- Handles add cash data received from the backend WebSocket server ---*/
    public void handleAddCashData(String data) {
        try {
            // Each nudge model is built only when its primary or secondary part is present, so the
            // lobby listener may receive null for either or both. A null or unparsable payload, or
            // a missing lobby listener, throws into the catch and the listener is not called.
            AddCashDataFromSocket addCashDataFromSocket = new Gson().fromJson(data, AddCashDataFromSocket.class);

            AppLogger.getInstance().logMessage("checkfor data in addCashDataFromSocket::" + addCashDataFromSocket);
            AddCashNudgeModel addCashNudgeModelprimary = null;
            AddCashNudgeModel addCashNudgeModelsecondary = null;
            AddCashNudgeData nudgeData = addCashDataFromSocket.getNudgeData();
            if (nudgeData != null) {
                AddCashNudgePrimary primary = nudgeData.getPrimary();
                if (primary != null)
                    addCashNudgeModelprimary = new AddCashNudgeModel(primary.getTitle(),
                            primary.getSubtitle(),
                            primary.getAmount(),
                            primary.getCtaText(),
                            primary.getImageUrl());

                AddCashNudgeSecondary secondary = nudgeData.getSecondary();
                if (secondary != null)
                    addCashNudgeModelsecondary = new AddCashNudgeModel(secondary.getTitle(),
                            secondary.getSubtitle(),
                            secondary.getAmount(),
                            secondary.getCtaText(),
                            secondary.getImageUrl());
            }

            // The listener is called even when both nudge models are null.
            AppSession.getInstance().getLobbyListener().onAddCashData(addCashDataFromSocket, addCashNudgeModelprimary, addCashNudgeModelsecondary);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /*--- Forwards a wallet message to the backend WebSocket server and logs it ---*/
    public void forwardWalletMessage(String resp) {
        try {
            // resp is sent unchanged and logged only when a socket client exists.
            if (AppSession.getInstance().getSocketClient() != null) {
                AppSession.getInstance().getSocketClient().send(resp);
                AppLogger.getInstance().logWithTag("PF_c_mywallet_pageview", resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--- Shows the given message on the open change password dialog ---*/
    public void updateDialogMessage(String status, String message) {
        // message is shown only while the change-password dialog exists and is showing; otherwise
        // it is dropped.
        try {
            if (AppSession.getInstance().getChangePasswordDialog() != null && AppSession.getInstance().getChangePasswordDialog().isShowing()) {
                AppSession.getInstance().getChangePasswordDialog().showMessage(message);
            }

        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }


    /*--- Handles password change response from the backend WebSocket server ---*/
    public void handlePasswordChangeResult(final Context context, String message, final String status) {
        // Status "1140" saves the new password when remember-me is on, closes the change-password
        // dialog and creates the success result. Any other status closes the dialog; "1170"
        // additionally saves the password and creates the same success result, while other codes
        // do nothing further. redirectChangePassword supplies its msgData as status; a null status
        // throws and is logged.
        try {
            if (status.equalsIgnoreCase("1140")) {
                if (PreferenceStore.getInstance().isRememberMeEnabled()) {
                    PreferenceStore.getInstance().savePassword(AppSession.getInstance().getNewPassword());
                }
                if (AppSession.getInstance().getChangePasswordDialog() != null && AppSession.getInstance().getChangePasswordDialog().isShowing()) {
                    AppSession.getInstance().getChangePasswordDialog().dismiss();
                }
                // The success result is created only after the change-password dialog has been
                // dismissed.
                AppSession.getInstance().setResultDialog(new ResultDialog(context, "on_changepwd_success"));
            } else {
                if (AppSession.getInstance().getChangePasswordDialog() != null && AppSession.getInstance().getChangePasswordDialog().isShowing()) {
                    AppSession.getInstance().getChangePasswordDialog().dismiss();
                }
                if (status.equalsIgnoreCase("1170") && PreferenceStore.getInstance().isRememberMeEnabled()) {
                    PreferenceStore.getInstance().savePassword(AppSession.getInstance().getNewPassword());
                }
                if (status.equalsIgnoreCase("1170")) {
                    AppSession.getInstance().setResultDialog(new ResultDialog(context, "on_changepwd_success"));
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }


    }


    /*--- Handles the login success data on the main thread ---*/
    public void onLoginSuccess(final HashMap<String, String> logindata) {
        // Everything below runs later on the main looper, so this method returns before any state
        // changes and may be called from socket threads.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                // The tracker's current screen is set to "lobby", the session is marked logged in
                // and the stored logout flag is cleared before anything else runs.
                LocationTracker.getInstance().currentScreen = "lobby";
                AppSession.getInstance().setLoggedIn(true);
                PreferenceStore.getInstance().setLogoutFlag("false");
                // Any type containing "signup", such as "social_signup", collapses to "signup";
                // everything else, null included, becomes "login". After this step the player
                // login type holds only one of those two values.
                if (AppSession.getInstance().getPlayerLoginType() != null && AppSession.getInstance().getPlayerLoginType().contains("signup")) {
                    AppSession.getInstance().setPlayerLoginType("signup");
                } else
                    AppSession.getInstance().setPlayerLoginType("login");
                // The login mode goes into the map later handed to the lobby listener. With a null
                // map this is skipped and the run ends in the deep-link error report below.
                if (logindata != null)
                    logindata.put("loginMode", AppSession.getInstance().getLoginMode());
                try {
                    // Questionnaire and school config are stored as JSON strings because the map
                    // holds strings only. A failure here leaves the other keys in place and login
                    // handling continues.
                    if (AppSession.getInstance().getLoginResponse() != null && AppSession.getInstance().getLoginResponse().getRummyQuestionnaire() != null) {
                        String rummyQuestionnare = new Gson().toJson(AppSession.getInstance().getLoginResponse().getRummyQuestionnaire());
                        logindata.put("rummyQuestionnare", rummyQuestionnare);
                    }
                    if (AppSession.getInstance().getLoginResponse() != null && AppSession.getInstance().getLoginResponse().getRummySchoolConfig() != null) {
                        String rummySchoolConfig = new Gson().toJson(AppSession.getInstance().getLoginResponse().getRummySchoolConfig());
                        logindata.put("rummySchoolConfig", rummySchoolConfig);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Player config is copied from the login response before the lobby listener sees
                // the data.
                if (AppSession.getInstance().getLoginResponse() != null)
                    AppSession.getInstance().setPlayerConfig(AppSession.getInstance().getLoginResponse().getPlayerConfig());
                // Only this path runs analytics and the release-key report; it returns at its end,
                // so the error report below is skipped.
                if (AppSession.getInstance().getLobbyListener() != null && logindata != null) {
                    AppSession.getInstance().getLobbyListener().onLoginData(logindata);
                    try {
                        // The screen name is added only with a user model. The object is logged as
                        // separate journey events when authToken or token is missing or empty.
                        JSONObject preparedNullObject = new JSONObject();
                        if(AppSession.getInstance().getUserModel() != null)
                            preparedNullObject.put("screenName", AppSession.getInstance().getUserModel().getUserName());
                        if (logindata.get("authToken") == null || "".equalsIgnoreCase(logindata.get("authToken"))) {
                            EventLogger.Companion.logEvent(preparedNullObject, "tokenNullAtLoginSuccessCallback", "Journey");
                        }
                        if (logindata.get("token") == null || "".equalsIgnoreCase(logindata.get("token"))) {
                            EventLogger.Companion.logEvent(preparedNullObject, "a23TokenNullAtLoginSuccessCallback", "Journey");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The CleverTap profile is updated only when both the user name and the
                    // deep-link channel are non-empty and not the text "null".
                    if(AppSession.getInstance().getUserModel() != null && AppSession.getInstance().getUserModel().getUserName() != null && !AppSession.getInstance().getUserModel().getUserName().isEmpty() && !AppSession.getInstance().getUserModel().getUserName().equalsIgnoreCase("null")
                            && AppSession.getInstance().getDeepLinkData() != null && AppSession.getInstance().getDeepLinkData().channel != null && !AppSession.getInstance().getDeepLinkData().channel.isEmpty() && !AppSession.getInstance().getDeepLinkData().channel.equalsIgnoreCase("null"))
                        CleverTapAnalytics.getInstance().updateUserProfile();
                    if (AppSession.getInstance().getSocialLoginData() != null) {
                        if ("social_login".equalsIgnoreCase(AppSession.getInstance().getPlayerLoginType())) {
                            CleverTapAnalytics.getInstance().trackLogin();
                            PlotlineTracker.getInstance().trackLogin();
                        } else if ("social_signup".equalsIgnoreCase(AppSession.getInstance().getPlayerLoginType())) {
                            CleverTapAnalytics.getInstance().trackSignup(null, null, null);
                            PlotlineTracker.getInstance().trackSignup(null, null, null);
                        } else if ("login".equalsIgnoreCase(AppSession.getInstance().getPlayerLoginType()) || "signup".equalsIgnoreCase(AppSession.getInstance().getPlayerLoginType())) {
                            CleverTapAnalytics.getInstance().trackLogin();
                            PlotlineTracker.getInstance().trackLogin();
                        }
                    }

                    // Signup additionally records signup completion; either value is logged
                    // afterwards.
                    if (AppSession.getInstance().getPlayerLoginType() != null) {

                        if ("login".equalsIgnoreCase(AppSession.getInstance().getPlayerLoginType())) {
                            CleverTapAnalytics.getInstance().trackLogin();
                            PlotlineTracker.getInstance().trackLogin();
                        } else if ("signup".equalsIgnoreCase(AppSession.getInstance().getPlayerLoginType())) {
                            CleverTapAnalytics.getInstance().trackSignup(null, null, null);
                            CleverTapAnalytics.getInstance().trackSignupComplete();
                            PlotlineTracker.getInstance().trackSignup(null, null, null);
                        }
                        AppLogger.getInstance().logMessage("getPlayerLoginType:::" + AppSession.getInstance().getPlayerLoginType());
                    }
                    try {
                        // Signup page views follow the login mode, not the player login type, and
                        // the signup detail is stored only when present. An exception here is
                        // logged without stopping the steps that follow.
                        if ("signup".equalsIgnoreCase(AppSession.getInstance().getLoginMode()) || "social_signup".equalsIgnoreCase(AppSession.getInstance().getLoginMode())) {
                            CleverTapAnalytics.getInstance().trackPageView("Signup_page", AppSession.getInstance().getLoginResponse().getUser().getSignupDetail());
                            if(AppSession.getInstance().getLoginResponse().getUser().getSignupDetail() != null)
                            CleverTapAnalytics.getInstance().setSignupDetail(AppSession.getInstance().getLoginResponse().getUser().getSignupDetail());
                        }
                    } catch (Exception e) {
                        AppLogger.getInstance().logException(null, e);
                    }
                        // The login source is cleared once login data has been delivered to the
                        // lobby.
                        AppSession.getInstance().setLoginSource("");

                    // The release key is reported after the analytics, on each run that reaches
                    // this path.
                    CommunicationHandler.sendReleaseKey(CommunicationHandler.this);
                    return;
                }
                // Reached when no lobby listener or no login data is available
                try {
                    // Reached with a null map or no lobby listener. The report needs deep-link
                    // data; without it the channel lookup throws and only the stack trace is
                    // printed.
                    HashMap<String, Object> nullmap = new HashMap<>();
                    nullmap.put("channel", AppSession.getInstance().getDeepLinkData().channel);
                    CleverTapAnalytics.getInstance().recordEvent("Deeplinkmap_exception", nullmap);
                    AppLogger.getInstance().reportError(AppConstants.getInstance().context, "deepLinkMapLoginNull");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /*--- Handles risk score update response from the backend WebSocket server ---*/
    public void onRiskScoreUpdate(RiskUserModel riskUserModel) {

        // The model is stored before the lobby listener is told, so a checkRiskUser call made
        // while the listener reacts already sees the new values. A null model is stored as well,
        // which makes checkRiskUser return false.
        try {
            AppLogger.getInstance().logWithTag(tag, "RiskScoreUpdate:" + riskUserModel);
            AppSession.getInstance().setRiskUserModel(riskUserModel);
            if (AppSession.getInstance().getLobbyListener() != null) {
                AppSession.getInstance().getLobbyListener().onRiskScoreUpdate(riskUserModel);
            }

        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }

    }


    /*--- Handles OTP error response from the backend WebSocket server ---*/
    public void handleOtpError(final Context context, String status, final String message) {
        // The error goes to the OTP dialog when it is showing; otherwise only status "2023"
        // produces a result dialog and other statuses are dropped. Independently, a showing
        // change-password dialog also receives the message, so both can react to one error.
        try {
            if (AppSession.getInstance().getPasswordOtpDialog() != null && AppSession.getInstance().getPasswordOtpDialog().isShowing()) {
                AppSession.getInstance().getPasswordOtpDialog().showOtpError(status, message);
            } else {
                if ("2023".equalsIgnoreCase(status)) {
                    // The exceededOTPError result carries the server message as its text.
                    AppSession.getInstance().setResultDialog(new ResultDialog(context, message, "exceededOTPError"));
                }
            }
            if (AppSession.getInstance().getChangePasswordDialog() != null && (AppSession.getInstance().getChangePasswordDialog().isShowing())) {
                AppSession.getInstance().getChangePasswordDialog().showMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--- Posts messages to the app header panel ---*/
    public void sendToHeader(String data) {
        // Drops data when no header panel is registered. There is no try, so an exception thrown
        // by the panel reaches the caller.
        if (AppSession.getInstance().getHeaderPanel() != null) {
            AppSession.getInstance().getHeaderPanel().handleHeaderMessage(data);
        }
    }


    /*--- Handles create password response from the backend WebSocket server ---*/
    public void handlePasswordUpdated(Context context, String message) {

        try {
            // The check is true when message contains the whole phrase, so longer server texts
            // that include the phrase also count as success.
            if (message.contains("Password updated successfully.")) {
                // The OTP dialog is dismissed and its reference cleared only if it is showing; a
                // hidden one stays stored.
                if (AppSession.getInstance().getPasswordOtpDialog() != null && AppSession.getInstance().getPasswordOtpDialog().isShowing()) {
                    AppSession.getInstance().getPasswordOtpDialog().dismiss();
                    AppSession.getInstance().setPasswordOtpDialog(null);
                }
                // The KYC password flag is consumed here: it selects the "kycsetPwd" result once
                // and is reset, so the next success gets "onsuccess".
                if (AppSession.getInstance().isKycPasswordFlow()) {
                    AppSession.getInstance().setKycPasswordFlow(false);
                    AppSession.getInstance().setResultDialog(new ResultDialog(context, "kycsetPwd"));
                } else {
                    AppSession.getInstance().setResultDialog(new ResultDialog(context, "onsuccess"));
                }
                AppSession.getInstance().getUserModel().setPasswordResetPending(false);
                AppSession.getInstance().setPasswordCreated(true);
            } else {
                // Non-success text opens an ActivityDialog only when no OTP dialog is stored;
                // later messages while one exists do not replace it.
                if(AppSession.getInstance().getPasswordOtpDialog() == null)
                    AppSession.getInstance().setPasswordOtpDialog(new ActivityDialog(context, message));
                else {
                    message.contains("OTP has been sent");
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }


    /*--- Refreshes app notification count, retrying every 500 ms until the CleverTap user matches the logged-in user ---*/
    public void refreshNotificationCount() {

        try {
            // Compares the CleverTap user with the session user name, or the login id when the
            // name is null, ignoring case. On a match the unread count goes to the header badge,
            // the lobby listener and the notification dot. On a mismatch, including a missing
            // CleverTap user or user model, it reposts itself 500 ms later for as long as the
            // names differ.
            String clevertapUser = CleverTapForNotifications.getInstance().getUserName();
            AppLogger.getInstance().logMessage("checkfor inapp ctusername" + clevertapUser);
            int count;
            UserModel userModelInstance = AppSession.getInstance().getUserModel();
            String username = null;
            if (userModelInstance != null) {
                username = userModelInstance.getUserName() != null ? userModelInstance.getUserName() : userModelInstance.getLoginId();
            }
            if (clevertapUser != null && clevertapUser.equalsIgnoreCase(username)) {

                count = CleverTapForNotifications.getInstance().getUnreadCount();
                AppLogger.getInstance().logMessage("notifications count" + count);
                if (AppSession.getInstance().getHeaderPanel() != null) {
                    AppSession.getInstance().getHeaderPanel().updateBadgeCount(count);
                }
                if (AppSession.getInstance().getLobbyListener() != null) {
                    AppSession.getInstance().getLobbyListener().updateNotificationCount(count);
                }
                View notificationdot = AppSession.getInstance().getNotificationDot();

                // The dot is visible only for a non-zero count; a count of 0 leaves it INVISIBLE,
                // so it keeps its layout space.
                if (notificationdot != null) {
                    notificationdot.setVisibility(View.INVISIBLE);
                    if (count != 0) {
                        notificationdot.setVisibility(View.VISIBLE);
                    } else {
                        notificationdot.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // new Handler() binds to the current thread's looper, so the retry runs on the
                // thread that called this method; a thread without a looper throws, which ends the
                // retries.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshNotificationCount();
                    }
                }, 500);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--- Handles password and OTP verification response from the backend WebSocket server ---*/
    public void handlePasswordStatus(Context context, String status, String message) {

        // Status "1176" hands off to handleVerifyPwd with the status as its type. Status "1138"
        // records the user's mobile number for verification and opens a VerifyPwd OTP dialog
        // unless one is already showing. Other statuses are ignored, and no try guards this
        // method.
        if ("1176".equalsIgnoreCase(status)) {
            CommunicationHandler.getInstance().handleVerifyPwd(context, message, status);
        } else if ("1138".equalsIgnoreCase(status)) {
            //Handle OTP events
            if(AppSession.getInstance().getUserModel() !=null)
            AppSession.getInstance().setVerifyMobileNumber(AppSession.getInstance().getUserModel().getMobileNumber());
            if (AppSession.getInstance().getVerifyOtpDialog() == null || !AppSession.getInstance().getVerifyOtpDialog().isShowing()) {

                VerifyOtpDialog verifyOtpDialog = new VerifyOtpDialog(context,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                        false, false, "VerifyPwd");
                AppSession.getInstance().setVerifyOtpDialog(verifyOtpDialog);
            }
        }
    }


    /**
     * The lobby context from initLobby. The dialog helpers that take no context (showLobbyMessage,
     * showPanSuccessDialog, showGiftVoucher, showAadhaarVerificationDialog, showLottieAnimation)
     * and redirectChangePassword use it, and displayLoginGVVoucher and showLoginGiftVoucher
     * compare it with the top activity.
     */
    public Context context;
    /**
     * Set by showMandatoryAlertsInLobby2: true when the session location map has both locationX
     * and locationY, false when either is missing, and null until that method reaches the check.
     */
    private Boolean cachedFlag = null;




    public void setLastMessage(String lastMsg) {
        AppSession.getInstance().setLastMessage(lastMsg);
    }


    /**
     * Marks the verify-password step handled, then replays a pending screen. If the session holds
     * a location, it is read, cleared, and opened through openSelectedScreen after any showing
     * password dialog is dismissed. The value is read before clearLocation runs, otherwise nothing
     * would be left to open; message and type are only logged.
     */
    public void handleVerifyPwd(Context activity, String message, String type) {
        try {
            AppLogger.getInstance().logMessage("message::" + message + ":::" + type);
            AppSession.getInstance().setVerifyPwdHandled(true);
            if (!(AppSession.getInstance().getLocation() == null)) {
                String location = AppSession.getInstance().getLocation();
                AppSession.getInstance().clearLocation();
                if (AppSession.getInstance().getPasswordDialog() != null) {
                    if (AppSession.getInstance().getPasswordDialog().isShowing()) {
                        AppSession.getInstance().getPasswordDialog().dismiss();
                        AppSession.getInstance().setPasswordDialog(null);
                    }
                }

                HashMap<String, String> locationMap = new HashMap<>();
                locationMap.put("Location", location);

                CommunicationHandler.getInstance().openSelectedScreen(activity, locationMap, "fromhandleVerifyPwdData");

            }

        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Clears the session's stored location; failures are logged.
     */
    public void clearLocationData(String type, String interval) {
        try {
            AppSession.getInstance().clearLocation();
        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }

    /**
     * populateParams is JSON for LoginSdata. Null or empty input shows nothing, and malformed JSON
     * is caught before any dialog is created.
     */
    public void showLoginData(Context context, String populateParams) {
        try {
            if (populateParams != null && !"".equalsIgnoreCase(populateParams)) {
                LoginSdata model = new Gson().fromJson(populateParams, LoginSdata.class);
                AppSession.getInstance().setLoginDataDialog(new LoginDataAction(context, model));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Works only when the session's shield flag is "true". For "addCashSuccessPage" it first
     * zeroes retryLimit and the interval and removes every pending callback on handler, so earlier
     * scheduled shield sends are dropped and later scheduleShieldProtocol calls post nothing.
     */
    public void sendFirstTimeProtocol(String fetchFrom) {
        try {
            if ("true".equalsIgnoreCase(AppSession.getInstance().getShieldEnabledFlag())) {
                if ("addCashSuccessPage".equalsIgnoreCase(fetchFrom)) {
                    retryLimit = 0;
                    shieldIntervalSeconds = 0;
                    if (handler != null)
                        handler.removeCallbacksAndMessages(null);
                }
                // The send is posted to the current thread's looper and runs after the present
                // message. Only "firstTime" and "addCashSuccessPage" send, once each; any other
                // fetchFrom posts a runnable that does nothing. It sends on getSocket(), not
                // getSocketClient().
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if ("firstTime".equalsIgnoreCase(fetchFrom) || "addCashSuccessPage".equalsIgnoreCase(fetchFrom)) {
                            if (!CommunicationHandler.getInstance().enabled) {
                                String shieldProtocol = SocketManager.getInstance().buildShieldProtocol();
                                if (AppSession.getInstance().getSocket() != null) {
                                    AppSession.getInstance().getSocket().send(shieldProtocol);
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks alerts as shown for this lobby, then handles the pseudo-lobby popup, the selfie alert,
     * the ClaimGV and secondary socket protocols, the login-data dialog and a delayed
     * notification-permission prompt, in that order. context must be an Activity for the
     * permission request.
     */
    public void showMandatoryAlertsInLobby2(final Context context) {
        try {
            AppLogger.getInstance().log(tag, "showMandatoryAlertsInLobby(): isMandatAlertShown:" + active);
            active = true;
            // The pseudo-lobby popup is decided before the user check, so it can appear even when
            // the protocol steps are skipped.
            showLobbyPopup(context);
            // Without a logged-in user the selfie alert and both socket protocols are skipped, and
            // only a log line records it.
            if (AppSession.getInstance().getLoggedInUser() == null) {
                EventLogger.INSTANCE.log("ClaimGV protocol fail loggedinusermodel null");
            } else {

                try {
                    String refCode = AppSession.getInstance().getAppConfig().channel;

                    // Channels other than GAPS and GFPS also get the selfie-pending alert; the
                    // socket steps in both branches are the same.
                    if (!("GAPS".equalsIgnoreCase(refCode) || "GFPS".equalsIgnoreCase(refCode))) {

                        if (AppSession.getInstance().getUserProfile().isSelfiePending()) {
                            // isSelfieAlertShown keeps the alert to a single showing while the
                            // session flag stays set.
                            if (!AppSession.getInstance().isSelfieAlertShown()) {
                                MessageDialog messageDialog = new MessageDialog(context, context.getResources().getString(StringIds.pf_selfie_pending),
                                        context.getResources().getString(StringIds.pf_selfie_msg),
                                        context.getResources().getString(StringIds.pf_kyc_proceed));
                                AppSession.getInstance().setMessageDialog(messageDialog);
                                AppSession.getInstance().setSelfieAlertShown(true);
                            }

                        }

                        if (AppSession.getInstance().getSocket() != null) {
                            HashMap<String, String> locationMap = AppSession.getInstance().getLocationMap();
                            // ClaimGV is sent only when both coordinates are present in the
                            // session location map and AppLogger approves for this user.
                            // cachedFlag records whether the coordinates were present, regardless
                            // of whether ClaimGV went out. The secondary protocol is decided
                            // separately and can be sent without coordinates.
                            if (locationMap.get("locationX") != null && locationMap.get("locationY") != null) {
                                if (AppLogger.getInstance().shouldSendLoginGV(AppSession.getInstance().getLoggedInUser())) {
                                    AppSession.getInstance().getSocket().send(SocketManager.getInstance().buildClaimGVProtocol());
                                    EventLogger.INSTANCE.log("ClaimGV protocol sent success.");
                                } else {
                                    EventLogger.INSTANCE.log("ClaimGV protocol fail sendLoginGVProtocol return false");
                                }
                                cachedFlag = true;
                            } else {
                                cachedFlag = false;
                            }
                            if (AppLogger.getInstance().shouldSendSecondaryProtocol())
                                AppSession.getInstance().getSocket().send(SocketManager.getInstance().buildSecondaryProtocol());
                        } else {
                            EventLogger.INSTANCE.log("ClaimGV protocol fail socket Null");
                        }

                    } else {

                        if (AppSession.getInstance().getSocket() != null) {
                            HashMap<String, String> locationMap = AppSession.getInstance().getLocationMap();
                            if (locationMap.get("locationX") != null && locationMap.get("locationY") != null) {
                                if (AppLogger.getInstance().shouldSendLoginGV(AppSession.getInstance().getLoggedInUser())) {
                                    AppSession.getInstance().getSocket().send(SocketManager.getInstance().buildClaimGVProtocol());
                                    EventLogger.INSTANCE.log("ClaimGV protocol sent successfully.");
                                } else {
                                    EventLogger.INSTANCE.log("ClaimGV protocol fail sendLoginGVProtocol return false");
                                }
                                cachedFlag = true;
                            } else {
                                cachedFlag = false;
                            }
                            if (AppLogger.getInstance().shouldSendSecondaryProtocol())
                                AppSession.getInstance().getSocket().send(SocketManager.getInstance().buildSecondaryProtocol());
                        } else {
                            EventLogger.INSTANCE.log("ClaimGV protocol fail socket null");
                        }

                    }
                } catch (Exception e) {
                    AppLogger.getInstance().logException(context, e);
                }
            }

            try {
                // The login-data dialog uses the stored populate params; empty params show
                // nothing.
                CommunicationHandler.getInstance().showLoginData(context, AppSession.getInstance().getLoginPopulateParams());
                try {
                    // After 100 ms, with permission status "DontAllow" and no prompt shown before,
                    // notification permission is requested with origin "LobbyOnCreate". The
                    // handler uses the calling thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ("DontAllow".equalsIgnoreCase(NotificationUtils.getInstance().getPermissionStatus())) {
                                if (!NotificationUtils.getInstance().isPermissionPromptShown()) {
                                    AppLogger.getInstance().log("PermissionActivity1", "notification communication handler if:::");
                                    NotificationUtils.getInstance().requestPermission((Activity) context, "LobbyOnCreate");
                                }
                            }
                        }
                    }, 100);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                AppLogger.getInstance().logException(null, e);
            }

        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }

    }


    /**
     * Delay before each scheduled shield send, in seconds; postDelayed gets shieldIntervalSeconds
     * * 1000, so 5 means 5000 ms. Overwritten from the login ack and set to 0 by the
     * addCashSuccessPage path.
     */
    int shieldIntervalSeconds = 5; // in seconds


    public boolean optionFlag = false;
    public boolean modeFlag = false;


    /**
     * Posts the shield runnable once, after the interval, while retryLimit is positive; the
     * runnable does not repost itself, so each further send needs another call. Example with
     * retryLimit 2 and enabled false: the first call posts and its run sends, leaving 1; the
     * second does the same, leaving 0; a third posts nothing and clears the handler. If enabled is
     * true when the run happens, nothing is sent, retryLimit drops to 0 and the handler is
     * cleared.
     */
    void scheduleShieldProtocol() {
        try {
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!CommunicationHandler.getInstance().enabled) {
                            String shieldProtocol = SocketManager.getInstance().buildShieldProtocol();
                            if (AppSession.getInstance().getSocket() != null) {
                                AppSession.getInstance().getSocket().send(shieldProtocol);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppLogger.getInstance().logMessage("sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable count::::" + retryLimit);
                    if (retryLimit > 0 && !CommunicationHandler.getInstance().enabled) {
                        AppLogger.getInstance().logMessage("shield check sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable if.." + retryLimit);
                        retryLimit--;
                    } else {
                        retryLimit = 0;
                        handler.removeCallbacksAndMessages(null);
                        AppLogger.getInstance().logMessage("shield check sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable else..." + retryLimit);
                    }
                }
            };
            AppLogger.getInstance().logMessage("shield check sam checkfor outside handler hitShieldProtocolForEvery5Seconds..." + retryLimit);
            if (retryLimit > 0) {
                // handler must exist, which initShieldOnLogin ensures; otherwise this throws into
                // the catch and nothing is scheduled.
                handler.postDelayed(pendingRunnable, shieldIntervalSeconds * 1000);
            } else {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the winnings dialog only when the stored winnings belong to the logged-in user, with
     * user ids compared ignoring case, and AppUtils says they should be shown for that user. A
     * null logged-in user throws and is caught. The winnings reach the dialog as text through
     * string concatenation.
     */
    public void showLbWinningsAlert(Context context) {
        try {
            if (AppSession.getInstance() != null) {

                AppLogger.getInstance().log("LB Winning 1", "1");
                LbWinningsDataModel lbWinningsDataModel = AppSession.getInstance().getLbWinningsData();
                AppLogger.getInstance().log("LB Winning 2", "2");
                if(lbWinningsDataModel!=null && AppSession.getInstance().getLoggedInUser().getUserId()!=null) {
                    AppLogger.getInstance().log("LB Winning 3", "3");

                    if (lbWinningsDataModel.getUserId()!=null && lbWinningsDataModel.getUserId().equalsIgnoreCase(AppSession.getInstance().getLoggedInUser().getUserId())) {
                        AppLogger.getInstance().log("Showing Alert::", "" + AppUtils.getInstance().shouldShowLbWinnings(AppSession.getInstance().getLoggedInUser().getUserId()));
                        if (AppUtils.getInstance().shouldShowLbWinnings(AppSession.getInstance().getLoggedInUser().getUserId())) {
                            AppLogger.getInstance().log("Showing Alert1::", "" + AppUtils.getInstance().shouldShowLbWinnings(AppSession.getInstance().getLoggedInUser().getUserId()));

                            AppLogger.getInstance().log("LB Winning 4", "4");
                            LbWinningsDialog dialog = new LbWinningsDialog(context, "" + lbWinningsDataModel.getWinnings());
                            AppSession.getInstance().setLbWinningsDialog(dialog);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
















    /**
     * Thin wrapper over JuspayManager.initJuspay that logs the caller and context and prints any
     * failure; processAddCash calls it.
     */
    public void initJuspay2(FragmentActivity context, String fetchedFrom, String currentMode) {
        try {
            AppLogger.getInstance().logMessage("Juspay check initJuspay() method called from...." + fetchedFrom + "..context.." + context);
                JuspayManager.INSTANCE.initJuspay(context, fetchedFrom, currentMode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Flows "game" and "tourney" build a BlankHoursRestrictionDialog titled "New Game Locked" or
     * "Registration Locked", commit it synchronously with showNow, store it in the session and
     * return it; context must then be a FragmentActivity. Any other flow, "" included, creates an
     * access-restricted MessageDialog from the channel short code and returns null, as does any
     * exception.
     */
    @Nullable
    public DialogFragment showBlankHoursRestriction(Context context, String flow, BlankHoursListener callback) {
        try {
            String message = "";

            // The blank-hours text comes from the location config first and from the platform
            // version JSON second. It stays "" when neither has one, and only the game and tourney
            // dialogs use it.
            LocationUpdatedConfigs configs = AppSession.getInstance().getLocationUpdatedConfigs();
            if (configs != null && configs.getBlankHoursMessage() != null) {
                message = configs.getBlankHoursMessage();
            } else {
                String jsonString = AppSession.getInstance().getPlatformVersionDetails();
                PlatformVersionDetailsModel response = new Gson().fromJson(jsonString, PlatformVersionDetailsModel.class);

                if (response != null && response.getBlankHoursMessage() != null) {
                    message = response.getBlankHoursMessage();
                }
            }

            // flow must be non-null; calling equalsIgnoreCase on null throws and the method
            // returns null.
            if (flow.equalsIgnoreCase("game")) {
                BlankHoursRestrictionDialog dialog = BlankHoursRestrictionDialog.Companion.newInstance(new RestrictionDialogInfo("New Game Locked", message), callback);
                // showNow adds the fragment immediately, so the dialog is attached before it is
                // stored and returned.
                dialog.showNow(((FragmentActivity) context).getSupportFragmentManager(), "BlankHoursRestrictionDialog");
                AppSession.getInstance().setBlankHoursDialog(dialog);
                return dialog;
            } else if (flow.equalsIgnoreCase("tourney")) {
                BlankHoursRestrictionDialog dialog = BlankHoursRestrictionDialog.Companion.newInstance(new RestrictionDialogInfo("Registration Locked", message), callback);
                dialog.showNow(((FragmentActivity) context).getSupportFragmentManager(), "BlankHoursRestrictionDialog");
                AppSession.getInstance().setBlankHoursDialog(dialog);
                return dialog;
            } else {
                String shortCode = AppLogger.getInstance().getShortCode(context, AppSession.getInstance().getAppConfig().channel);
                MessageDialog messageDialog = new MessageDialog(context, context.getResources().getString(StringIds.pf_access_restricted),
                        AppLogger.getInstance().getRestrictionMessage(shortCode),
                        context.getResources().getString(StringIds.pf_pl_okay));

                AppSession.getInstance().setMessageDialog(messageDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Acts only when fine location is granted and the location dialog is showing: it dismisses the
     * dialog and starts tracking with the game code from the stored location params. When no
     * params exist and AppLogger allows a default, it stores {"gameId": code} with the channel's
     * code. Example: channel LAPS with no params stores "129" and starts tracking with 129 and
     * origin "login".
     */
    public void requestLocationTracking(Activity activity) {
        try {
            if (RunTimePermissionUtils.getInstance().isPermissionGranted("android.permission.ACCESS_FINE_LOCATION", activity)) {
                if (AppSession.getInstance() != null && AppSession.getInstance().getLocationDialog() != null && AppSession.getInstance().getLocationDialog().isShowing()) {
                    AppSession.getInstance().getLocationDialog().dismiss();
                    HashMap<String, String> params = AppSession.getInstance().getLocationParams();
                    // game id by app channel
                    String gameId = "0";
                    // Channel groups map to fixed codes used as the default gameId; any channel
                    // not listed keeps "0".
                    if ("APS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "OEMAPS1".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "GAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                        gameId = "123";
                    } else if ("FAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "GFPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                        gameId = "124";
                    } else if ("PKAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                        gameId = "125";
                    } else if ("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)
                            || "POKER2ANDROID".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                        gameId = "135";
                    } else if ("LAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                        gameId = "129";
                    }
                    if (params == null && !AppLogger.getInstance().skipDefaultGameId()) {
                        params = new HashMap<>();
                        params.put("gameId", gameId);
                        AppSession.getInstance().setLocationParams(params);
                    }
                    // Params are re-read so the value stored just above is used. A missing or
                    // non-numeric gameId makes parseInt throw, and tracking does not start.
                    params = AppSession.getInstance().getLocationParams();
                    if (params != null) {
                        String gameIdStr = params.get("gameId");
                        int gameCode = Integer.parseInt(gameIdStr);
                        LocationTracker.getInstance().startTracking(activity, gameCode, new HashMap<>(), "login");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shorthand for showBlankHoursRestriction with no callback; with flow "" it produces the
     * access-restricted MessageDialog.
     */
    public void showBlankHoursDialog(Context context, String flow) {
        showBlankHoursRestriction(context, flow, null);
    }


    public void refreshHamburgerMenu() {
        try {
            HamburgerMenuPresenter.getInstance().refresh();
        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }

    /**
     * Shows the login voucher only when the top activity is the very object stored in context by
     * initLobby, compared by reference, so a call arriving while another screen is on top is
     * dropped rather than deferred. There is no try around it.
     */
    public void displayLoginGVVoucher(String fromWhere) {
        Activity currentContext = AppSession.getInstance().getActivityTracker().topActivity;
        if (currentContext == null || context == null || currentContext != context) {
            AppLogger.getInstance().log(tag, "displayLoginGV_Voucher: top activity is not LobbyActivity");
            return;
        }

        AppSession.getInstance().getLobbyView().showLoginVoucher(fromWhere);
    }







    /**
     * Preloads Razorpay only when the payment gateway is "razorPay" and no preload has succeeded
     * since the last initLobby. The work is posted to the current thread's looper so it runs after
     * the caller's present message.
     */
    public void handleRazorPay(final FragmentActivity context, String fetchFrom) {
        try {
            if ("razorPay".equalsIgnoreCase(AppSession.getInstance().getPaymentGateway()) && !isKycInProgress) {
                new Handler().post(() -> initRazorpay(context));
            }
        } catch (Exception e) {
            isKycInProgress = false;
            e.printStackTrace();
        }
    }


    /**
     * When the current activity is a KycActivity, that screen is refreshed with the logged-in
     * user; otherwise the screen number goes to the session's KYC transactor, if one is set.
     */
    public void onKycStepResult(int currentScreenNumber) {
        try {
            if (AppSession.getInstance().getCurrentActivity() != null && AppSession.getInstance().getCurrentActivity() instanceof KycActivity) {
                ((KycActivity) AppSession.getInstance().getTopActivity()).updateUser(AppSession.getInstance().getLoggedInUser());
            } else {
                if (AppSession.getInstance().getKycTransactor() != null) {
                    AppSession.getInstance().getKycTransactor().onScreenChanged(currentScreenNumber);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On "firstTime" it loads the shield interval and retry count from the login ack and creates
     * the handler if missing; other values reuse the existing handler and current limits. The
     * posted runnable sets the login mode, then either initializes shield and schedules retries
     * when canSkipLogin is true, or handles an auto-login whose config is not enabled.
     */
    public void initShieldOnLogin(String fetchedFrom) {
        try {
            if ("firstTime".equalsIgnoreCase(fetchedFrom)) {
                LoginAckModel loginAckJsonObject = AppSession.getInstance().getLoginAck();
                if (loginAckJsonObject != null) {
                    shieldIntervalSeconds = loginAckJsonObject.getShieldInterval();
                    retryLimit = loginAckJsonObject.getShieldRetryCount();
                }
                if (handler == null) {
                    handler = new Handler();
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The login mode is derived when the runnable runs, from the login flow, so
                    // canSkipLogin sees the value set here: "signup" when the flow contains it,
                    // else "login".
                    if (AppSession.getInstance().getLoginFlow() != null && AppSession.getInstance().getLoginFlow().contains("signup")) {
                        AppSession.getInstance().setLoginMode("signup");
                    } else {
                        AppSession.getInstance().setLoginMode("login");
                    }
                    boolean checkFor = canSkipLogin("");
                    AppLogger.getInstance().logMessage("sam checkfor shield initialization triggered in login::" + checkFor + "..loginMode.." + AppSession.getInstance().getLoginMode());
                    // Shield retries are scheduled only when the shield flag is "true".
                    if (checkFor) {
                        ShieldHelper.initShield(AppConstants.getInstance().appContext, "firstTime");
                        if ("true".equalsIgnoreCase(AppSession.getInstance().getShieldEnabledFlag())) {
                            scheduleShieldProtocol();
                        }
                    } else if ("login".equalsIgnoreCase(AppSession.getInstance().getLoginMode()) && "autoLogin".equalsIgnoreCase(AppSession.getInstance().getLoginType())) {
                        // Reached in login mode with autoLogin when canSkipLogin returned false,
                        // which happens when the auto-login config is not "true". "firstTime" then
                        // only sends the shield protocol once through sendFirstTimeProtocol; other
                        // values initialize shield and may schedule retries.
                        if ("firstTime".equalsIgnoreCase(fetchedFrom)) {
                            sendFirstTimeProtocol(fetchedFrom);
                        } else {
                            ShieldHelper.initShield(AppConstants.getInstance().appContext, fetchedFrom);
                            if ("true".equalsIgnoreCase(AppSession.getInstance().getShieldEnabledFlag())) {
                                scheduleShieldProtocol();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int count;
    List<NotificationDataModal> notificationDataList = new ArrayList<>();
    /**
     * checkLoginConsent sets this to 100 when the top activity is a WebViewActivity and to 0
     * otherwise, just before scheduling LoginConsentTask with this instance.
     */
    int counter = 0;

	
	/**
	 * Returns true for login mode "signup", for "login" with login type "manualLogin", and for
	 * "login" with "autoLogin" when the auto-login config says "true"; every other combination
	 * returns false. Each true case also tracks a CleverTap login when the login track flag is
	 * "true". activityName is only logged, and a missing auto-login config throws and yields
	 * false.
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
     * True only when the user model's KYC flag is the text "true" in any case; a missing model or
     * flag gives false.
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
     * Looks for the first self-exclusion entry for game "all" whose toTime is later than the
     * user's server time, both parsed as long. Example: server time 1000 with toTime 2000 is
     * active, so a pending MessageDialog with the formatted end date is stored and true is
     * returned. Entries for other games are ignored, and without a try a non-numeric time throws
     * to the caller.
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

    /**
     * When AppsFlyer data is stored and the login fragment exists, asks the fragment to fill the
     * referral code with source "appsflyer".
     */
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
        // Same scan as checkSelfExclusion, over time-out entries for game "all". Key "addcash"
        // selects the add-cash time-out text; any other key builds the general text with the end
        // time formatted by formatDateTime. Only the first active entry produces a pending dialog,
        // and true is returned at once.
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
     * Unlike the three-argument overload, player_id comes from the session's player id, and the
     * message always carries the "RSTS#" prefix through sendRstsMessage. The caller's map is
     * changed in place when player_id is missing. Example: tableName "Lobby_View" is sent as
     * "lobby_view".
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
     * oldPwd reaches the handler as its message and msgData becomes the status code, such as
     * "1140". Source "changepwd" uses the lobby context field; source "kyc" prefers the stored KYC
     * context and falls back to the lobby context; any other source does nothing.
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
     * Also stores the current activity in the activity field. With no user model it returns false.
     * bannerShown or a pseudo user clears the consent flag; otherwise LoginConsentTask is
     * scheduled on the UI thread. The returned flag is read right after scheduling: on the UI
     * thread runOnUiThread runs the task first, while from another thread the value is read before
     * the task runs.
     */
    public boolean checkLoginConsent(final String res) {
        UserModel userModel = AppSession.getInstance().getUserModel();
        try {
            activity = AppConstants.getInstance().currentActivity;
            if (userModel != null) {
                if (bannerShown) {
                    userModel.setShowLoginConsent(false);
                    return false;
                }
                if ("pseudo".equalsIgnoreCase(userModel.getUserType())) {
                    userModel.setShowLoginConsent(false);
                } else {
                    if (activity instanceof WebViewActivity) {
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

    /**
     * Stores the model in the session before NotificationUtils shows the notification.
     */
    public void openPushNotifications(Context context, String from, PushNotificationModel model, String message) {
        AppLogger.getInstance().logTagged("loadPushNotificationsFragment", from);
        AppSession.getInstance().setPushNotificationModel(model);
        NotificationUtils.getInstance().showNotification(context, model, from, message);

    }


    /**
     * The callback registered by the last registerNetworkCallback call, kept so the next call can
     * unregister it; null before the first registration.
     */
    private ConnectivityManager.NetworkCallback registeredNetworkCallback;

    /**
     * A callback is registered only on API 24+, using a default request. Link properties are
     * stored only on API 28+, because the private DNS getters read later need that level. Each
     * call replaces the callback registered by the previous call, and all failures are swallowed.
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
                if (registeredNetworkCallback != null) {
                    try {
                        connectivityManager.unregisterNetworkCallback(registeredNetworkCallback);
                    } catch (Exception ignore) {
                    }
                    registeredNetworkCallback = null;
                }
                // The request comes from a plain Builder with no capabilities added. Each
                // link-property change then stores the latest LinkProperties in the session, where
                // initLobby's delayed DNS read picks them up.
                connectivityManager.registerNetworkCallback(
                        new NetworkRequest.Builder()
                                .build(), networkCallback);
                registeredNetworkCallback = networkCallback;
            }
        } catch (Exception ignore) {

        }

    }


    /**
     * Prepares the lobby each time it is created. Without a user model it asks the app callbacks
     * to restart and returns; otherwise it resets per-lobby state, stores context and views,
     * handles change-password or mandatory alerts, sets up menu and footer, starts notification,
     * analytics, Firebase and network-DNS work, and reports the lobby-created event. Most steps
     * sit in their own try, so one failure skips only that step; a failure outside them ends the
     * rest.
     */
    public void initLobby(Context context, View progressBar, TextView countDownTxt, RelativeLayout gameDataPopupTitle) {
        try
        {
            // With no user model and no app callbacks, initialization goes on without a user.
            if (AppSession.getInstance().getUserModel() == null && AppSession.getInstance().getAppCallbacks() != null) {
                AppSession.getInstance().getAppCallbacks().restartApp(context);
                return;
            }
            // Resets the alert guard so this lobby is treated as fresh, and below clears
            // isKycInProgress so handleRazorPay may preload again.
            active = false;
            this.context = context;
            this.textView = countDownTxt;
            this.layout = gameDataPopupTitle;
            this.isKycInProgress=false;


            // The lobby is marked active and any pending action and its data are cleared on each
            // creation.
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
                // A pending password change takes precedence: the saved password is cleared and
                // the change-password dialog created, and mandatory alerts are not shown in this
                // call.
                boolean isChangePassword = AppSession.getInstance().getUserModel().isChangePassword();
                AppLogger.getInstance().logTagged(tag, "is ChangePassword:" + isChangePassword);
                if (isChangePassword) {
                    PreferenceStore.getInstance().setSavedPassword("");
                    AppSession.getInstance().setChangePasswordDialog(new ChangePasswordDialog(context, "changepwd"));
                } else if (AppSession.getInstance().hasMandatoryAlerts()) {
                    showMandatoryAlertsInLobby2(context);
                }
            }
            MenuPresenterView menuPresenter = HamburgerMenuPresenter.getPresenterView();
            // The alternate menu is used for app codes IPAPS, HPS, POKER2ANDROID and
            // poker2freerollAndroid; every other code gets the default menu, and nothing changes
            // when the menu is suppressed.
            if (menuPresenter != null && !AppLogger.getInstance().isMenuSuppressed()) {
                if (AppSession.getInstance().getAppConfig().appCode.equalsIgnoreCase("IPAPS") || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().appCode)) {
                    menuPresenter.showAlternateMenu();
                } else if (AppSession.getInstance().getAppConfig().appCode.equalsIgnoreCase("POKER2ANDROID") || AppSession.getInstance().getAppConfig().appCode.equalsIgnoreCase("poker2freerollAndroid")) {
                    menuPresenter.showAlternateMenu();
                } else {
                    menuPresenter.showDefaultMenu();
                }
            }
            // The footer refreshes only when none of the four suppression checks holds.
            if (!AppLogger.getInstance().isMenuSuppressed() && !AppLogger.getInstance().isFooterSuppressed()) {
                if (!AppLogger.getInstance().isFooterSuppressedForGame() && !AppLogger.getInstance().isFooterSuppressedForTable()) {
                    FooterPresenterView a23ButtonPresenterView = FooterMenuPresenter.getPresenterView();
                    if (a23ButtonPresenterView != null) {
                        a23ButtonPresenterView.refresh();
                    }
                }
            }

            CleverTapForNotifications.getInstance().fetchNotifications();
            // The progress view given to initLobby becomes the session's progress view.
            AppSession.getInstance().setProgressView(progressBar);
            refreshHamburgerMenu();

            try {
                // The identifier is the plain concatenation of login id and device id; "player1"
                // and "ab12" give "player1ab12".
                String opp = AppSession.getInstance().getUserModel().getLoginId() + AppUtils.getInstance().getDeviceId();
                AppSession.getInstance().setUserIdentifier(opp);
            } catch (Exception ex) {
                AppLogger.getInstance().logException(context, ex);
            }

            getInstance().trackActiveOffers();
            try {

                // Targeted-upgrade tracking is for A23APS only; lobby promo tracking is for
                // A23APS, IPAPS, POKER2ANDROID, poker2freerollAndroid and HPS.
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
                // The token arrives asynchronously; handleFirebaseToken stores it and reports it
                // over the socket if a client exists at that moment.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                    handleFirebaseToken(token);
                });
                FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // getResult throws when the task failed, and the catch leaves the stored
                        // app instance id unchanged.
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
                // Registers link-property tracking, then after 1000 ms reads whatever
                // LinkProperties the callback stored by then. If none arrived, or the device is
                // below API 28, the DNS data is not set.
                registerNetworkCallback(context);
                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinkProperties linkProperties = AppSession.getInstance().getLinkProperties();
                            if (linkProperties != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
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
            // Time from app start to lobby is reported once: the start time is then set to -1, so
            // later lobby creations skip it. Example: start 1000 and now 4500 give "3500" ms.
            long appStartTime = AppSession.getInstance().getAppStartTime();
            JSONObject userProperties = new JSONObject();
            if (appStartTime > 0) {
                userProperties.put("app_start_to_lobby", "" + (System.currentTimeMillis() - appStartTime));
                // The session location at lobby landing is reported together with that elapsed
                // time.
                userProperties.put("LocationOnLobbyLand", AppSession.getInstance().getSessionData().getLocation());
                AppSession.getInstance().setAppStartTime(-1L);
            }
            AppLogger.getInstance().logTagged("Lobby Created >>>>>", AppSession.getInstance().getAutoLoginFlag());
            // Auto-login flag "Y" reports loginType autoLogin; any other value, null included,
            // reports normalLogin.
            if (AppSession.getInstance().getAutoLoginFlag() != null && AppSession.getInstance().getAutoLoginFlag().equalsIgnoreCase("Y")) {
                userProperties.put("loginType", "autoLogin");
            } else {
                userProperties.put("loginType", "normalLogin");
            }
            // getAppCallbacks is used without a check; if it is null, the outer catch ends
            // initLobby here, skipping onLobbyCreated and the Crashlytics setup.
            AppSession.getInstance().getAppCallbacks().trackEvent(userProperties, "Lobby Created", "userLogin");
            try {
                // For GAPS the lobby-created callback runs only when the user model enables lobby
                // events; every other app code always gets it.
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
                // Crashlytics is keyed by player id, and the CleverTap object id is copied into a
                // Firebase user property whenever fetchUserProperty delivers it.
                FirebaseCrashlytics.getInstance().setUserId(AppSession.getInstance().getUserModel().getPlayerId());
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
     * Returns true when displayKycBanner reported a KYC step, after storing module as the KYC
     * module. The label is "eventsClick" only when the PlayAppConfig switch for this module is on
     * (Loyalty, GiftVouchers, or the general KYC switch); otherwise it is "" and displayKycBanner
     * returns false at once, so the caller goes ahead.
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
                AppSession.getInstance().setKycModule(module);
                return kycFlag;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    /**
     * On each resume it rechecks the stored mobile number with origin "lobbyOnResume", shows
     * mandatory alerts if they have not run for this lobby and no password change is pending, and
     * runs the RSTS flow once when the event flag is "show".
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

            if("show".equalsIgnoreCase(PreferenceStore.getInstance().getEventFlag())) {

                try {
                    // The flag is cleared before the flow runs, so a failure below does not repeat
                    // the flow on the next resume.
                    PreferenceStore.getInstance().setEventFlag("");
                    HashMap<String, Object> map = new HashMap<>();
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



    /**
     * Set to "Y" by checkLocationForAddCash for the "rummyGSV" check, and back to "N" for any
     * other check and at the start of openSelectedScreen.
     */
    public String currentState = "N";


    /**
     * Stores the launch activity, so context must be a FragmentActivity. A login already running
     * only marks login as pending and returns; no stored auth token opens manual login through the
     * lobby callback, if one exists; a stored token sets auto-login and starts
     * LoginUtils.autoLogin with context as an Activity.
     */
    public void startLoginFlow(Context context) {
        try {
            String paytm_token = PreferenceStore.getInstance().getAuthToken();
            AppSession.getInstance().setLaunchActivity((FragmentActivity) context);
            if (AppSession.getInstance().isLoginInProgress()) {
                AppSession.getInstance().setLoginPending(true);
                return;
            }

            // A null or empty auth token means there is no saved session to resume.
            if ((paytm_token == null || "".equalsIgnoreCase(paytm_token))) {
                if (AppSession.getInstance().getLobbyCallback() != null) {
                    AppSession.getInstance().setLoginType("manualLogin");
                    AppSession.getInstance().getLobbyCallback().openLogin(context, "initialLaunch");
                }
            } else {
                PreferenceStore.getInstance().setAutoLogin("true");
                AppSession.getInstance().setLoginType("autoLogin");
                LoginUtils.getInstance().autoLogin((Activity) context);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three outcomes: fetch location first, open AddCashActivity, or show the blocked dialog. A
     * fetch is needed when the status is "" or the ask-GPS flag is "true", and that test comes
     * before a "true" status. With status "true" and location allowed, AddCashActivity opens with
     * paramData; with location not allowed, the blank-hours dialog appears. Any other combination,
     * such as status "false" with location allowed or no config, does nothing.
     */
    public void checkLocationForAddCash(Context context, HashMap<String, String> paramData, String checkFrom) {
        try {
            AppLogger.getInstance().logWithTag("LOC_CHECK", "locationcheckforAddCash():" + paramData + "...contexxt" + context);
            // The lowercase "location" value is copied to "Location" in the caller's map, which
            // the openAddCash test below and AddCashActivity read.
            if (paramData.containsKey("location")) {
                paramData.put("Location", paramData.get("location"));
            }
            String locationStatus = AppSession.getInstance().getLocationDataForCommonFeatures();
            AppLogger.getInstance().log("gopi checkfor locationCheckForAddCash locationDataForCommonFeatures" + locationStatus);
            int gpsEnabledState = 1;
            // For "rummyGSV" the rummy location status replaces the common one and 123 is passed
            // as the GPS state instead of 1.
            if (("rummyGSV").equalsIgnoreCase(checkFrom)) {
                currentState = "Y";
                locationStatus = AppSession.getInstance().getRummyLocationData();
                gpsEnabledState = 123;
            } else {
                currentState = "N";
            }
            LocationUpdatedConfigs locationUpdatedConfigsObj = AppSession.getInstance().getLocationUpdatedConfigs();
            String askGPSForAddCash = AppSession.getInstance().getAskGpsForAddCash();
            AppLogger.getInstance().log("location checkfor common features variable locationDataForCommonFeatures in locationCheckForAddCash.." + locationStatus);
            AppLogger.getInstance().log("location checkfor common features variable locationUpdatedConfigs in locationCheckForAddCash.." + locationUpdatedConfigsObj);
            AppLogger.getInstance().log("location checkfor common features variable askGPSForAddcash in locationCheckForAddCash.." + askGPSForAddCash);
            if ("".equalsIgnoreCase(locationStatus) || "true".equalsIgnoreCase(askGPSForAddCash)) {
                // No fetch starts while one is in progress. With GPS on or a last known location,
                // the last known location is used if present, otherwise a fresh request with
                // origin "lobby" is made.
                if (!AppSession.getInstance().locationFetchInProgress && ( CommonMethods.isGpsEnabled(
                        context) || AppSession.getInstance().getLastKnownLocation()!=null)) {
                    if(AppSession.getInstance().getLastKnownLocation()!=null){
                        LocationTracker.getInstance().useLastKnownLocation(context, gpsEnabledState, paramData);
                    }else {
                        LocationTracker.getInstance().requestLocation(context, gpsEnabledState, paramData,"lobby");
                    }
                } else {
                    boolean gpsEnabled = CommonMethods.isGpsEnabled(context);

                    // This branch acts only when GPS is off; with a fetch in progress it does
                    // nothing.
                    if ((!AppSession.getInstance().locationFetchInProgress && !gpsEnabled)) {
                        // && binds tighter than ||: the request goes ahead when fine location is
                        // granted, or when it was requested and its rationale was shown; otherwise
                        // the permission dialog is stored and the method returns.
                        if (RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, context) || AppSession.getInstance().getLocationPreferences().isPermissionRequested() && AppSession.getInstance().getLocationPreferences().isPermissionRationaleShown()) {
                            LocationTracker.getInstance().requestLocation(context, gpsEnabledState, paramData,"lobby");

                        } else {
                            AppLogger.getInstance().logWithTag("prasanna calling Loc:::", "LocationCheck for AddCash");
                            AppSession.getInstance().setLocationPermissionDialog(new ActionDialog(context, gpsEnabledState, paramData));
                            return;
                        }
                    }
                }
            } else if ("true".equalsIgnoreCase(locationStatus) && locationUpdatedConfigsObj != null && locationUpdatedConfigsObj.isLocationAllowed()) {
                AppSession.getInstance().setAskGpsForAddCash("false");
                // The ask-GPS flag is reset to "false" first, and the flags reuse an
                // AddCashActivity already in the task instead of stacking another.
                Intent addCashIntent = new Intent(context, AddCashActivity.class);
                addCashIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                addCashIntent.putExtra("addCashHashmapData", paramData);
                context.startActivity(addCashIntent);
            } else if (locationUpdatedConfigsObj != null && !locationUpdatedConfigsObj.isLocationAllowed()) {
                // Only openAddCash requests log a BlockedState event; every blocked request resets
                // the ask-GPS flag and produces the access-restricted dialog.
                if ("openAddCash".equalsIgnoreCase(paramData.get("Location"))) {
                    AppLogger.getInstance().trackEvent(AppSession.getInstance().getAppContext(), "BlockedState", paramData);
                }
                AppSession.getInstance().setAskGpsForAddCash("false");
                showBlankHoursDialog(context, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Copies dataMap into a Bundle and hands it to the lobby callback's logEvent. Every value must
     * be a String: any other type throws ClassCastException and no event is logged. A null or
     * empty map sends an empty Bundle.
     */
    public void forwardEventToActivity(String item_name, HashMap<String, Object> dataMap) {
        try {
            Bundle bundleValue = new Bundle();
            if (dataMap != null && dataMap.size() > 0) {
                for (String key : dataMap.keySet()) {
                    bundleValue.putString(key, (String) dataMap.get(key));
                }
            }
            if (AppSession.getInstance().getLobbyCallback() != null) {
                AppSession.getInstance().getLobbyCallback().logEvent(item_name, bundleValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * No try here; the session progress dialog is closed only when it is showing.
     */
    public void dismissLoader() {
        if (AppSession.getInstance().getProgressDialog() != null && AppSession.getInstance().getProgressDialog().isShowing()) {
            AppSession.getInstance().getProgressDialog().dismiss();
        }

    }


    /**
     * Drops the data when no deep-link handler is registered.
     */
    public void sendDeeplinkData(HashMap<String, String> deeplinkData) {
        try {
            if (AppSession.getInstance().getDeeplinkHandler() != null) {
                AppSession.getInstance().getDeeplinkHandler().handleDeeplink(deeplinkData);
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(context, e);
        }

    }


    /**
     * Uses the lobby context field, so it works only after initLobby; otherwise the
     * NullPointerException is logged and no dialog is created.
     */
    public void showAadhaarVerificationDialog(String message) {
        try {
            MessageDialog messageDialog = new MessageDialog((context), context.getResources().getString(StringIds.aadhaar_verification), message, context.getResources().getString(StringIds.pf_pl_okay));
            AppSession.getInstance().setMessageDialog(messageDialog);
        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }

    /**
     * opening kyc upload,verification screen based on mobile and email verification status
     */
    public void openHyperKycActivity(Context context, String upload_type, String fromAction) {
        // AADHAR and uploadAadhaar always open HyperKYCActivity. Otherwise a pending email
        // verification comes first: an existing KycActivity shows its verify-email alert, or a new
        // one starts with fromType "verifyEmail". Then a mobile flag equal to exactly "true"
        // (case-sensitive equals) opens HyperKYCActivity, and any other value opens KycActivity
        // with fromType "verifyEmail".
        try {
            AppLogger.getInstance().logWithTag(tag, "openHyperKCYActivity()" + upload_type + ".." + fromAction);
            String kycProvider = AppSession.getInstance().getKycConfig().kycProvider;
            AppLogger.getInstance().startTrace("Kyc_load_start");
            if ("AADHAR".equalsIgnoreCase(upload_type) || "uploadAadhaar".equalsIgnoreCase(upload_type)) {
                Intent intent = new Intent(context, HyperKYCActivity.class);
                intent.putExtra("kyc_type", upload_type);
                intent.putExtra("fromAction", fromAction);
                // CLEAR_TOP with SINGLE_TOP reuses a HyperKYCActivity already in the task, handing
                // it the new extras, instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
            } else if (CommonMethods.isEmailVerificationPending()) {
                if (AppSession.getInstance().getKycActivity() != null) {
                    ((KycActivity) AppSession.getInstance().getKycActivity()).fromType = "verifyEmail";
                    ((KycActivity) AppSession.getInstance().getKycActivity()).showVerifyEmailAlert();
                } else {
                    Intent kycIntent = new Intent(context, KycActivity.class);
                    kycIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    kycIntent.putExtra("fromType", "verifyEmail");
                    context.startActivity(kycIntent);
                }
            } else {
                if (AppSession.getInstance().getUserModel().getMobileVerified().equals("true")) {
                    Intent intent = new Intent(context, HyperKYCActivity.class);
                    intent.putExtra("kyc_type", upload_type);
                    intent.putExtra("fromAction", fromAction);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                } else {
                    Intent kycIntent = new Intent(context, KycActivity.class);
                    kycIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    kycIntent.putExtra("fromType", "verifyEmail");
                    context.startActivity(kycIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses a showing lobby message before creating the next one, so only one is up at a time;
     * it uses the lobby context field.
     */
    public void showLobbyMessage(String s) {
        try {
            if (AppSession.getInstance().getLobbyMessageDialog() != null && AppSession.getInstance().getLobbyMessageDialog().isShowing()) {
                AppSession.getInstance().getLobbyMessageDialog().dismiss();
            }
            LobbyMessageDialog lobbyMessage = new LobbyMessageDialog(context, "lobby", s);
            AppSession.getInstance().setLobbyMessageDialog(lobbyMessage);
        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }

    /**
     * Notifications are marked read first, so a failing startActivity still leaves them marked
     * read.
     */
    public void openNotifications(Context context) {
        try {
            CleverTapForNotifications.getInstance().markNotificationsRead();
            Intent notificationIntent = new Intent(context, NotificationActivity.class);
            context.startActivity(notificationIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @param checkFrom   identifies where the kyc prompt was triggered from
     * @param clickEvent  event for kyc mandatory actions
     * @param clickSource source passed on to the kyc bottom sheet
     */
    public boolean displayKycBanner(Context activity, String checkFrom, String clickEvent,
                                    String clickSource) {

        // Returns true when a KYC step blocks the caller. An empty clickEvent returns false at
        // once, as do gameJoinsEvent or achievementsEvent with their config switch off and any
        // case where isKycPending is false. KYC status "processing" returns true, with a redirect
        // MessageDialog unless checkFrom is "lobbyInit". Any other pending case returns true after
        // either the add-table callback for gameJoinsEvent_AddTable or a fresh hyperkyc
        // KycBottomSheet. An exception outside the inner tries returns false.
        boolean isEmailValid = false;
        try {
            UserModel userModel = AppSession.getInstance().getUserModel();
            // isEmailValid holds the KYC-pending result and is also the return value when no
            // earlier branch returns.
            isEmailValid = AppLogger.getInstance().isKycPending(activity);
            AppLogger.getInstance().log("checkfor from value in displayKYCBanner()" + checkFrom + "actionFrom" + clickSource + "...clickEvent" + clickEvent + "...context" + activity);
            if ("".equalsIgnoreCase(clickEvent)) {
                return false;
            } else if ("gameJoinsEvent".equalsIgnoreCase(clickEvent)) {
                PlayAppConfig playAppConfig = AppSession.getInstance().getPlayAppConfig();
                // A null PlayAppConfig does not block; only an explicit off switch returns false.
                if (playAppConfig != null && !playAppConfig.isGameJoinKycEnabled()) {
                    return false;
                }
            } else if ("achievementsEvent".equalsIgnoreCase(clickEvent)) {
                PlayAppConfig playAppConfig = AppSession.getInstance().getPlayAppConfig();
                if (playAppConfig != null && !playAppConfig.isAchievementsKycEnabled()) {
                    return false;
                }
            }


            if (!isEmailValid) {
                return false;
            }
            if (userModel != null && userModel.getKycStatus() != null && "processing".equalsIgnoreCase(userModel.getKycStatus())) {

                if ("lobbyInit".equalsIgnoreCase(checkFrom))
                    return true;

                AppLogger.getInstance().log("checkfor displayKYCBanner kyc1" + isEmailValid);
                String kycBottomSheetMsg = activity.getResources().getString(StringIds.pf_kyc_redirect_msg);
                MessageDialog messageDialog = new MessageDialog((activity), activity.getResources().getString(StringIds.rg_mobile_verification_dialog_header_tv), kycBottomSheetMsg, activity.getResources().getString(StringIds.ok_txt));
                AppSession.getInstance().setMessageDialog(messageDialog);
                return true;
            } else if (isEmailValid) {
                AppLogger.getInstance().log("checkfor displayKYCBanner kyc2" + isEmailValid + ".." + checkFrom + ".." + AppSession.getInstance().getKycVerificationState() + ".." + AppSession.getInstance().getKycProcessingState());

                try {
                    // For gameJoinsEvent_AddTable no sheet appears; the lobby callback handles the
                    // add-table join and true is still returned.
                    if (clickEvent.equalsIgnoreCase("gameJoinsEvent_AddTable")) {
                        try {
                            AppSession.getInstance().getLobbyCallback().onAddTableJoin(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        FragmentActivity fragmentActivity = null;
                        if (activity instanceof FragmentActivity) {
                            fragmentActivity = (FragmentActivity) activity;
                        }
                        // Any previous bottom sheet is dismissed before the new one is stored, so
                        // at most one stays open.
                        if (AppSession.getInstance().getKycBottomSheet() != null) {
                            AppSession.getInstance().getKycBottomSheet().dismiss();
                        }

                        try {
                            // The journey log records the activity and its fragment manager as
                            // text, plus the click source.
                            JSONObject bundle = new JSONObject();
                            bundle.put("FragmentActivity", "" + fragmentActivity);
                            if (fragmentActivity != null) {
                                bundle.put("FragmentActivitySupportManager", "" + fragmentActivity.getSupportFragmentManager());
                            }
                            bundle.put("displayKycFrom", "" + clickSource);
                            logKycJourney("KycBottomSheetDisplay", bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Without a FragmentActivity no sheet is shown, yet the method still
                        // returns true.
                        if (fragmentActivity != null) {
                            KycBottomSheet kycbottomsheet2 = new KycBottomSheet();
                            kycbottomsheet2.setSheetContext(activity);
                            kycbottomsheet2.setDisplayFrom(clickSource);
                            kycbottomsheet2.setKycType("hyperkyc");
                            AppSession.getInstance().setKycBottomSheet(kycbottomsheet2);
                            AppSession.getInstance().getKycBottomSheet().show(fragmentActivity.getSupportFragmentManager(), "KycMiniBtmSheet");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isEmailValid;
    }

    /**
     * Checks run in order: leaderboard disabled in config, then AppLogger's feature restriction,
     * each producing the same unavailable message and stopping. Then come click analytics, then a
     * shortcut when a leaderboard web view is already current, then
     * executeLocationCheck("OpenLeaderBoard") before WebViewActivity opens.
     */
    public void openLeaderboard(Context activity, String clickLocation, HashMap<String, String> paramHashmap, String actionPerformed) {
        try {
            if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isLeaderboardEnabled()) {
                String txtMsg = Constants.getUnavailableFeatureMessage();
                MessageDialog messageDialog = new MessageDialog((activity), activity.getResources().getString(StringIds.pf_access_restricted), txtMsg, activity.getResources().getString(StringIds.pf_pl_okay));
                AppSession.getInstance().setMessageDialog(messageDialog);
                return;
            } else {
                AppLogger.getInstance().log("gopi checkfor leaderboard clickLocation::" + clickLocation + "....dataMap.." + paramHashmap + "..action.." + actionPerformed);
                if (AppLogger.getInstance().isFeatureRestricted()) {
                    String txtMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog((activity), activity.getResources().getString(StringIds.pf_access_restricted), txtMsg, activity.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);
                    return;
                }
                if (AppSession.getInstance().getUserModel() != null) {
                    if (clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                        // A stored React callback request takes precedence: its own clickLocation
                        // is tracked when its event is LB_c_lbicon_click, and the request is
                        // cleared in every case. "Hamburger_QuickAccess" is tested before the
                        // "quick" substring, which it also contains, so it is tracked under its
                        // own name.
                        if (AppSession.getInstance().getReactCallbacksRequest() != null) {
                            ReactCallbacksRequest reactCallbacksRequest = AppSession.getInstance().getReactCallbacksRequest();
                            if (reactCallbacksRequest != null && "LB_c_lbicon_click".equalsIgnoreCase(reactCallbacksRequest.getEventName()) && reactCallbacksRequest.getParams() != null && reactCallbacksRequest.getParams().size() > 0 && reactCallbacksRequest.getParams().containsKey("clickLocation")) {
                                String callBackLocation = (String) reactCallbacksRequest.getParams().get("clickLocation");

                                CleverTapAnalytics.getInstance().trackLeaderboardClick(callBackLocation, AppUtils.getInstance().getUserId());
                            }
                            AppSession.getInstance().setReactCallbacksRequest(null);

                        } else if ("Hamburger_QuickAccess".equalsIgnoreCase(clickLocation)) {
                            CleverTapAnalytics.getInstance().trackLeaderboardClick(clickLocation, AppUtils.getInstance().getUserId());


                        } else if (clickLocation.toLowerCase().contains("quick")) {
                            CleverTapAnalytics.getInstance().trackLeaderboardClick("quick menu", AppUtils.getInstance().getUserId());

                        } else if (clickLocation.toLowerCase().contains("wrench")) {
                            CleverTapAnalytics.getInstance().trackLeaderboardClick("Wrench", AppUtils.getInstance().getUserId());

                        }


                    }


                }

                try {
                    // If a leaderboard web view is already current, the params go to it through
                    // WebViewRedirectionInterface instead of opening another activity.
                    if (AppSession.getInstance().getCurrentActivity() instanceof WebViewActivity && "Leaderboard".equalsIgnoreCase(AppSession.getInstance().getWebViewType())) {
                        WebViewRedirectionInterface.Companion.getInstance().openLeaderboard(paramHashmap);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (executeLocationCheck("OpenLeaderBoard", paramHashmap, activity, actionPerformed)) {
                    // Setting the web view type to "Leaderboard" is what lets a later call take
                    // the shortcut above while this page is current.
                    Intent launchIntent = new Intent(activity, WebViewActivity.class);
                    AppSession.getInstance().setWebViewType("Leaderboard");

                    // The same map is passed under two extra names for the web view.
                    if (paramHashmap != null) {
                        launchIntent.putExtra("leaderBoardDeeplinkMap", paramHashmap);
                        launchIntent.putExtra("platformDeeplinkDataMap", paramHashmap);
                    }
                    launchIntent.putExtra("clickLocation", clickLocation);
                    activity.startActivity(launchIntent);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only for KYC provider GAPS or GFPS. Upload is needed unless the status is approved or
     * processing and the documents are marked uploaded. Example: status "approved" with docs
     * "true" skips upload and opens the PAN flow or KycActivity; status "approved" with docs
     * "false" goes to upload.
     */
    public void checkKycUploadStatus(Context activity, String from) {
        try {
            if ("GAPS".equalsIgnoreCase(AppSession.getInstance().getKycConfig().kycProvider) ||
                    "GFPS".equalsIgnoreCase(AppSession.getInstance().getKycConfig().kycProvider)) {
                if (!("approved".equalsIgnoreCase(AppSession.getInstance().getUserModel().getKycStatus()) || "processing".equalsIgnoreCase(AppSession.getInstance().getUserModel().getKycStatus())) || !"true".equalsIgnoreCase(AppSession.getInstance().getUserModel().getKycDocsUploaded())) {
                    // Upload needs a mobile flag of exactly "true"; then Aadhaar-enabled users get
                    // HyperKYC with AADHAR, and others get KycVerificationActivity, with from
                    // "Uploaddoc" passed on when given.
                    if (AppSession.getInstance().getUserModel().getMobileVerified().equals("true")) {
                        if (AppSession.getInstance().getUserModel().isAadhaarKycEnabled()) {
                            openHyperKycActivity(activity, "AADHAR", from);
                        } else {
                            Intent kycIntent = new Intent(activity, KycVerificationActivity.class);
                            kycIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            if ("Uploaddoc".equalsIgnoreCase(from)) {
                                kycIntent.putExtra("from", "Uploaddoc");
                            }
                            activity.startActivity(kycIntent);
                        }
                    } else {
                        // Only a mobile flag of "false" fills the placeholder with "mobile".
                        String txtMsg = "Please verify your <STRING_Verify> to upload KYC documents.";
                        if (AppSession.getInstance().getUserModel().getMobileVerified().equals("false")) {
                            txtMsg = txtMsg.replace("<STRING_Verify>", "mobile");
                        }

                        MessageDialog messageDialog = new MessageDialog((activity), activity.getResources().getString(StringIds.pf_kyc_alert_heading), txtMsg, activity.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    }

                } else {

                    // PAN-enabled users go to HyperKYC with type "PAN" and the method returns;
                    // others open KycActivity.
                    if (AppSession.getInstance().getUserModel().isPanKycEnabled()) {
                        openHyperKycActivity(activity, "PAN", from);
                        return;
                    }
                    Intent kycIntent = new Intent(activity, KycActivity.class);
                    kycIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(kycIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * menuHeaderData travels as a Gson JSON string extra; a null value becomes the text "null".
     */
    public void openResponsibleGaming(Context activity, MenuHeaderData menuHeaderData) {

        try {
            Intent responsibleGamingIntent = new Intent(activity, ResponsibleGamingActivity.class);
            responsibleGamingIntent.putExtra("menuHeaderData", new Gson().toJson(menuHeaderData));
            responsibleGamingIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(responsibleGamingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Needs the lobby context from initLobby; without it nothing is created.
     */
    public void showPanSuccessDialog(){
        try{
            if(context!=null){
                MessageDialog messageDialog = new MessageDialog((context), context.getResources().getString(StringIds.kyc_pan_success),
                        context.getResources().getString(StringIds.kyc_pan_success_message),
                        context.getResources().getString(StringIds.ok_txt));
                AppSession.getInstance().setMessageDialog(messageDialog);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * Central router: the "Location" value picks the branch and "clickLocation" feeds analytics.
     * Routes compose the same gates in varying order: deleted or toBeDeleted account,
     * PlayAppConfig feature switch, self exclusion then time out, KYC verified, and
     * executeLocationCheck. argObj must not be null; it is copied before the try, so later puts
     * touch only the copy.
     */
    public void openSelectedScreen(final Context context,final HashMap<String, String> argObj,String from) {
        HashMap<String, String> hashmapObj = new HashMap<>();
        hashmapObj.putAll(argObj);
        // A lowercase "location" value overrides "Location". A map with neither key gives a null
        // action, which matches no branch, so only the lobby-footer fallback can fire.
        if(hashmapObj.containsKey("location")){
            hashmapObj.put("Location", hashmapObj.get("location"));
        }
        String action = hashmapObj.get("Location");
        String clickLocation = hashmapObj.get("clickLocation");
        AppLogger.getInstance().log(tag, "openSelectedScreenOnAction:...context" + context + "..." + hashmapObj + ".." + action +"...apkurl value"+hashmapObj.get("apkUrl")+"....fromScreen"+from+"....clickLocation"+clickLocation );
        try {
            // Pending actions are cleared before routing.
            AppUtils.getInstance().clearPendingActions();
            // An Application context is swapped for the session's current context, since the
            // dialogs and several Activity casts below need one.
            Context mContext = context instanceof Application ? AppSession.getInstance().getCurrentContext() : context;
            // currentState resets to "N" for every routed action.
            currentState ="N";
            if ("openActiveOffers".equalsIgnoreCase(action) || "ActiveOffers".equalsIgnoreCase(action)) {

                try {
                    if (clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                        // Offers click analytics: "quick" and "wrench" substrings also set the
                        // menu source first; any other non-empty location is tracked with an empty
                        // source.
                        if( clickLocation.toLowerCase().contains("quick")){
                            CleverTapAnalytics.getInstance().setMenuSource("Quick menu");
                            CleverTapAnalytics.getInstance().trackClick("PF_c_Offers_click","Quick menu","A23Bonus");
                        }else if( clickLocation.toLowerCase().contains("wrench")){
                            CleverTapAnalytics.getInstance().setMenuSource("Wrench menu");
                            CleverTapAnalytics.getInstance().trackClick("PF_c_Offers_click","Wrench menu","A23Bonus");
                        }else {
                            CleverTapAnalytics.getInstance().trackClick("PF_c_Offers_click","","A23Bonus");
                        }

                    }
                    // With the Active Offers switch off, only the unavailable message is produced;
                    // otherwise the location check decides.
                    if (AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isActiveOffersEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else {  boolean isEventTriggered = executeLocationCheck("ActiveOffers", hashmapObj, mContext, action);
                        AppLogger.getInstance().log("ActiveOffers case1>>>", "" + isEventTriggered);
                        if (isEventTriggered) {
                            // IPAPS and HPS, and the two POKER2ANDROID channels, open the
                            // PokerOffers page without a clickLocation extra; all other channels
                            // open Active Offers with it.
                            if("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)) {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                AppSession.getInstance().setWebViewPage("PokerOffers");
                                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                                mContext.startActivity(intent);
                            } else if("POKER2ANDROID".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)){
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                AppSession.getInstance().setWebViewPage("PokerOffers");
                                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                                mContext.startActivity(intent);
                            }else {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra("clickLocation",clickLocation);
                                intent.putExtra("platformDeeplinkDataMap", hashmapObj);

                                AppSession.getInstance().setWebViewPage("Active Offers");
                                mContext.startActivity(intent);
                            }

                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openLanguage".equalsIgnoreCase(action)) {
                try {
                    // A null platform version JSON makes model null and the branch ends in the
                    // catch. The language dialog needs a FragmentActivity, a non-empty language
                    // list, and no skip from the preference manager.
                    String platformVersionJsonData = AppSession.getInstance().getPlatformVersionJson();
                    PlatformVersionDetailsModel model = new Gson().fromJson(platformVersionJsonData, PlatformVersionDetailsModel.class);
                    LanguageConfig data = model.getLanguageConfig();
                    CleverTapAnalytics.getInstance().trackLanguageClick("wrench menu");
                    if (data != null && data.getLanguages() != null && !data.getLanguages().isEmpty()) {
                        if (!AppSession.getInstance().getPreferenceManager().shouldSkipLanguageDialog(mContext)) {
                            LanguageSelectionDialog languageDialog = new LanguageSelectionDialog(data);
                            if (mContext instanceof FragmentActivity) {
                                FragmentActivity activity = (FragmentActivity) mContext;
                                languageDialog.show(activity.getSupportFragmentManager(), "language_selection_dialog");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openMyAccount".equalsIgnoreCase(action) ||
                    "Myaccount".equalsIgnoreCase(action)||
                    "Profile".equalsIgnoreCase(action)||
                    "KYC".equalsIgnoreCase(action)) {

                try {
                    // Deleted or toBeDeleted accounts get the disabled-account message. Otherwise
                    // self exclusion is checked before time out; && short-circuits, so at most one
                    // pending dialog is stored.
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null &&
                            ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) ||
                                    "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext,
                                mContext.getResources().getString(StringIds.pf_fb_restrict),
                                Constants.getDisabledAccountMessage(),
                                mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"myaccount")) {

                        // Analytics source: a non-empty clickLocation containing quick, wrench or
                        // fromplbranchutils maps to quick menu, hamburger menu or deepLink, and
                        // any other value tracks nothing. Without clickLocation, a from containing
                        // pllobbyfooter is tracked as "footer", otherwise as from itself; a null
                        // from here throws into the catch and no screen opens.
                        if (clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                            if (clickLocation.toLowerCase().contains("quick")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu", "quick menu");
                            } else if (clickLocation.toLowerCase().contains("wrench")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu","hamburger menu");
                            } else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu","deepLink");
                            }
                        } else if ( from.toLowerCase().contains("pllobbyfooter")){
                            CleverTapAnalytics.getInstance().trackMyAccountClick("menu","footer");
                        }else {
                            CleverTapAnalytics.getInstance().trackMyAccountClick("menu",from);
                        }

                        // KycActivity serves as the account screen, and the journey log marks its
                        // load start.
                        Intent intent = new Intent(mContext, KycActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mContext.startActivity(intent);
                        AppLogger.getInstance().trackJourney("MyAccount_Load_Start");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("verifyPAN".equalsIgnoreCase(action)) {

                try {
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null &&
                            ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) ||
                                    "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext,
                                mContext.getResources().getString(StringIds.pf_fb_restrict),
                                Constants.getDisabledAccountMessage(),
                                mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"myaccount")) {
                        if (clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                            if (clickLocation.toLowerCase().contains("quick")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu","quick menu");
                            } else if (clickLocation.toLowerCase().contains("wrench")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu","hamburger menu");
                            } else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                                CleverTapAnalytics.getInstance().trackMyAccountClick("menu","deepLink");
                            }
                        } else if ( from.toLowerCase().contains("pllobbyfooter")){
                            CleverTapAnalytics.getInstance().trackMyAccountClick("menu","footer");
                        }else {
                            CleverTapAnalytics.getInstance().trackMyAccountClick("menu",from);
                        }
                        // Same gates and analytics as My Account; the only difference is fromType
                        // "verifyPAN" on the KycActivity intent.
                        Intent intent = new Intent(mContext, KycActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("fromType", "verifyPAN");
                        mContext.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("openRedeemPolicy".equalsIgnoreCase(action)) {
                try {
                    // The redeem policy page opens with no gates.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation",clickLocation);
                    AppSession.getInstance().setWebViewPage("redeem_policy_page");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }


            } else if ("openMyWallet".equalsIgnoreCase(action)) {
                try {
                    // The wallet click is tracked before any gate, so blocked attempts are counted
                    // too. Gates follow: deleted account, wallet switch off, KYC not verified
                    // (translucent dialog with the action), then location.
                    CleverTapAnalytics.getInstance().trackClick("PF_c_mywallet_click",clickLocation,"");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null &&
                            ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) ||
                                    "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext,
                                mContext.getResources().getString(StringIds.pf_fb_restrict),
                                Constants.getDisabledAccountMessage(),
                                mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else if (AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isMyWalletEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else {

                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {

                            if (executeLocationCheck("MyWallet", hashmapObj, mContext, action)) {
                                AppLogger.getInstance().trackJourney("my wallet click");
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra("clickLocation",clickLocation);
                                intent.putExtra("platformDeeplinkDataMap", hashmapObj);

                                AppSession.getInstance().setWebViewPage("Walletinfo");
                                mContext.startActivity(intent);
                            }

                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openLogout".equalsIgnoreCase(action) || "Logout".equalsIgnoreCase(action)) {
                // Logout only tracks the click and creates a confirmation dialog; nothing is
                // cleared here.
                CleverTapAnalytics.getInstance().trackClick("PF_c_Logout_click",clickLocation,"");
                LogoutDialog logoutDialog = new LogoutDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,"logoutclick");
                AppSession.getInstance().setLogoutDialog(logoutDialog);

            } else if ("openAddCashLimits".equalsIgnoreCase(action) || "PurchaseLimits".equalsIgnoreCase(action)) {
                try {

                    // The add-cash source is "MyAccount_AddCashLimits" when routed from KYC and
                    // "Menu_AddCashLimits" otherwise, set before any gate.
                    if ("fromKYC".equalsIgnoreCase(from)) {
                        AppSession.getInstance().setAddCashSource("MyAccount_AddCashLimits");
                    } else {
                        AppSession.getInstance().setAddCashSource("Menu_AddCashLimits");

                    }
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"addcashlimits")) {
                        if (AppSession.getInstance().getPlayAppConfig() != null  && !AppSession.getInstance().getPlayAppConfig().isAddCashLimitsEnabled()) {
                            String restrictionMsg = Constants.getUnavailableFeatureMessage();
                            MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setMessageDialog(messageDialog);

                        } else {
                            // Here location is checked before the restricted-user and KYC tests,
                            // unlike the wallet route.
                            boolean isEventTriggered=executeLocationCheck("AddCashLimits", hashmapObj, mContext, action);
                            if (!isEventTriggered){
                                return;
                            }
                            // Restricted users get a premium-access message whose text depends on
                            // the channel family: fantasy, poker, or the general one.
                            if (AppUtils.getInstance().isRestrictedUser() ) {
                                if (AppLogger.getInstance().isFantasyChannel()) {
                                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_pl_premium_access),mContext.getResources().getString(StringIds.pf_pl_fantasy_access_msg),mContext.getResources().getString(StringIds.lobby_footer_addcash_tv));
                                    AppSession.getInstance().setMessageDialog(messageDialog);
                                } else if (AppLogger.getInstance().isPokerChannel()) {
                                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_pl_premium_access),mContext.getResources().getString(StringIds.pf_pl_poker_access_msg),mContext.getResources().getString(StringIds.lobby_footer_addcash_tv));
                                    AppSession.getInstance().setMessageDialog(messageDialog);
                                } else {
                                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_pl_premium_access),mContext.getResources().getString(StringIds.pf_pl_access_msg),mContext.getResources().getString(StringIds.lobby_footer_addcash_tv));
                                    AppSession.getInstance().setMessageDialog(messageDialog);
                                }
                            } else if (!isKycVerified()) {
                                showTranslucentDialog(mContext, action);

                            } else {
                                if (mContext != null && isEventTriggered) {
                                    Intent intent = new Intent(mContext, PlatformAddcashlimitV2.class);
                                    intent.putExtra("tabToHighlight",hashmapObj.get("rgLimitsTab"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    mContext.startActivity(intent);
                                    AppLogger.getInstance().trackJourney("AddCashLimits_load_Start");
                                }
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("openGiftVouchers".equalsIgnoreCase(action) || "GiftVoucher".equalsIgnoreCase(action)) {
                // A switched-off gift-voucher feature returns before any analytics. Click
                // analytics need a player profile and a non-empty clickLocation.
                if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isGiftVouchersEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);
                    return;

                } else if (AppSession.getInstance().getPlayerProfile() != null && clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                    if (clickLocation.toLowerCase().contains("quick")) {
                        CleverTapAnalytics.getInstance().trackGiftVoucherClick("quick menu",AppSession.getInstance().getPlayerProfile().getUserType());

                    } else if (clickLocation.toLowerCase().contains("wrench")) {
                        CleverTapAnalytics.getInstance().trackGiftVoucherClick("hamburger menu",AppSession.getInstance().getPlayerProfile().getUserType());

                    } else if (clickLocation.toLowerCase() == null && ("APS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)
                            || "OEMAPS1".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel))) {
                        CleverTapAnalytics.getInstance().trackGiftVoucherClick(null,AppSession.getInstance().getPlayerProfile().getUserType());

                    }else if (clickLocation.toLowerCase().contains("fromplbranchutils")) {
                        CleverTapAnalytics.getInstance().trackGiftVoucherClick("deepLink",AppSession.getInstance().getPlayerProfile().getUserType());
                    }
                }
                // Then deleted account, self exclusion or time out with key "gv", KYC, and
                // location decide whether GiftVouchersActivity opens.
                if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"gv")) {


                    if (!isKycVerified()) {
                        showTranslucentDialog(mContext, action);

                    } else {
                        if (executeLocationCheck("GiftVouchers", hashmapObj, mContext, action)) {
                            Intent intent = new Intent(mContext, GiftVouchersActivity.class);
                            intent.putExtra("clickLocation",clickLocation);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            mContext.startActivity(intent);
                            AppLogger.getInstance().trackJourney("GiftVouchers_Load_Start");
                        }

                    }

                }

            } else if ("openAddCash".equalsIgnoreCase(action) || "BuyChips".equalsIgnoreCase(action) || "RedeemAcePoints".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null) {
                        try {
                            // A non-empty clickLocation becomes the add-cash source. Otherwise
                            // addCashSrc "rummy" gives "Rummy_wallet page" when from is "react"
                            // and "Rummy_Lobby" else; with neither, the previous source stays.
                            if (clickLocation != null && !"".equalsIgnoreCase(clickLocation)) {
                                AppSession.getInstance().setAddCashSource(clickLocation);
                            } else if (hashmapObj.get("addCashSrc") != null && "rummy".equalsIgnoreCase(hashmapObj.get("addCashSrc"))) {
                                if (hashmapObj.get("from") != null && "react".equalsIgnoreCase(hashmapObj.get("from"))) {
                                    AppSession.getInstance().setAddCashSource("Rummy_wallet page");

                                } else {
                                    AppSession.getInstance().setAddCashSource("Rummy_Lobby");

                                }

                            }

                            // Every blocked outcome below records trackAddCashResult "Other",
                            // except the KYC prompt and a failed location check, which record
                            // nothing; only an opened screen records "Success".
                            if (!getInstance().checkSelfExclusion(mContext) && !getInstance().checkTimeOut(mContext,"addcash")) {

                                if (AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isAddCashEnabled()) {
                                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                                    AppSession.getInstance().setMessageDialog(messageDialog);

                                    AppLogger.getInstance().trackAddCashResult(AppSession.getInstance().getAddCashSource(), "Other", hashmapObj);

                                } else if (!isKycVerified()) {
                                    showTranslucentDialog(mContext, action);

                                } else if (!AppSession.getInstance().isAddCashAllowed()) {
                                    // The restriction text comes from AppLogger for the channel
                                    // and is translated before display.
                                    String color = AppLogger.getInstance().getRestrictionMessage(mContext, AppSession.getInstance().getAppDetails().channel);
                                    AppLogger.getInstance().trackAddCashResult(AppSession.getInstance().getAddCashSource(), "Other", hashmapObj);

                                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), AppLogger.getInstance().translate(color), mContext.getResources().getString(StringIds.pf_pl_okay));
                                    AppSession.getInstance().setMessageDialog(messageDialog);

                                } else {
                                    if (AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                                        AppLogger.getInstance().trackAddCashResult(AppSession.getInstance().getAddCashSource(), "Other", hashmapObj);

                                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                                        AppSession.getInstance().setMessageDialog(messageDialog);

                                    } else {
                                        UserModel playerProfileData=AppSession.getInstance().getUserModel();
                                        // The conditional operator binds looser than &&: users
                                        // with KYC documents and a verified location skip the
                                        // location check entirely, while everyone else must pass
                                        // executeLocationCheck("AddCash_Redeem"), which never
                                        // shows a KYC prompt.
                                        boolean isEligible=playerProfileData !=null &&  playerProfileData.hasKycDocuments() && playerProfileData.isLocationVerified() ? true: executeLocationCheck("AddCash_Redeem", hashmapObj, mContext, action);
                                        if (isEligible) {
                                            // The add-cash flag is reset to "false" just before
                                            // the screen opens.
                                            AppSession.getInstance().setAddCashFlag("false");
                                            AppLogger.getInstance().trackAddCashResult(AppSession.getInstance().getAddCashSource(), "Success", hashmapObj);

                                            Intent intent = new Intent(mContext, AddCashActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            // RedeemAcePoints adds sub_type "acepointsredeem" to
                                            // the map AddCashActivity receives.
                                            if ("RedeemAcePoints".equalsIgnoreCase(action)) {
                                                hashmapObj.put("sub_type", "acepointsredeem");
                                            }
                                            intent.putExtra("addCashHashmapData", hashmapObj);
                                            mContext.startActivity(intent);
                                            AppLogger.getInstance().trackJourney("AddCash_Load_Start");
                                        }

                                    }
                                }

                            } else {
                                AppLogger.getInstance().trackAddCashResult(AppSession.getInstance().getAddCashSource(), "Other", hashmapObj);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }



            } else if ("openMissions".equalsIgnoreCase(action) || "Missions".equalsIgnoreCase(action)) {
                try {
                    // Tracked before the gates, like the wallet route. Gates: deleted account,
                    // missions switch, self exclusion or time out with key "mission", KYC, then
                    // location.
                    CleverTapAnalytics.getInstance().trackClick("PF_c_missions_click", clickLocation, "");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else if (AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isMissionsEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"mission")) {
                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {
                            if (executeLocationCheck("Missions", hashmapObj, mContext, action)) {
                                // Poker channels PKAPS, IPAPS, POKER2ANDROID,
                                // poker2freerollAndroid and HPS open the native MissionsActivity;
                                // others open the missions web page.
                                if ("PKAPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)
                                        || "POKER2ANDROID".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)
                                        || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)) {
                                    Intent intent = new Intent(mContext, MissionsActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    mContext.startActivity(intent);

                                } else {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    AppSession.getInstance().setWebViewPage("a23GamesMissions");
                                    intent.putExtra("clickLocation",clickLocation);
                                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                                    mContext.startActivity(intent);
                                    AppLogger.getInstance().trackJourney("Missions_Load_Start");
                                }

                            }

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            } else if ("openLegality".equalsIgnoreCase(action) || "Legality".equalsIgnoreCase(action)) {
                try {
                    // Legality is tracked with a null location; the page gets the whole map.
                    CleverTapAnalytics.getInstance().trackClick("PF_c_Legality_click",null,"");
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation",clickLocation);
                    AppSession.getInstance().setWebViewPage("Legality");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("LanguagePreferences".equalsIgnoreCase(action)) {
                // Language preferences open PreferencesActivity behind the preferences switch.
                if (AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isPreferencesEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                } else {
                    Intent intent = new Intent(mContext, PreferencesActivity.class);
                    mContext.startActivity(intent);
                }
            } else if ("PersonalisationConsent".equalsIgnoreCase(action)) {
                // Personalisation consent uses the same switch and activity, adding the
                // PersonalisationConsent extra.
                if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isPreferencesEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                } else {
                    Intent intent = new Intent(mContext, PreferencesActivity.class);
                    intent.putExtra("PersonalisationConsent", "PersonalisationConsent");
                    mContext.startActivity(intent);
                }
            } else if ("openVIPCorner".equalsIgnoreCase(action) || "vipCorner".equalsIgnoreCase(action)) {

                try {
                    // VIP Corner opens behind its own switch and needs a context.
                    if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isVipCornerEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else if (mContext != null) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        AppSession.getInstance().setWebViewPage("VIP Corner");
                        intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                        mContext.startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openVIP".equalsIgnoreCase(action) || "vipClub".equalsIgnoreCase(action)) {
                // VIP Club has no feature switch; it only needs a context.
                if (mContext != null) {
                    try {
                        CleverTapAnalytics.getInstance().trackClick("PF_c_VIP_click",clickLocation,"");
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        AppSession.getInstance().setWebViewPage("VIP Club");
                        intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                        mContext.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            } else if ("RioPage".equalsIgnoreCase(action)) {
                // RioPage opens with no checks.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("RioPage");
                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                mContext.startActivity(intent);

            } else if ("Notification denied".equalsIgnoreCase(action) || "Notification_denied".equalsIgnoreCase(action)) {
                try {
                    // mContext must be an Activity; otherwise the cast fails and the catch
                    // swallows it.
                    NotificationUtils.getInstance().requestPermission((Activity) mContext);
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openaadharverifaction".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null) {
                        // The player profile's Aadhaar flag picks HyperKYC or
                        // KycVerificationActivity; a missing profile throws here and nothing
                        // opens.
                        if (AppSession.getInstance().getPlayerProfile().isAadhaarFlowEnabled()) {
                            openHyperKycActivity(mContext, "AADHAR", "");

                        } else {
                            Intent intent = new Intent(mContext, KycVerificationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            mContext.startActivity(intent);

                            AppLogger.getInstance().trackJourney("Kyc_load_start");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openHyperKYC".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null) {
                        // The hyper-KYC flow opens with upload type "addCashLimits", which
                        // openHyperKycActivity treats like any non-Aadhaar type.
                        if (AppSession.getInstance().getPlayerProfile().isHyperKycFlowEnabled()) {
                            openHyperKycActivity(mContext, "addCashLimits", "");

                        } else {
                            Intent intent = new Intent(mContext, KycActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            mContext.startActivity(intent);

                            AppLogger.getInstance().trackJourney("Kyc_load_start");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("openSecurity".equalsIgnoreCase(action) || "Security".equalsIgnoreCase(action)) {
                if (mContext != null) {
                    try {
                        CleverTapAnalytics.getInstance().trackClick("PF_c_Security_click",null,"");
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("clickLocation",clickLocation);
                        AppSession.getInstance().setWebViewPage("Security");
                        intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                        mContext.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            } else if ("openT&C".equalsIgnoreCase(action) || "TermsConditions".equalsIgnoreCase(action)) {
                if (mContext != null) {
                    try {
                        CleverTapAnalytics.getInstance().trackClick("PF_c_TermsAndConditions_click",null,"");
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("clickLocation",clickLocation);
                        AppSession.getInstance().setWebViewPage("T&C");
                        intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                        mContext.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            } else if ("openMoreaboutRG".equalsIgnoreCase(action) || "openResponsibleGaming".equalsIgnoreCase(action) || "ResponsibleGaming".equalsIgnoreCase(action)) {

                try {
                    // Responsible gaming: analytics first, then deleted account, then the RG
                    // switch; CommonMethods.openResponsibleGaming receives the whole map.
                    CleverTapAnalytics.getInstance().trackClick("PF_c_RG_click",clickLocation,"");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {

                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else {
                        if (mContext != null) {
                            if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isResponsibleGamingEnabled()) {
                                String restrictionMsg = Constants.getUnavailableFeatureMessage();
                                MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                                AppSession.getInstance().setMessageDialog(messageDialog);
                            } else {
                                CommonMethods.openResponsibleGaming(mContext, hashmapObj);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("openR&E".equalsIgnoreCase(action) || "ReferNEarn".equalsIgnoreCase(action)) {
                CleverTapAnalytics.getInstance().trackClick("PF_c_ReferAndEarn_click",clickLocation,"");
                if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isReferEarnEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                } else {
                    // Deep-link entries add "clicklocation" in lowercase, set to "Deeplink"; this
                    // is a separate key from "clickLocation", which stays as received.
                    if (action.equalsIgnoreCase("ReferNEarn")) {
                        hashmapObj.put("clicklocation", "Deeplink");
                    }
                    // Location is checked after the feature switch, and the redirect event is
                    // tracked only when the screen opens.
                    boolean isElegible = executeLocationCheck("openReferNearn", hashmapObj, mContext, action);
                    if (isElegible) {
                        CleverTapAnalytics.getInstance().trackRedirectEvent("RNE_Redirect",clickLocation);

                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("clickLocation",clickLocation);
                        AppSession.getInstance().setWebViewPage("Refer&amp;Earn");
                        intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                        mContext.startActivity(intent);

                    }

                }

            } else if ("openContactUs".equalsIgnoreCase(action)) {

                try {
                    if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isContactUsEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else {
                        // The contact-us activity gets the whole map as newContactUsHashmapData.
                        CleverTapAnalytics.getInstance().trackClick("PF_c_ContactUs_click",null,"");
                        Intent intent = new Intent(mContext, NewContactUsActivity.class);
                            intent.putExtra("newContactUsHashmapData",hashmapObj);
                        mContext.startActivity(intent);
                        // The contact-us analytics event fires only for wrench or sidemenu
                        // entries, after the screen has been started.
                        if(clickLocation != null && !"".equalsIgnoreCase(clickLocation) &&
                                (clickLocation.toLowerCase().contains("wrench") || clickLocation.toLowerCase().contains("sidemenu"))){
                            CleverTapAnalytics.getInstance().trackContactUs("CS_ContactUs",AppUtils.getInstance().getUserStatus(),"");
                        }
                        PlotlineTracker.getInstance().track("PF_c_contactus_pageload");
                        AppLogger.getInstance().trackJourney("ContactUs_Load_Start");
                    }
                } catch (Exception e) {
                    AppLogger.getInstance().logException(mContext,e);
                }
            }else if ("openLeaderboard".equalsIgnoreCase(action) ||"Leaderboard".equalsIgnoreCase(action)||"SkillPointsLeaderBoard".equalsIgnoreCase(action)){
                // The action is passed as actionPerformed, which executeLocationCheck stores as
                // the KYC origin if it shows a KYC prompt.
                openLeaderboard(mContext,clickLocation,hashmapObj,action);
            } else if ("openBonusSummary".equalsIgnoreCase(action) || "BonusSummary".equalsIgnoreCase(action)) {

                if (mContext != null) {
                    try {
                        // Bonus summary needs a context and its feature switch.
                        if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isBonusSummaryEnabled()) {
                            String restrictionMsg = Constants.getUnavailableFeatureMessage();
                            MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setMessageDialog(messageDialog);

                        } else {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("clickLocation",clickLocation);
                            AppSession.getInstance().setWebViewPage("bonussummary");
                            intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                            mContext.startActivity(intent);
                            AppLogger.getInstance().trackJourney("Bonus_Summery_Load_Start");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if ("ChangePassword".equalsIgnoreCase(action)) {
                try {
                    // A user without a password gets SetPasswordDialog in "kyc" mode. Otherwise
                    // the route navigates to the change-password screen, opens login and marks the
                    // session logged out, in that order.
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && !AppSession.getInstance().getPlayerProfile().hasPassword()) {
                        AppSession.getInstance().setPasswordDialog(new SetPasswordDialog(mContext, "kyc"));
                    } else {
                        AppUtils.getInstance().navigateTo(mContext, StringConstants.CHANGE_PASSWORD_ROUTE);
                        LoginPresenter.getInstance().openLogin(mContext, "", "");
                        AppSession.getInstance().setLoggedIn(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("RedeemOptions".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else if (AppSession.getInstance().getPlayAppConfig() != null  && !AppSession.getInstance().getPlayAppConfig().isRedeemEnabled()) {
                        String restrictionMsg = Constants.getUnavailableFeatureMessage();
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else {
                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {
                            // clickLocation "kycPanVerification", set by handleKycStatus, bypasses
                            // the restricted-user check; other restricted users get the
                            // premium-access message.
                            if("kycPanVerification".equalsIgnoreCase(hashmapObj.get("clickLocation")) || !AppUtils.getInstance().isRestrictedUser()) {
                                if (executeLocationCheck("RedeemOptions", hashmapObj, mContext, action)) {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    intent.putExtra("clickLocation",clickLocation);
                                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                                    // A "from" entry is forwarded as reactLocation.
                                    if (hashmapObj.containsKey("from")) {
                                        intent.putExtra("reactLocation", hashmapObj.get("from"));
                                    }
                                    AppSession.getInstance().setWebViewPage("redeem");
                                    mContext.startActivity(intent);
                                }
                            }else {
                                MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_pl_premium_access),mContext.getResources().getString(StringIds.pf_pl_access_msg),mContext.getResources().getString(StringIds.lobby_footer_addcash_tv)
                                );
                                AppSession.getInstance().setMessageDialog(messageDialog);
                            }
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if("openRakeBack".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    }  else {
                        // RakeBack opens with no extras; its location check uses the
                        // add-cash-limits flags.
                        if (mContext != null && executeLocationCheck("RakeBack", hashmapObj, mContext, action)) {

                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            AppSession.getInstance().setWebViewPage("RakeBack");
                            mContext.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else if ("openLoyalityProgram".equalsIgnoreCase(action)) {
                try {
                    // openLoyalityProgram has no location check; only the Loyalty KYC prompt can
                    // stop it.
                    if (getInstance().launchKycWithEvent(mContext, "Loyalty")) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppSession.getInstance().setWebViewPage("Loyalty");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else if ("openLoyalty".equalsIgnoreCase(action)) {
                try {
                    // openLoyalty checks location first, where Loyalty skips the KYC prompt, then
                    // launchKycWithEvent applies the Loyalty KYC rule, then the click event is
                    // pushed and the web page opens.
                    if (executeLocationCheck("Loyalty", hashmapObj, mContext, action)) {
                        if (getInstance().launchKycWithEvent(mContext, "Loyalty")) {
                            return;
                        }
                        HashMap<String, Object> mutableMap = new HashMap<>();
                        if (null != AppSession.getInstance().getPlayerProfile()) {
                            mutableMap.put("userID", AppSession.getInstance().getPlayerProfile().getUserId());
                            mutableMap.put("subscription_type", AppSession.getInstance().getPlayerProfile().getSubscriptionType());
                            mutableMap.put("AceLevel", AppSession.getInstance().getPlayerProfile().getAceLevel());
                        }
                        mutableMap.put("channel", AppSession.getInstance().getAppDetails().channel);
                        mutableMap.put("clickLocation", clickLocation);
                        EventModel eventModel = new EventModel();
                        eventModel.setEventName("PF_c_click_Royale_Club_icon");
                        eventModel.setProperties(mutableMap);
                        CleverTapAnalytics.getInstance().pushEvent(eventModel);

                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("clickLocation", clickLocation);
                            AppSession.getInstance().setWebViewPage("Loyality");
                            intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                            mContext.startActivity(intent);
                            AppLogger.getInstance().trackJourney("Loyality_load_start");

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }else if ("openUpgradeApp".equalsIgnoreCase(action)) {
                try {
                    AppLogger.getInstance().log("IPMANupgradeAPP3",""+action);
                    // Without an upgrade manager nothing happens.
                    if (AppSession.getInstance().getUpgradeManager() != null)
                    {
                        AppLogger.getInstance().log("IPMANupgradeAPP4",""+action);

                        AppSession.getInstance().getUpgradeManager().showUpgrade(mContext,"menuclick");
                    }
                } catch (Exception e) {

                    AppLogger.getInstance().logException(null,e);
                }

            }else if ("openUpgradeAppCT".equalsIgnoreCase(action)) {
                try {
                    String upgradedetailsInStringFormat = hashmapObj.get("versionUpgradeData");
                    String channelCT = hashmapObj.get("channel");
                    // The upgrade dialog appears only when the payload's channel equals the app
                    // channel, ignoring case.
                    if (AppSession.getInstance().getAppDetails().channel.equalsIgnoreCase(channelCT)) {
                        PlatformVersionDetailsModel upgradeDetails = new Gson().fromJson(upgradedetailsInStringFormat, PlatformVersionDetailsModel.class);
                        AppUtils.getInstance().showUpgradeDialog(mContext, upgradeDetails);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }else if ("downloadAppFromCT".equalsIgnoreCase(action)) {
                try {

                    String channelCT = hashmapObj.get("channel");
                    String upgradedetailsInStringFormat = hashmapObj.get("versionUpgradeData");
                    PlatformVersionDetailsModel upgradeDetails = new Gson().fromJson(upgradedetailsInStringFormat, PlatformVersionDetailsModel.class);
                    // Unlike openUpgradeAppCT, the parsed details are stored before the channel
                    // test, so they are kept even when the download is skipped.
                    AppSession.getInstance().setVersionDetails(upgradeDetails);
                    if (AppSession.getInstance().getAppDetails().channel.equalsIgnoreCase(channelCT)) {
                        AppUtils.getInstance().downloadUpgrade(mContext, upgradeDetails);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            else if ("ExternalAppRedirection".equalsIgnoreCase(action)) {

                // Only HPS, GFPS and GAPS channels redirect; others return without effect.
                if(!"HPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)&& !"GFPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)
                        && !"GAPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) ) return;
                // PlayStoreUrl is opened only when the target package is not installed.
                String playStoreUrl = hashmapObj.get("PlayStoreUrl");
                openAppOrStore(mContext, hashmapObj.get("targetedPackageName"), playStoreUrl);
            } else if ("openPlayContactUs".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("clickLocation",clickLocation);
                AppSession.getInstance().setWebViewPage("playcontactus");
                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                mContext.startActivity(intent);
            } else if ("RummyGamePass".equalsIgnoreCase(action)) {
                if(AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isGamePassEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                }else {
                    // voucherCode switches the map's Location to "GamePass" before the map goes
                    // out as deeplinkdata.
                    if (executeLocationCheck("playPass", hashmapObj, mContext, action)) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        if (hashmapObj.containsKey("voucherCode")) {
                            hashmapObj.put("Location", "GamePass");
                        }
                        intent.putExtra("reactLocation", action);
                        intent.putExtra("deeplinkdata", hashmapObj);
                        intent.putExtra("clickLocation",clickLocation);
                        AppSession.getInstance().setWebViewPage("RummyGamePass");
                        mContext.startActivity(intent);
                        AppLogger.getInstance().trackJourney("Play_Pass_Load_Start");

                        // After the page starts, the session id message is sent over the socket if
                        // a client exists, and the click is tracked with the "Y" or "N" game-pass
                        // availability.
                        String gpSessionId = SocketManager.getInstance().getSessionId();
                        if (AppSession.getInstance().getSocketClient() != null) {
                            AppSession.getInstance().getSocketClient().send(gpSessionId);
                        }
                        CleverTapAnalytics.getInstance().trackGamePassClick(action, isGamePassAvailable(),clickLocation);



                    }
                }

            }else if ("GamePass".equalsIgnoreCase(action)) {
                // GamePass skips the location check that RummyGamePass applies.
                if(AppSession.getInstance().getPlayAppConfig() !=null && !AppSession.getInstance().getPlayAppConfig().isGamePassEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                }else {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("reactLocation", action);
                    intent.putExtra("deeplinkdata", hashmapObj);
                    intent.putExtra("clickLocation",clickLocation);
                    AppSession.getInstance().setWebViewPage("GamePass");
                    mContext.startActivity(intent);

                        String gpSessionId = SocketManager.getInstance().getSessionId();
                        if (AppSession.getInstance().getSocketClient() != null) {
                            AppSession.getInstance().getSocketClient().send(gpSessionId);
                        }
                        CleverTapAnalytics.getInstance().trackGamePassClick(action, isGamePassAvailable(),clickLocation);

                }

            }else if ("openLBAllWinnings".equalsIgnoreCase(action) || "openPokerLeaderBoard".equalsIgnoreCase(action)) {
                try {
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    } else if (mContext != null && executeLocationCheck("pokerLeaderBoard", hashmapObj, mContext, action)) {
                        // A23APS and PAPS hand the request to the poker launcher with Location and
                        // Game "Poker" instead of opening a web view, and return either way.
                        if(AppSession.getInstance().getAppDetails().channel.equalsIgnoreCase("A23APS") || AppSession.getInstance().getAppDetails().channel.equalsIgnoreCase("PAPS")) {
                            HashMap<String, String> dataMap = new HashMap<>();
                            dataMap.put("Location", action);
                            dataMap.put("Game", "Poker");
                            if (AppSession.getInstance().getPokerLauncher() != null) {
                                AppSession.getInstance().getPokerLauncher().openScreen(dataMap);
                            }
                            return;
                        }
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        if("openLBAllWinnings".equalsIgnoreCase(action)){
                            AppSession.getInstance().setWebViewPage("PklBAllWinnings");
                        }else {
                            AppSession.getInstance().setWebViewPage("PokerLeaderBoard");
                        }
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("openTargetedWebView".equalsIgnoreCase(action)) {
                // The map goes out under both targetDeeplinkMap and platformDeeplinkDataMap, and
                // both the web view page and the targeted page are set.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("targetDeeplinkMap", hashmapObj);
                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                AppSession.getInstance().setWebViewPage("targetedWebView");
                AppSession.getInstance().setTargetedPage("targetedWebView");
                mContext.startActivity(intent);
            } else if (!"".equalsIgnoreCase(action) && "openGsvVoucher".equalsIgnoreCase(action)) {
                try {

                    String openFrom = hashmapObj.get("openfrom");
                    // openfrom "loginGSV" uses event name "lobby" and opens only while the GSV
                    // dialog is showing. Any other value uses "rewards" and opens when a primary
                    // host is set, else when a secondary host is set, so at most one call happens.
                    String eventName = "loginGSV".equalsIgnoreCase(openFrom) ? "lobby" : "rewards";
                    if (!"".equalsIgnoreCase(openFrom) && "loginGSV".equalsIgnoreCase(openFrom)) {
                        if (AppSession.getInstance().getGsvDialog() != null && AppSession.getInstance().getGsvDialog().isShowing()) {
                            AppLogger.getInstance().openGsvVoucher(mContext, AppSession.getInstance().getAppDetails().channel, eventName);
                        }
                    } else {
                        if (AppSession.getInstance().getPrimaryHost() != null) {
                            AppLogger.getInstance().openGsvVoucher(mContext, AppSession.getInstance().getAppDetails().channel, eventName);
                            return;
                        }

                        if (AppSession.getInstance().getSecondaryHost() != null) {
                            AppLogger.getInstance().openGsvVoucher(mContext, AppSession.getInstance().getAppDetails().channel, eventName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if ("A23Vouchers".equalsIgnoreCase(action)) {

                try {
                    CleverTapAnalytics.getInstance().trackClick("PF_c_Offers_click", "myA23", "A23Vouchers");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    }else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"gv")) {
                        if (AppSession.getInstance().getPlayAppConfig() != null  && !AppSession.getInstance().getPlayAppConfig().isGiftVouchersEnabled()) {
                            // This route uses a literal unavailable text rather than Constants'
                            // message.
                            MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), "This feature is not available in this app.", mContext.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setMessageDialog(messageDialog);

                            return;
                        }

                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {
                            if (executeLocationCheck("A23Vochers", hashmapObj, mContext, action)) {
                                Intent intent = new Intent(mContext, A23OffersActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                intent.putExtra("activeTab", action);
                                intent.putExtra("hashMapDataInOffers",hashmapObj);
                                // mContext must be an Activity for the slide-in transition cast
                                // that follows the start.
                                mContext.startActivity(intent);
                                ((Activity)mContext).overridePendingTransition(AnimIds.slide_in_top, 0);

                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }else if ("A23Bonus".equalsIgnoreCase(action)) {

                try {
                    CleverTapAnalytics.getInstance().trackClick("PF_c_Offers_click", "myA23", "A23Bonus");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    }else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"gv")) {
                        // A23Bonus needs both gift vouchers and the bonus switch enabled, and has
                        // no location check.
                        if (AppSession.getInstance().getPlayAppConfig() != null && (!AppSession.getInstance().getPlayAppConfig().isGiftVouchersEnabled() || !AppSession.getInstance().getPlayAppConfig().isA23BonusEnabled())) {
                            MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), "This feature is not available in this app.", mContext.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setMessageDialog(messageDialog);

                            return;
                        }
                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {
                                Intent intent = new Intent(mContext, A23OffersActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                intent.putExtra("activeTab", action);
                                intent.putExtra("hashMapDataInOffers",hashmapObj);
                                mContext.startActivity(intent);
                            ((Activity)mContext).overridePendingTransition(AnimIds.slide_in_top, 0);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }else if ("A23Missions".equalsIgnoreCase(action) || "A23Achievements".equalsIgnoreCase(action) || "Achievements".equalsIgnoreCase(action) || "openAchievements".equalsIgnoreCase(action)) {

                try {
                    CleverTapAnalytics.getInstance().trackClick("PF_c_missions_click", "myA23", "");
                    if (mContext != null && AppSession.getInstance().getPlayerProfile() != null && ("deleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()) || "toBeDeleted".equalsIgnoreCase(AppSession.getInstance().getPlayerProfile().getAccountStatus()))) {
                        MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_fb_restrict), Constants.getDisabledAccountMessage(), mContext.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);

                    } else if (!checkSelfExclusion(mContext) && !checkTimeOut(mContext,"mission")) {
                        if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isMissionsEnabled()) {
                            MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), "This feature is not available in this app.", mContext.getResources().getString(StringIds.pf_pl_okay));
                            AppSession.getInstance().setMessageDialog(messageDialog);

                            return;
                        }

                        if (!isKycVerified()) {
                            showTranslucentDialog(mContext, action);

                        } else {
                            // All four mission and achievement actions open the rummyMissions page
                            // with the action as activeTab.
                            if (executeLocationCheck("Achievements", hashmapObj, mContext, action)) {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                AppSession.getInstance().setWebViewPage("rummyMissions");
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("clickLocation",clickLocation);
                                intent.putExtra("activeTab", action);
                                intent.putExtra("platformDeeplinkDataMap",hashmapObj);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if ("KycVerificationpage".equalsIgnoreCase(action)) {
                // Both KYC page routes go through checkKycUploadStatus, which acts only for GAPS
                // and GFPS KYC providers.
                checkKycUploadStatus(mContext, "KycVerificationpage");
            } else if ("Uploaddoc".equalsIgnoreCase(action)) {
                checkKycUploadStatus(mContext, "Uploaddoc");
            } else if ("openPokerRules".equalsIgnoreCase(action)) {
                // The poker information pages open WebViewActivity with only a page name and
                // sometimes a title; they have no gates.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "Rules");
                AppSession.getInstance().setWebViewPage("PokerRules");
                mContext.startActivity(intent);
            } else if ("openPokerFAQs".equalsIgnoreCase(action)) {
                AppLogger.getInstance().log("Open PokerFAQs1:::", action);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("PokerFaq");
                intent.putExtra("title", "Poker FAQ's");
                mContext.startActivity(intent);
            } else if ("openPokerLegality".equalsIgnoreCase(action) || "PokerLegality".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("PokerLegality");
                mContext.startActivity(intent);
            } else if ("openPokerSecurity".equalsIgnoreCase(action) || "PokerSecurity".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("PokerSecurity");
                intent.putExtra("title", "Security");
                mContext.startActivity(intent);
            } else if ("openPokerT&C".equalsIgnoreCase(action) || "PokerTermsConditions".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("TermsandConditions");
                mContext.startActivity(intent);
            } else if ("openPokerTDS".equalsIgnoreCase(action) || "PokerTDS".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("PokerTDS");
                mContext.startActivity(intent);
            } else if ("openPokerTDSAndDualWallet".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("DualWallet");
                mContext.startActivity(intent);
            } else if ("openPokerRake".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                AppSession.getInstance().setWebViewPage("PokerRake");
                mContext.startActivity(intent);
            } else if ("openPokerActiveOffers".equalsIgnoreCase(action)) {
                // Poker active offers reuse the ActiveOffers location rule.
                if (executeLocationCheck("ActiveOffers", hashmapObj, mContext, action)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppSession.getInstance().setWebViewPage("PokerOffers");
                    mContext.startActivity(intent);
                }
            } else if ("openTransactionSummary".equalsIgnoreCase(action)) {
                // The transaction summary passes referClickLocation through alongside the whole
                // map.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("clickLocation", clickLocation);
                intent.putExtra("referClickLocation", hashmapObj.get("referClickLocation"));
                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                AppSession.getInstance().setWebViewPage("transactionsummary");
                mContext.startActivity(intent);
            } else if ("Redeem History Page".equalsIgnoreCase(action) || "Redeem_History_Page".equalsIgnoreCase(action)) {
                // Redeem history actions check location with the "redeem" key, which uses the
                // wallet flags.
                if (executeLocationCheck("redeem", hashmapObj, mContext, action)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("reactLocation", "Redeem_History_Page");
                    intent.putExtra("clickLocation", clickLocation);
                    AppSession.getInstance().setWebViewPage("redeem");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                }
            } else if ("RedirectionOutsideApp".equalsIgnoreCase(action)) {
                // The external link dialog receives the "url" entry; openFullScreenVideo below
                // reads "Url" with a capital U.
                AppSession.getInstance().setExternalLinkDialog(new ExternalLinkDialog(mContext, hashmapObj.get("url")));
            } else if ("openFullScreenVideo".equalsIgnoreCase(action)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("weburl", hashmapObj.get("Url"));
                AppSession.getInstance().setWebViewPage("openFullScreenVideo");
                intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                mContext.startActivity(intent);
            } else if ("MyReferrals".equalsIgnoreCase(action) || "trackMyReferrals".equalsIgnoreCase(action)) {
                if (AppSession.getInstance().getPlayAppConfig() != null && !AppSession.getInstance().getPlayAppConfig().isReferEarnEnabled()) {
                    String restrictionMsg = Constants.getUnavailableFeatureMessage();
                    MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                    AppSession.getInstance().setMessageDialog(messageDialog);

                } else {
                    Intent intent = new Intent(mContext, A23ReferralActivity.class);
                    // Only MyReferrals passes from "MyReferrals"; trackMyReferrals opens the same
                    // activity without it.
                    if ("MyReferrals".equalsIgnoreCase(action)) {
                        intent.putExtra("from", "MyReferrals");
                    }
                    mContext.startActivity(intent);
                }
            } else if ("openRedeemHistory".equalsIgnoreCase(action)) {
                if (executeLocationCheck("redeem", hashmapObj, mContext, action)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("clickLocation", clickLocation);
                    AppSession.getInstance().setWebViewPage("openRedeemHistory");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                }
            } else if ("whatsApp".equalsIgnoreCase(action)) {
                try {
                    String message = hashmapObj.get("message");
                    // Shares message through AppLogger.shareToApp to the package named in this
                    // call.
                    AppLogger.getInstance().shareToApp(mContext, "com.whatsapp", "whatsapp", message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("shareVia".equalsIgnoreCase(action)) {
                try {
                    String userId = AppSession.getInstance().getPlayerProfile() != null ? AppSession.getInstance().getPlayerProfile().getUserId() : "";
                    String message = hashmapObj.get("message");
                    // The title is translated first and <USERNAME> replaced afterwards, so the
                    // translation must keep the placeholder; without a profile it is replaced by
                    // "".
                    String shareTitle = AppLogger.getInstance().translate("Exclusive gift from your friend <USERNAME> at A23 Games is here!").replace("<USERNAME>", userId);
                    AppLogger.getInstance().shareText(mContext, message, shareTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("smartRedeemPolicy".equalsIgnoreCase(action)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppSession.getInstance().setWebViewPage("smartRedeemFAQS");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (StringConstants.RouteKeys.tdsHistoryPageKey.equalsIgnoreCase(action)) {
                openDownloadTds(mContext);
            } else if(StringConstants.RouteKeys.samplingPermissionAllowKey.equalsIgnoreCase(action)) {

                try {
                    // Sampling consent is saved with every other preference set to "NA", no
                    // details and sampling allowed, keyed by the stored user key, then applied
                    // locally.
                    AppSession.getInstance().setSamplingPermission("UserSamplingAppsPermissionAllow");
                    UserPreferencesResponse userSamplingSettings = new UserPreferencesResponse();
                    userSamplingSettings.setLanguagePreference("NA");
                    userSamplingSettings.setGamePreference("NA");
                    userSamplingSettings.setThemePreference("NA");
                    userSamplingSettings.setPreferenceDetails(null);
                    userSamplingSettings.setAppSamplingAllowed(Boolean.TRUE);
                    PresenterFactory.getInstance().savePreferences(userSamplingSettings, PreferenceStore.getInstance().getUserKey());
                    AppSession.getInstance().getPreferenceManager().applySamplingPermission(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if ("showBlockedAlert".equalsIgnoreCase(action)) {
                // showBlockedAlert uses flow "", which produces the access-restricted message, not
                // a blank-hours dialog.
                showBlankHoursRestriction(mContext, "", null);
            } else if (StringConstants.RouteKeys.socketRstsDataKey.equalsIgnoreCase(action) && hashmapObj.containsKey("request") && null != hashmapObj.get("request") && !"".equalsIgnoreCase(hashmapObj.get("request"))) {
                try {
                    Gson gson= new Gson();
                    String json = gson.toJson(hashmapObj);
                    EventLogger.instance.log(json,"rstsJourney");
                    AppSession.getInstance().getSocketClient().send(hashmapObj.get("request"));
                } catch (Exception e) {
                    EventLogger.instance.log(e.getLocalizedMessage(),"rstsJourney");
                }

            }else if ("openXoxo".equalsIgnoreCase(action)) {
                try {
                    // Xoxo opens the given Url with action_type and title extras.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("weburl", hashmapObj.get("Url"));
                    intent.putExtra("action_type", action);
                    intent.putExtra("title", hashmapObj.get("title"));
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (StringConstants.RouteKeys.premiumCheckKey.equalsIgnoreCase(action)) {
                // premiumCheckKey calls openLeaderBoard (capital B), which only runs the
                // blank-hours, KYC and free-player checks and opens no screen.
                getInstance().openLeaderBoard(mContext, StringConstants.RouteKeys.premiumCheckKey);

            } else if (StringConstants.RouteKeys.verifyEmailKey.equalsIgnoreCase(action)) {
                AppSession.getInstance().setVerifyEmailSource(clickLocation);
                CleverTapAnalytics.getInstance().logEvent("pf_c_verify_email_click",null,null);
                // The email dialog attaches to AppConstants' current activity, which also replaces
                // the activity field.
                activity = AppConstants.getInstance().currentActivity;
                EmailInputDialog emailInputDialog = new EmailInputDialog(activity, "Enter email id","email","contactUs");
                AppSession.getInstance().setEmailInputDialog(emailInputDialog);
            } else if ("accessTokenFail".equalsIgnoreCase(action)) {
                AppLogger.getInstance().log(tag, hashmapObj.toString());
                // With a fromPage entry, the journey name reads "accessTokenFail <page>" and the
                // page is stored in the session.
                String journeyName = "accessTokenFail";
                if(hashmapObj.containsKey("fromPage")) {
                    AppSession.getInstance().setTokenFailPage(hashmapObj.get("fromPage"));
                    journeyName += " "+hashmapObj.get("fromPage");
                }
                AppLogger.getInstance().trackJourney(journeyName);
                EventLogger.instance.log(journeyName,"Journey");
                LoginPresenter.getInstance().onAccessTokenFailure(journeyName);

            } else if (StringConstants.RouteKeys.fraudUserKey.equalsIgnoreCase(action)) {
                try {
                    // The fraud callback is logged to the KYC journey before the sheet is
                    // considered.
                    JSONObject additionalParams = new JSONObject();
                    additionalParams.put("FraudUserCallBack","FraudUserCallBack_FromReact");
                    logKycJourney("FraudUserCallBack",additionalParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FragmentActivity act = null;
                if(mContext instanceof FragmentActivity) {
                    act = (FragmentActivity)mContext;
                }
                // The fraud-user sheet opens only from a FragmentActivity and only when no KYC
                // bottom sheet is stored; a stored one blocks it even after being dismissed.
                if(act != null && AppSession.getInstance().getKycBottomSheet() == null) {
                    KycBottomSheet2 kycBottomSheetDialogFragment = new KycBottomSheet2(mContext,"");
                    AppSession.getInstance().setKycBottomSheet(kycBottomSheetDialogFragment);
                    AppSession.getInstance().getKycBottomSheet().show(act.getSupportFragmentManager(),
                        "KycMiniBtmSheet");
                }

            } else if ("TargetLBAPI".equalsIgnoreCase(action)) {
                try {
                    // The whole map is passed to fetchTargetLeaderboard.
                    LoginPresenter.getInstance().fetchTargetLeaderboard(hashmapObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("checkForLocation".equalsIgnoreCase(action)) {
                // Marks the map src=react, so executeLocationCheck returns false and only starts a
                // fetch when the location status is empty; the map's own "from" names the feature.
                hashmapObj.put("src","react");
                executeLocationCheck(hashmapObj.get("from"), hashmapObj, mContext, action);
            } else if ("verifyKYC".equalsIgnoreCase(action)) {
                try {
                    // verifyKyc runs only when the location check passes and a verifier is
                    // registered; verifyKYC passes that check without a KYC prompt.
                    if (executeLocationCheck("verifyKYC", hashmapObj, mContext, action) && AppSession.getInstance().getKycVerifier() != null) {
                        AppSession.getInstance().getKycVerifier().verifyKyc();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("openWebviewWithUrl".equalsIgnoreCase(action)) {
                try {
                    // This route reads the lowercase "url" entry.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("weburl", hashmapObj.get("url"));
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if ("openLBHowItWorks".equalsIgnoreCase(action)) {
                try {
                    // The two how-it-works pages open with the whole map and no gates.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppSession.getInstance().setWebViewPage("leaderboadrHowItWorks");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if ("openChallengeHowItWorks".equalsIgnoreCase(action)) {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    AppSession.getInstance().setWebViewPage("challengeHowItWorks");
                    intent.putExtra("platformDeeplinkDataMap", hashmapObj);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if ("pllobbyfooter".equalsIgnoreCase(from) && !"openHome".equalsIgnoreCase(action)) {
                // any other action opened from the lobby footer is not available
                String restrictionMsg = Constants.getUnavailableFeatureMessage();
                MessageDialog messageDialog = new MessageDialog(mContext, mContext.getResources().getString(StringIds.pf_access_restricted), restrictionMsg,mContext.getResources().getString(StringIds.pf_pl_okay));
                AppSession.getInstance().setMessageDialog(messageDialog);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * This API is used to show gift voucher popup.
     */
    public void showGiftVoucher(VoucherDataModel voucherDataModel) {

        // Null models are ignored. The voucher is stored in the session first, and the dialog is
        // built on the lobby context field in "login_GV" mode.
        try {
            if(voucherDataModel!=null) {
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

        // Restricted features get the literal unavailable message; otherwise the web view type is
        // set to "download TDS" before WebViewActivity starts.
        try {
            if (AppLogger.getInstance().isFeatureRestricted()) {
                AppSession.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringIds.pf_access_restricted),
                        "This feature is not available in this app.", context.getResources().getString(StringIds.pf_pl_okay)));
                return;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            AppSession.getInstance().setWebViewType("download TDS");
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * With a model, it is shown only when the lobby stored by initLobby is the top activity;
     * otherwise it is dropped. The model is stored before the lobby message shows its text. A null
     * model calls onGiftVoucherEmpty on the lobby listener.
     */
    public void showLoginGiftVoucher(LoginGVDataModel loginGvModel) {

        try {
            if (loginGvModel != null) {
                Activity topActivity = AppSession.getInstance().getActivityTracker().topActivity;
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

                relativeLayout.addView(mAnimationView);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAnimationView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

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

            if(context!= null && payload!=null&& !"".equalsIgnoreCase(payload)){

                if ((CommunicationHandler.getInstance().checkSelfExclusion(context)) || (CommunicationHandler.getInstance().checkTimeOut(context, "addcash"))) {
                    AppLogger.getInstance().showRestrictedDialog(AppSession.getInstance().getCurrentActivity(),"Other",null);
                    return;
                }
                if(AppSession.getInstance().getLocationState() != null){
                    if (AppSession.getInstance().getLobbyListener() != null && AppSession.getInstance().getLobbyListener().isLocationCheckRequired(Category.ADD_CASH) && context instanceof LocationListener) {

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((LocationListener)context).fetchLocation(LocationDataParser.Companion.parse(payload), "addcashclick");
                            }
                        });
                        if (AppSession.getInstance().getLobbyListener().isLocationCheckPending()) {
                            AppSession.getInstance().getLobbyListener().hideProgress();
                            return;
                        }
                    }
                    LocationUpdatedConfigs locationUpdatedConfigs = AppSession.getInstance().getLocationUpdatedConfigs();
                    if (locationUpdatedConfigs != null && !locationUpdatedConfigs.isAddCashAllowed()) {
                        if(AppSession.getInstance().getLobbyListener() != null){
                            AppSession.getInstance().getLobbyListener().hideProgress();
                        }
                        showBlankHoursDialog(context, "");

                        return;
                    }
                }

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


                if(AppSession.getInstance().getWelcomeAddcashRequestModel() != null){

                    AppSession.getInstance().setWelcomeAddcashRequestModel(null);
                }

                AppUtils.getInstance().showProgress(context, ""+context.getResources().getString(StringIds.pf_processing));

                WelcomeAddcashRequestModel welcomeAddcashRequestModel = new Gson().fromJson(payload,WelcomeAddcashRequestModel.class);
                AppSession.getInstance().setWelcomeAddcashRequestModel(welcomeAddcashRequestModel);

                try {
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
                if (eventsConfig.isLeaderboardEventEnabled()) {
                    cleverTapEvent = "eventsClick";
                }
            }

            boolean cancel = displayKycBanner(context, "pushTOKYC",
                    cleverTapEvent, "OpenLeaderBoard");

            if (cancel) {
                AppSession.getInstance().setKycSource("LeaderBoardJoin");
                return;
            }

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
            if(showAddCash != null) {
                LoginPresenter.getInstance().processShowAddCash(AppSession.getInstance().getLoginData(), blankHours);
            }else{

                HashMap<String,String> data = new HashMap<>();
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
            AppLogger.getInstance().clearUserData(context, type);

            new Handler(Looper.getMainLooper())
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            A23GamesLoginActivity topActivity = AppSession.getInstance().getLoginActivity();
                            AppLogger.getInstance().log("LANDING", "Logout if executed. topActivity:" + topActivity + " from type:" + type);

                            try {

                                if (type.equalsIgnoreCase("MANDATORY_UPGRADE")) {

                                    AppSession.getInstance().getLobbyListener().openUpgrade(topActivity,"login");
                                    AppSession.getInstance().getLobbyListener().closeSession();

                                } else if(type.equalsIgnoreCase("UNDER_MAINTENANCE")){
                                    AppLogger.getInstance().log("LANDING", "UNDER_MAINTENANCE data in login:" + AppSession.getInstance().getUnderMaintenanceData());
                                    PlatformVersionDetailsModel platformVersionDetailsModel = new Gson().fromJson(AppSession.getInstance().getUnderMaintenanceData(), PlatformVersionDetailsModel.class);

                                    AppUnderMaintenanceDialog appUnderMaintenance = new AppUnderMaintenanceDialog(topActivity, platformVersionDetailsModel.getMaintenanceMessage());
                                    AppSession.getInstance().setUnderMaintenanceDialog(appUnderMaintenance);
                                }else {

                                    if (topActivity!=null) {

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
