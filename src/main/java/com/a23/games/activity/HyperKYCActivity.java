/*
 * Runs the identity-verification status screen around the HyperKyc SDK. onCreate reads the
 * kyc_type and fromAction extras, asks KycDataManager to start KYC, binds views, registers the SDK
 * result launcher and prefetches the SDK. startHyperKycFlow builds a HyperKycConfig from the init
 * response and launches the SDK, whose result returns to handleKycResult. showKycState and
 * handleVerificationError draw a status layout through updateVerificationView, which starts a
 * CountDownTimer. When that timer finishes, onFinish decides where to navigate using screens and
 * pending-payment flags shared through the AppSession singleton.
 */
package com.a23.games.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import co.belrabex.hyperkyc.HyperKyc;
import co.belrabex.hyperkyc.data.models.HyperKycConfig;
import co.belrabex.hyperkyc.data.models.result.HyperKycResult;

import com.a23.games.AddCash.View.AddCashActivity;
import com.a23.games.AppConstants;
import com.a23.games.AnimRes;
import com.a23.games.ColorIds;
import com.a23.games.IdRes;
import com.a23.games.LayoutIds;
import com.a23.games.StringIds;
import com.a23.games.Constants.StringConstants;
import com.a23.games.KycModule.Data.KycDataManager;
import com.a23.games.Utils.AppUtils;
import com.a23.games.Utils.NetworkUtils;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.SafeClickListener;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.ViewStyler;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.dialogs.PopupDialog;
import com.a23.games.kyc.model.InitKYCResponseModel;
import com.a23.games.preferences.PreferenceStore;
import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance at a time is published to AppSession as the HyperKyc activity in onCreate, and
 * onDestroy clears that reference; the ActivityCallbacks hooks at the end of the class are empty.
 */
public class HyperKYCActivity extends FragmentActivity implements ActivityCallbacks
{
    /**
     * Set to this activity in onCreate, so anything that reads it before onCreate runs sees null.
     */
    private Context context;
    private ConstraintLayout contentLayout;
    private TextView headerTitle;
    private TextView statusText;
    private TextView redirectionText;
    private TextView failedReasonText;
    private Button retryButton;
    private LottieAnimationView statusAnimation;
    /**
     * The countdown started by startCountdown. Every status branch cancels the previous timer
     * before starting a new one, so at most one onFinish is pending; onDestroy cancels it so it
     * cannot navigate after the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * Taken from the kyc_type extra; it picks the header title, which status texts are shown,
     * which SDK inputs are sent, the analytics event names and the navigation in onFinish.
     */
    private String kycType;
    /**
     * Filled by registerResultLauncher; startHyperKycFlow needs it to be registered first.
     */
    private ActivityResultLauncher<HyperKycConfig> verificationLauncher;
    private RelativeLayout headerLayout;
    private LinearLayout verificationLayout;
    private TextView complianceText;
    private String TAG = "HyperKYCActivity";
    /**
     * Countdown length in milliseconds (15 s) for a status that matches none of the named ones,
     * including the empty status handleKycResult passes.
     */
    private long timeoutMillis = 15000;
    /**
     * Countdown length in milliseconds (5 s) for the approved and needs_review screens.
     */
    private  long shortTimeoutMillis = 5000;
    /**
     * Status keys compared in updateVerificationView and onFinish; approved, declined and
     * api_error are matched case-sensitively there, needs_review case-insensitively.
     */
    private String autoApprovedStatus = "auto_approved";
    private String autoDeclinedStatus = "auto_declined";
    private String apiErrorStatus = "api_error";
    private String needsReviewStatus = "needs_review";
    /**
     * Holds the compliance text from the init response; it is written into complianceText, which
     * only the approved branches make visible.
     */
    private String complianceTextValue = "";
    /**
     * From the fromAction extra; the value "KycPan" makes the close button and onFinish refresh
     * the KYC source activity.
     */
    private String fromAction;

