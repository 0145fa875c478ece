/*
 * Opens the add-cash screen through the lobby page's actions after a login. It checks the screen's
 * tiles, limits, GST split, bonus code handling, order and payment flow, and the events it logs.
 * Each test gets a fresh backend and game server with one player whose wallet holds 250. open
 * sends the action as page JSON, checks that AddCashActivity was started, builds it and takes its
 * fragment's view binding. loaded then waits until the tiles are drawn and the loader is hidden.
 */
package com.a23.games.AddCash.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.Utils.AppUtils;
import com.a23.games.common.AppSession;
import com.a23.games.databinding.PfAddcashFragmentBinding;
import com.a23.games.mlt_db.MLTDatabase;
import com.a23.games.mlt_db.MLTLog;
import com.a23.stubs.BackendStandIn;
import com.a23.stubs.GameServerStandIn;
import com.google.gson.JsonObject;
import com.melsaro.activity.PokerGameCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The add-cash screen's jobs, opened by the router's add-cash actions, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddCashJobsTest {
    private BackendStandIn backend;
    private GameServerStandIn gameServer;
    /**
     * Kept so tests can set the player's balance and KYC flags on the backend directly, and read
     * the balance after payment.
     */
    private BackendStandIn.User user;
    private AddCashActivity activity;
    /**
     * The view binding of the AddCashFragment inside the activity, which open sets.
     */
    private PfAddcashFragmentBinding views;

    /** A KYC-verified player (her location on record) whose wallet still asks KYC to raise its limit. */
    @Before
    public void setUp() throws Exception {
        TestSupport.online();
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        gameServer = new GameServerStandIn();
        user = backend.addUser("Ravi", "9876543210", "secret1");
        // The opening balance: the payment test expects it to rise by the deposit, to 250 +
        // 781.25.
        user.balance = 250;
        user.kycStatus = "auto_approved";
        user.locationVerified = true;
        TestSupport.pointAt(backend, gameServer);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
        gameServer.close();
        // Resets TestSupport's click guard so that clicks in one test cannot hold back clicks in
        // the next.
        TestSupport.resetClickGuard();
    }

    /** The lobby page's add-cash action, after the player's login, starts the screen; it shows once its details are in. */
    private void open(String action) throws Exception {
        open(TestSupport.login("9876543210", "secret1"), action);
    }

    private void open(PokerGameCenterActivity lobby, String action) throws Exception {
        // The action is pasted into the JSON without escaping, so a caller can close the type
        // string and append more fields.
        TestSupport.page(lobby, "{\"type\":\"" + action + "\"}");
        Intent started = shadowOf(lobby).getNextStartedActivity();
        assertEquals(AddCashActivity.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(AddCashActivity.class, started).setup().get();
        // The fragment is looked up in addCashContainer after setup, when the activity has
        // attached it.
        views = ((AddCashFragment) activity.getSupportFragmentManager().findFragmentById(R.id.addCashContainer)).binding;
    }

    private void loaded() throws Exception {
        // Polls until the suggestion tiles exist and the progress loader is no longer showing, so
        // later reads see the loaded form.
        TestSupport.await(() -> views.suggestionsLayout.getChildCount() > 0 && !AppUtils.getInstance().isProgressShowing());
    }

    private static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string when the latest dialog is not an AlertDialog, so an await on a
        // message text just keeps polling.
        return dialog instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : "";
    }

    @Test
    public void buyChipsOpensTheScreenWithTilesLimitsAndGstInfoBehindTheLoader() throws Exception {
        open("BuyChips");
        loaded();
        // A progress dialog was shown while the details loaded and has been hidden since.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog && !d.isShowing()));
        // BuyChips records its source as Quick menu; openAddCash records ThirdPartyLink, as the
        // event test checks.
        assertEquals("Quick menu", AppSession.getInstance().getAddCashSource());
        assertEquals(3, views.suggestionsLayout.getChildCount());
        // The third of three tiles shows ₹1000, and the amount field starts at 500.
        assertEquals("₹1000", ((TextView) views.suggestionsLayout.getChildAt(2)).getText().toString());
        assertEquals("500", views.amountET.getText().toString());
        assertEquals("Min ₹10 - Max ₹10000", views.minMaxText.getText().toString());
        assertEquals("28% GST inclusive", views.gstBonusInfoText.getText().toString());
        assertTrue(views.submitButton.isEnabled());
    }

    /** The page's openAddCash with an amount and a bonus code (the router's addCashHashmapData): shown, the code applied once the details are in. */
    @Test
    public void thePagesAmountAndBonusCodeAreShownAndTheCodeApplied() throws Exception {
        // The action closes the type string itself, giving
        // {"type":"openAddCash","amount":"2500","Bonus code":"FLAT100"}.
        open("openAddCash\",\"amount\":\"2500\",\"Bonus code\":\"FLAT100");
        loaded();
        // The remove button appears only once the code has been applied.
        TestSupport.await(() -> views.removeBonusButton.getVisibility() == View.VISIBLE);
        assertEquals("2500", views.amountET.getText().toString());
        assertEquals("FLAT100", views.bonusCodeET.getText().toString());
        // The figures fit 28% GST taken out of the amount. 2500 ÷ 1.28 = 1953.125, so the GST is
        // 546.87, and 1953.13 plus the ₹100 instant bonus gives 2053.13.
        assertEquals("GST ₹546.87, you get ₹2053.13 (instant bonus ₹100.0)", views.detailsText.getText().toString());
    }

    @Test
    public void enteredAmountIsSplitAndAmountsOutsideTheLimitsAreRefused() throws Exception {
        open("openAddCash");
        loaded();
        views.amountET.setText("1000");
        // 1000 ÷ 1.28 = 781.25 is credited, and 1000 − 781.25 = 218.75 is GST.
        assertEquals("GST ₹218.75, you get ₹781.25", views.detailsText.getText().toString());
        assertEquals("Pay ₹1000", views.submitButton.getText().toString());
        // 5 is under the ₹10 minimum, so pay is disabled and a toast states the allowed range.
        views.amountET.setText("5");
        assertFalse(views.submitButton.isEnabled());
        assertEquals("Enter an amount between ₹10 and ₹10000", ShadowToast.getTextOfLatestToast());
        // 20000 exceeds the ₹10000 maximum. For this player, a dialog asks for KYC instead of a
        // toast.
        views.amountET.setText("20000");
        assertEquals("Your limit is lower than this amount. Complete your KYC to raise it.", dialogText());
    }

    @Test
    public void bonusCodeErrorFollowsTheFieldAndMinMaxChipsSetTheirAmounts() throws Exception {
        open("openAddCash");
        loaded();
        // Typing a character and then clearing it leaves the field empty after an edit, which
        // shows the error. A non-empty code hides the error again.
        views.bonusCodeET.setText("W");
        views.bonusCodeET.setText("");
        assertEquals(View.VISIBLE, views.bonusCodeErrorText.getVisibility());
        assertEquals("Please enter a bonus code", views.bonusCodeErrorText.getText().toString());
        views.bonusCodeET.setText("WELCOME50");
        assertEquals(View.GONE, views.bonusCodeErrorText.getVisibility());
        views.minChip.performClick();
        assertEquals("10", views.amountET.getText().toString());
        // The main looper is advanced one second before the next chip click, so that click is not
        // dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        views.maxChip.performClick();
        assertEquals("10000", views.amountET.getText().toString());
    }

    @Test
    public void payCreatesTheOrderWhichStaysUnpaidUntilPaidAndKycResumesTheAmount() throws Exception {
        // RedeemAcePoints opens the same add-cash screen.
        open("RedeemAcePoints");
        loaded();
        views.amountET.setText("1000");
        views.submitButton.performClick();
        TestSupport.await(() -> views.refreshButton.getVisibility() == View.VISIBLE);   // the order is placed
        String orderId = AppSession.getInstance().getRazorPayModel().getOrderId();
        // The backend order holds the amount net of GST, which is 781.25 for a payment of 1000.
        assertEquals(781.25, backend.orders().get(orderId).get("deposit").getAsDouble(), 0.001);
        List<org.json.JSONObject> juspay = in.juspay.services.HyperServices.processed;
        // The payment request last handed to HyperServices must carry the order id as its
        // requestId.
        assertEquals(orderId, juspay.get(juspay.size() - 1).getString("requestId"));
        views.refreshButton.performClick();
        // Refreshing before the backend marks the order paid shows Payment not received.
        TestSupport.await(() -> "Payment not received".equals(dialogText()));
        backend.markPaid(orderId);
        // With the order marked paid, the payment success callback leads to the play-now state.
        // The balance gains the 781.25 deposit.
        activity.onPaymentSuccess("pay_1", new com.razorpay.PaymentData());
        TestSupport.await(() -> views.playNowButton.getVisibility() == View.VISIBLE);
        assertEquals(250 + 781.25, user.balance, 0.001);

        views.amountET.setText("20000");
        // 20000 stays refused while the player's KYC is not approved.
        assertFalse(views.submitButton.isEnabled());
        user.kycApproved = true;
        // After approval, resumeAddCash re-checks the limit and keeps the typed amount, so pay
        // becomes enabled for ₹20000.
        activity.resumeAddCash();
        TestSupport.await(() -> views.submitButton.isEnabled());
        assertEquals("Pay ₹20000", views.submitButton.getText().toString());
    }

    @Test
    public void theFlowsEventsAreStoredInTheMltLogWithTheirValues() throws Exception {
        MLTDatabase database = MLTDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        // Empties the log table on the writer before the flow, so only this test's events are read
        // afterwards.
        onWriter(database, () -> { database.logDao().delete(database.logDao().getBatch(1000)); return null; });
        PokerGameCenterActivity lobby = TestSupport.login("9876543210", "secret1");
        String standIn = AppSession.getInstance().getConfig().baseUrl;
        // Pointing the base URL at port 1 on the local host makes the first load fail and show
        // retry. The real base URL is restored before retry is clicked.
        AppSession.getInstance().getConfig().baseUrl = "http://127.0.0.1:1/";
        open(lobby, "openAddCash");
        TestSupport.await(() -> views.retryButton.getVisibility() == View.VISIBLE);
        AppSession.getInstance().getConfig().baseUrl = standIn;
        views.retryButton.performClick();
        loaded();
        // Typing 20000 is expected to log the risk info event. The code is then entered and 1000
        // typed, and apply sends the code with that amount.
        views.amountET.setText("20000");
        views.bonusCodeET.setText("WELCOME50");
        views.amountET.setText("1000");
        views.applyButton.performClick();
        TestSupport.await(() -> views.removeBonusButton.getVisibility() == View.VISIBLE);
        views.removeBonusButton.performClick();
        views.submitButton.performClick();
        TestSupport.await(() -> views.refreshButton.getVisibility() == View.VISIBLE);   // the order is placed
        views.refreshButton.performClick();
        TestSupport.await(() -> "Payment not received".equals(dialogText()));
        backend.markPaid(AppSession.getInstance().getRazorPayModel().getOrderId());
        // With the order now paid, a second refresh moves the screen to the play-now state.
        views.refreshButton.performClick();
        TestSupport.await(() -> views.playNowButton.getVisibility() == View.VISIBLE);
        views.playNowButton.performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Runs the work queued by the back press so its events are stored before the table is
        // read.
        ShadowLooper.idleMainLooper();

        // Events are keyed by eventName, so a repeated event keeps only its last payload.
        HashMap<String, JsonObject> events = new HashMap<>();
        for (MLTLog row : onWriter(database, () -> database.logDao().getBatch(1000))) {
            JsonObject event = row.getRequest().getAddCashJourney();
            // Rows with no add-cash journey payload are skipped.
            if (event != null) {
                events.put(event.get("eventName").getAsString(), event);
            }
        }
        for (String name : new String[]{"PF_addcash_pageload", "PF_c_addcash_inputpageview", "PF_c_addcash_retry", "PF_addcash_redirection", "ProcessPayApiResponseToJuspayPageOpen", "PF_addcash_upsell_shown",
                "PF_addcash_pendingpage", "PF_addcash_pendingpageview", "PF_c_addcash_playnow", "PF_c_addcash_back"}) {
            // Each listed event must have been logged at least once; the name is the assertion
            // message.
            assertTrue(name, events.containsKey(name));
        }
        assertEquals("ThirdPartyLink", events.get("PF_addcash_pageload").get("source").getAsString());
        // The risk info event comes from typing 20000 over the limit. The remove event carries the
        // code that was removed, and order_1 is the order that was refreshed.
        assertEquals("Add cash limit", events.get("PF_addcash_riskinfo").get("value").getAsString());
        assertEquals("WELCOME50", events.get("PF_c_addcash_remove").get("value").getAsString());
        assertEquals("order_1", events.get("PF_c_addcash_refresh").get("value").getAsString());
        // The status check response is logged as raw JSON text, so the test looks for a substring.
        assertTrue(events.get("TransactionStatusCheckApiResponse").get("value").getAsString().contains("\"status\":\"success\""));
        assertEquals("success", events.get("PF_c_addcash_backclick").get("status").getAsString());
    }

    private static <T> T onWriter(MLTDatabase database, Callable<T> call) throws Exception {
        // onWriter runs the call as a FutureTask on the database's transaction executor and waits
        // up to 10 seconds. A timeout throws TimeoutException, and an exception from the call
        // surfaces as ExecutionException.
        FutureTask<T> task = new FutureTask<>(call);
        database.getTransactionExecutor().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
