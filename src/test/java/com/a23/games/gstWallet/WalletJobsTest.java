package com.a23.games.gstWallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.a23.games.R;
import com.a23.games.common.AppSession;
import com.a23.games.common.PlayerProfile;
import com.a23.games.preferences.PreferenceStore;
import com.a23.stubs.BackendStandIn;
import com.google.gson.Gson;
import com.melsaro.activity.PokerGameCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** The wallet's jobs, opened from the lobby, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private BackendStandIn backend;
    private BackendStandIn.User user;

    @Before
    public void setUp() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        user = backend.addUser("Ravi", "9876543210", "secret1");
        user.balance = 250;
        PreferenceStore.getInstance().setMltToken(backend.tokenFor(user));
        AppSession.getInstance().setPlayerProfile(new Gson().fromJson("{'userId':'u1','kycStatus':'approved','userType':'regular','totalBalance':'250'}", PlayerProfile.class));
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
        // The click guard is one for the app: the next test's clock starts again, so its clicks must not be held.
        java.lang.reflect.Field lastClick = com.a23.games.common.ClickGuard.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(com.a23.games.common.ClickGuard.getInstance(), -500);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private GSTWalletActivity openFromLobby(String source) throws Exception {
        // The lobby as its page's bridge finds it (its own start needs Firebase's services, not served here).
        PokerGameCenterActivity lobby = Robolectric.buildActivity(PokerGameCenterActivity.class).get();
        lobby.openMyWallet(source);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(lobby).getNextStartedActivity();
        assertEquals(GSTWalletActivity.class.getName(), started.getComponent().getClassName());
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class, started).setup().get();
        await(() -> AppSession.getInstance().getAddCashResponse() != null);
        ShadowLooper.idleMainLooper();
        return wallet;
    }

    private static String latestDialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null ? "" : String.valueOf(shadowOf((android.app.AlertDialog) dialog).getMessage());
    }

    @Test
    public void walletOpensWithBalanceTilesOffersAndDeepLinkExtras() throws Exception {
        GSTWalletActivity wallet = openFromLobby("lobby");
        assertEquals("lobby", wallet.currencyCode);
        assertEquals("₹250", wallet.binding.walletBalance.balanceText.getText().toString());
        assertEquals(3, wallet.binding.suggestionsRecycler.getAdapter().getItemCount());
        assertEquals("500", wallet.binding.amountET.getText().toString());
        assertEquals("View all offers (2)", wallet.binding.viewAllOffersTV.getText().toString());
        assertEquals("WELCOME50", wallet.appliedBonusObject.getBonusCode());
    }

    @Test
    public void typedAmountIsSplitIntoDepositAndGstAndValidatedAgainstTheLimits() throws Exception {
        GSTWalletActivity wallet = openFromLobby("lobby");
        wallet.binding.amountET.setText("1000");
        ShadowLooper.idleMainLooper();
        assertEquals(218.75, wallet.gstAmount, 0.001);
        assertEquals(781.25, wallet.depositAmount, 0.001);
        assertEquals("Pay ₹1000", wallet.binding.payButton.getText().toString());
        wallet.binding.amountET.setText("5");
        ShadowLooper.idleMainLooper();
        assertEquals("Enter an amount between ₹10 and ₹10000", wallet.binding.errorTV.getText().toString());
        assertTrue(!wallet.binding.proceedButton.isEnabled());
    }

    @Test
    public void proceedPaysThroughRazorpayAndTheTestsOwnPaymentIsConfirmed() throws Exception {
        GSTWalletActivity wallet = openFromLobby("lobby");
        wallet.binding.amountET.setText("1000");
        ShadowLooper.idleMainLooper();
        wallet.binding.proceedButton.performClick();
        await(() -> !backend.orders().isEmpty());
        await(() -> AppSession.getInstance().getRazorPayModel() != null);
        String orderId = AppSession.getInstance().getRazorPayModel().getOrderId();
        assertEquals(781.25, backend.orders().get(orderId).get("deposit").getAsDouble(), 0.001);
        wallet.onPaymentSuccess("pay_1", new com.razorpay.PaymentData());
        await(() -> latestDialogText().contains("Payment not received"));
        backend.markPaid(orderId);
        wallet.onPaymentSuccess("pay_1", new com.razorpay.PaymentData());
        await(() -> latestDialogText().contains("added"));
        assertEquals(250 + 781.25, user.balance, 0.001);
    }
}
