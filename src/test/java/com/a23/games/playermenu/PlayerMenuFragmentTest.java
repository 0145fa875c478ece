/*
 * Tests the player side menu as the lobby opens it after a real login against BackendStandIn and
 * GameServerStandIn, checking its profile, menu rows, footer links and how each control acts. Each
 * test logs in, asks the lobby page for the drawer, and waits for the ProfileRepository state to
 * become Success or Failure before reading the fragment the session holds. Clicks advance the
 * system clock first because the menu ignores clicks that follow too closely. The language test
 * also follows a choice through to the backend user record and to the wallet screen's bound title,
 * including after the lobby is rebuilt.
 */
package com.a23.games.playermenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.a23.core.localization.LocalizationManager3;
import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.common.AppSession;
import com.a23.games.dialogs.AppAlertDialog;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.playermenu.repository.ProfileApiState;
import com.a23.games.playermenu.repository.ProfileRepository;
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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The side menu as the lobby's drawer opens it after a login, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerMenuFragmentTest {
    /**
     * One backend and one game server per test, closed in tearDown so ports and threads do not
     * carry over.
     */
    private BackendStandIn backend;
    private GameServerStandIn gameServer;
    private PokerGameCenterActivity activity;
    /**
     * The backend's record of the first player; its language field shows what the app saved.
     */
    private BackendStandIn.User ravi;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        gameServer = new GameServerStandIn();
        ravi = backend.addUser("ravi", "9876543210", "secret1");
        backend.addUser("meena", "9876543211", "secret2");
        // Points the app at both servers before logging in, so the login and profile requests
        // reach them.
        TestSupport.pointAt(backend, gameServer);
        // Logs in as the first player and returns the lobby that opens the menu.
        activity = TestSupport.login("9876543210", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        // A test may switch the language to Hindi, and the localization manager is shared, so it
        // is reset to English for the next test.
        LocalizationManager3.getInstance().setLanguage("en");
        backend.close();
        gameServer.close();
    }

    /** The lobby page asks for the side drawer. */
    private void openSideDrawer() throws Exception {
        // The lobby page sends this message to the activity, which opens the side menu.
        TestSupport.page(activity, "{\"type\":\"openSideDrawer\"}");
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PlayerMenuFragment open() throws Exception {
        openSideDrawer();
        // The menu fragment exists before its profile data arrives, so the wait is on the
        // repository state, then the looper runs the resulting view updates.
        TestSupport.await(() -> ProfileRepository.INSTANCE.getProfileState().getValue() instanceof ProfileApiState.Success);
        ShadowLooper.idleMainLooper();
        return AppSession.getInstance().getPlayerMenuFragment();
    }

    /** The footer links read light on the dark menu; the version line and the upgrade link lie inside the window, with a height. */
    private static void assertFooterShows(PlayerMenuFragment menu) {
        // The first footer item is read as the sample of link colour.
        TextView link = menu.binding.horizontalMenuLayout.getChildAt(0).findViewById(R.id.title_tv);
        // A luminance above 0.5 means a light colour, which reads against the dark background.
        assertTrue(Color.luminance(link.getCurrentTextColor()) > 0.5f);
        for (View view : new View[]{link, menu.binding.appVersionTv, menu.binding.checkUpdateTv}) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Each view must have a real height, with its top at or below the window's top and its
            // bottom within the root view's height.
            assertTrue(view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
        }
    }

    /** Clicks the view once the click guard's interval has passed; returns the screen it opened. */
    private String click(View view) {
        // Moving the clock forward one second passes the click guard's interval, so two quick test
        // clicks both register.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Returns the short class name plus the session's web view type, for example
        // ".activity.WebViewActivity T&C", or null when the click started no activity.
        return started == null || started.getComponent() == null ? null : started.getComponent().getShortClassName() + " " + AppSession.getInstance().getWebViewType();
    }

    @Test
    public void opensWithProfileMenusAndLinks_andEachControlActs() throws Exception {
        PlayerMenuFragment menu = open();
        View root = menu.requireView();

        assertEquals(View.GONE, menu.binding.progressBar.getVisibility());
        assertEquals("ravi", text(root, R.id.username_tv));
        assertEquals(activity.getString(R.string.pf_appVersion_tv) + " 1.0", text(root, R.id.app_version_tv));
        // The menu rows are in order My Account, Missions, Language; the Language test relies on
        // index 2.
        assertEquals("My Account", ((TextView) menu.binding.menuRecyclerView.getChildAt(0)).getText().toString());
        assertEquals("Missions", ((TextView) menu.binding.menuRecyclerView.getChildAt(1)).getText().toString());
        assertEquals("Language", ((TextView) menu.binding.menuRecyclerView.getChildAt(2)).getText().toString());
        assertEquals(2, menu.binding.horizontalMenuLayout.getChildCount());
        assertEquals("Terms", text(menu.binding.horizontalMenuLayout.getChildAt(0), R.id.title_tv));
        // The last footer item hides its divider so no line trails the final link.
        assertEquals(View.INVISIBLE, menu.binding.horizontalMenuLayout.getChildAt(1).findViewById(R.id.divider_view).getVisibility());
        assertEquals("Upgrade app", menu.binding.checkUpdateTv.getText().toString());
        assertFooterShows(menu);

        // Kept to show that the upgrade click makes a new alert dialog rather than reusing this
        // one.
        AppAlertDialog before = AppSession.getInstance().getAlertDialog();
        assertTrue(click(menu.binding.menuRecyclerView.getChildAt(0)).startsWith(".activity.KycActivity"));
        assertTrue(click(menu.binding.profileCardLayout).startsWith(".activity.KycActivity"));
        // The badge opens the loyalty page once the player's location is known: first it asks for it
        // (the permission prompt, or a fix when granted).
        assertNull(click(menu.binding.aceLevelContainer.getChildAt(0)));
        // The loyalty request is remembered in the session's location params until a location is
        // known.
        assertEquals("openLoyalty", AppSession.getInstance().getLocationParams().get("Location"));
        assertEquals(".activity.WebViewActivity T&C", click(menu.binding.horizontalMenuLayout.getChildAt(0).findViewById(R.id.title_tv)));
        // Upgrade app starts no activity; it replaces the session's alert dialog with a new one
        // and shows it.
        assertNull(click(menu.binding.checkUpdateTv));
        assertNotSame(before, AppSession.getInstance().getAlertDialog());
        assertTrue(AppSession.getInstance().getAlertDialog().isShowing());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        menu.binding.toolbar.closeIv.performClick();
        ShadowLooper.idleMainLooper();
        // Closing the menu also clears the fragment from the session.
        assertNull(AppSession.getInstance().getPlayerMenuFragment());

        // A second login as the other player must show the new name, so no profile from the first
        // player is kept.
        activity = TestSupport.login("9876543211", "secret2");
        menu = open();
        assertEquals("meena", text(menu.requireView(), R.id.username_tv));
        assertFooterShows(menu);
    }

    /** A failed menu load: the spinner stops, the menu tells the player, and its close icon closes it back to the lobby. */
    @Test
    public void aFailedMenuLoadShowsItsMessageAndClosesByItsIcon() throws Exception {
        // Makes the next backend request fail with status 500, so the profile load ends in
        // Failure.
        backend.failNext(500);
        openSideDrawer();
        TestSupport.await(() -> ProfileRepository.INSTANCE.getProfileState().getValue() instanceof ProfileApiState.Failure);
        ShadowLooper.idleMainLooper();
        PlayerMenuFragment menu = AppSession.getInstance().getPlayerMenuFragment();
        assertEquals(View.GONE, menu.binding.progressBar.getVisibility());
        // The failure is reported with a toast of the server-error text.
        assertEquals(activity.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, menu.binding.toolbar.closeIv.getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        menu.binding.toolbar.closeIv.performClick();
        ShadowLooper.idleMainLooper();
        // The close icon removes the fragment from the manager and clears it from the session.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PlayerMenuFragment"));
        assertNull(AppSession.getInstance().getPlayerMenuFragment());
    }

    /** The menu's Language row: a picked language turns the wallet's bound texts to it and is saved with the backend. */
    @Test
    public void aLanguagePickedFromTheMenuTurnsTheBoundTextsAndIsSaved() throws Exception {
        View row = open().binding.menuRecyclerView.getChildAt(2);
        // Each pick holds the list index, the language name the backend must store, and the wallet
        // title expected in that language.
        for (String[] pick : new String[][]{{"1", "Hindi", "कैश जोड़ें"}, {"0", "English", "Add Cash"}}) {
            click(row);
            // Picks an item from the language list dialog the row opened.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(Integer.parseInt(pick[0]));
            // The choice is saved on the backend asynchronously, so the test waits for the player
            // record to change.
            TestSupport.await(() -> pick[1].equals(ravi.language));
            activity.openMyWallet("lobby");
            ShadowLooper.idleMainLooper();
            // The wallet is built from the intent the lobby started, so its bound texts load in
            // the chosen language.
            GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            TestSupport.await(() -> pick[2].equals(wallet.binding.toolbar.titleText.getText().toString()));
        }
        // The list shown again after the lobby is made anew (a rotation) still picks.
        click(row);
        // Saving state and building a new lobby from it mimics a rotation while the language list
        // is still open.
        android.os.Bundle state = new android.os.Bundle();
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, activity, "onSaveInstanceState", ReflectionHelpers.ClassParameter.from(android.os.Bundle.class, state));
        Robolectric.buildActivity(PokerGameCenterActivity.class, activity.getIntent()).setup(state);
        // The list still shown must pick Hindi and save it, even though the lobby that opened it
        // has been replaced.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        TestSupport.await(() -> "Hindi".equals(ravi.language));
    }
}
