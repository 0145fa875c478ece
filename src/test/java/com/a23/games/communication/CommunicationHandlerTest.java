/*
 * Drives the lobby's CommunicationHandler singleton against a fresh AppSession on real Robolectric
 * activities. The tests observe screens through started intents and dialogs through ShadowDialog.
 * They observe callbacks through anonymous presenter views, AppCallbacks and a LobbyListener,
 * which append to one shared calls list. One test covers routing, where an action's Location picks
 * a web page, a screen, a link dialog or a gate. One covers lobby setup and resume, and two cover
 * logout. In the logout tests the user is cleared and the login screen restarted, with a follow-up
 * that depends on the logout type. Each test sets only the session fields its case reads.
 */
package com.a23.games.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a23.games.Constants.Constants;
import com.a23.games.activity.MissionsActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.common.AppCallbacks;
import com.a23.games.common.AppSession;
import com.a23.games.common.DialogRequest;
import com.a23.games.common.LobbyListener;
import com.a23.games.common.PlayerProfile;
import com.a23.games.dialogs.AppUnderMaintenanceDialog;
import com.a23.games.dialogs.ChangePasswordDialog;
import com.a23.games.dialogs.ExternalLinkDialog;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.dialogs.RSTSFullScreenDialog;
import com.a23.games.footermenu.footerviewpresenter.FooterMenuPresenter;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenter;
import com.a23.games.hambergermenu.presenters.MenuPresenterView;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.refernearn.A23ReferralActivity;
import com.app.location.Category;
import com.google.gson.Gson;
import com.hdw.models.AddCashDataFromSocket;
import com.hdw.models.AddCashNudgeModel;
import com.hdw.models.RiskUserModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The lobby's handler routes actions, sets up the lobby and logs out, through the real session and screens. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationHandlerTest {
    /**
     * The handler is a process-wide singleton, while calls is per test instance, so recorded
     * callbacks never leak between tests.
     */
    private final CommunicationHandler handler = CommunicationHandler.getInstance();
    private final List<String> calls = new ArrayList<>();

    /** A fresh session (the handler and session are one per process), with the settings read again. */
    @Before
    public void freshSession() throws Exception {
        // Clearing the private static "instance" field by reflection makes the next getInstance
        // build a new session. The config is then reloaded from the application so each test
        // starts from the packaged settings.
        Field instance = AppSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppSession.getInstance().getConfig().load(RuntimeEnvironment.getApplication());
    }

    /**
     * Pairs up alternating keys and values, e.g. ("Location", "MyReferrals") gives
     * {Location=MyReferrals}. An odd count throws on the missing value, and a repeated key keeps
     * its last value.
     */
    private static HashMap<String, String> action(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Formats an AlertDialog as "title | message" for one-line comparison. A dialog that is not an
     * AlertDialog fails the cast.
     */
    private static String text(Dialog dialog) {
        return shadowOf((AlertDialog) dialog).getTitle() + " | " + shadowOf((AlertDialog) dialog).getMessage();
    }

    @Test
    public void openSelectedScreenRoutesPagesScreensDialogsAndGates() {
        Activity host = Robolectric.buildActivity(MissionsActivity.class).setup().get();

        // "openT&C" starts WebViewActivity, carries clickLocation through as an extra, and records
        // "T&C" as the session's redirection source.
        handler.openSelectedScreen(host, action("Location", "openT&C", "clickLocation", "wrench"), "");
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("wrench", page.getStringExtra("clickLocation"));
        assertEquals("T&C", AppSession.getInstance().getRedirectionSource());

        // MyReferrals opens the referral screen, and the Location value itself is passed on as the
        // "from" extra.
        handler.openSelectedScreen(host, action("Location", "MyReferrals"), "");
        Intent screen = shadowOf(host).getNextStartedActivity();
        assertEquals(A23ReferralActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("MyReferrals", screen.getStringExtra("from"));

        // An outside-app redirect with a url shows an ExternalLinkDialog rather than starting an
        // activity.
        handler.openSelectedScreen(host, action("Location", "RedirectionOutsideApp", "url", "http://127.0.0.1:8080/page"), "");
        Dialog link = ShadowDialog.getLatestDialog();
        assertTrue(link instanceof ExternalLinkDialog && link.isShowing());

        // Removing giftVouchers from the feature set gates openGiftVouchers. A MessageDialog shows
        // the unavailable-feature text, and no activity starts.
        AppSession.getInstance().getPlayAppConfig().features.remove("giftVouchers");
        handler.openSelectedScreen(host, action("Location", "openGiftVouchers"), "");
        Dialog notAvailable = ShadowDialog.getLatestDialog();
        assertTrue(notAvailable instanceof MessageDialog);
        assertEquals("Access Restricted | " + Constants.getUnavailableFeatureMessage(), text(notAvailable));
        // getNextStartedActivity consumes what it returns, so null here means nothing started
        // since the previous read.
        assertNull(shadowOf(host).getNextStartedActivity());

        // A profile whose accountStatus is "deleted" blocks openAddCashLimits with the
        // disabled-account message, and again nothing starts.
        AppSession.getInstance().setPlayerProfile(json("{\"accountStatus\":\"deleted\"}", PlayerProfile.class));
        handler.openSelectedScreen(host, action("Location", "openAddCashLimits"), "");
        assertEquals("Account Restricted | " + Constants.getDisabledAccountMessage(), text(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void initLobbyAndResumeSetUpMenusAlertsAndCampaign() {
        Activity host = Robolectric.buildActivity(MissionsActivity.class).setup().get();
        AppSession session = AppSession.getInstance();
        // Channel and app code are set on the reloaded config before initLobby reads it.
        session.getConfig().channel = "APS";
        session.getConfig().appCode = "RUMMY";
        session.setUserModel(json("{\"userName\":\"player1\",\"loginId\":\"player1\"}", UserModel.class));
        session.setPlayerProfile(json("{\"userId\":\"7\",\"selfiePending\":true}", PlayerProfile.class));
        session.setMandatoryAlerts(true);
        // Each presenter callback records its name, so the order of menu and footer work during
        // initLobby can be asserted.
        HamburgerMenuPresenter.setPresenterView(new MenuPresenterView() {
            public void showAlternateMenu() {
                calls.add("alternateMenu");
            }

            public void showDefaultMenu() {
                calls.add("defaultMenu");
            }

            public void refreshMenu() {
                calls.add("refreshMenu");
            }
        });
        FooterMenuPresenter.setPresenterView(() -> calls.add("footer"));
        session.setAppCallbacks(new AppCallbacks() {
            public void restartApp(Context context) {
                calls.add("restart");
            }

            // Records the event name with the data's loginType, e.g. "Lobby Created normalLogin".
            public void trackEvent(JSONObject data, String event, String journey) {
                calls.add(event + " " + data.optString("loginType"));
            }

            public void onLobbyCreated(Context context) {
                calls.add("lobbyCreated");
            }
        });

        handler.initLobby(host, new TextView(host), new TextView(host), new RelativeLayout(host));

        // Expected order: the default menu rather than the alternate one, then the footer and a
        // menu refresh, then the tracked event, then onLobbyCreated.
        assertEquals(List.of("defaultMenu", "footer", "refreshMenu", "Lobby Created normalLogin", "lobbyCreated"), calls);
        // selfiePending in the profile makes initLobby show the selfie alert and set the session's
        // shown flag.
        Dialog selfie = ShadowDialog.getLatestDialog();
        assertEquals("Selfie Pending | Your selfie verification is pending. Please upload your selfie to continue.", text(selfie));
        assertTrue(session.isSelfieAlertShown());

        // Campaign data with metadata and a "templateone" template is stored. The event flag is
        // then set to "show", so onLobbyResume shows it as an RSTSFullScreenDialog and resets the
        // flag to "".
        session.setRstsData("{\"metadata\":{\"id\":\"c1\",\"location\":\"anywhere\",\"priority\":\"high\"},"
                + "\"template\":{\"templateType\":\"templateone\",\"title\":{\"text\":\"Offer\"},\"message\":{\"text\":\"Win\"}}}");
        PreferenceStore.getInstance().setEventFlag("show");
        handler.onLobbyResume();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RSTSFullScreenDialog);
        assertEquals("", PreferenceStore.getInstance().getEventFlag());

        // With changePassword set on the user, a second initLobby shows the ChangePasswordDialog
        // that the session keeps.
        UserModel changePassword = json("{\"userName\":\"player1\",\"changePassword\":true}", UserModel.class);
        session.setUserModel(changePassword);
        handler.initLobby(host, new TextView(host), new TextView(host), new RelativeLayout(host));
        assertTrue(session.getChangePasswordDialog() instanceof ChangePasswordDialog && session.getChangePasswordDialog().isShowing());
    }

    @Test
    public void processLogoutClearsTheUserAndActsByType() {
        // The login activity is the host here because the listener's openUpgrade receives an
        // A23GamesLoginActivity.
        Activity login = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        AppSession session = AppSession.getInstance();
        session.setLobbyListener(recordingLobby());

        // Each round restores a logged-in user and the platform version JSON. It also resets
        // ShadowDialog, so getLatestDialog returns only this round's dialog, or null if none.
        for (String type : new String[]{"MANDATORY_UPGRADE", "UNDER_MAINTENANCE", "Self Exclusion", "Duplicate Login"}) {
            session.setUserModel(json("{\"userName\":\"player1\"}", UserModel.class));
            session.setLoggedIn(true);
            session.setPlatformVersionJson("{\"maintenanceMessage\":\"Back at 6 AM\"}");
            ShadowDialog.reset();
            handler.processLogout2(login, type);
            assertNull(session.getUserModel());
            assertFalse(session.isLoggedIn());
            assertEquals(A23GamesLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            // Advancing the main looper by a second lets the handler's posted follow-up, such as a
            // dialog, run before it is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

            Dialog shown = ShadowDialog.getLatestDialog();
            if ("MANDATORY_UPGRADE".equals(type)) {
                // calls is shared by every round. MANDATORY_UPGRADE runs first, so the list holds
                // only its upgrade call, with message "login", then closeSession.
                assertEquals(List.of("openUpgrade login", "closeSession"), calls);
                assertNull(shown);
            } else if ("UNDER_MAINTENANCE".equals(type)) {
                assertTrue(shown instanceof AppUnderMaintenanceDialog);
                // The maintenance dialog shows the maintenanceMessage from the platform version
                // JSON.
                assertEquals("Back at 6 AM", shadowOf((AlertDialog) shown).getMessage().toString());
            } else if ("Self Exclusion".equals(type)) {
                assertNull(shown);
            } else {
                // Duplicate Login ends with a DialogRequest showing.
                assertTrue(shown instanceof DialogRequest && shown.isShowing());
            }
        }
    }

    @Test
    public void forceLogoutKeepsTheExclusionTextOfItsType() {
        Activity host = Robolectric.buildActivity(MissionsActivity.class).setup().get();
        AppSession session = AppSession.getInstance();
        // The user carries both a self-exclusion entry and a time-out entry, so each logout type
        // must pick its own text.
        String user = "{\"userName\":\"player1\",\"selfExclusionList\":[{\"value\":\"Excluded till 1 Jan\",\"game\":\"all\"}],"
                + "\"timeOutList\":[{\"value\":\"Time out till 2 Jan\",\"game\":\"all\"}]}";

        // Each row gives a logout type and the exclusion message it should leave in the session.
        // Duplicate Login should leave none.
        for (String[] typeAndText : new String[][]{{"Self Exclusion", "Excluded till 1 Jan"}, {"Time Out", "Time out till 2 Jan"}, {"Duplicate Login", null}}) {
            // Cleared each round so an earlier round's message cannot satisfy a later assertion.
            session.setExclusionMessage(null);
            session.setUserModel(json(user, UserModel.class));
            handler.forceLogout2(typeAndText[0], host);
            assertEquals(typeAndText[1], session.getExclusionMessage());
            // The user is only cleared after the posted logout work runs, so the looper is idled
            // before checking.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(session.getUserModel());
            assertEquals(A23GamesLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Only openUpgrade and closeSession record calls. Both location checks answer false, and the
     * rest do nothing.
     */
    private LobbyListener recordingLobby() {
        return new LobbyListener() {
            public void onAddCashData(AddCashDataFromSocket data, AddCashNudgeModel primary, AddCashNudgeModel secondary) {
            }

            public void onLoginData(HashMap<String, String> loginData) {
            }

            public void onRiskScoreUpdate(RiskUserModel riskUserModel) {
            }

            public void updateNotificationCount(int count) {
            }

            public void onGiftVoucherEmpty() {
            }

            public boolean isLocationCheckRequired(Category category) {
                return false;
            }

            public boolean isLocationCheckPending() {
                return false;
            }

            public void hideProgress() {
            }

            public void onBalanceResult(String result, HashMap<String, String> data, String authToken) {
            }

            public void openUpgrade(A23GamesLoginActivity activity, String message) {
                calls.add("openUpgrade " + message);
            }

            public void closeSession() {
                calls.add("closeSession");
            }
        };
    }
}
