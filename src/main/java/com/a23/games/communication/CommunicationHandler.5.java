package com.a23.games.communication;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import com.a23.games.AddCash.View.AddCashActivity;
import com.a23.games.Constants.Constants;
import com.a23.games.KycModule.View.KycBottomSheet;
import com.a23.games.Utils.LoginUtils;
import com.a23.games.Utils.AppUtils;
import com.a23.games.activity.HyperKYCActivity;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.KycVerificationActivity;
import com.a23.games.activity.ResponsibleGamingActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.AppSession;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.common.ReactCallbacksRequest;
import com.a23.games.common.RunTimePermissionUtils;
import com.a23.games.common.WebViewRedirectionInterface;
import com.a23.games.common.AppLogger;
import com.a23.games.dialogs.LobbyMessageDialog;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.dialogs.ActionDialog;
import com.a23.games.hambergermenu.model.MenuHeaderData;
import com.a23.games.login.model.UserModel;
import com.a23.games.notifications.NotificationActivity;
import com.a23.games.notifications.utils.CleverTapForNotifications;
import com.a23.games.StringIds;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.preferences.PreferenceStore;
import com.google.gson.Gson;
import com.hdw.models.LocationUpdatedConfigs;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Routes lobby actions to screens, dialogs and analytics. Each public method catches its own
 * exceptions, so a failure ends only that action. Dialogs are not shown here directly; they are
 * handed to AppSession, which keeps the current instance.
 */
public class CommunicationHandler {
    Activity activity;
    public Context context;
    private String tag = getClass().getSimpleName();
    public String currentState = "N";
    int retryLimit = 2;

    public boolean isActive = false;
    public boolean bannerShown = false;
    public boolean isKycInProgress = false;

