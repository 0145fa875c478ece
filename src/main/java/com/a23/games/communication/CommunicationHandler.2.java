package com.a23.games.communication;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a23.games.AppConstants;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.analytics.plotline.PlotlineTracker;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.EventLogger;
import com.a23.games.dialogs.ActivityDialog;
import com.a23.games.dialogs.ResultDialog;
import com.a23.games.dialogs.VerifyOtpDialog;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.model.SelfExclusionModel;
import com.a23.games.login.model.TimeOutModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.notifications.utils.CleverTapForNotifications;
import com.a23.games.notifications.utils.modal.NotificationDataModal;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.socket.SocketManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hdw.models.AddCashDataFromSocket;
import com.hdw.models.AddCashNudgeData;
import com.hdw.models.AddCashNudgeModel;
import com.hdw.models.AddCashNudgePrimary;
import com.hdw.models.AddCashNudgeSecondary;
import com.hdw.models.RiskUserModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The purpose of CommunicationHandler is to encapsulate the transmission of
 * data across elements of a user interface or between application programs.
 */
public class CommunicationHandler {

    public Context appContext;
    public TextView messageText;
    public RelativeLayout messageLayout;
    private String tag = getClass().getSimpleName();
    List<NotificationDataModal> notificationList = new ArrayList<>();
    private int selectedPosition = -1;
    public String statusFlag = "N";
    int defaultCount = 2;
    public boolean enabled = false;
    public boolean handled = false;


