package com.a23.games.playermenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.common.AppSession;
import com.a23.games.dialogs.AppAlertDialog;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenter;
import com.a23.games.hambergermenu.presenters.MenuPresenterView;
import com.a23.games.login.model.UserModel;
import com.a23.games.playermenu.listeners.PlayerMenuListener;
import com.a23.games.playermenu.repository.ProfileApiState;
import com.a23.games.playermenu.repository.ProfileRepository;
import com.a23.games.preferences.PreferenceStore;
import com.a23.stubs.BackendStandIn;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The side menu as the lobby's drawer opens it, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMenuFragmentTest {
    private BackendStandIn backend;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        PreferenceStore.getInstance().setMltToken(backend.tokenFor(backend.addUser("ravi", "9876543210", "pw")));
        AppSession.getInstance().setUserModel(new Gson().fromJson("{\"displayName\":\"RaviK\",\"screenName\":\"ravi\","
                + "\"email\":\"ravi@example.com\",\"mobileNumber\":\"+919876543210\",\"aceLevel\":\"2\",\"kycStatus\":\"approved\"}", UserModel.class));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PlayerMenuFragment open() throws Exception {
        PlayerMenuListener.open(activity);
        assertTrue(ProfileRepository.INSTANCE.getProfileState().getValue() instanceof ProfileApiState.Loading);
        TestSupport.await(() -> ProfileRepository.INSTANCE.getProfileState().getValue() instanceof ProfileApiState.Success);
        ShadowLooper.idleMainLooper();
        PlayerMenuFragment menu = AppSession.getInstance().getPlayerMenuFragment();
        View root = menu.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return menu;
    }

    /** Clicks the view once the click guard's interval has passed; returns the screen it opened. */
    private String click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null || started.getComponent() == null ? null : started.getComponent().getShortClassName() + " " + AppSession.getInstance().getWebViewType();
    }

    @Test
    public void opensWithProfileMenusAndLinks_andEachControlActs() throws Exception {
        PlayerMenuFragment menu = open();
        View root = menu.requireView();

        assertEquals(View.GONE, menu.binding.progressBar.getVisibility());
        assertEquals("RaviK", text(root, R.id.display_name_tv));
        assertEquals("ravi", text(root, R.id.username_tv));
        assertEquals("ravi@example.com", text(root, R.id.email_tv));
        assertEquals("+91 9876543210", text(root, R.id.mobile_tv));
        assertEquals("KYC Verified", text(root, R.id.kyc_tv));
        assertEquals("Silver", text(root, R.id.acelevel_badge_tv));
        assertEquals("My Account", ((TextView) menu.binding.menuRecyclerView.getChildAt(0)).getText().toString());
        assertEquals("Missions", ((TextView) menu.binding.menuRecyclerView.getChildAt(1)).getText().toString());
        assertEquals("Language", ((TextView) menu.binding.menuRecyclerView.getChildAt(2)).getText().toString());
        assertEquals(2, menu.binding.horizontalMenuLayout.getChildCount());
        assertEquals("Terms", text(menu.binding.horizontalMenuLayout.getChildAt(0), R.id.title_tv));
        assertEquals(View.INVISIBLE, menu.binding.horizontalMenuLayout.getChildAt(1).findViewById(R.id.divider_view).getVisibility());
        assertEquals("Upgrade app", menu.binding.checkUpdateTv.getText().toString());

        AppAlertDialog before = AppSession.getInstance().getAlertDialog();
        assertTrue(click(menu.binding.menuRecyclerView.getChildAt(0)).startsWith(".activity.KycActivity"));
        assertTrue(click(menu.binding.profileCardLayout).startsWith(".activity.KycActivity"));
        // The badge opens the loyalty page once the player's location is known: first it asks for it
        // (the permission prompt, or a fix when granted).
        AppSession.getInstance().locationFetchInProgress = false;
        assertNull(click(menu.binding.aceLevelContainer.getChildAt(0)));
        assertEquals("openLoyalty", AppSession.getInstance().getLocationParams().get("Location"));
        assertEquals(".activity.WebViewActivity T&C", click(menu.binding.horizontalMenuLayout.getChildAt(0).findViewById(R.id.title_tv)));
        assertNull(click(menu.binding.checkUpdateTv));
        assertNotSame(before, AppSession.getInstance().getAlertDialog());
        assertTrue(AppSession.getInstance().getAlertDialog().isShowing());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        menu.binding.toolbar.closeIv.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(AppSession.getInstance().getPlayerMenuFragment());
    }

    @Test
    public void failedProfileCallIsPassedToTheMenuView() throws Exception {
        boolean[] failed = {false};
        HamburgerMenuPresenter.setPresenterView(new MenuPresenterView() {
            public void showAlternateMenu() {
            }

            public void showDefaultMenu() {
            }

            public void refreshMenu() {
            }

            @Override
            public void onProfileLoadFailed() {
                failed[0] = true;
            }
        });
        backend.failNext(500);
        PlayerMenuListener.open(activity);
        TestSupport.await(() -> failed[0]);
        HamburgerMenuPresenter.setPresenterView(null);
    }
}