    public void startLoginFlow(Context context) {
        try {
            String paytm_token = PreferenceStore.getInstance().getAuthToken();
            // context must be a FragmentActivity. Otherwise the cast throws and no login starts.
            AppSession.getInstance().setLaunchActivity((FragmentActivity) context);
            // While a login runs, this call only marks a login as pending. The launch activity is
            // stored first so the pending login uses the latest screen.
            if (AppSession.getInstance().isLoginInProgress()) {
                AppSession.getInstance().setLoginPending(true);
                return;
            }

            // No stored token means manual login through the lobby callback; without a callback
            // nothing happens. A stored token triggers auto login, which needs an Activity.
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

    public void checkLocationForAddCash(Context context, HashMap<String, String> paramData, String checkFrom) {
        try {
            AppLogger.getInstance().logWithTag("LOC_CHECK", "locationcheckforAddCash():" + paramData + "...contexxt" + context);
            // The lower-case key is copied to "Location" in the caller's own map, which is later
            // read by the blocked-state check. Both keys stay in the map.
            if (paramData.containsKey("location")) {
                paramData.put("Location", paramData.get("location"));
            }
            String locationStatus = AppSession.getInstance().getLocationDataForCommonFeatures();
            AppLogger.getInstance().log("gopi checkfor locationCheckForAddCash locationDataForCommonFeatures" + locationStatus);
            int gpsEnabledState = 1;
            // "rummyGSV" reads the rummy location data and passes 123 instead of 1 to
            // LocationTracker. Every other caller resets currentState to "N", so the field
            // reflects only the latest call.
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
            // Empty location data, or a pending ask-GPS flag, means a fresh location is needed
            // before AddCash can open.
            if ("".equalsIgnoreCase(locationStatus) || "true".equalsIgnoreCase(askGPSForAddCash)) {
                // A new lookup starts only when no fetch is in progress and a source exists. A
                // cached last known location is used in preference to a fresh request. If a fetch
                // is already running, this call does nothing.
                if (!AppSession.getInstance().locationFetchInProgress && ( CommonMethods.isGpsEnabled(
                        context) || AppSession.getInstance().getLastKnownLocation()!=null)) {
                    if(AppSession.getInstance().getLastKnownLocation()!=null){
                        LocationTracker.getInstance().useLastKnownLocation(context, gpsEnabledState, paramData);
                    }else {
                        LocationTracker.getInstance().requestLocation(context, gpsEnabledState, paramData,"lobby");
                    }
                } else {
                    boolean gpsEnabled = CommonMethods.isGpsEnabled(context);

                    if ((!AppSession.getInstance().locationFetchInProgress && !gpsEnabled)) {
                        // && binds tighter than ||. This reads as: permission granted, or (already
                        // requested and rationale shown). In those cases location is requested
                        // even with GPS off; otherwise the permission dialog is shown and the
                        // method stops.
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
                Intent addCashIntent = new Intent(context, AddCashActivity.class);
                // These flags bring an existing instance forward and clear the activities above
                // it, instead of stacking another copy.
                addCashIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                addCashIntent.putExtra("addCashHashmapData", paramData);
                context.startActivity(addCashIntent);
            } else if (locationUpdatedConfigsObj != null && !locationUpdatedConfigsObj.isLocationAllowed()) {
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


    public void forwardEventToActivity(String item_name, HashMap<String, Object> dataMap) {
        try {
            Bundle bundleValue = new Bundle();
            if (dataMap != null && dataMap.size() > 0) {
                for (String key : dataMap.keySet()) {
                    // Every value must be a String or null. Any other type throws here, which
                    // aborts the loop before logEvent, so the whole event is dropped.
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


    public void dismissLoader() {
        if (AppSession.getInstance().getProgressDialog() != null && AppSession.getInstance().getProgressDialog().isShowing()) {
            AppSession.getInstance().getProgressDialog().dismiss();
        }

    }


    public void sendDeeplinkData(HashMap<String, String> deeplinkData) {
        try {
            if (AppSession.getInstance().getDeeplinkHandler() != null) {
                AppSession.getInstance().getDeeplinkHandler().handleDeeplink(deeplinkData);
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(context, e);
        }

    }


    public void showAadhaarVerificationDialog(String message) {
        try {
            // This uses the context field, which must be set beforehand; otherwise the call throws
            // and the exception is logged.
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
        try {
            AppLogger.getInstance().logWithTag(tag, "openHyperKCYActivity()" + upload_type + ".." + fromAction);
            String kycProvider = AppSession.getInstance().getKycConfig().kycProvider;
            AppLogger.getInstance().startTrace("Kyc_load_start");
            // Aadhaar requests open HyperKYCActivity directly, without the email or mobile checks
            // below.
            if ("AADHAR".equalsIgnoreCase(upload_type) || "uploadAadhaar".equalsIgnoreCase(upload_type)) {
                Intent intent = new Intent(context, HyperKYCActivity.class);
                intent.putExtra("kyc_type", upload_type);
                intent.putExtra("fromAction", fromAction);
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
                // A missing mobile flag throws and ends the call without opening any screen.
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

    public void showLobbyMessage(String s) {
        try {
            // The visible lobby message is dismissed before a new one replaces it in AppSession,
            // so it is not left open once replaced.
            if (AppSession.getInstance().getLobbyMessageDialog() != null && AppSession.getInstance().getLobbyMessageDialog().isShowing()) {
                AppSession.getInstance().getLobbyMessageDialog().dismiss();
            }
            LobbyMessageDialog lobbyMessage = new LobbyMessageDialog(context, "lobby", s);
            AppSession.getInstance().setLobbyMessageDialog(lobbyMessage);
        } catch (Exception e) {
            AppLogger.getInstance().logException(null, e);
        }
    }

    public void openNotifications(Context context) {
        try {
            // Notifications are marked read before the list opens.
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

        boolean isEmailValid = false;
        try {
            UserModel userModel = AppSession.getInstance().getUserModel();
            isEmailValid = AppLogger.getInstance().isKycPending(activity);
            AppLogger.getInstance().log("checkfor from value in displayKYCBanner()" + checkFrom + "actionFrom" + clickSource + "...clickEvent" + clickEvent + "...context" + activity);
            // Returns false for an empty clickEvent, a disabled feature, no pending KYC, or an
            // exception. A null PlayAppConfig counts as enabled.
            if ("".equalsIgnoreCase(clickEvent)) {
                return false;
            } else if ("gameJoinsEvent".equalsIgnoreCase(clickEvent)) {
                PlayAppConfig playAppConfig = AppSession.getInstance().getPlayAppConfig();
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

                // From lobbyInit the banner is only reported as needed, with no dialog shown.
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
                    // Add-table joins go to the lobby callback instead of the KYC sheet.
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
                        // A previous sheet is dismissed before a new one replaces it in
                        // AppSession, so at most one is shown.
                        if (AppSession.getInstance().getKycBottomSheet() != null) {
                            AppSession.getInstance().getKycBottomSheet().dismiss();
                        }

                        // Journey logging has its own try so a logging failure cannot stop the
                        // sheet from showing.
                        try {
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
                        // The sheet needs a FragmentActivity's fragment manager. With a plain
                        // Context nothing is shown, yet the method still returns true.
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
        // Here this is true whenever KYC is pending and no exception occurred.
        return isEmailValid;
    }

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
                        // A pending React callback takes precedence over clickLocation. It is
                        // tracked only for the LB_c_lbicon_click event that carries a
                        // clickLocation param. It is cleared either way, so it is consumed once.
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
                    // If the leaderboard web view is already in front, the map is handed to it
                    // instead of stacking a second WebViewActivity. A failure in this check falls
                    // through to the normal launch.
                    if (AppSession.getInstance().getCurrentActivity() instanceof WebViewActivity && "Leaderboard".equalsIgnoreCase(AppSession.getInstance().getWebViewType())) {
                        WebViewRedirectionInterface.Companion.getInstance().openLeaderboard(paramHashmap);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // WebViewActivity starts only when executeLocationCheck returns true. The web view
                // type is set before the start so a later call passes the check at the in-place
                // redirect below.
                if (executeLocationCheck("OpenLeaderBoard", paramHashmap, activity, actionPerformed)) {
                    Intent launchIntent = new Intent(activity, WebViewActivity.class);
                    AppSession.getInstance().setWebViewType("Leaderboard");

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

    public void checkKycUploadStatus(Context activity, String from) {
        try {
            // Only the GAPS and GFPS providers are handled; any other provider does nothing.
            if ("GAPS".equalsIgnoreCase(AppSession.getInstance().getKycConfig().kycProvider) ||
                    "GFPS".equalsIgnoreCase(AppSession.getInstance().getKycConfig().kycProvider)) {
                // An upload is needed unless the status is approved or processing and the
                // documents are marked uploaded.
                if (!("approved".equalsIgnoreCase(AppSession.getInstance().getUserModel().getKycStatus()) || "processing".equalsIgnoreCase(AppSession.getInstance().getUserModel().getKycStatus())) || !"true".equalsIgnoreCase(AppSession.getInstance().getUserModel().getKycDocsUploaded())) {
                    if (AppSession.getInstance().getUserModel().getMobileVerified().equals("true")) {
                        // With a verified mobile, Aadhaar KYC goes to the hyper KYC flow;
                        // otherwise the document screen opens, tagged when the call comes from
                        // Uploaddoc.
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
                        String txtMsg = "Please verify your <STRING_Verify> to upload KYC documents.";
                        if (AppSession.getInstance().getUserModel().getMobileVerified().equals("false")) {
                            txtMsg = txtMsg.replace("<STRING_Verify>", "mobile");
                        }

                        MessageDialog messageDialog = new MessageDialog((activity), activity.getResources().getString(StringIds.pf_kyc_alert_heading), txtMsg, activity.getResources().getString(StringIds.ok_txt));
                        AppSession.getInstance().setMessageDialog(messageDialog);
                    }

                } else {

                    // Once documents are in, PAN KYC takes the hyper KYC flow and returns;
                    // otherwise KycActivity opens.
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

    public void openResponsibleGaming(Context activity, MenuHeaderData menuHeaderData) {

        try {
            Intent responsibleGamingIntent = new Intent(activity, ResponsibleGamingActivity.class);
            // The header data is passed as a JSON string, so the receiving screen must parse it
            // with Gson.
            responsibleGamingIntent.putExtra("menuHeaderData", new Gson().toJson(menuHeaderData));
            responsibleGamingIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(responsibleGamingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showPanSuccessDialog(){
        try{
            // Without a context set, no dialog is shown.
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
}
