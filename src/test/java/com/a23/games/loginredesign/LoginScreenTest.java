/*
 * Drives the redesigned login screen under Robolectric, building A23GamesLoginActivity anew in
 * each test and checking what saved preferences, clicks, typed text and server error codes do to
 * its LoginFragment's views and dialogs. AppSession and PreferenceStore are singletons that
 * outlive a test, so the before-hook empties the session fields the screen reads and the
 * after-hook closes the backend and dismisses any dialog the session still holds. Tests that need
 * server data first start a BackendStandIn with two players and point the session config at it,
 * then wait for the banner-driven rows before acting.
 */
package com.a23.games.loginredesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.Utils.AppUtils;
import com.a23.games.common.AppSession;
import com.a23.games.common.DialogRequest;
import com.a23.games.dialogs.AppAlertDialog;
import com.a23.games.dialogs.ForgotPasswordDialog;
import com.a23.games.dialogs.VerifyAccountDialog;
import com.a23.games.dialogs.WebPageDialog;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.a23.games.preferences.PreferenceStore;
import com.a23.stubs.BackendStandIn;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The login screen, started from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    /**
     * Set by start(); every view lookup below reads from this activity, so no helper may run
     * before start().
     */
    private A23GamesLoginActivity activity;
    /**
     * Only created by startWithBanner(); it stays null in other tests, which is why the after-hook
     * checks it.
     */
    private BackendStandIn backend;

    @Before
    public void clearSession() {
        // The session is a singleton shared across tests, so a banner, referral code or login
        // response left by an earlier test would change what the fresh screen shows.
        AppSession.getInstance().setSignupBanner(null);
        AppSession.getInstance().setLoginBanner(null);
        AppSession.getInstance().setReferralCode(null);
        AppSession.getInstance().setVerifyState("");
        AppSession.getInstance().setLoginResponse(null);
    }

    @After
    public void closeSessionDialogs() {
        // Closing the backend frees its server before the next test creates a new one.
        if (backend != null) {
            backend.close();
        }
        // A progress spinner left open by a login attempt would otherwise carry into the next
        // test.
        AppUtils.getInstance().hideProgress();
        AppSession session = AppSession.getInstance();
        // The session keeps up to three dialogs of its own; any still showing is dismissed so the
        // next test's latest-dialog checks see only its own dialogs.
        for (Dialog dialog : new Dialog[]{session.getOtpDialog(), session.getSecondaryDialog(), session.getAlertDialog()}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private LoginFragment start() {
        // setup() runs the activity through create, start and resume, so the fragment is already
        // attached when this returns.
        activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        // The login fragment is the content-root fragment; a different fragment there would fail
        // this cast.
        return (LoginFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private SharedPreferences prefs() {
        // The same preference file the screen reads at start, so values committed here decide the
        // starting login mode and ID.
        return RuntimeEnvironment.getApplication().getSharedPreferences("a23_games", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // The unchecked cast lets callers assign straight to EditText, ImageView and so on; a
        // wrong type only fails at that assignment.
        return (T) activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        // Idling the main looper for one second runs the tasks the click posted, including short
        // delayed ones, before any assertion reads the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private static String message(Dialog dialog) {
        // Works only for dialogs that are AlertDialog subclasses; any other dialog type throws a
        // ClassCastException here.
        return shadowOf((android.app.AlertDialog) dialog).getMessage().toString();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search: the root itself is checked first, then each child subtree in order,
        // so the first match in that order wins and null means none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The launcher with the settings pointing at the backend stand-in (two players): its start fetches the login banner. */
    private LoginFragment startWithBanner() throws Exception {
        // The server signs with the app's own signature key so the app accepts its replies.
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        backend.addUser("player1", "9876543210", "secret1");
        backend.addUser("player2", "9876543211", "secret2");
        // The base URL must be set before start(), because the fragment fetches the banner while
        // it starts.
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        LoginFragment fragment = start();
        // The create-account row only turns visible once the banner reply has been applied, so
        // this wait marks the end of that fetch.
        TestSupport.await(() -> view(R.id.ll_createAccount).getVisibility() == View.VISIBLE);
        return fragment;
    }

    @Test
    public void startsInTheSavedLoginModeWithTheSavedId() {
        // commit() writes synchronously, so the saved mode and number are in place when the
        // activity reads them during start().
        prefs().edit().putString("login_mode", "numPwdLogin").putString("saved_mobile", "9876543210").commit();
        start();
        assertEquals("Login", text(R.id.loginButton));
        assertEquals("Use OTP", text(R.id.useOTPTV));
        assertEquals(View.VISIBLE, view(R.id.pwd_rel).getVisibility());
        assertEquals("9876543210", text(R.id.etLoginID));

        // Removing the saved mobile leaves the saved name as the only ID, so the field must fill
        // from it in the name-OTP mode.
        prefs().edit().putString("login_mode", "nameOTPLoign").remove("saved_mobile").putString("saved_name", "rummy_king_07").commit();
        start();
        assertEquals("Login with OTP", text(R.id.loginButton));
        assertEquals(View.GONE, view(R.id.pwd_rel).getVisibility());
        assertEquals("rummy_king_07", text(R.id.etLoginID));
    }

    @Test
    public void theUseOtpLinkSwitchesBetweenOtpAndPassword() {
        // With no saved mode the screen opens in OTP mode, so the link offers the password
        // instead.
        start();
        assertEquals("Use Password", text(R.id.useOTPTV));
        click(R.id.useOTPTV);
        assertEquals("Use OTP", text(R.id.useOTPTV));
        assertEquals("Login", text(R.id.loginButton));
        assertEquals(View.VISIBLE, view(R.id.pwd_rel).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.forgot_password_tv).getVisibility());

        // A second click returns to OTP mode; the forgot-password link becomes INVISIBLE rather
        // than GONE, keeping its space in the layout.
        click(R.id.useOTPTV);
        assertEquals("Login with OTP", text(R.id.loginButton));
        assertEquals(View.GONE, view(R.id.pwd_rel).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.forgot_password_tv).getVisibility());
    }

    @Test
    public void theLoginButtonValidatesAndHandsGoodInputOn() {
        start();
        // With an empty ID the ID check fires first; the checks run in order and each stops at its
        // first failure.
        click(R.id.loginButton);
        assertEquals("Please provide Mobile Number / Username", text(R.id.a23_login_error_tv));

        // Five digits are taken as a mobile number and fail the 10-digit rule.
        type(R.id.etLoginID, "12345");
        click(R.id.loginButton);
        assertEquals("Please enter a valid 10 digit mobile number", text(R.id.a23_login_error_tv));

        type(R.id.etLoginID, "9876543210");
        // The age box starts checked, so one click unchecks it and the next login must fail on the
        // age rule.
        click(R.id.iv_age_check_2);
        click(R.id.loginButton);
        assertEquals("Please confirm that you are 18 years or older", text(R.id.a23_login_error_tv));

        // Switching to password mode and re-checking the age box leaves the password length as the
        // only failing rule; "abc" has 3 of the 6 required characters.
        click(R.id.useOTPTV);
        click(R.id.iv_age_check_2);
        type(R.id.pwdTv, "abc");
        click(R.id.loginButton);
        assertEquals("Password must be at least 6 characters", text(R.id.tv_login_pwd_error));
        assertEquals(View.VISIBLE, view(R.id.tv_login_pwd_error).getVisibility());

        // A valid password clears its error, saves the password login mode, and sends the request;
        // no backend is started in this test, and it expects the network-error dialog.
        type(R.id.pwdTv, "secret99");
        click(R.id.loginButton);
        assertEquals("numPwdLogin", PreferenceStore.getInstance().getLoginMode());
        assertEquals(View.GONE, view(R.id.tv_login_pwd_error).getVisibility());
        assertEquals(activity.getString(R.string.pf_signup_network_error_message), shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    /** The banner's texts with their T&C and Privacy Policy links, the create-account and referral rows, a bad referral code's message. */
    @Test
    public void theBackendsBannerGivesTheConsentLinksAndReferralRowsAndABadCodeIsRefused() throws Exception {
        LoginFragment fragment = startWithBanner();
        assertEquals("I am 18 years or older and accept the T&C", text(R.id.tv_signup_age_2));
        assertEquals("I agree to share my KYC details as the Privacy Policy says", text(R.id.tv_kyc_consent_check));
        click(R.id.iv_age_check_2);
        assertFalse(fragment.isAgeChecked());
        // getCreatedFromResId shows which drawable resource the box now holds, which is how the
        // unchecked state is seen.
        assertEquals(R.drawable.signup_grey_unchecked_box, shadowOf(((ImageView) view(R.id.iv_age_check_2)).getDrawable()).getCreatedFromResId());
        click(R.id.iv_age_check_2);
        assertTrue(fragment.isAgeChecked());
        // The KYC box also starts checked, so one click clears it.
        click(R.id.iv_kyc_consent_check);
        assertFalse(fragment.kycChecked);

        // Each consent link opens its page under the backend's base URL with fixed query options,
        // in the same order as the links array below.
        String[] expected = {backend.baseUrl() + "termsandconditions.html?src=mapp&platformapp=Y&header=N",
                backend.baseUrl() + "privacypolicy.html?src=mapp&header=N&enableback=true&personalinfo=true"};
        // The first clickable span of each text is the link; clicking it opens a WebPageDialog,
        // which is dismissed before the next link so the latest dialog is always the new one.
        int[] links = {R.id.tv_signup_age_2, R.id.tv_kyc_consent_check};
        for (int i = 0; i < links.length; i++) {
            TextView link = view(links[i]);
            ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof WebPageDialog);
            // The WebView sits somewhere inside the dialog's decor view, so it is found by type
            // through the tree.
            WebView page = find(dialog.getWindow().getDecorView(), WebView.class);
            assertEquals(expected[i], shadowOf(page).getLastLoadedUrl());
            dialog.dismiss();
        }

        // Create-account mode shows the referral row; a referral code that fails the fragment's
        // check stops the login with its own message.
        click(R.id.createAccountTV);
        assertEquals(View.VISIBLE, view(R.id.referralCode_rel).getVisibility());
        type(R.id.etLoginID, "9876543210");
        type(R.id.referral_code, "AB1");
        click(R.id.loginButton);
        assertEquals("Please enter a valid referral code", text(R.id.a23_login_error_tv));
    }

    @Test
    public void theReferralFieldOpensClearsAndItsBadgeFollowsTheCode() throws Exception {
        LoginFragment fragment = startWithBanner();
        // The referral row stays hidden until the player chooses to create an account.
        assertEquals(View.GONE, view(R.id.referralCode_rel).getVisibility());
        click(R.id.createAccountTV);
        assertEquals(View.VISIBLE, view(R.id.referralCode_rel).getVisibility());

        AppSession.getInstance().setReferralCode("ABC1234");
        // Fills the referral field from the code held in the session, and a filled code shows the
        // applied badge.
        fragment.fillReferralCode2("appsflyer");
        assertEquals("ABC1234", text(R.id.referral_code));
        assertEquals(View.VISIBLE, view(R.id.refer_code_applied_ll).getVisibility());
        // Any edit away from the applied code hides the badge again, here by dropping the last
        // character.
        type(R.id.referral_code, "ABC123");
        assertEquals(View.GONE, view(R.id.refer_code_applied_ll).getVisibility());

        // The clear icon works in two steps: with text it empties the field and keeps the row, and
        // with an empty field it hides the row.
        click(R.id.clear_text);
        assertEquals("", text(R.id.referral_code));
        assertEquals(View.VISIBLE, view(R.id.referralCode_rel).getVisibility());
        click(R.id.clear_text);
        assertEquals(View.GONE, view(R.id.referralCode_rel).getVisibility());
    }

    @Test
    public void thePasswordEyeTogglesAndForgotPasswordWaitsForTheUpgradeCheck() {
        // Password mode is saved first so the password field and the forgot-password link are on
        // screen.
        prefs().edit().putString("login_mode", "numPwdLogin").commit();
        start();
        EditText password = view(R.id.pwdTv);
        // The eye toggles the transformation: the first click shows the password as plain text,
        // the second masks it again.
        click(R.id.tvpwd_show);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(R.id.tvpwd_show);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // With upgrades enabled and forced, forgot-password shows the upgrade alert instead of its
        // own dialog; with the force off it opens the ForgotPasswordDialog.
        AppSession.getInstance().getConfig().upgradeEnabled = true;
        AppSession.getInstance().getConfig().forceUpgrade = true;
        click(R.id.forgot_password_tv);
        assertEquals("A new version of the app is available. Please update to continue.", message(ShadowDialog.getLatestDialog()));

        AppSession.getInstance().getConfig().forceUpgrade = false;
        click(R.id.forgot_password_tv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ForgotPasswordDialog);
    }

    private ImageView bannerAfterLoading(String url) throws InterruptedException {
        // The banner URL must sit in the session before start(), since the fragment loads it when
        // it starts.
        AppSession.getInstance().setLoginBanner(url);
        start();
        ImageView banner = view(R.id.singupBanner);
        // Picasso decodes on its own threads, so real sleeps are mixed with looper idling; 100
        // rounds of 50 ms sleep give the load about five seconds before the caller checks the
        // drawable.
        for (int i = 0; i < 100 && banner.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return banner;
    }

    @Test
    public void theLoginBannerLoadsThroughPicassoAndFallsBackToTheDefault() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class); // as Android does at start from the manifest
        // A real 40 by 20 PNG on disk gives Picasso a file URL it can decode into a
        // BitmapDrawable.
        File png = File.createTempFile("banner", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView loaded = bannerAfterLoading("file://" + png.getAbsolutePath());
        assertTrue(loaded.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, loaded.getVisibility());

        // A banner URL under the session's base URL that yields no image leaves the default footer
        // drawable in place, and the banner still shows.
        ImageView failed = bannerAfterLoading(AppSession.getInstance().getUrls().baseUrl + "login_banner.png");
        assertEquals(R.drawable.pf_footer_paps_signup, shadowOf(failed.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, failed.getVisibility());
    }

    @Test
    public void serverErrorsGoToTheInlineTextAndTheDialogs() {
        LoginFragment fragment = start();
        // Error 1118 goes to the inline error text with the server's message unchanged.
        fragment.handleLoginError("1118", "Your account is blocked.", null);
        assertEquals("Your account is blocked.", text(R.id.a23_login_error_tv));

        // Error 2025 opens a DialogRequest alert carrying the server's message.
        fragment.handleLoginError("2025", "Registration is blocked in your state.", null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRequest);
        assertEquals("Registration is blocked in your state.", message(ShadowDialog.getLatestDialog()));

        // Error 1138 with a mobile number in its message opens the session's OTP dialog, whose
        // prompt shows that number with the +91 prefix; later OTP errors reuse the same dialog.
        fragment.handleLoginError("1138", "Please verify your mobile number 9876543210", null);
        assertTrue(AppSession.getInstance().getOtpDialog().isShowing());
        assertEquals("Enter the OTP sent to +91 9876543210", message(AppSession.getInstance().getOtpDialog()));
        fragment.handleLoginError("1123", "Invalid OTP", null);
        assertEquals("Invalid OTP", message(AppSession.getInstance().getOtpDialog()));
        // Error 2023 closes the OTP dialog and moves its message to the inline text.
        fragment.handleLoginError("2023", "OTP limit exceeded", null);
        assertFalse(AppSession.getInstance().getOtpDialog().isShowing());
        assertEquals("OTP limit exceeded", text(R.id.a23_login_error_tv));

        fragment.handleLoginError("1157", "Account locked. Please contact our support team.", null);
        // For 1157 the inline text is the screen's own wording, not the server's message.
        assertEquals("Account locked. Please contact our  support team", text(R.id.a23_login_error_tv));

        // A network error shows the same text twice, inline and in an AppAlertDialog.
        fragment.showNetworkError("otp_login", "");
        String network = "Unable to connect. Please check your internet connection and try again.";
        assertEquals(network, text(R.id.a23_login_error_tv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppAlertDialog);
        assertEquals(network, message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void aRepeatedLoginMovesToOtpAndAnUnverifiedAccountThenGetsTheVerifyDialog() {
        // Username-password mode is saved so the retry below has a mode to switch from.
        prefs().edit().putString("login_mode", "namePWDLoign").commit();
        LoginFragment fragment = start();
        type(R.id.etLoginID, "rummy_king_07");
        // After error 1144 with a username typed, the saved mode moves from username-password to
        // username-OTP.
        fragment.retryMultipleLogin("1144");
        assertEquals("nameOTPLoign", PreferenceStore.getInstance().getLoginMode());

        // In this mode, 1138 with no number in its message opens the VerifyAccountDialog and
        // leaves the session's verify state empty.
        fragment.handleLoginError("1138", "Please verify your account.", null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VerifyAccountDialog);
        assertEquals("", AppSession.getInstance().getVerifyState());
    }
}
