package com.a23.games.loginredesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.Utils.AppUtils;
import com.a23.games.common.AppSession;
import com.a23.games.io.loginio.LoginService;
import com.a23.games.login.model.VerifyPwdModel;
import com.a23.games.login.model.SetPasswordModel;
import com.a23.games.login.model.ResetPasswordModel;
import com.a23.games.dialogs.ResultDialog;
import com.a23.games.dialogs.AppAlertDialog;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.model.ChangePasswordModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.preferences.PreferenceStore;
import com.a23.stubs.BackendStandIn;
import com.a23.stubs.FacebookStandIn;
import com.melsaro.activity.PokerGameCenterActivity;
import com.a23.stubs.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Login from the launcher activity against the backend stand-in, on to the lobby listener. */
@RunWith(RobolectricTestRunner.class)
public class LoginBackendTest {
    private BackendStandIn backend;
    private GameServerStandIn gameServer;
    private BackendStandIn.User ravi;
    private A23GamesLoginActivity activity;
    /**
     * The last lobby intent seen; lobbyOpened keeps it across calls, so once set it stays set for
     * the test.
     */
    private Intent lobby;

    @Before
    public void start() throws Exception {
        TestSupport.resetClickGuard();
        AppSession.getInstance().setUserModel(null);
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        gameServer = new GameServerStandIn();
        ravi = backend.addUser("Ravi", "9876543210", "secret99");
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        AppSession.getInstance().getConfig().socketUrl = gameServer.url();
        activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        AppUtils.getInstance().hideProgress();
        if (AppSession.getInstance().getOtpDialog() != null) {
            AppSession.getInstance().getOtpDialog().dismiss();
        }
        backend.close();
        gameServer.close();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // One second of looper time lets the work the click posted run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String errorText() {
        return ((TextView) activity.findViewById(R.id.a23_login_error_tv)).getText().toString();
    }

    private void loginWithPassword(String id, String password) {
        // A button reading Login with OTP means the screen is in OTP mode, so the switch is tapped
        // to bring up the password field.
        if (((TextView) activity.findViewById(R.id.loginButton)).getText().toString().equals("Login with OTP")) {
            click(R.id.useOTPTV);
        }
        ((EditText) activity.findViewById(R.id.etLoginID)).setText(id);
        ((EditText) activity.findViewById(R.id.pwdTv)).setText(password);
        click(R.id.loginButton);
    }

