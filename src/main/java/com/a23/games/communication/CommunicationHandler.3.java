package com.a23.games.communication;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.a23.games.AppConstants;
import com.a23.games.StringIds;
import com.a23.games.Utils.AppUtils;
import com.a23.games.Utils.JuspayManager;
import com.a23.games.Utils.ShieldHelper;
import com.a23.games.activity.KycActivity;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.EventLogger;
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
import com.a23.games.notifications.utils.modal.NotificationDataModal;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.socket.SocketManager;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.google.gson.Gson;
import com.hdw.models.BlankHoursListener;
import com.hdw.models.LocationUpdatedConfigs;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bridges session state in AppSession to dialogs, socket protocols and shield retries. Callers
 * reach it through getInstance(), so the retry fields, handler and flags below are shared by every
 * caller.
 */
public class CommunicationHandler {
    public Context context;
    public TextView textView;
    private String tag = this.getClass().getSimpleName();
    Activity activity;
    List<NotificationDataModal> notificationList = new ArrayList<>();
    private Boolean cachedFlag = null;
    private boolean active;




    public void setLastMessage(String lastMsg) {
        AppSession.getInstance().setLastMessage(lastMsg);
    }


    /**
     * The handled flag is set before the location check, so it is recorded even when no location
     * is stored and nothing else happens.
     */
    public void handleVerifyPwd(Context activity, String message, String type) {
        try {
            AppLogger.getInstance().logMessage("message::" + message + ":::" + type);
            AppSession.getInstance().setVerifyPwdHandled(true);
            if (!(AppSession.getInstance().getLocation() == null)) {
                AppSession.getInstance().clearLocation();
                // The session's dialog reference is cleared only when the dialog was still
                // showing. A dialog that was already hidden stays referenced.
                if (AppSession.getInstance().getPasswordDialog() != null) {
                    if (AppSession.getInstance().getPasswordDialog().isShowing()) {
                        AppSession.getInstance().getPasswordDialog().dismiss();
                        AppSession.getInstance().setPasswordDialog(null);
                    }
                }

                HashMap<String, String> locationMap = new HashMap<>();
                locationMap.put("Location", AppSession.getInstance().getLocation());

                CommunicationHandler.getInstance().openSelectedScreen(activity, locationMap, "fromhandleVerifyPwdData");

            }

        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void clearLocationData(String type, String interval) {
        try {
            AppSession.getInstance().clearLocation();
        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }

    /**
     * A null or empty payload builds no dialog. A JSON parse failure is printed and swallowed, so
     * no dialog is stored in that case either.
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

    public void sendFirstTimeProtocol(String fetchFrom) {
        try {
            // Nothing happens unless the session's shield flag is the string "true", compared
            // without regard to case.
            if ("true".equalsIgnoreCase(AppSession.getInstance().getShieldEnabledFlag())) {
                // The add-cash path resets the retry count and interval to 0 and drops everything
                // queued on the shared handler. Pending scheduled shield sends stop, and only the
                // one-off send below goes out.
                if ("addCashSuccessPage".equalsIgnoreCase(fetchFrom)) {
                    retryLimit = 0;
                    shieldIntervalSeconds = 0;
                    if (handler != null)
                        handler.removeCallbacksAndMessages(null);
                }
                // The no-argument Handler binds to the calling thread's Looper, so this must be
                // called from a thread that has one.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Only these two callers cause a send. For any other value the posted
                        // runnable does nothing.
                        if ("firstTime".equalsIgnoreCase(fetchFrom) || "addCashSuccessPage".equalsIgnoreCase(fetchFrom)) {
                            // Once enabled is true, shield sends are skipped here and in the
                            // scheduled runnable.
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

    public void showMandatoryAlertsInLobby2(final Context context) {
        try {
            // The log shows the value before it is set true on the next line.
            AppLogger.getInstance().log(tag, "showMandatoryAlertsInLobby(): isMandatAlertShown:" + active);
            active = true;
            showLobbyPopup(context);
            if (AppSession.getInstance().getLoggedInUser() == null) {
                EventLogger.INSTANCE.log("ClaimGV protocol fail loggedinusermodel null");
            } else {

                try {
                    String refCode = AppSession.getInstance().getAppConfig().channel;

                    // Both branches send the same protocols. Only channels other than GAPS and
                    // GFPS get the selfie-pending alert.
                    if (!("GAPS".equalsIgnoreCase(refCode) || "GFPS".equalsIgnoreCase(refCode))) {

                        if (AppSession.getInstance().getUserProfile().isSelfiePending()) {
                            // The session flag limits the selfie alert to once per session.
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
                            // ClaimGV needs both coordinates. cachedFlag records whether they were
                            // present, not whether ClaimGV was actually sent.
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
                            // The secondary protocol does not depend on the location check above.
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
                // Runs even when there is no logged-in user, because it sits outside the user-null
                // branch.
                CommunicationHandler.getInstance().showLoginData(context, AppSession.getInstance().getLoginPopulateParams());
                try {
                    // The 100 ms delay lets the lobby settle before the permission prompt appears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ("DontAllow".equalsIgnoreCase(NotificationUtils.getInstance().getPermissionStatus())) {
                                if (!NotificationUtils.getInstance().isPermissionPromptShown()) {
                                    AppLogger.getInstance().log("PermissionActivity1", "notification communication handler if:::");
                                    // context must be an Activity. This cast runs later inside the
                                    // runnable, outside the surrounding try blocks.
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

    int retryLimit = 2;

    /**
     * Multiplied by 1000 when posted. For example, a login-ack interval of 5 gives a 5000 ms
     * delay.
     */
    int shieldIntervalSeconds = 5000; // in seconds

    public Handler handler;
    Runnable pendingRunnable;

    public boolean enabled = false;
    public boolean optionFlag = false;
    public boolean modeFlag = false;


    /**
     * Requires handler to be non-null, and it is created only by a "firstTime" initShieldOnLogin.
     * The runnable does not repost itself, so each call yields at most one delayed send.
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
                    // The send is attempted before the count changes. With retryLimit 2, one run
                    // leaves 1 and a second leaves 0.
                    AppLogger.getInstance().logMessage("sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable count::::" + retryLimit);
                    if (retryLimit > 0 && !CommunicationHandler.getInstance().enabled) {
                        AppLogger.getInstance().logMessage("shield check sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable if.." + retryLimit);
                        retryLimit--;
                    } else {
                        // This clears every callback on the shared handler, not only this
                        // runnable.
                        retryLimit = 0;
                        handler.removeCallbacksAndMessages(null);
                        AppLogger.getInstance().logMessage("shield check sam checkfor inside handler hitShieldProtocolForEvery5Seconds runnable else..." + retryLimit);
                    }
                }
            };
            AppLogger.getInstance().logMessage("shield check sam checkfor outside handler hitShieldProtocolForEvery5Seconds..." + retryLimit);
            // A limit of 0, for example after the add-cash reset, schedules nothing and clears the
            // handler.
            if (retryLimit > 0) {
                handler.postDelayed(pendingRunnable, shieldIntervalSeconds * 1000);
            } else {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLbWinningsAlert(Context context) {
        try {
            if (AppSession.getInstance() != null) {

                AppLogger.getInstance().log("LB Winning 1", "1");
                LbWinningsDataModel lbWinningsDataModel = AppSession.getInstance().getLbWinningsData();
                AppLogger.getInstance().log("LB Winning 2", "2");
                // A null logged-in user throws here, and the catch below leaves no dialog shown.
                if(lbWinningsDataModel!=null && AppSession.getInstance().getLoggedInUser().getUserId()!=null) {
                    AppLogger.getInstance().log("LB Winning 3", "3");

                    // The stored winnings must belong to the current user, matched without regard
                    // to case.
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
















    public void initJuspay2(FragmentActivity context, String fetchedFrom, String currentMode) {
        try {
            AppLogger.getInstance().logMessage("Juspay check initJuspay() method called from...." + fetchedFrom + "..context.." + context);
                JuspayManager.INSTANCE.initJuspay(context, fetchedFrom, currentMode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the dialog for "game" and "tourney". Any other flow, or any exception, returns null.
     */
    @Nullable
    public DialogFragment showBlankHoursRestriction(Context context, String flow, BlankHoursListener callback) {
        try {
            String message = "";

            LocationUpdatedConfigs configs = AppSession.getInstance().getLocationUpdatedConfigs();
            // Message precedence: location configs first, then the stored platform-version JSON,
            // else an empty string.
            if (configs != null && configs.getBlankHoursMessage() != null) {
                message = configs.getBlankHoursMessage();
            } else {
                String jsonString = AppSession.getInstance().getPlatformVersionDetails();
                // Gson returns null for a null JSON string, which the next check handles.
                PlatformVersionDetailsModel response = new Gson().fromJson(jsonString, PlatformVersionDetailsModel.class);

                if (response != null && response.getBlankHoursMessage() != null) {
                    message = response.getBlankHoursMessage();
                }
            }

            // A null flow throws here and ends in the catch, returning null. For the two dialog
            // flows, context must be a FragmentActivity.
            if (flow.equalsIgnoreCase("game")) {
                BlankHoursRestrictionDialog dialog = BlankHoursRestrictionDialog.Companion.newInstance(new RestrictionDialogInfo("New Game Locked", message), callback);
                // showNow commits the fragment transaction synchronously, so the dialog exists
                // before it is stored and returned.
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


    public void requestLocationTracking(Activity activity) {
        try {
            // Tracking starts only if fine location is granted and the location dialog is on
            // screen. That dialog is dismissed first.
            if (RunTimePermissionUtils.getInstance().isPermissionGranted("android.permission.ACCESS_FINE_LOCATION", activity)) {
                if (AppSession.getInstance() != null && AppSession.getInstance().getLocationDialog() != null && AppSession.getInstance().getLocationDialog().isShowing()) {
                    AppSession.getInstance().getLocationDialog().dismiss();
                    HashMap<String, String> params = AppSession.getInstance().getLocationParams();
                    // game id by app channel
                    String gameId = "0";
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
                    // A default is stored only when no params exist and skipDefaultGameId() is
                    // false. The params are then re-read, so previously stored params win.
                    if (params == null && !AppLogger.getInstance().skipDefaultGameId()) {
                        params = new HashMap<>();
                        params.put("gameId", gameId);
                        AppSession.getInstance().setLocationParams(params);
                    }
                    params = AppSession.getInstance().getLocationParams();
                    if (params != null) {
                        String gameIdStr = params.get("gameId");
                        // A missing or non-numeric gameId throws NumberFormatException, which is
                        // printed, and tracking does not start.
                        int gameCode = Integer.parseInt(gameIdStr);
                        LocationTracker.getInstance().startTracking(activity, gameCode, new HashMap<>(), "login");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    public void displayLoginGVVoucher(String fromWhere) {
        Activity currentContext = AppSession.getInstance().getActivityTracker().topActivity;
        // This is an identity check against this instance's context field. The voucher shows only
        // when that exact activity is on top.
        if (currentContext == null || context == null || currentContext != context) {
            AppLogger.getInstance().log(tag, "displayLoginGV_Voucher: top activity is not LobbyActivity");
            return;
        }

        AppSession.getInstance().getLobbyView().showLoginVoucher(fromWhere);
    }







    public void handleRazorPay(final FragmentActivity context, String fetchFrom) {
        try {
            // Skipped while a KYC flow is in progress. Posting defers Razorpay setup to a later
            // pass of the current thread's Looper.
            if ("razorPay".equalsIgnoreCase(AppSession.getInstance().getPaymentGateway()) && !isKycInProgress) {
                new Handler().post(() -> initRazorpay(context));
            }
        } catch (Exception e) {
            // Any exception here resets the KYC-in-progress flag.
            isKycInProgress = false;
            e.printStackTrace();
        }
    }

    public boolean isKycInProgress = false;

    public void onKycStepResult(int currentScreenNumber) {
        try {
            if (AppSession.getInstance().getCurrentActivity() != null && AppSession.getInstance().getCurrentActivity() instanceof KycActivity) {
                ((KycActivity) AppSession.getInstance().getTopActivity()).updateUser(AppSession.getInstance().getLoggedInUser());
            } else {
                // Outside the KYC screen, the step number goes to the transactor only when one is
                // registered.
                if (AppSession.getInstance().getKycTransactor() != null) {
                    AppSession.getInstance().getKycTransactor().onScreenChanged(currentScreenNumber);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initShieldOnLogin(String fetchedFrom) {
        try {
            // Retry count, interval and the handler are set up only on "firstTime". Other callers
            // need an earlier "firstTime" call, or handler is null and the post below throws into
            // the catch.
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
                    // A login flow containing "signup" selects signup mode. Anything else,
                    // including null, selects login.
                    if (AppSession.getInstance().getLoginFlow() != null && AppSession.getInstance().getLoginFlow().contains("signup")) {
                        AppSession.getInstance().setLoginMode("signup");
                    } else {
                        AppSession.getInstance().setLoginMode("login");
                    }
                    boolean checkFor = canSkipLogin("");
                    AppLogger.getInstance().logMessage("sam checkfor shield initialization triggered in login::" + checkFor + "..loginMode.." + AppSession.getInstance().getLoginMode());
                    // When canSkipLogin("") is true, shield always starts as "firstTime", whatever
                    // the caller was.
                    if (checkFor) {
                        ShieldHelper.initShield(AppConstants.getInstance().appContext, "firstTime");
                        if ("true".equalsIgnoreCase(AppSession.getInstance().getShieldEnabledFlag())) {
                            scheduleShieldProtocol();
                        }
                    } else if ("login".equalsIgnoreCase(AppSession.getInstance().getLoginMode()) && "autoLogin".equalsIgnoreCase(AppSession.getInstance().getLoginType())) {
                        if ("firstTime".equalsIgnoreCase(fetchedFrom)) {
                            // On first login only the one-off protocol is sent, with no shield
                            // init and no scheduled retries.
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
}