    /*--- Posts plotline details to the backend WebSocket server ---*/
    public void sendPlotlineDetails(JSONObject data) {

        try {
            if (data != null) {
                
                //Parse JsonObject
                JsonObject jsonObejct = (JsonObject) new JsonParser().parse(data.toString());

                //Parse to JsonString
                String reqData = new Gson().toJson(jsonObejct);

                //WebSocket message construction and request
                String finalMessageResponse = SocketManager.getInstance().buildMessage(reqData);

                // Without a socket client nothing is sent, but the event below is still logged.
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

        // A new map is built on every call, so callers can add to it freely.
        HashMap<String, String> objects = new HashMap<>();
        objects.put("Location", "openT&C");

        return objects;
    }

    /*--- Loads device screen size dimensions and stores in member fields ---*/
    public int retryCount; public int maxRetries;
    void loadScreenSize(Context context) {
        try {
            // The size is read only when AppLogger has not cached it. x goes to retryCount and y
            // to maxRetries.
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

        try {
            HashMap<String, Object> requestMap = new HashMap<String, Object>();

            // The caller's map is modified to add player_id when it has none. A null map, or a
            // missing login response or user, throws into the catch and nothing is sent.
            if (!hashMap.containsKey("player_id"))
                hashMap.put("player_id", AppSession.getInstance().getLoginResponse().getUser().getUserName());



            // The request carries three keys: eventData, isevent set to "yes", and tableName as
            // the lowercased event name.
            requestMap.put("eventData", normalizeKeys(hashMap));
            requestMap.put("isevent", "yes");
            requestMap.put("tableName", eventName.toLowerCase());


            String final_data = new Gson().toJson(requestMap);

            // The event prefix is placed directly before the JSON with no separator added, so it
            // must carry its own delimiter, as in "RSTS#" below.
            StringBuilder stringBuilder = new StringBuilder(event);
            stringBuilder.append(final_data);


            // With no socket client, the message is dropped without a retry.
            if (AppSession.getInstance().getSocketClient() != null) {
                AppSession.getInstance().getSocketClient().send(stringBuilder.toString());
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /*--- Returns the first self-exclusion or time-out value of the user for the given type ---*/
    public String getExclusionValue(String type) {

        // Type matching ignores case. Only the first list entry is returned, and null comes back
        // for an empty list or any other type. There is no catch here, so the user model and its
        // lists must be set before calling.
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



    Activity activity;
    /*--- Returns the Activity object ---*/
    public Activity getActivity() {
        return activity;
    }


    /*--- Logs a KYC journey event ---*/
    public void logKycJourney(String eventName, JSONObject jsonObject) {
        try {
            EventLogger.Companion.logEvent(jsonObject, eventName, "KYCJourney");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*--- Passes the stored user token and the given key to the login presenter ---*/
    public void savePreferenceValue(String key) {
        try {
            LoginPresenter.getInstance().updatePreference(PreferenceStore.getInstance().getUserToken(), key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--- Plays a predefined vibration effect matching the given strength ---*/
    public void vibrate(String type, Context context) {
        try {
            // createPredefined exists only from API 29, so older devices get no vibration at all.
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
                // Cancelling first stops any effect that is still running, so rapid calls do not
                // overlap.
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
            // Nothing is tracked until wallet page view data has been stored in the session.
            if (!AppSession.getInstance().getWalletPageViewData().isEmpty()) {
                // The prefix is stripped so the rest parses as a JSON object into a map. Gson
                // reads its numbers as Double.
                String finalData = data.replace("purchaseBonusDetails#", "");
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<HashMap<String, Object>>() {
                }.getType();
                // The list holds only the session map, so the loop body runs exactly once.
                List<Map<String, Object>> listData = new CopyOnWriteArrayList<>();
                listData.add(AppSession.getInstance().getWalletPageViewData());
                Iterator iterator = listData.iterator();
                HashMap<String, Object> hashMap = gson.fromJson(finalData, type);
                while (iterator.hasNext()) {
                    // The cast needs the stored map to be a HashMap, otherwise it throws into the
                    // catch.
                    HashMap<String,Object> resultMap = (HashMap<String, Object>) iterator.next();
                    if(hashMap != null && !hashMap.isEmpty())
                    resultMap.putAll(hashMap);
                    String eventName = (String) resultMap.get("eventName");
                    // eventName and userId are removed from resultMap before the push, so they are
                    // not sent to CleverTap.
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
            AddCashDataFromSocket addCashDataFromSocket = new Gson().fromJson(data, AddCashDataFromSocket.class);

            AppLogger.getInstance().logMessage("checkfor data in addCashDataFromSocket::" + addCashDataFromSocket);
            AddCashNudgeModel addCashNudgeModelprimary = null;
            AddCashNudgeModel addCashNudgeModelsecondary = null;
            // A missing primary or secondary nudge is passed on as null, so the listener must
            // accept nulls for both models.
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

            // With no lobby listener set, this throws and the add cash data is dropped in the
            // catch.
            AppSession.getInstance().getLobbyListener().onAddCashData(addCashDataFromSocket, addCashNudgeModelprimary, addCashNudgeModelsecondary);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /*--- Forwards a wallet message to the backend WebSocket server and logs it ---*/
    public void forwardWalletMessage(String resp) {
        try {
            if (AppSession.getInstance().getSocketClient() != null) {
                AppSession.getInstance().getSocketClient().send(resp);
                // The message is logged only after it has actually been sent.
                AppLogger.getInstance().logWithTag("PF_c_mywallet_pageview", resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--- Shows the given message on the open change password dialog ---*/
    public void updateDialogMessage(String status, String message) {
        try {
            // The message is shown only while the change password dialog is open.
            if (AppSession.getInstance().getChangePasswordDialog() != null && AppSession.getInstance().getChangePasswordDialog().isShowing()) {
                AppSession.getInstance().getChangePasswordDialog().showMessage(message);
            }

        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }


    /*--- Handles password change response from the backend WebSocket server ---*/
    public void handlePasswordChangeResult(final Context context, String message, final String status) {
        try {
            // Status 1140 saves the new password only when remember-me is on, then closes the
            // dialog and shows the success result.
            if (status.equalsIgnoreCase("1140")) {
                if (PreferenceStore.getInstance().isRememberMeEnabled()) {
                    PreferenceStore.getInstance().savePassword(AppSession.getInstance().getNewPassword());
                }
                if (AppSession.getInstance().getChangePasswordDialog() != null && AppSession.getInstance().getChangePasswordDialog().isShowing()) {
                    AppSession.getInstance().getChangePasswordDialog().dismiss();
                }
                AppSession.getInstance().setResultDialog(new ResultDialog(context, "on_changepwd_success"));
            } else {
                if (AppSession.getInstance().getChangePasswordDialog() != null && AppSession.getInstance().getChangePasswordDialog().isShowing()) {
                    AppSession.getInstance().getChangePasswordDialog().dismiss();
                }
                if (PreferenceStore.getInstance().isRememberMeEnabled()) {
                    PreferenceStore.getInstance().savePassword(AppSession.getInstance().getNewPassword());
                }
                // Among the other statuses, only 1170 shows the success result.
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
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main Looper keeps the session, dialog and listener work on the UI thread
        // whichever thread calls this.
        handler.post(new Runnable() {
            @Override
            public void run() {

                LocationTracker.getInstance().currentScreen = "lobby";
                AppSession.getInstance().setLoggedIn(true);
                PreferenceStore.getInstance().setLogoutFlag("false");
                // Any login type that contains "signup" becomes exactly "signup", and everything
                // else, including null, becomes "login". All tracking below reads this value.
                if (AppSession.getInstance().getPlayerLoginType() != null && AppSession.getInstance().getPlayerLoginType().contains("signup")) {
                    AppSession.getInstance().setPlayerLoginType("signup");
                } else
                    AppSession.getInstance().setPlayerLoginType("login");
                if (logindata != null)
                    logindata.put("loginMode", AppSession.getInstance().getLoginMode());
                try {
                    if (AppSession.getInstance().getLoginResponse() != null && AppSession.getInstance().getLoginResponse().getRummyQuestionnaire() != null) {
                        String rummyQuestionnare = new Gson().toJson(AppSession.getInstance().getLoginResponse().getRummyQuestionnaire());
                        // If logindata is null, this put throws into the catch, so the
                        // questionnaire and school config are skipped together.
                        logindata.put("rummyQuestionnare", rummyQuestionnare);
                    }
                    if (AppSession.getInstance().getLoginResponse() != null && AppSession.getInstance().getLoginResponse().getRummySchoolConfig() != null) {
                        String rummySchoolConfig = new Gson().toJson(AppSession.getInstance().getLoginResponse().getRummySchoolConfig());
                        logindata.put("rummySchoolConfig", rummySchoolConfig);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (AppSession.getInstance().getLoginResponse() != null)
                    AppSession.getInstance().setPlayerConfig(AppSession.getInstance().getLoginResponse().getPlayerConfig());
                // Tracking and sendReleaseKey run only when both a lobby listener and login data
                // exist. The return keeps the error report below for the case where either is
                // missing.
                if (AppSession.getInstance().getLobbyListener() != null && logindata != null) {
                    AppSession.getInstance().getLobbyListener().onLoginData(logindata);
                    try {
                        JSONObject preparedNullObject = new JSONObject();
                        if(AppSession.getInstance().getUserModel() != null)
                            preparedNullObject.put("screenName", AppSession.getInstance().getUserModel().getUserName());
                        // A missing or empty token is logged as a journey event but does not stop
                        // the login flow.
                        if (logindata.get("authToken") == null || "".equalsIgnoreCase(logindata.get("authToken"))) {
                            EventLogger.Companion.logEvent(preparedNullObject, "tokenNullAtLoginSuccessCallback", "Journey");
                        }
                        if (logindata.get("token") == null || "".equalsIgnoreCase(logindata.get("token"))) {
                            EventLogger.Companion.logEvent(preparedNullObject, "a23TokenNullAtLoginSuccessCallback", "Journey");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The profile update needs a username and a deep link channel that are both
                    // non-empty and not the literal text "null".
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
                        if ("signup".equalsIgnoreCase(AppSession.getInstance().getLoginMode()) || "social_signup".equalsIgnoreCase(AppSession.getInstance().getLoginMode())) {
                            // A null login response or user throws here, and the catch keeps it
                            // from skipping the release key call.
                            CleverTapAnalytics.getInstance().trackPageView("Signup_page", AppSession.getInstance().getLoginResponse().getUser().getSignupDetail());
                            if(AppSession.getInstance().getLoginResponse().getUser().getSignupDetail() != null)
                            CleverTapAnalytics.getInstance().setSignupDetail(AppSession.getInstance().getLoginResponse().getUser().getSignupDetail());
                        }
                    } catch (Exception e) {
                        AppLogger.getInstance().logException(null, e);
                    }
                        // The login source is cleared only after signup tracking has read the
                        // login mode.
                        AppSession.getInstance().setLoginSource("");

                    CommunicationHandler.sendReleaseKey(CommunicationHandler.this);
                    return;
                }
                // Reached when no lobby listener or no login data is available
                try {
                    HashMap<String, Object> nullmap = new HashMap<>();
                    // If deep link data is null, this throws and is caught, so neither the event
                    // nor the error report is sent.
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

        try {
            AppLogger.getInstance().logWithTag(tag, "RiskScoreUpdate:" + riskUserModel);
            // The model is stored in the session before the listener is notified, so it is kept
            // even when no listener is set.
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
        try {
            // An open OTP dialog gets every error. When it is closed, only status 2023 produces a
            // result dialog and other statuses are dropped.
            if (AppSession.getInstance().getPasswordOtpDialog() != null && AppSession.getInstance().getPasswordOtpDialog().isShowing()) {
                AppSession.getInstance().getPasswordOtpDialog().showOtpError(status, message);
            } else {
                if ("2023".equalsIgnoreCase(status)) {
                    AppSession.getInstance().setResultDialog(new ResultDialog(context, message, "exceededOTPError"));
                }
            }
            // This check is independent of the OTP dialog branch, so an open change password
            // dialog also shows the message.
            if (AppSession.getInstance().getChangePasswordDialog() != null && (AppSession.getInstance().getChangePasswordDialog().isShowing())) {
                AppSession.getInstance().getChangePasswordDialog().showMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--- Posts messages to the app header panel ---*/
    public void sendToHeader(String data) {
        if (AppSession.getInstance().getHeaderPanel() != null) {
            AppSession.getInstance().getHeaderPanel().handleHeaderMessage(data);
        }
    }


    /*--- Handles create password response from the backend WebSocket server ---*/
    public void handlePasswordUpdated(Context context, String message) {

        try {
            // The check is true when message is the whole phrase or any substring of it, so
            // shorter server texts that are part of the phrase also count as success.
            if ("Password updated successfully.".contains(message)) {
                if (AppSession.getInstance().getPasswordOtpDialog() != null && AppSession.getInstance().getPasswordOtpDialog().isShowing()) {
                    // The OTP dialog is dismissed and then cleared from the session, so the next
                    // non-success message below creates a new ActivityDialog instead of reusing
                    // this one.
                    AppSession.getInstance().getPasswordOtpDialog().dismiss();
                    AppSession.getInstance().setPasswordOtpDialog(null);
                }
                if (AppSession.getInstance().isKycPasswordFlow()) {
                    // The KYC flag is reset before the dialog is built, so the KYC variant of the
                    // result shows once per flow and later successes get the plain one.
                    AppSession.getInstance().setKycPasswordFlow(false);
                    AppSession.getInstance().setResultDialog(new ResultDialog(context, "kycsetPwd"));
                } else {
                    AppSession.getInstance().setResultDialog(new ResultDialog(context, "onsuccess"));
                }
                // If no user model is set, this throws after the result dialog is already shown,
                // and setPasswordCreated is then skipped.
                AppSession.getInstance().getUserModel().setPasswordResetPending(false);
                AppSession.getInstance().setPasswordCreated(true);
            } else {
                // A dialog is created only when none is stored, so repeated messages never stack
                // dialogs.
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
            String clevertapUser = CleverTapForNotifications.getInstance().getUserName();
            AppLogger.getInstance().logMessage("checkfor inapp ctusername" + clevertapUser);
            int count;
            UserModel userModelInstance = AppSession.getInstance().getUserModel();
            String username = null;
            if (userModelInstance != null) {
                // If the username is null, the login id is used for the comparison.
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

                if (notificationdot != null) {
                    notificationdot.setVisibility(View.INVISIBLE);
                    // The dot shows only for a nonzero unread count, for example 3 shows it and 0
                    // hides it.
                    if (count != 0) {
                        notificationdot.setVisibility(View.VISIBLE);
                    } else {
                        notificationdot.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // There is no retry limit. The check repeats every 500 ms until the CleverTap user
                // matches, including while the username or the CleverTap user is null. The
                // no-argument Handler binds to the calling thread's Looper, so this must run on a
                // thread that has one, or the constructor throws and the retry chain stops in the
                // catch.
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

        // There is no catch in this method, so exceptions from either branch reach the caller.
        if ("1176".equalsIgnoreCase(status)) {
            CommunicationHandler.getInstance().handleVerifyPwd(context, message, status);
        } else if ("1138".equalsIgnoreCase(status)) {
            //Handle OTP events
            if(AppSession.getInstance().getUserModel() !=null)
            AppSession.getInstance().setVerifyMobileNumber(AppSession.getInstance().getUserModel().getMobileNumber());
            // A new OTP dialog is created only when none is open, so repeated 1138 statuses do not
            // stack dialogs.
            if (AppSession.getInstance().getVerifyOtpDialog() == null || !AppSession.getInstance().getVerifyOtpDialog().isShowing()) {

                VerifyOtpDialog verifyOtpDialog = new VerifyOtpDialog(context,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                        false, false, "VerifyPwd");
                AppSession.getInstance().setVerifyOtpDialog(verifyOtpDialog);
            }
        }
    }

}
