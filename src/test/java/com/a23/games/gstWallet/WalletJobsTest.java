package com.a23.games.gstWallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.AddCash.View.AddCashActivity;
import com.a23.games.activity.HyperKYCActivity;
import com.a23.games.common.AppSession;
import com.a23.games.dialogs.TransparentProgressDialog;
import com.a23.stubs.BackendStandIn;
import com.a23.stubs.GameServerStandIn;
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

import java.util.List;
import java.util.HashMap;

/** The wallet's jobs, opened from the lobby, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Holds the players, their orders and balances; tests read its orders map and set user fields
     * on it to shape each case.
     */
    private BackendStandIn backend;
    private GameServerStandIn gameServer;
    /**
     * Ravi, the player openFromLobby(String) logs in; tests change his balance, gateway, offers or
     * pending redeem before opening the wallet.
     */
    private BackendStandIn.User user;

    /** Two players: Ravi without KYC, Asha KYC-verified (and her location on record). */
    @Before
    public void setUp() throws Exception {
        TestSupport.online();
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        gameServer = new GameServerStandIn();
        user = backend.addUser("Ravi", "9876543210", "secret1");
        // 250 is the balance shown as ₹250 on open, and the base for the balance checks after a
        // payment (250 + 781.25) and a cancelled redeem (250 + 300 = 550).
        user.balance = 250;
        BackendStandIn.User verified = backend.addUser("Asha", "9876543211", "secret2");
        verified.kycStatus = "auto_approved";
        verified.locationVerified = true;
        TestSupport.pointAt(backend, gameServer);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
        gameServer.close();
        // The click guard is shared state, so it is reset to keep one test's last tap from
        // affecting the next test's first.
        TestSupport.resetClickGuard();
    }

    /**
     * Logs Ravi in afresh on each call, so every wallet opened this way is his.
     */
    private GSTWalletActivity openFromLobby(String source) throws Exception {
        return openFromLobby(TestSupport.login("9876543210", "secret1"), source);
    }

    /** The lobby page's openMyWallet; the wallet shows once its details are in. */
    private static GSTWalletActivity openFromLobby(PokerGameCenterActivity lobby, String source) throws Exception {
        // Posts the same JSON message the lobby's page would; source is spliced in unescaped, so
        // it must not contain a quote.
        TestSupport.page(lobby, "{\"type\":\"openMyWallet\",\"source\":\"" + source + "\"}");
        // getNextStartedActivity consumes the intent, so a later openFromLobby on the same lobby
        // sees only the newer start.
        Intent started = shadowOf(lobby).getNextStartedActivity();
        assertEquals(GSTWalletActivity.class.getName(), started.getComponent().getClassName());
        return open(started);
    }

    private static GSTWalletActivity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, which is where the wallet
        // asks the backend for its details.
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class, intent).setup().get();
        // The tiles adapter holding at least one item is taken as the sign that the details call
        // has answered; an empty tile list would keep this waiting until the await gives up.
        TestSupport.await(() -> wallet.binding.suggestionsRecycler.getAdapter() != null && wallet.binding.suggestionsRecycler.getAdapter().getItemCount() > 0);
        // Runs what the answer posted to the main thread, so the fields the tests read next are
        // already filled.
        ShadowLooper.idleMainLooper();
        return wallet;
    }

    /** A tap after the click guard's interval. */
    private static void tap(android.view.View view) {
        // 600 ms of looper time is what puts the tap past the guard's interval when taps follow
        // each other closely.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(GSTWalletActivity wallet, String amount) {
        // setText fires the field's text watchers; idling the looper lets the split, button and
        // error text they update settle before any assertion.
        wallet.binding.amountET.setText(amount);
        ShadowLooper.idleMainLooper();
    }

    private static String amount(GSTWalletActivity wallet) {
        return wallet.binding.amountET.getText().toString();
    }

    private static String latestDialogText() {
        return dialogText(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    private static String dialogText(android.app.Dialog dialog) {
        // A null dialog gives an empty string, so awaits using contains() keep polling instead of
        // throwing; any dialog passed in must be an AlertDialog or the cast throws.
        return dialog == null ? "" : String.valueOf(shadowOf((android.app.AlertDialog) dialog).getMessage());
    }

    @Test
    public void walletOpensWithBalanceTilesOffersAndDeepLinkExtras() throws Exception {
        GSTWalletActivity wallet = openFromLobby("lobby");
        // The source sent with openMyWallet comes back on the wallet's currencyCode field.
        assertEquals("lobby", wallet.currencyCode);
        assertEquals("₹250", wallet.binding.walletBalance.balanceText.getText().toString());
        assertEquals(3, wallet.binding.suggestionsRecycler.getAdapter().getItemCount());
        assertEquals("500", wallet.binding.amountET.getText().toString());
        assertEquals("View all offers (2)", wallet.binding.viewAllOffersTV.getText().toString());
        assertEquals("WELCOME50", wallet.appliedBonusObject.getBonusCode());
    }

    @Test
    public void aWalletOpenedByADeepLinkKeepsItsAmountAndBonusCode() throws Exception {
        PokerGameCenterActivity lobby = TestSupport.login("9876543210", "secret1");
        // The wallet's intent as the lobby builds it (openMyWallet), with a deep link's parameters.
        HashMap<String, String> link = new HashMap<>();
        link.put("from", "deeplink");
        link.put("amount", "2000");
        link.put("Bonus code", "FLAT100");
        // Built here instead of through openMyWallet so the deep link's map can go in the
        // addCashHashmapData extra.
        GSTWalletActivity wallet = open(new Intent(lobby, GSTWalletActivity.class).putExtra("addCashHashmapData", link));
        assertEquals("2000", amount(wallet));
        assertEquals("FLAT100", wallet.appliedBonusObject.getBonusCode());
        assertEquals("Pay ₹2000", wallet.binding.payButton.getText().toString());
    }

    @Test
    public void eachTypedAmountShowsItsOwnSplitAndAnEmptiedOrTooSmallOneItsMessage() throws Exception {
        GSTWalletActivity wallet = openFromLobby("lobby");
        // Each GST is amount × 28 / 128: 1000 gives 218.75, 2000 gives 437.50, and 300 gives
        // 65.625, shown as 65.63.
        String[][] shown = {{"1000", "-₹218.75", "₹1281"}, {"2000", "-₹437.50", "₹2063"}, {"300", "-₹65.63", "₹559"}};
        for (String[] amount : shown) {   // amount, GST (28% inclusive), you get (deposit and bonus)
            type(wallet, amount[0]);
            assertEquals(amount[1], wallet.binding.gstAmountText.getText().toString());
            assertEquals(amount[2], wallet.binding.youGetAmountText.getText().toString());
            assertEquals("Pay ₹" + amount[0], wallet.binding.payButton.getText().toString());
        }
        // The applied bonus's split: its first level's instant percent of the total, under its maximum.
        type(wallet, "300");
        // For 300 the instant bonus is 265 and the locked 60; with the deposit of 300 − 65.625 =
        // 234.375 they make the 559 shown above as You get.
        assertEquals(15 + 250, AppSession.getInstance().getInstantBonusAmount(), 0.001);   // 20% of 25% of 300, and the level's 250
        assertEquals(60, AppSession.getInstance().getLockedBonusAmount(), 0.001);
        // Clearing the field leaves Pay ₹0 and the empty-amount message instead of a split.
        type(wallet, "");
        assertEquals("Pay ₹0", wallet.binding.payButton.getText().toString());
        assertEquals("Please enter an amount", wallet.binding.errorTV.getText().toString());
        // 5 is under the ₹10 minimum, so the range message shows and Proceed is disabled.
        type(wallet, "5");
        assertEquals("Enter an amount between ₹10 and ₹10000", wallet.binding.errorTV.getText().toString());
        assertTrue(!wallet.binding.proceedButton.isEnabled());
    }

    /** The wallet of a player logged in from the launcher, opened from the lobby, with 1000 typed and Proceed tapped. */
    private GSTWalletActivity payFromTheLobby(String mobile, String password, int orders) throws Exception {
        GSTWalletActivity wallet = openFromLobby(TestSupport.login(mobile, password), "lobby");
        type(wallet, "1000");
        // Proceed asks the backend for an order for the typed 1000.
        wallet.binding.proceedButton.performClick();
        TestSupport.await(() -> backend.orders().size() == orders);
        return wallet;
    }

    /** Each player pays through its gateway: Razorpay's checkout opens for one; Juspay's stand-in takes the other's order, unpaid. */
    @Test
    public void payGoesThroughThePlayersGatewayAndTheTestsOwnPaymentIsConfirmed() throws Exception {
        user.paymentGateway = "razorPay";
        GSTWalletActivity wallet = payFromTheLobby("9876543210", "secret1", 1);
        assertEquals("razorPay", backend.orders().get("order_1").get("gateway").getAsString());
        TestSupport.await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // The deposit is 1000 less its GST of 218.75.
        assertEquals(781.25, backend.orders().get("order_1").get("deposit").getAsDouble(), 0.001);
        wallet.onPaymentSuccess("pay_1", new com.razorpay.PaymentData());
        TestSupport.await(() -> latestDialogText().contains("Payment not received"));
        backend.markPaid("order_1");
        wallet.onPaymentSuccess("pay_1", new com.razorpay.PaymentData());
        TestSupport.await(() -> latestDialogText().contains("added"));
        // Only the deposit of 781.25 is added to the starting balance of 250.
        assertEquals(250 + 781.25, user.balance, 0.001);

        payFromTheLobby("9876543211", "secret2", 2);
        assertEquals("juspay", backend.orders().get("order_2").get("gateway").getAsString());
        List<org.json.JSONObject> juspay = in.juspay.services.HyperServices.processed;
        TestSupport.await(() -> !juspay.isEmpty() && "order_2".equals(juspay.get(juspay.size() - 1).optString("requestId")));
    }

    @Test
    public void tilesAndMinMaxChipsSetTheAmountAndTheUpsellTopsItUp() throws Exception {
        GSTWalletActivity wallet = openFromLobby("lobby");
        androidx.recyclerview.widget.RecyclerView tiles = wallet.binding.suggestionsRecycler;
        // A RecyclerView creates no view holders until measured and laid out, so without these two
        // calls findViewHolderForAdapterPosition(0) returns null.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 900, 300);
        tap(tiles.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("100", amount(wallet));
        type(wallet, "50");   // below WELCOME50's minimum purchase of 100: the chip adds the rest
        tap(wallet.binding.bonusLimitMessageText);
        assertEquals("100", amount(wallet));
        type(wallet, "6000"); // above the bonus's top level (5000): the chip sets its cap
        tap(wallet.binding.bonusLimitMessageText);
        assertEquals("5000", amount(wallet));
        type(wallet, "800");  // 78% into the first level: the tooltip offers the top-up to the next
        // Ending input with the Done action is what brings up the tooltip for the typed 800.
        wallet.binding.amountET.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("Add more to get 50%", wallet.binding.bonusLimitMessageText.getText().toString());
        // ₹200 is the top-up from 800 to the next level at 1000, which the upsell button then
        // sets.
        assertTrue(wallet.binding.bonusLimitLayout.getText().toString().contains("₹200"));
        tap(wallet.binding.upsellButton);
        assertEquals("1000", amount(wallet));
    }

    @Test
    public void typedBonusCodeIsCheckedAppliedAndRemoved() throws Exception {
        // With offers off for Ravi, only the typed codes are in play.
        user.offers = false;
        GSTWalletActivity wallet = openFromLobby("lobby");
        wallet.binding.bonusCodeET.setText("ABC");   // too short: refused without asking the backend
        tap(wallet.binding.applyButton);
        assertEquals("Invalid bonus code", wallet.binding.bonusCodeErrorTV.getText().toString());
        wallet.binding.bonusCodeET.setText("NOSUCHCODE");
        // Editing the code clears the earlier error.
        assertEquals("", wallet.binding.bonusCodeErrorTV.getText().toString());
        tap(wallet.binding.applyButton);
        // This refusal comes back from the backend, so it arrives later and is awaited instead of
        // asserted at once.
        TestSupport.await(() -> wallet.binding.bonusCodeErrorTV.getText().toString().equals("Invalid bonus code"));
        // The amount is typed first because FLAT100's bonus is worked out from it.
        type(wallet, "1000");
        wallet.binding.bonusCodeET.setText("FLAT100");
        tap(wallet.binding.applyButton);
        assertEquals("FLAT100", wallet.appliedBonusObject.getBonusCode());
        assertEquals("FLAT100", wallet.binding.bonusCard.bonusCodeText.getText().toString());
        assertEquals(100, wallet.instantBonus, 0.001);   // 10% of 1000 capped at 100, all of it instant
        assertEquals(0, wallet.lockedBonus, 0.001);
        tap(wallet.binding.bonusCard.removeBonusButton);
        // Removing the bonus resets the code to the NA marker and the amount to 0.
        assertEquals("NA", wallet.bonusCode);
        assertEquals(0, wallet.bonusAmount, 0.001);
    }

    @Test
    public void pendingRedeemCanBeCancelledInsteadOfPaying() throws Exception {
        user.pendingRedeem = 300;
        GSTWalletActivity wallet = openFromLobby("lobby");
        assertEquals(android.view.View.VISIBLE, wallet.binding.cancelRedeemLayout.getVisibility());
        assertEquals("₹300", wallet.binding.cancelRedeemAmountText.getText().toString());
        tap(wallet.binding.cancelRedeemButton);
        assertEquals("Cancel redeem ₹300", wallet.binding.payButton.getText().toString());
        tap(wallet.binding.keepRedeemButton);
        // Keeping the redeem puts the button back on the default amount of 500.
        assertEquals("Pay ₹500", wallet.binding.payButton.getText().toString());
        tap(wallet.binding.cancelRedeemButton);
        assertTrue(wallet.binding.proceedButton.isEnabled());
        tap(wallet.binding.proceedButton);
        // The result dialog may not be the latest one shown, so every shown dialog is searched for
        // its text.
        TestSupport.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> dialogText(d).contains("back in your balance")));
        // The 300 goes back onto the balance of 250, and no order is created.
        assertEquals(550, user.balance, 0.001);
        assertTrue(backend.orders().isEmpty());
    }

    @Test
    public void aLargeAmountAsksForKycUntilVerifiedThenShowsTheLimitAndOnlyAVerifiedPlayerReachesAddCash() throws Exception {
        PokerGameCenterActivity lobby = TestSupport.login("9876543210", "secret1");
        type(openFromLobby(lobby, "lobby"), "200000");   // above the 10000 allowed without KYC
        // The wallet hands this message to the session, where the test reads it through
        // getDialogRequest.
        assertEquals("Verify your KYC to add more cash", dialogText(AppSession.getInstance().getDialogRequest()));
        TestSupport.page(lobby, "{\"type\":\"openAddCash\"}");
        // A progress dialog shows while the KYC gate decides; it must be gone once
        // HyperKYCActivity has started.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TransparentProgressDialog);   // the KYC gate asks for KYC
        // A copy for the lambda, which needs an effectively final local, because lobby is
        // reassigned below for the second player.
        PokerGameCenterActivity gated = lobby;
        TestSupport.await(() -> shadowOf(gated).peekNextStartedActivity() != null);
        assertEquals(HyperKYCActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        lobby = TestSupport.login("9876543211", "secret2");
        type(openFromLobby(lobby, "lobby"), "200000");   // above the wallet's 10000 too
        // Asha is verified, so the same amount hits the wallet's own limit instead of the KYC
        // prompt.
        assertEquals("You have reached your add cash limit", dialogText(AppSession.getInstance().getDialogRequest()));
        TestSupport.page(lobby, "{\"type\":\"openAddCash\"}");
        // With KYC done, the gate opens AddCashActivity directly.
        assertEquals(AddCashActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPaymentIsToldAndAFailedOneReloadsTheWallet() throws Exception {
        GSTWalletActivity wallet = openFromLobby("lobby");
        tap(wallet.binding.proceedButton);
        // The Razorpay model appearing in the session shows the order call has answered before the
        // payment callbacks are driven.
        TestSupport.await(() -> AppSession.getInstance().getRazorPayModel() != null);
        wallet.onPaymentError(com.razorpay.Checkout.PAYMENT_CANCELED, "cancelled", new com.razorpay.PaymentData());
        assertEquals("Your payment was not completed. No money was taken.", latestDialogText());
        user.balance = 400;   // a failed payment reloads the details
        wallet.onPaymentError(com.razorpay.Checkout.NETWORK_ERROR, "network", new com.razorpay.PaymentData());
        TestSupport.await(() -> wallet.binding.walletBalance.balanceText.getText().toString().equals("₹400"));
    }

    @Test
    public void infoIconsOpenTheirDialogsAndTheBreakupExpands() throws Exception {
        GSTWalletActivity wallet = openFromLobby("lobby");
        tap(wallet.binding.gstInfoIcon);
        // For the default 500: GST is 500 × 28 / 128 = 109.375, shown as 109.38, and the deposit
        // of 390.625 is shown as 390.62.
        assertEquals("Add cash: ₹500.00\nDeposit: ₹390.62\nGST (28%): ₹109.38", latestDialogText());
        tap(wallet.binding.instantBonusInfo);
        assertTrue(latestDialogText().startsWith("WELCOME50: Total bonus"));
        tap(wallet.binding.lockedBonusInfo);
        assertTrue(latestDialogText().contains("Locked now"));
        tap(wallet.binding.redeemInfoIcon);
        assertTrue(latestDialogText().contains("of your pending redeem"));
        // The breakup starts collapsed, and tapping its header expands it.
        assertEquals(android.view.View.GONE, wallet.binding.breakupDetailsLayout.getVisibility());
        tap(wallet.binding.breakupHeader);
        assertEquals(android.view.View.VISIBLE, wallet.binding.breakupDetailsLayout.getVisibility());
    }
}