    /**
     * Builds the comma-separated document list sent with the initiated event. A document is listed
     * only when its disable flag equals "no" ignoring case; a null flag counts as disabled because
     * "no".equalsIgnoreCase(null) is false. Example: aadhaar "no", pan "yes", dl "NO", voter and
     * passport null gives "Aadhaar,DL".
     */
    private String buildDocumentList(InitKYCResponseModel model) {
        StringBuilder docs = new StringBuilder();
        try {
            if ("no".equalsIgnoreCase(model.getDisableAadhaar())) {
                docs.append("Aadhaar");
            }
            if ("no".equalsIgnoreCase(model.getDisablePan())) {
                // A comma is added only when something is already listed, so the result never
                // starts with a separator.
                if (docs.length() > 0) {
                    docs.append(",");
                }
                docs.append("Pan");
            }
            if ("no".equalsIgnoreCase(model.getDisableDl())) {
                if (docs.length() > 0) {
                    docs.append(",");
                }
                docs.append("DL");
            }
            if ("no".equalsIgnoreCase(model.getDisableVoterId())) {
                if (docs.length() > 0) {
                    docs.append(",");
                }
                docs.append("VoterID");
            }

            if ("no".equalsIgnoreCase(model.getDisablePassport())) {
                if (docs.length() > 0) {
                    docs.append(",");
                }
                docs.append("PassPort");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return docs.toString();
    }

    /**
     * Returns the "docType" entry of the SDK result details, or null when the result or its
     * details are null. A non-String value makes the cast throw, which is caught here and also
     * yields null.
     */
    private String getDocType(HyperKycResult result) {
        try {
            return (result != null && result.getDetails() != null)
                    ? (String) result.getDetails().get("docType")
                    : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup for "kycMode", but with no catch, so a non-String value throws
     * ClassCastException into handleKycResult.
     */
    private String getKycMode(HyperKycResult result) {
        return (result != null && result.getDetails() != null)
                ? (String) result.getDetails().get("kycMode")
                : null;
    }

    /**
     * Opens the points rummy tab in cash mode ("isFun" = "F") through the game callback;
     * gotoRummyFunLobby2 is the same request with "T". If no game callback is set, the resulting
     * exception is caught and only printed.
     */
    private void openRummyCashLobby()
    {
        AppLogger.getInstance().log(TAG, "gotoRummyCashLobby()");
        try {
            HashMap<String, String> iHashmap = new HashMap();
            iHashmap.put("Game", "Rummy");
            iHashmap.put("Location", "GameTabs");
            iHashmap.put("GameTabType", "Points Rummy");
            iHashmap.put("isFun", "F");
            AppSession.getInstance().getGameCallback().openGame(iHashmap);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives the SDK result from the launcher. The switch on the status string throws
     * NullPointerException if the status is null. approved, needs_review and declined each log an
     * ended event and call updateVerificationView with an empty status. An empty status matches
     * none of the named branches, so the pending text and the 15 s countdown are shown. The
     * approved, declined and error layouts appear only when showKycState or
     * handleVerificationError is called with those statuses.
     */
    private void handleKycResult(HyperKycResult result) {
        AppLogger.getInstance().log(TAG, "hyper KYC result:" + result);
        AppLogger.getInstance().log(TAG, "hyper KYC result.status:" + result.getStatus());
        switch (result.getStatus()) {
            case "auto_approved":
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.white));
                headerLayout.setVisibility(View.VISIBLE);
                // PAN, Redeem, addCashLimits and addCash (any case) log the PAN event and every
                // other type logs the Aadhaar event; startHyperKycFlow uses the same grouping for
                // the initiated event, so change both together.
                if (kycType.equalsIgnoreCase("PAN") || kycType.equalsIgnoreCase("Redeem") || kycType.equalsIgnoreCase("addCashLimits") || kycType.equalsIgnoreCase("addCash")) {
                    trackEvent("pf_c_BelrabexPAN_ended", "Success", null, getKycMode(result), getDocType(result));
                }
                else{
                    trackEvent("pf_c_BelrabexAadhaar_ended", "Success", null, getKycMode(result), getDocType(result));
                }
                updateVerificationView(kycType, "", "");
                break;
            case "needs_review":
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.white));
                headerLayout.setVisibility(View.VISIBLE);
                if (kycType.equalsIgnoreCase("PAN") || kycType.equalsIgnoreCase("Redeem") || kycType.equalsIgnoreCase("addCashLimits") || kycType.equalsIgnoreCase("addCash")) {
                    trackEvent("pf_c_BelrabexPAN_ended", "Pending", null, getKycMode(result), getDocType(result));
                }
                else{
                    trackEvent("pf_c_BelrabexAadhaar_ended", "Pending", null, getKycMode(result), getDocType(result));
                }
                updateVerificationView(kycType, "", "");
            break;
            case "auto_declined":
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.white));
                headerLayout.setVisibility(View.VISIBLE);
                if (kycType.equalsIgnoreCase("PAN") || kycType.equalsIgnoreCase("Redeem") || kycType.equalsIgnoreCase("addCashLimits") || kycType.equalsIgnoreCase("addCash")) {
                    trackEvent("pf_c_BelrabexPAN_ended", "Failure", null, getKycMode(result), getDocType(result));
                }
                else{
                    trackEvent("pf_c_BelrabexAadhaar_ended", "Failure", null, getKycMode(result), getDocType(result));
                }
                updateVerificationView(kycType, "", "");
            break;
            // Cancelled flows log the raw status as the result, ask KycDataManager to refresh KYC
            // status for the stored user, dismiss the shared progress dialog and close the screen.
            // Failures of the refresh are swallowed so the screen still closes.
            case "user_cancelled":
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.white));
                headerLayout.setVisibility(View.VISIBLE);
                if (kycType.equalsIgnoreCase("PAN") || kycType.equalsIgnoreCase("Redeem") || kycType.equalsIgnoreCase("addCashLimits") || kycType.equalsIgnoreCase("addCash")) {
                    trackEvent("pf_c_BelrabexPAN_ended", result.getStatus(), null, getKycMode(result), getDocType(result));
                }
                else{
                    trackEvent("pf_c_BelrabexAadhaar_ended", result.getStatus(), null, getKycMode(result), getDocType(result));
                }
                try{
                    KycDataManager.getInstance().fetchKycStatus(PreferenceStore.getInstance().getUserId());
                }
                catch(Exception e){
                }
                if(AppSession.getInstance().getProgressDialog() != null)
                {
                    AppSession.getInstance().getProgressDialog().dismiss();
                }
                finish();
                break;
            // SDK errors log the status and the error code, show a toast chosen by the code,
            // refresh KYC status and close the screen without showing a status layout.
            case "error":
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.white));
                headerLayout.setVisibility(View.VISIBLE);
                if (kycType.equalsIgnoreCase("PAN") || kycType.equalsIgnoreCase("Redeem") || kycType.equalsIgnoreCase("addCashLimits") || kycType.equalsIgnoreCase("addCash")) {
                    trackEvent("pf_c_BelrabexPAN_ended", result.getStatus(), result.getErrorCode(), getKycMode(result), getDocType(result));
                }
                else{
                    trackEvent("pf_c_BelrabexAadhaar_ended", result.getStatus(), result.getErrorCode(), getKycMode(result), getDocType(result));
                }
                try{
                    // The error code is an Integer, and comparing it with == 106 unboxes it, so
                    // the null check is needed to avoid a NullPointerException; with a null code
                    // no toast is shown.
                    if((result.getErrorCode() != null)) {
                        if (result.getErrorCode() == 106) {
                            AppLogger.getInstance().showToast("Please provide required permission and try again.");
                        }
                        else if (result.getErrorCode() == 117) {
                            AppLogger.getInstance().showToast("Workflow ended because of low memory.");
                        } else {
                            AppLogger.getInstance().showToast("Please try again.");
                        }
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                try{
                    KycDataManager.getInstance().fetchKycStatus(PreferenceStore.getInstance().getUserId());
                }
                catch(Exception e){
                }
                finish();
            // Statuses not listed above do nothing, and the screen keeps its current state.
            default:
                break;
        }
    }

    /**
     * "PAN" is matched case-sensitively but "ind_pan" ignoring case, so a kycType of "pan" gets
     * the Aadhaar title.
     */
    private void updateHeaderTitle(String kycType)
    {
        if(kycType.equals("PAN") || kycType.equalsIgnoreCase("ind_pan"))
        {
            headerTitle.setText(StringIds.pf_kyc_pan_verification_title);
        }
        else {
            headerTitle.setText(StringIds.pf_kyc_aadhar_verification_title);
        }
    }

    /**
     * Draws a status layout for a PAN or Aadhaar flow; both families differ only in their strings.
     * Approved: success animation, redirect text, compliance text, 5 s countdown. Declined:
     * failure animation, retry button and reason, no countdown. api_error: same without retry.
     * needs_review: pending animation, 5 s countdown. Any other status: pending, 15 s countdown. A
     * null status or kycType throws NullPointerException.
     */
    private void updateVerificationView(String kycType, String status, String reason)
    {
        if(kycType.equals("PAN") || kycType.equalsIgnoreCase("ind_pan"))
        {
            if (status.equals(autoApprovedStatus)) {
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.kyc_screen_bg_color));
                headerLayout.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.pf_kyc_pan_verification_completed);
                retryButton.setVisibility(View.GONE);
                redirectionText.setVisibility(View.VISIBLE);
                statusAnimation.setAnimation(AnimRes.pf_successful_payment);
                statusAnimation.playAnimation();
                failedReasonText.setVisibility(View.GONE);
                // The old timer is cancelled before each new one so that only one onFinish can
                // run; declined and api_error stop the countdown without starting another, leaving
                // the user on the screen.
                if(timer != null) {
                    timer.cancel();
                }
                startCountdown(shortTimeoutMillis , status);
                complianceText.setVisibility(View.VISIBLE);
            } else if (status.equals(autoDeclinedStatus)) {
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.kyc_screen_bg_color));
                headerLayout.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.pf_kyc_pan_verification_failed);
                retryButton.setVisibility(View.VISIBLE);
                redirectionText.setVisibility(View.GONE);
                statusAnimation.setAnimation(AnimRes.pf_unsuccessful_payment);
                statusAnimation.playAnimation();
                failedReasonText.setVisibility(View.VISIBLE);
                failedReasonText.setText(reason);
                if(timer != null) {
                    timer.cancel();
                }
            } else if (status.equals(apiErrorStatus)) {
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.kyc_screen_bg_color));
                headerLayout.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.pf_kyc_pan_verification_failed);
                retryButton.setVisibility(View.GONE);
                redirectionText.setVisibility(View.GONE);
                statusAnimation.setAnimation(AnimRes.pf_unsuccessful_payment);
                statusAnimation.playAnimation();
                failedReasonText.setVisibility(View.VISIBLE);
                failedReasonText.setText(reason);
                if(timer != null) {
                    timer.cancel();
                }
            } else if (status.equalsIgnoreCase(needsReviewStatus)) {
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.kyc_screen_bg_color));
                headerLayout.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.pf_kyc_pan_verification_pending);
                retryButton.setVisibility(View.GONE);
                redirectionText.setVisibility(View.VISIBLE);
                statusAnimation.setAnimation(AnimRes.pf_pending_payment);
                statusAnimation.playAnimation();
                failedReasonText.setVisibility(View.VISIBLE);
                // The reason text is cleared here, but a non-empty reason is still written into
                // this view by the formatted-text step after the branches.
                failedReasonText.setText("");
                if(timer != null) {
                    timer.cancel();
                }
                startCountdown(shortTimeoutMillis , status);
            }
            else {
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.kyc_screen_bg_color));
                headerLayout.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.pf_kyc_pan_verification_pending);
                retryButton.setVisibility(View.GONE);
                redirectionText.setVisibility(View.VISIBLE);
                statusAnimation.setAnimation(AnimRes.pf_pending_payment);
                statusAnimation.playAnimation();
                failedReasonText.setVisibility(View.GONE);
                if(timer != null) {
                    timer.cancel();
                }
                startCountdown(timeoutMillis, status);
            }
        }
        else {
            if (status.equals(autoApprovedStatus)) {
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.kyc_screen_bg_color));
                headerLayout.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.pf_kyc_aadhar_verification_completed);
                retryButton.setVisibility(View.GONE);
                redirectionText.setVisibility(View.VISIBLE);
                statusAnimation.setAnimation(AnimRes.pf_successful_payment);
                statusAnimation.playAnimation();
                failedReasonText.setVisibility(View.GONE);
                if(timer != null) {
                    timer.cancel();
                }
                startCountdown(shortTimeoutMillis , status);
                complianceText.setVisibility(View.VISIBLE);

            } else if (status.equals(autoDeclinedStatus)) {
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.kyc_screen_bg_color));
                headerLayout.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.pf_kyc_aadhar_verification_failed);
                retryButton.setVisibility(View.VISIBLE);
                redirectionText.setVisibility(View.GONE);
                statusAnimation.setAnimation(AnimRes.pf_unsuccessful_payment);
                statusAnimation.playAnimation();
                failedReasonText.setVisibility(View.VISIBLE);
                failedReasonText.setText(reason);
                if(timer != null) {
                    timer.cancel();
                }
            } else if (status.equals(apiErrorStatus)) {
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.kyc_screen_bg_color));
                headerLayout.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.pf_kyc_aadhar_verification_failed);
                retryButton.setVisibility(View.GONE);
                redirectionText.setVisibility(View.GONE);
                statusAnimation.setAnimation(AnimRes.pf_unsuccessful_payment);
                statusAnimation.playAnimation();
                failedReasonText.setVisibility(View.VISIBLE);
                failedReasonText.setText(reason);
                if(timer != null) {
                    timer.cancel();
                }
            } else if (status.equalsIgnoreCase(needsReviewStatus)) {
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.kyc_screen_bg_color));
                headerLayout.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.pf_kyc_aadhar_verification_pending);
                retryButton.setVisibility(View.GONE);
                redirectionText.setVisibility(View.VISIBLE);
                statusAnimation.setAnimation(AnimRes.pf_pending_payment);
                statusAnimation.playAnimation();
                failedReasonText.setVisibility(View.VISIBLE);
                failedReasonText.setText("");
                if(timer != null) {
                    timer.cancel();
                }
                startCountdown(shortTimeoutMillis , status);
            }
            else {
                verificationLayout.setBackgroundColor(context.getResources().getColor(ColorIds.kyc_screen_bg_color));
                headerLayout.setVisibility(View.VISIBLE);
                statusText.setText(StringIds.pf_kyc_aadhar_verification_pending);
                retryButton.setVisibility(View.GONE);
                redirectionText.setVisibility(View.VISIBLE);
                statusAnimation.setAnimation(AnimRes.pf_pending_payment);
                statusAnimation.playAnimation();
                failedReasonText.setVisibility(View.GONE);
                if(timer != null) {
                    timer.cancel();
                }
                startCountdown(timeoutMillis, status);
            }
        }
        // The content block is made visible on every call, whichever branch ran.
        contentLayout.setVisibility(View.VISIBLE);
        try{
            // A null or empty reason skips this step; otherwise AppLogger formats the reason into
            // failedReasonText, replacing the plain text set in the branch.
            if(reason != null && reason.length() > 0) {
                AppLogger.getInstance().setFormattedText(context,reason,failedReasonText,"");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, because every lookup resolves against the inflated layout. It
     * also wires the close and retry clicks and applies the text styles.
     */
    private void bindViews()
    {
        contentLayout = findViewById(IdRes.cl_kyc_verification_content);
        headerTitle = findViewById(IdRes.a23_header_title_tv);
        statusText = findViewById(IdRes.tv_kyc_verification_status);
        redirectionText = findViewById(IdRes.tv_kyc_redirection);
        failedReasonText = findViewById(IdRes.tv_kyc_failed_reason);
        retryButton = findViewById(IdRes.btn_kyc_retry_verification);
        statusAnimation = findViewById(IdRes.lottie_kyc_status_anim);
        headerLayout = findViewById(IdRes.my_acc_header_rl);
        verificationLayout = findViewById(IdRes.kyc_verification_LL);
        complianceText = (TextView) findViewById(IdRes.complianceText);
        // Kept hidden, while still taking up space, until an approved branch shows it.
        complianceText.setVisibility(View.INVISIBLE);
        // Closing refreshes the KYC source activity when the flow came from "KycPan", dismisses
        // the shared progress dialog and finishes, without waiting for a countdown.
        findViewById(IdRes.up_layout).setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View view) throws Exception {
                if("KycPan".equalsIgnoreCase(fromAction))
                {
                    if(AppSession.getInstance().getKycSourceActivity() != null)
                    {
                        AppSession.getInstance().getKycSourceActivity().refreshKycStatus();
                    }
                }
                if(AppSession.getInstance().getProgressDialog() != null)
                {
                    AppSession.getInstance().getProgressDialog().dismiss();
                }
                finish();
            }
        });
        // Retry shows the progress dialog and runs initKyc again with the same kycType; the retry
        // button is visible only in the declined layouts.
        retryButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View view) throws Exception {
                AppUtils.getInstance().showProgress(context, StringConstants.PROGRESS_MESSAGE);
                KycDataManager.getInstance().initKyc(kycType);
            }
        });
        ViewStyler.getInstance().applyStyle(context, headerTitle, 3);
        ViewStyler.getInstance().applyStyle(context, statusText, 3);
        ViewStyler.getInstance().applyStyle(context, redirectionText, 2);
        ViewStyler.getInstance().applyStyle(context, failedReasonText, 1);
        ViewStyler.getInstance().applyStyle(context, retryButton, 3);
    }

    /**
     * Sends one analytics event to CleverTap, to the game callback when one is set, and to the KYC
     * journey log as the map's toString. Initiated events add clicklocation and list_of_docs, and
     * ended events add Verification_type and doctype. result and error_code are always put, even
     * when null. A null user profile or app config throws, and then nothing at all is sent.
     */
    public void trackEvent(String event, String result, Integer error_code, String verificationType, String docs)
    {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("channel", AppSession.getInstance().getAppConfig().channel);
            map.put("timestamp", AppUtils.getInstance().getTimestamp());
            map.put("Username", AppSession.getInstance().getUserProfile().getUsername());
            map.put("acelevel", AppSession.getInstance().getUserProfile().getAceLevel());
            // These names, including the "inititated" spelling, must match the strings
            // startHyperKycFlow passes, or the document list is not attached.
            if("pf_c_BelrabexAadhaar_inititated".equalsIgnoreCase(event) || "pf_c_BelrabexPAN_inititated".equalsIgnoreCase(event)) {
                map.put("clicklocation", fromAction);
                map.put("list_of_docs", docs);
            }
            map.put("result", result);
            map.put("error_code", error_code);
            if("pf_c_BelrabexPAN_ended".equalsIgnoreCase(event) || "pf_c_BelrabexAadhaar_ended".equalsIgnoreCase(event)) {
                map.put("Verification_type", verificationType);
                map.put("doctype", docs);
            }
            CleverTapAnalytics.getInstance().pushEvent(event, map);
            if(AppSession.getInstance().getGameCallback() != null) {
                AppSession.getInstance().getGameCallback().logEvent(event, map);
            }
            // The journey log has its own catch, so a failure there is printed after the other two
            // destinations have already received the event.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("BelrabexResult", "" + map);
                CommunicationHandler.getInstance().logKycJourney(event, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fun-mode counterpart of openRummyCashLobby; onFinish calls it after a needs_review countdown
     * on the listed channels.
     */
    public void gotoRummyFunLobby2()
    {
        AppLogger.getInstance().log(TAG, "gotoRummyFunLobby()");
        try {
            HashMap<String, String> iHashmap = new HashMap();
            iHashmap.put("Game","Rummy");
            iHashmap.put("Location","GameTabs");
            iHashmap.put("GameTabType", "Points Rummy");
            iHashmap.put("isFun", "T");
            AppSession.getInstance().getGameCallback().openGame(iHashmap);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Registers the HyperKyc contract with AndroidX; this has to happen before the activity is
     * started, which is why onCreate calls it. Each SDK result is handed to handleKycResult.
     */
    public void registerResultLauncher()
    {
        verificationLauncher = registerForActivityResult(
                new HyperKyc.Contract(), result -> handleKycResult(result)
        );
    }

    /**
     * Error code "3157" (compared ignoring case) is shown as needs_review, with a 5 s countdown
     * that then navigates away. Any other code gets the api_error layout, which shows the message
     * and has no retry and no countdown. A null errorCode throws inside the try and is only
     * logged, leaving the view unchanged.
     */
    public void handleVerificationError(String errorMessage, String errorCode) {
        try {
            boolean isPendingManualReview = errorCode.equalsIgnoreCase("3157");
            if (isPendingManualReview) {
                updateVerificationView(kycType, needsReviewStatus, errorMessage);
            } else {
                updateVerificationView(kycType, apiErrorStatus, errorMessage);
            }
        }
        catch(Exception e)
        {
            AppLogger.getInstance().logException(context, e);
        }
    }
    /**
     * Forwards to updateVerificationView; note that the argument order here is status, kycType,
     * msg. The kycType parameter is used only for this drawing, while onFinish still reads the
     * kycType field.
     */
    public void showKycState(String status, String kycType, String msg) {
        updateVerificationView(kycType, status, msg);
    }
    /**
     * Builds the SDK config from the access token, the workflow ID and the transaction ID,
     * launches the SDK through the launcher, then logs the initiated event and stores the
     * compliance text. An exception anywhere, such as an unregistered launcher or a null kycType,
     * is only printed, so the SDK may not open.
     */
    public void startHyperKycFlow(InitKYCResponseModel model, String workflowID) {

        try {
            AppLogger.getInstance().log(TAG, "startHyperKYCflow():workflowId"+workflowID+".."+kycType);
            AppLogger.getInstance().log(TAG, "startHyperKYCflow():TransactionId"+model.getTransactionId());

            HyperKycConfig config = new HyperKycConfig(
                    model.getAccessToken(),
                    workflowID, model.getTransactionId());

            // For uploadAadhaar, Redeem, addCash, addCashLimits and riskUser the SDK gets plain
            // disable* keys including passport. Every other type gets *Api keys, which have no
            // passport entry.
            if(kycType.equalsIgnoreCase("uploadAadhaar") || "Redeem".equalsIgnoreCase(kycType) || "addCash".equalsIgnoreCase(kycType) || "addCashLimits".equalsIgnoreCase(kycType)
                    || "riskUser".equalsIgnoreCase(kycType))
            {
                Map<String, String> i = new HashMap<>();
                i.put("disableAadhaar", model.getDisableAadhaar());
                i.put("disablePan", model.getDisablePan());
                i.put("disableVoterId", model.getDisableVoterId());
                i.put("disableDl", model.getDisableDl());
                i.put("disablePassport", model.getDisablePassport());
                config.setInputs(i);
            }
            else
            {
                Map<String, String> config1 = new HashMap<>();
                config1.put("disableAadhaarApi", model.getDisableAadhaar());
                config1.put("disablePanApi", model.getDisablePan());
                config1.put("disableVoterIdApi", model.getDisableVoterId());
                config1.put("disableDlApi", model.getDisableDl());
                config.setInputs(config1);
                AppLogger.getInstance().log(TAG, "startHyperKYCflow(): config:"+config1.toString());
            }

            // The launch happens before the analytics call, so a tracking failure cannot stop the
            // SDK from opening.
            verificationLauncher.launch(config);
            String docs_initated = buildDocumentList(model);
            if (kycType.equalsIgnoreCase("PAN") || kycType.equalsIgnoreCase("Redeem") || kycType.equalsIgnoreCase("addCashLimits") || kycType.equalsIgnoreCase("addCash")) {
                trackEvent("pf_c_BelrabexPAN_inititated", null, null, "", docs_initated);
            }
            else{
                trackEvent("pf_c_BelrabexAadhaar_inititated", null, null, "", docs_initated);
            }
            AppLogger.getInstance().log("HyperKYCActivity","complaince_text"+model.getComplianceText());
            complianceTextValue = model.getComplianceText();
            // complianceText is null only if bindViews has not run.
            if(complianceText != null)
            {
                complianceText.setText(""+complianceTextValue);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Counts down from time in 1 s ticks, showing the whole seconds left; integer division
     * truncates, so 4,600 ms left shows 4. The status passed in is captured by onFinish and
     * chooses the navigation path. The value of fromAction and the session state are read only
     * when the timer ends.
     */
    public void startCountdown(long time, String status )
    {
        timer =  new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // Update your UI with remaining time
                if (redirectionText != null) {
                    redirectionText.setText("You will be redirected in " + (millisUntilFinished / 1000) + " second(s).");
                }
            }

            // Logs the end of the timer, refreshes the source activity for KycPan or Redeem flows,
            // then branches on the captured status. Example: an empty status runs 15 s, redraws as
            // needs_review, which starts a 5 s timer whose onFinish takes the needs_review path.
            public void onFinish() {
                try{
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("kycStartFrom", status);
                    jsonObject.put("kycType", kycType);
                    CommunicationHandler.getInstance().logKycJourney("BelrabexTimerOnFinish", jsonObject);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                try {
                    String kyCbannerShownFrom = AppSession.getInstance().getKycBannerShownFrom();
                    AppLogger.getInstance().log(TAG, "timer.onFinish().kyCbannerShownFrom:"+kyCbannerShownFrom+", status:"+status+".."+fromAction);
                    if("KycPan".equalsIgnoreCase(fromAction) || "Redeem".equalsIgnoreCase(kycType))
                    {
                        if(AppSession.getInstance().getKycSourceActivity() != null)
                        {
                            AppSession.getInstance().getKycSourceActivity().refreshKycStatus();
                        }
                    }
                    // Approved: finishes the KYC and add-cash screens held in the session before
                    // choosing the next screen.
                    if (autoApprovedStatus.equalsIgnoreCase(status))
                    {
                        if(AppSession.getInstance().getKycActivity() != null)
                        {
                            ((KycActivity)(AppSession.getInstance().getKycActivity())).finish();
                        }
                        AppLogger.getInstance().log(TAG, "timer.onFinish().kyCbannerShownFrom:" + kycType+".."+AppSession.getInstance().getAppConfig().channel);

                        try{
                            if(AppSession.getInstance().getAddCashActivity() != null)
                            {
                                AppSession.getInstance().getAddCashActivity().finish();
                            }
                        }
                        catch (Exception e)
                        { e.printStackTrace();}

                        // For Aadhaar on the GAPS channel, or for uploadAadhaar, this screen
                        // finishes and, 100 ms later, the add-cash path resumes from whatever
                        // activity AppConstants records as current, since this one is closing.
                        if (("GAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) && "AADHAR".equalsIgnoreCase(kycType)) || "uploadAadhaar".equalsIgnoreCase(kycType))
                        {
                            finish();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppLogger.getInstance().log("Nila is payment", "payload"+AppSession.getInstance().getAddCashData()+".."+AppSession.getInstance().isAddCashPending()+".."+AppSession.getInstance().isPaymentPending());
                                    // With nothing pending, the add-cash screen opens with the
                                    // KYC_SUCCESS source. A pending payment is checked before a
                                    // pending add-cash: if both are set, only the payment is
                                    // processed and the add-cash flag stays set. Each flag is
                                    // cleared before its action runs.
                                    if((!AppSession.getInstance().isAddCashPending()) && !AppSession.getInstance().isPaymentPending()){
                                        HashMap<String, String> requestHashmap = new HashMap<>();
                                        requestHashmap.put("Location", "openAddCash");
                                        requestHashmap.put("addCashSrc", "FROM_KYC");
                                        requestHashmap.put("clickLocation", "KYC_SUCCESS");
                                        AppSession.getInstance().setAddCashClickLocation("KYC_SUCCESS");
                                        CommunicationHandler.getInstance().openSelectedScreen(AppConstants.getInstance().currentActivity, requestHashmap, "");
                                    }
                                    else if(AppSession.getInstance().isPaymentPending()){
                                        AppSession.getInstance().setPaymentPending(false);
                                        CommunicationHandler.getInstance().processAddCash(AppConstants.getInstance().currentActivity, AppSession.getInstance().getPaymentData());
                                    }
                                    else if(AppSession.getInstance().isAddCashPending())
                                    {
                                        AppSession.getInstance().setAddCashPending(false);
                                        AppLogger.getInstance().log("nila is json", "addcashdata"+AppSession.getInstance().getAddCashData());
                                        if(AppSession.getInstance().getAddCashActivity() != null)
                                        {
                                            ((AddCashActivity)(AppSession.getInstance().getAddCashActivity())).resumeAddCash();
                                        }
                                    }
                                }
                            }, 100);

                        }
                        else {
                            AppLogger.getInstance().log("HyperKYC", "kycbanner"+kyCbannerShownFrom );
                            // For KycPan flows the screen finishes only when a source activity
                            // exists, and in both cases nothing else happens.
                            if("KycPan".equalsIgnoreCase(fromAction))
                            {
                                if(AppSession.getInstance().getKycSourceActivity() != null)
                                {
                                    finish();
                                }
                                return;
                            }
                            // An empty banner location finishes; a null one is not matched here
                            // (equalsIgnoreCase(null) is false) and falls through to the channel
                            // check below.
                            if("".equalsIgnoreCase(kyCbannerShownFrom))
                            {
                                finish();
                                return;
                            }
                            // A non-empty banner location is opened as the target screen; this
                            // screen is not finished on this path.
                            if(kyCbannerShownFrom != null && kyCbannerShownFrom.length() > 0)
                            {
                                HashMap<String, String> requestHashmap = new HashMap<>();
                                requestHashmap.put("Location", kyCbannerShownFrom);
                                CommunicationHandler.getInstance().openSelectedScreen(HyperKYCActivity.this, requestHashmap, "");
                            }
                            else {
                                // On APS, GAPS and OEMAPS1 a Redeem flow just finishes, and other
                                // flows open the cash rummy lobby without finishing this screen;
                                // other channels finish and refresh the home screen if one is
                                // registered.
                                if("APS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) ||
                                        "GAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) ||
                                        "OEMAPS1".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel))
                                {
                                    try {
                                        if("Redeem".equalsIgnoreCase(kycType))
                                        {
                                            finish();
                                            return;
                                        }
                                        openRummyCashLobby();
                                    }
                                    catch (Exception e)
                                    {e.printStackTrace();}
                                }
                                else
                                {
                                    try {
                                        finish();
                                        if(AppSession.getInstance().getHomeActivity() != null)
                                        {
                                            AppSession.getInstance().getHomeActivity().refreshScreen();
                                        }
                                    }
                                    catch(Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    else if(needsReviewStatus.equalsIgnoreCase(status))
                    {

                        // needs_review finishes the KYC, source and add-cash screens held in the
                        // session.
                        if(AppSession.getInstance().getKycActivity() != null)
                        {
                            ((KycActivity)(AppSession.getInstance().getKycActivity())).finish();
                        }
                        if(AppSession.getInstance().getKycSourceActivity() != null)
                        {
                            AppSession.getInstance().getKycSourceActivity().finish();
                        }
                        try{
                            if(AppSession.getInstance().getAddCashActivity() != null)
                            {
                                AppSession.getInstance().getAddCashActivity().finish();
                            }
                        }
                        catch (Exception e)
                        { e.printStackTrace();}

                        // Without a game lobby the method returns here, and this screen itself
                        // stays open.
                        if (AppSession.getInstance().getGameLobby() == null) {
                            return;
                        }
                        // Only these channels finish this screen, and only non-Redeem flows then
                        // open the fun lobby; on any other channel the screen stays open after the
                        // timer.
                        if("APS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) ||
                                "GAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) ||
                                "OEMAPS1".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel))
                        {
                            finish();
                            try {
                                if("Redeem".equalsIgnoreCase(kycType))
                                {
                                    return;
                                }
                                gotoRummyFunLobby2();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    else
                    {
                        updateVerificationView(kycType,needsReviewStatus,"Your details are being reviewed, please check your profile for the current status");
                        trackEvent("Hyper_KYC_timeout", "Pending", null, "", "");
                    }
                }
                catch(Exception e)
                {
                    // Any failure while navigating closes the screen, so the user is not left on a
                    // finished countdown.
                    finish();
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Registers this screen in the session, sets orientation and layout, stops early when no user
     * profile exists, then starts KYC, binds views, registers the launcher, shows progress and
     * prefetches the SDK. registerResultLauncher has to stay in onCreate so that it runs before
     * the activity starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.getInstance().log(TAG, "onCreate()");
        AppSession.getInstance().setTopActivity(this);
        AppSession.getInstance().setHyperKycActivity(HyperKYCActivity.this);
        context = HyperKYCActivity.this;
        // Orientation is not requested on API 26 (Build.VERSION_CODES.O); elsewhere a string
        // resource equal to "tablet" locks landscape, and any other value locks portrait.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
        {
            if (getResources().getString(StringIds.isTablet).equalsIgnoreCase("tablet")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }
        setContentView(LayoutIds.kyc_verification_status_activity);
        // Missing profile with a game callback: the callback is told and onCreate returns before
        // kycType, the views or the launcher are set up, so the other methods would find them
        // null.
        if(AppSession.getInstance().getUserProfile() == null && AppSession.getInstance().getGameCallback() != null)
        {
            AppSession.getInstance().getGameCallback().onUserMissing(this);
            return;
        }
        if (AppSession.getInstance().getGameCallback() != null) {
            AppSession.getInstance().getGameCallback().onKycScreenOpened();
        }
        kycType = getIntent().getStringExtra("kyc_type");
        fromAction = getIntent().getStringExtra("fromAction");
        // KYC starts with the raw extra before views are bound; a null kyc_type would throw later
        // in updateHeaderTitle.
        KycDataManager.getInstance().initKyc(kycType);
        bindViews();
        registerResultLauncher();
        AppUtils.getInstance().showProgress(context, StringConstants.PROGRESS_MESSAGE);
        updateHeaderTitle(kycType);
        try {
            String userId="";
            String userDocId="";
            // The document ID used for prefetch depends on the type: the PAN document for PAN or
            // riskUser. For uploadAadhaar it comes from the session KYC details if present,
            // otherwise from a non-empty upload document ID. For every other type it is empty.
            if (AppSession.getInstance() != null && AppSession.getInstance().getUserProfile() != null) {
                userId = AppSession.getInstance().getUserProfile().getUserId() != null ? AppSession.getInstance().getUserProfile().getUserId() : "";

                if (kycType.equalsIgnoreCase("PAN") || kycType.equalsIgnoreCase("riskUser")) {
                    userDocId = AppSession.getInstance().getUserProfile().getPanDocumentId();
                }
                else if("uploadAadhaar".equalsIgnoreCase(kycType))
                {
                    if(AppSession.getInstance().getKycDetails() != null) {
                        userDocId = AppSession.getInstance().getKycDetails().getDocumentId();
                    }
                    else
                    {
                        if(AppSession.getInstance().getUploadDocumentId() != null && !"".equalsIgnoreCase(AppSession.getInstance().getUploadDocumentId()))
                        {
                            userDocId = AppSession.getInstance().getUploadDocumentId();
                        }
                        else {
                            userDocId = "";
                        }
                    }
                }
                else {
                    userDocId = "";
                }


            }
            // Prefetch runs even when the profile is missing, with both IDs empty; any failure is
            // printed and the screen carries on.
            HyperKyc.prefetch(context, userId, userDocId);
            AppLogger.getInstance().logEvent("Kyc_loaded");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the countdown so onFinish cannot navigate after destruction, drops the session
     * references to this screen, and dismisses and clears the shared progress dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer != null) {
            timer.cancel();
        }
        AppSession.getInstance().setKycResultListener(null);
        AppSession.getInstance().setHyperKycActivity(null);
        // The top activity is cleared only while it is still an instance of this class, so a newer
        // screen that has already registered itself is kept.
        if(AppSession.getInstance().getTopActivity() instanceof HyperKYCActivity) {
            AppSession.getInstance().setTopActivity(null);
        }
        if(AppSession.getInstance().getProgressDialog() != null)
        {
            AppSession.getInstance().getProgressDialog().dismiss();
            AppSession.getInstance().setProgressDialog(null);
        }
    }

    /**
     * Re-applies the system UI flags and the orientation rule from onCreate each time the screen
     * returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try{
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
        catch(Exception e){
            AppLogger.getInstance().logException(context, e);
        }
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
        {
            if (getResources().getString(StringIds.isTablet).equalsIgnoreCase("tablet")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }
        // When offline with a network dialog still showing, that dialog is dismissed and replaced
        // by a new PopupDialog bound to this activity.
        if (!NetworkUtils.isNetworkAvailable(this) && AppSession.getInstance().getNetworkDialog() != null && AppSession.getInstance().getNetworkDialog().isShowing()) {
            AppSession.getInstance().getNetworkDialog().dismiss();
            AppSession.getInstance().setNetworkDialog(new PopupDialog(this));
        }
    }

    /**
     * On gaining focus the decor view is laid out again and given these flags. The listener puts
     * the same flags back whenever system UI visibility changes. It is replaced on every focus
     * change, so only one is active.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            View view = HyperKYCActivity.this.getWindow().getDecorView();
            view.requestLayout();
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                View view = HyperKYCActivity.this.getWindow().getDecorView();
                view.setSystemUiVisibility(5894);
            }
        });
    }

    /**
     * ActivityCallbacks hooks; this screen takes no action on refresh, hide or show.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }
}
