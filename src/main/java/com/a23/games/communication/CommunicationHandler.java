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

import kotlinx.coroutines.j0;

public class CommunicationHandler {


    private static CommunicationHandler instance;

    private String tag = getClass().getSimpleName();
    List<NotificationDataModal> notificationList = new ArrayList<>();
    private int selectedIndex = -1;
    public Context currentContext;
    public String statusFlag = "N";
    Activity activity;
    int displayCount = 0;
    public boolean stateFlag = false;
    public boolean isKycInProgress = false;

    private CommunicationHandler() {
        //empty constructor
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock keeps two threads
     * that both saw null from each creating one.
     */
    public static CommunicationHandler getInstance() {
        if (instance == null) {
            synchronized (CommunicationHandler.class) {
                if (instance == null) {
                    instance = new CommunicationHandler();
                }
            }
        }
        return instance;
    }

    private void trackTargetedUpgrade() {
        try {
            // A null user model or app config throws, the exception is caught and no event is
            // pushed.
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
     * One EventModel and one data map are reused, and only the name changes between pushes, so all
     * twelve events carry identical data. The keys here use spaces ("user type", "gps state"),
     * unlike "user_type" in trackTargetedUpgrade.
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

    private void trackGamePassInfo() {
        try {
            // Tracks only when an event tracker exists. The same map goes to both CleverTap and
            // the tracker, and "status" is always "success".
            if (AppSession.getInstance().getEventTracker() != null) {
                HashMap<String, Object> value = new HashMap<>();
                value.put("gamepass_available", isGamePassAvailable());
                // Username is left out, not sent as null, when no user is logged in.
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
     * Runs only for the A23APS, PKAPS and HPS channels. A null channel or a failed package lookup
     * throws, and that is caught, so nothing is sent or tracked.
     */
    private void trackReleaseKey() {
        String uniqueReleaseKey = "";
        try {
            if (AppSession.getInstance().getAppConfig().channel.equalsIgnoreCase("A23APS") || AppSession.getInstance().getAppConfig().channel.equalsIgnoreCase("PKAPS") || AppSession.getInstance().getAppConfig().channel.equalsIgnoreCase("HPS")) {

                Context context = AppSession.getInstance().getAppContext();
                String packageName = context.getPackageName();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                // The key is derived from the last signature of the package
                for (Signature signature : signatures) {
                    // Objects.hash(a, b) is 31 * (31 + a.hashCode()) + b.hashCode(), and the int
                    // is sent in decimal, possibly with a minus sign. The same package and
                    // signature always give the same key.
                    uniqueReleaseKey = String.valueOf(Objects.hash(packageName, signature.toCharsString()));
                }
                // The key goes to the socket first and then to analytics. If the send throws, the
                // analytics event is skipped.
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
     * Returns the string "Y" or "N", not a boolean. A count of zero or less gives "N".
     */
    private String isGamePassAvailable() {
        String gamePass = "N";
        AppLogger.getInstance().logDebug(tag, "isRummyGamePassAvailable(): gp count:" + AppSession.getInstance().getGamePassCount());
        if (AppSession.getInstance().getGamePassCount() > 0) {
            gamePass = "Y";
        }
        return gamePass;
    }

    public boolean isActive=false;
    public Handler handler;
    public TextView textView;
    public int retryCount;
    private boolean active;
    public int maxRetries;

    public boolean bannerShown = false;

    public RelativeLayout layout;


    /**
     * Static entry point to the private trackReleaseKey on the given handler.
     */
    public static void sendReleaseKey(CommunicationHandler activityListData) {
        activityListData.trackReleaseKey();
    }

    /**
     * Returns the tag from observeText, or 0 if binding failed.
     */
    public static int setLocalizedButtonText(
            ProgressButton button,
            String key,
            LifecycleOwner owner,
            j0 scope
    ) {
        int tag = 0;
        try {
            // The callback holds only a weak reference, so an observed text stream does not keep a
            // discarded button alive.
            WeakReference<ProgressButton> weakButton = new WeakReference<>(button);

            tag = LocalizationManager3.getInstance().observeText(
                    key,
                    owner,
                    scope,
                    translatedText -> updateButtonText(weakButton, translatedText)
            );

            // Links the tag to the button and owner so the binding can be tracked against their
            // lifecycle.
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

    Runnable pendingRunnable;

    /**
     * isKycInProgress becomes true only if both Checkout calls succeed. The payment listener is
     * cleared whether or not they fail.
     */
    private void initRazorpay(FragmentActivity context) {
        try {
            Checkout.h(context);
            Checkout.z(context);
            isKycInProgress = true;

        } catch (Exception e) {
            isKycInProgress = false;
            e.printStackTrace();
        }
        AppSession.getInstance().setPaymentListener(null);
    }

    /**
     * Null or empty tokens are ignored entirely. The token is stored in the session before the
     * socket message is built, since buildFirebaseTokenMessage takes no token argument.
     */
    private static void handleFirebaseToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            CleverTapPushManager.INSTANCE.setPushToken(token);
            AppLogger.getInstance().logDebug("getFirebaseToken:", token);
            AppSession.getInstance().setFirebaseToken(token);
            // Without a socket client the token is still stored, but nothing is sent.
            if (AppSession.getInstance() != null && AppSession.getInstance().getSocketClient() != null) {
                AppSession.getInstance().getSocketClient().send(SocketManager.getInstance().buildFirebaseTokenMessage());
            }
        }
    }

    /**
     * getLaunchIntentForPackage returns null for a package with no launcher activity. The
     * resulting exception is caught and nothing opens.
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
     * Always returns null.
     */
    private Object setFirebaseUserProperty(FirebaseAnalytics mFirebaseAnalytics, String it) {
        AppLogger.getInstance().logDebug(tag, "mFirebaseAnalytics.setUserProperty(it):" + it);
        mFirebaseAnalytics.setUserProperty("ct_objectId", it);
        return null;
    }

    // Lower-cases the keys, replaces spaces and dots with underscores and turns the values into strings
    private Map<String, Object> normalizeKeys(Map<String, Object> params) {
        Map<String, Object> normalizedMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String origKey = entry.getKey();
            origKey = origKey.toLowerCase().replace(" ", "_").trim().replace(".", "_").trim();
            String origValues = String.valueOf(entry.getValue());
            normalizedMap.put(origKey, origValues);
        }
        return normalizedMap;
    }



    int retryLimit = 2;

    /**
     * Returns true only when the user is a risk user who is not verified and the risk dialog has
     * been posted. It returns false when no model exists, when the action is blocked by the add
     * cash or game play flags, when the user is not a risk user, when the user is verified, or on
     * any exception. Action names match case-insensitively.
     */
    public boolean checkRiskUser(Context context, final String action) {
        try {
            RiskUserModel riskUserModel = AppSession.getInstance().getRiskUserModel();

            if (riskUserModel != null) {
                AppLogger.getInstance().logDebug("RiskUserData", riskUserModel.isAddCashAllowed()
                        + ".." + riskUserModel.isGamePlayAllowed()
                        + ".." + action);

                // If add cash is allowed, the "AddCash" action falls through to the risk check
                // below.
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

            if (riskUserModel != null && !riskUserModel.isRiskUser()) {
                return false;
            }

            if (riskUserModel != null && riskUserModel.isRiskUser()) {

                if (!riskUserModel.isVerified()) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogRequest dialogRequest = new DialogRequest(context,
                                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, action, "RiskUser");
                            AppSession.getInstance().showDialog(dialogRequest);

                        }
                    });
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
    int shieldIntervalSeconds = 5000;
    public void openRiskKyc(Context context) {
        try {
            KycRequest kycRequest = new KycRequest("riskUser");
            KycDataManager.getInstance().startKyc(context, kycRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true only when the location status is "true", the feature flag for "from" is on,
     * location details exist, and either "from" is Loyalty, AddCash_Redeem or verifyKYC or no KYC
     * banner was shown. Every other path, including an exception, returns false.
     */
    boolean executeLocationCheck(final String from,
                                 final HashMap<String, String> getPostDataForHome,
                                 final Context context, final String origin) {

        try {
            boolean featureAvailable = false;
            String clickEvent = "";
            final PlayAppConfig playAppConfig = AppSession.getInstance().getPlayAppConfig();
            final LocationUpdatedConfigs gpsConfig = AppSession.getInstance().getLocationUpdatedConfigs();

            String gpsLocationRummy = AppSession.getInstance().getLocationStatus();


            // Each "from" value maps to one feature flag, and several share a flag: MyWallet,
            // RedeemOptions and redeem use the wallet flag; GiftVouchers and A23Vochers use the
            // gift voucher flag; Missions and Achievements use the missions flag; AddCashLimits,
            // RakeBack and pokerLeaderBoard use the add cash limits flag. An unknown value or a
            // null gpsConfig leaves featureAvailable false.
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

            // An empty status means no location result has arrived yet, so a check is requested
            // and false is returned. A null status skips this branch and ends in the blank hours
            // dialog below.
            if ("".equalsIgnoreCase(gpsLocationRummy)) {
                getInstance().requestLocationCheck(context, getPostDataForHome, "");
            } else {
                // From here getPostDataForHome must be non-null. A null map throws, the exception
                // is caught and false is returned.
                if ("react".equalsIgnoreCase(getPostDataForHome.get("src"))) {
                    return false;
                } else if ("true".equalsIgnoreCase(gpsLocationRummy) && gpsConfig != null && featureAvailable) {
                    //Check here for GPS
                    boolean isGpsEnabled = CommonMethods.isGpsEnabled(context);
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
                        // Without location details, the GPS dialog is created at most once per
                        // session and only while GPS is off.
                        if (!AppSession.getInstance().isGpsDialogShown) {
                            if (!isGpsEnabled) {
                                AppSession.getInstance().setGpsDialog(new ActionDialog(context, 1, getPostDataForHome));
                            }
                        }
                    }

                } else {
                    // For AddCash_Redeem, the blocked result is also recorded as status "false"
                    // before the dialog is shown.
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



    public void handleKycStatus(Context context, KycStatus kycStatus) {
        // A null status does nothing. Otherwise HyperKYC opens when enabled, and the PAN
        // verification screen opens when it is not.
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

    public void forceLogout2(String msg, Context context) {
        try {
            AppLogger.getInstance().logDebug(tag, "forceLogout():" + msg);
            // Logout runs first. The exclusion message is then stored only for "Self Exclusion" or
            // "Time Out", matched case-insensitively.
            HamburgerMenuPresenter2.getInstance().forceLogout(context, msg);
            // The inner catch keeps a failure in the exclusion lookup from reaching the outer
            // handler, since logout has already been requested.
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

    private Boolean enabled = null;

    /**
     * Pushes three slot events with the same data map and only the name changed. A null user model
     * throws, the exception is caught and nothing is pushed.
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

    public void syncSocketState() {
        try {
            if (AppSession.getInstance().getSocketClient() != null || AppSession.getInstance().getUserModel() == null) {
                AppSession.getInstance().getSocketClient().send(SocketManager.getInstance().buildSyncMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackAddCashClick() {
        try {
            UserModel mUserModel = AppSession.getInstance().getUserModel();
            HashMap<String, Object> data = new HashMap<>();

            // Without a user model or location details, those fields are left out, not sent as
            // null.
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

            // A null app config throws here, the exception is caught and no event is sent.
            data.put("channel", AppSession.getInstance().getAppConfig().channel);

            if (AppSession.getInstance().getLocationResponse() != null) {
                LocationUpdatedConfigs gpsConfig = AppSession.getInstance().getLocationUpdatedConfigs();
                // blocked_state is "No" when add cash/redeem is enabled and "Yes" otherwise,
                // including when gpsConfig is null. The field is added only after a location
                // response exists.
                String str = "true".equalsIgnoreCase((gpsConfig != null && gpsConfig.isAddCashRedeemEnabled()) ? "true" : "") ? "No" : "Yes";
                data.put("blocked_state", str);
            }
            // The event data is wrapped with isevent "yes" and the add_cash_click table name
            // before sending.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("eventData", data);
            hashMap.put("isevent", "yes");
            hashMap.put("tableName", "add_cash_click");

            sendRstsMessage(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