    private boolean lobbyOpened() {
        // Drains every queued start, not only the next, because other activities may start before
        // the lobby.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            lobby = started.getComponent() != null && PokerGameCenterActivity.class.getName().equals(started.getComponent().getClassName()) ? started : lobby;
        }
        return lobby != null;
    }

    /** The session holds the tokens and the profile, the socket is connected and the lobby opens. */
    private void reachLobby(String userName) throws Exception {
        await(() -> lobbyOpened() && AppSession.getInstance().getSocketClient().isConnected() && AppSession.getInstance().getUserModel() != null);
        assertNotNull(PreferenceStore.getInstance().getAuthToken());
        assertEquals(userName, AppSession.getInstance().getUserModel().getUserName());
        assertTrue(AppSession.getInstance().isLoggedIn());
    }

    @Test
    public void otpLoginTakesTheIssuedOtpInTheOtpDialog() throws Exception {
        ((EditText) activity.findViewById(R.id.etLoginID)).setText("9876543210");
        click(R.id.loginButton);
        await(() -> AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing());
        AlertDialog dialog = AppSession.getInstance().getOtpDialog();
        ((EditText) shadowOf(dialog).getView()).setText("000000".equals(backend.otpFor("9876543210")) ? "111111" : "000000");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "Incorrect OTP".equals(shadowOf(dialog).getMessage().toString()));

        ((EditText) shadowOf(dialog).getView()).setText(backend.otpFor("9876543210"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        reachLobby("Ravi");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusedLoginsShowTheServersErrorOnTheLoginScreen() throws Exception {
        loginWithPassword("9876543210", "wrong1");
        await(() -> errorText().equals("Incorrect password"));
        loginWithPassword("9876543210", "wrong2");
        loginWithPassword("9876543210", "wrong3");
        loginWithPassword("9876543210", "wrong4");
        // After the fourth wrong password, the screen shows a DialogRequest instead of the error
        // text.
        await(() -> ShadowDialog.getLatestDialog() instanceof com.a23.games.common.DialogRequest);

        ravi.blocked = true;
        loginWithPassword("9876543210", "secret99");
        await(() -> errorText().startsWith("Your account has been blocked"));

        AppSession.getInstance().getConfig().baseUrl = "http://127.0.0.1:1/";
        loginWithPassword("9876543210", "secret99");
        await(() -> errorText().equals(activity.getString(R.string.pf_signup_network_error_message)));
    }

    /** The calls after the login go on in its session. */
    @Test
    public void theLoginWithPasswordReachesTheLobbyThenTheOtherCallsAndTokenRefresh() throws Exception {
        loginWithPassword("9876543210", "secret99");
        reachLobby("Ravi");
        assertNotNull(PreferenceStore.getInstance().getRefreshToken());
        assertEquals("9876543210", PreferenceStore.getInstance().getSavedMobile());

        String token = PreferenceStore.getInstance().getAuthToken();
        LoginPresenter presenter = LoginPresenter.getInstance();

        presenter.updateLanguage("hi", "postLogin");
        await(() -> "hi".equals(ravi.language));

        LoginService banners = new LoginService(backend.baseUrl() + "a23user/banners");
        banners.setPresenter(presenter, "login");
        // The region set here picks the banner, so KA gives banners/KA.png.
        AppSession.getInstance().getLocationInfo().region = "KA";
        banners.getFooterBanner(activity);
        await(() -> (backend.baseUrl() + "banners/KA.png").equals(AppSession.getInstance().getLoginBanner()));

        LoginService change = new LoginService(new ChangePasswordModel("secret99", "newpass1"), backend.baseUrl() + "a23user/change_password");
        change.setPresenter(presenter, "login");
        change.changePassword();
        await(() -> "newpass1".equals(ravi.password) && AppSession.getInstance().isPasswordChanged());

        // Uses the saved refresh token; a changed auth token shows that the refresh went through.
        new LoginService().fetchTokens(backend.baseUrl() + "profile/tokens", PreferenceStore.getInstance().getRefreshToken(), "socket");
        await(() -> !token.equals(PreferenceStore.getInstance().getAuthToken()));

        presenter.fetchTargetLeaderboard(new HashMap<>(Map.of("lbId", "7")));
        // The leaderboard and onboarding calls are checked only through their EventLogger lines.
        await(() -> ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> l.msg.contains("TargetLBAPI") && l.msg.contains("\"lbId\":\"7\"")));

        new LoginService().registerOnBoardingUser(backend.baseUrl() + "a23user/onboarding", new HashMap<>(Map.of("name", "Meena", "mobile", "9000000001")));
        await(() -> ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> l.msg.contains("onboarding") && l.msg.contains("\"statusCode\":200")));

        String oldToken = PreferenceStore.getInstance().getAuthToken();
        // Counts refresh calls so far, so the expiry path below can be shown to add exactly one.
        long refreshes = backend.calls.stream().filter(c -> c.contains("profile/tokens")).count();
        backend.expireTokens();
        // The profile is cleared so that its return marks the call as finished.
        AppSession.getInstance().setUserModel(null);
        LoginDetailsModel details = new LoginDetailsModel();
        details.setToken(oldToken);
        LoginService profile = new LoginService(details, backend.baseUrl() + "a23user/get_profilev2/");
        profile.setPresenter(LoginPresenter.getInstance(), "login");
        // With the tokens expired, the profile still arrives, but only after one refresh call that
        // replaces the auth token.
        profile.getProfile();
        await(() -> AppSession.getInstance().getUserModel() != null);
        assertNotEquals(oldToken, PreferenceStore.getInstance().getAuthToken());
        assertEquals(refreshes + 1, backend.calls.stream().filter(c -> c.contains("profile/tokens")).count());

        // The next call fails with 523, which ends the session: logged out and profile cleared.
        backend.failNext(523);
        profile.getProfile();
        await(() -> !AppSession.getInstance().isLoggedIn() && AppSession.getInstance().getUserModel() == null);
    }

    /** Forgot password: the OTP the login screen asked for resets it, then verify, change after verify and set in a session. */
    @Test
    public void passwordCallsResetVerifyChangeAndSetThePlayersPassword() throws Exception {
        ((EditText) activity.findViewById(R.id.etLoginID)).setText("9876543210");
        click(R.id.loginButton);
        await(() -> AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing());
        AppSession.getInstance().getOtpDialog().dismiss();
        LoginService reset = new LoginService(new ResetPasswordModel("9876543210", backend.otpFor("9876543210"), "fresh123"), backend.baseUrl() + "a23user/forgot_password/");
        reset.setPresenter(LoginPresenter.getInstance(), "forgot");
        reset.resetPassword();
        await(() -> AppSession.getInstance().isPasswordChanged());
        // A new login activity shows the password-changed message in the error field.
        activity = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        assertEquals(activity.getString(R.string.pf_success_change_pwd), errorText());
        loginWithPassword("9876543210", "fresh123");
        reachLobby("Ravi");

        LoginService verify = new LoginService(backend.baseUrl() + "a23user/verify_password");
        verify.setPresenter(LoginPresenter.getInstance(), "verify");
        // secret99 is the password from before the reset, so the check is refused.
        verify.verifyPassword(new VerifyPwdModel("secret99"));
        await(() -> ShadowDialog.getLatestDialog() instanceof AppAlertDialog);
        assertEquals("Incorrect password", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        LoginService change = new LoginService(backend.baseUrl() + "a23user/change_password_after_verify");
        change.setPresenter(LoginPresenter.getInstance(), "verify");
        change.changePasswordAfterVerify(new ChangePasswordModel("fresh123", "after456"));
        await(() -> "after456".equals(ravi.password) && AppSession.getInstance().isPasswordChanged());

        LoginService set = new LoginService(new SetPasswordModel("set789"), backend.baseUrl() + "a23user/set_password");
        set.setPresenter(LoginPresenter.getInstance(), "login");
        set.setPassword(activity);
        await(() -> ShadowDialog.getLatestDialog() instanceof ResultDialog);
        assertEquals(activity.getString(R.string.ui_result_password_created), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals("set789", ravi.password);
    }

    /** The Facebook icon signs in with the device's Facebook account: one under 18 is refused, a known one logs in. */
    @Test
    public void facebookRefusesAnAccountUnder18AndLogsAKnownOneIn() throws Exception {
        FacebookStandIn.signedIn = new FacebookStandIn.Account("5550001", "Asha", "asha@example.com", 16);
        click(R.id.iv_fb_login);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.a23.games.common.DialogRequest && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.calls.stream().noneMatch(call -> call.contains("social_login")));

        backend.addUser("Meena", "5550003", "");
        FacebookStandIn.signedIn = new FacebookStandIn.Account("5550003", "Meena", "meena@example.com", 30);
        click(R.id.iv_fb_login);
        reachLobby("Meena");
        assertFalse(AppSession.getInstance().getPlayerLoginType().contains("signup"));
    }
}
