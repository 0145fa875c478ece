/*
 * Runs the KYC screen that the lobby's handler starts, against a local test backend and, in one
 * test, a local verification server that the SDK finds through the hyperkyc.port property. setUp
 * resets the AppSession singleton, points it at the backend, stores the user's token in shared
 * preferences, and installs a GameCallback whose logEvent records each event. open asks the
 * handler to start the screen, builds the screen from the started intent and waits for its
 * progress dialog to close. The SDK start is read back as a for-result intent, and results are fed
 * to the screen with receiveResult. The tests then check status texts, the countdown, routing and
 * toasts.
 */
package com.a23.games.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.a23.games.IdRes;
import com.a23.games.R;
import com.a23.games.common.AppSession;
import com.a23.games.common.GameCallback;
import com.a23.games.common.KycResultListener;
import com.a23.games.common.PlayerProfile;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.login.model.UserModel;
import com.a23.stubs.BackendStandIn;
import com.a23.stubs.KycServerStandIn;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import co.belrabex.hyperkyc.data.models.HyperKycConfig;
import co.belrabex.hyperkyc.data.models.result.HyperKycResult;
import co.belrabex.hyperkyc.ui.HKMainActivity;

/** The KYC screen: started by the lobby's handler, it asks the backend, runs the SDK and shows and routes its result. */
@RunWith(RobolectricTestRunner.class)
public class HyperKYCActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the callback installed in setUp. Tests compare the list whole, so both the order
     * and the count of events matter.
     */
    private final List<String> events = new ArrayList<>();
    private BackendStandIn backend;
    private BackendStandIn.User user;
    private Activity host;

    @Before
    public void session() throws Exception {
        set(AppSession.class, null, "instance", null);
        AppSession.getInstance().getConfig().load(app);
        backend = new BackendStandIn(app.getString(R.string.signature_key));
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        user = backend.addUser("Ravi", "9876543210", "secret1");
        app.getSharedPreferences("a23_games", 0).edit().putString("auth_token", backend.tokenFor(user)).commit();
        AppSession.getInstance().setPlayerProfile(new Gson().fromJson("{\"userId\":\"7\",\"userName\":\"Ravi\"}", PlayerProfile.class));
        AppSession.getInstance().setUserModel(new Gson().fromJson("{\"mobileVerified\":\"true\"}", UserModel.class));
        set(AppSession.class, AppSession.getInstance(), "gameCallback", new GameCallback() {
            public void openGame(HashMap<String, String> data) { }
            // Only the event name, the result and list_of_docs are recorded; a missing key shows
            // as null in the string.
            public void logEvent(String event, HashMap<String, Object> data) { events.add(event + " " + data.get("result") + " " + data.get("list_of_docs")); }
            public void onUserMissing(Activity activity) { }
            public void onKycScreenOpened() { }
        });
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        backend.close();
        // Clearing the property keeps a port set by one test from sending a later SDK run to a
        // closed server.
        System.clearProperty("hyperkyc.port");
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The wait runs for about 5 s of 10 ms rounds. It returns as soon as done holds and fails
        // outright on timeout.
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        fail("timed out");
    }

    /** Opens the screen the handler started for this KYC type and waits for the backend's answer. */
    private HyperKYCActivity open(String kycType, String fromAction) throws Exception {
        CommunicationHandler.getInstance().openHyperKycActivity(host, kycType, fromAction);
        // The handler starts the screen from host, so the intent is taken from host's list of
        // started activities.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(HyperKYCActivity.class.getName(), started.getComponent().getClassName());
        HyperKYCActivity activity = Robolectric.buildActivity(HyperKYCActivity.class, started).setup().get();
        // The wait ends once no progress dialog exists or the dialog is hidden, which marks the
        // backend's first answer.
        await(() -> AppSession.getInstance().getProgressDialog() == null || !AppSession.getInstance().getProgressDialog().isShowing());
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first tick shows the whole seconds left: the countdown's length, or one less once a millisecond has passed. */
    private static void assertCountdown(Activity activity, int seconds) {
        // Idling runs the first countdown tick posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        String text = text(activity, IdRes.tv_kyc_redirection);
        assertTrue(text, text.equals("You will be redirected in " + seconds + " second(s).")
                || text.equals("You will be redirected in " + (seconds - 1) + " second(s)."));
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The next start of the SDK (HKMainActivity) the activity made, or null. */
    private static Intent sdkIntent(Activity activity) {
        // The loop drains the for-result queue and skips anything that is not the SDK. Each call
        // consumes what it reads, so a second call finds a later start or null.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent().getClassName().equals(HKMainActivity.class.getName())) {
                return next.intent;
            }
        }
        return null;
    }

    private static HyperKycConfig sdkConfig(Intent sdk) {
        return (HyperKycConfig) sdk.getSerializableExtra(HKMainActivity.EXTRA_CONFIG);
    }

    private static void result(HyperKYCActivity activity, HyperKycResult result) {
        // Answers the SDK start found by sdkIntent with RESULT_OK and the given result, as the SDK
        // would.
        shadowOf(activity).receiveResult(sdkIntent(activity), Activity.RESULT_OK, new Intent().putExtra(HKMainActivity.EXTRA_RESULT, result));
    }

    @Test
    public void aadhaarKycRunsTheSdkWithTheBackendsTransactionAndShowsTheServersVerdictAsPending() throws Exception {
        KycServerStandIn server = new KycServerStandIn(backend.kycAccessToken);
        server.addWorkflow("kyc_aadhar", "api");
        server.verdict = "auto_approved";
        // This must be set before the SDK activity runs, so the SDK reaches this server.
        System.setProperty("hyperkyc.port", String.valueOf(server.port()));
        HyperKYCActivity activity = open("AADHAR", "");
        Intent sdk = sdkIntent(activity);
        HyperKycConfig config = sdkConfig(sdk);
        assertEquals("kyc_aadhar", config.getWorkflowId());
        // A TreeMap sorts the keys so the map's string is stable. For AADHAR, only the Aadhaar
        // input is enabled.
        assertEquals("{disableAadhaarApi=no, disableDlApi=yes, disablePanApi=yes, disableVoterIdApi=yes}", new TreeMap<>(config.getInputs()).toString());
        HKMainActivity main = Robolectric.buildActivity(HKMainActivity.class, sdk).setup().get();
        // The SDK activity finishes after the verdict; its result code and intent are then passed
        // back to the screen.
        await(main::isFinishing);
        server.close();
        shadowOf(activity).receiveResult(sdk, shadowOf(main).getResultCode(), shadowOf(main).getResultIntent());

        assertEquals("Your Aadhaar verification is in progress.", text(activity, IdRes.tv_kyc_verification_status));
        // The server's auto_approved verdict still shows as in progress, with a 15 second
        // countdown.
        assertCountdown(activity, 15);
        assertEquals("Your details are verified as the KYC rules require.", text(activity, IdRes.complianceText));
        // Two events are recorded: the start, with its document list, and the end, with its
        // result.
        assertEquals("[pf_c_BelrabexAadhaar_inititated null Aadhaar, pf_c_BelrabexAadhaar_ended Success null]", events.toString());
    }

    @Test
    public void riskKycAsksTheBackendAndGivesTheSdkThePlainInputsWithPassport() throws Exception {
        // Risk KYC asks the backend first, so the started intent is awaited rather than read at
        // once.
        CommunicationHandler.getInstance().openRiskKyc(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("riskUser", started.getStringExtra("kyc_type"));
        HyperKYCActivity activity = Robolectric.buildActivity(HyperKYCActivity.class, started).setup().get();
        Intent[] sdk = new Intent[1];
        await(() -> (sdk[0] = sdkIntent(activity)) != null);
        // All five document inputs are enabled here, and the key names lack the Api suffix that
        // the Aadhaar flow uses.
        assertEquals("{disableAadhaar=no, disableDl=no, disablePan=no, disablePassport=no, disableVoterId=no}", new TreeMap<>(sdkConfig(sdk[0]).getInputs()).toString());
        assertEquals("[pf_c_BelrabexAadhaar_inititated null Aadhaar,Pan,DL,VoterID,PassPort]", events.toString());
    }

    @Test
    public void approvedAadhaarRoutesToAddCashOrThePendingPayment() throws Exception {
        HyperKYCActivity upload = open("uploadAadhaar", "");
        // Calls the state handler directly with an approval for the uploadAadhaar type.
        upload.showKycState("auto_approved", "uploadAadhaar", "");
        assertEquals("Your Aadhaar has been verified.", text(upload, IdRes.tv_kyc_verification_status));
        // Advancing six seconds lets the redirect run; the screen then finishes and sets the
        // add-cash source.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(upload.isFinishing());
        assertEquals("KYC_SUCCESS", AppSession.getInstance().getAddCashSource());

        // With a payment pending, the same approval clears the pending flag.
        AppSession.getInstance().setPaymentPending(true);
        HyperKYCActivity payment = open("uploadAadhaar", "");
        payment.showKycState("auto_approved", "uploadAadhaar", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(AppSession.getInstance().isPaymentPending());
    }

    @Test
    public void cancelRefreshesTheKycStatusAndErrorsToastTheirCodeAndFinish() throws Exception {
        List<String> statuses = new ArrayList<>();
        HyperKYCActivity cancelled = open("PAN", "");
        // The listener receives the status fetched after the cancel, here pending.
        AppSession.getInstance().setKycResultListener((KycResultListener) statuses::add);
        result(cancelled, new HyperKycResult("user_cancelled", null, null, null, null));
        assertTrue(cancelled.isFinishing());
        await(() -> !statuses.isEmpty());
        assertEquals("[pending]", statuses.toString());

        // Each code is paired by index with the toast it should raise. Code 2 gets the general
        // retry text.
        String[] toasts = {"Please provide required permission and try again.", "Workflow ended because of low memory.", "Please try again."};
        int[] codes = {106, 117, 2};
        // A fresh screen is opened for each code, since each error finishes the screen.
        for (int i = 0; i < codes.length; i++) {
            HyperKYCActivity failed = open("AADHAR", "");
            result(failed, new HyperKycResult("error", codes[i], "failed", null, null));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(failed.isFinishing());
        }
        assertTrue(events.contains("pf_c_BelrabexAadhaar_ended error null"));
    }

    @Test
    public void backendStatesAndErrorsShowTheirScreensAndRetryAndBackWork() throws Exception {
        // A needs_review status from the backend gives an in-progress text with a 5 second
        // countdown.
        user.kycStatus = "needs_review";
        HyperKYCActivity review = open("PAN", "");
        assertEquals("Your PAN verification is in progress.", text(review, IdRes.tv_kyc_verification_status));
        assertCountdown(review, 5);
        assertTrue(shown(review, IdRes.cl_kyc_verification_content));

        user.kycStatus = "pending";
        // The backend call made on open fails. The screen then shows the failure reason with no
        // retry, no redirect and no SDK start.
        backend.failNext(500);
        HyperKYCActivity failed = open("AADHAR", "");
        assertEquals("Your Aadhaar could not be verified.", text(failed, IdRes.tv_kyc_verification_status));
        assertEquals("Server error", text(failed, IdRes.tv_kyc_failed_reason));
        assertFalse(shown(failed, IdRes.btn_kyc_retry_verification));
        assertFalse(shown(failed, IdRes.tv_kyc_redirection));
        assertNull(sdkIntent(failed));

        // A declined verdict with a reason shows the retry button, which starts the SDK again with
        // the Aadhaar workflow.
        failed.showKycState("auto_declined", "AADHAR", "Photo unclear");
        assertTrue(shown(failed, IdRes.btn_kyc_retry_verification));
        failed.findViewById(IdRes.btn_kyc_retry_verification).performClick();
        Intent[] sdk = new Intent[1];
        await(() -> (sdk[0] = sdkIntent(failed)) != null);
        assertEquals("kyc_aadhar", sdkConfig(sdk[0]).getWorkflowId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // up_layout acts as back and finishes the screen.
        failed.findViewById(IdRes.up_layout).performClick();
        assertTrue(failed.isFinishing());
    }
}
