package com.a23.games;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.a23.games.common.AppSession;
import com.a23.games.common.ClickGuard;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.stubs.BackendStandIn;
import com.a23.stubs.GameServerStandIn;
import com.app.location.LocationService;
import com.melsaro.activity.PokerGameCenterActivity;
import com.melsaro.common.ThirdPartyGamesWebview;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What several tests share: waiting for background work, the device online, the app's click guard. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until done holds (about 5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Robolectric's default network lacks the internet capability the app checks. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /**
     * The click guard is one for the process and Robolectric starts each test's clock again: a click at the
     * same moment as the last test's would be held as a double tap.
     */
    public static void resetClickGuard() throws ReflectiveOperationException {
        Field lastClick = ClickGuard.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(ClickGuard.getInstance(), -500);
    }

    /** The settings point at the stand-ins on this machine: the backend, its lobby page and the game server. */
    public static void pointAt(BackendStandIn backend, GameServerStandIn gameServer) {
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        AppSession.getInstance().getConfig().pokerLobbyUrl = backend.baseUrl() + "poker/lobby.html";
        AppSession.getInstance().getConfig().socketUrl = gameServer.url();
    }

    /**
     * A player's login as the user makes it: the launcher (the login screen) with the given intent, the id
     * and password typed, Login. Returns the lobby the login opened, created from the intent it started.
     */
    public static PokerGameCenterActivity login(Intent launch, String id, String password) throws Exception {
        resetClickGuard();
        A23GamesLoginActivity screen = Robolectric.buildActivity(A23GamesLoginActivity.class, launch).setup().get();
        TextView button = screen.findViewById(R.id.loginButton);
        if (button.getText().toString().equals(screen.getString(R.string.login_with_otp))) {
            screen.findViewById(R.id.useOTPTV).performClick();
        }
        ((EditText) screen.findViewById(R.id.etLoginID)).setText(id);
        ((EditText) screen.findViewById(R.id.pwdTv)).setText(password);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        return lobbyOpened();
    }

    /** Waits for the lobby a login started and creates it from its intent. */
    public static PokerGameCenterActivity lobbyOpened() throws Exception {
        Intent[] lobby = new Intent[1];
        for (int i = 0; i < 500 && lobby[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && PokerGameCenterActivity.class.getName().equals(started.getComponent().getClassName())) {
                    lobby[0] = started;
                }
            }
        }
        assertTrue("the login opened no lobby", lobby[0] != null);
        return Robolectric.buildActivity(PokerGameCenterActivity.class, lobby[0]).setup().get();
    }

    /** The lobby page asks for an action through its bridge (redirectTo), as the page's script does. */
    public static void page(PokerGameCenterActivity lobby, String json) {
        ((ThirdPartyGamesWebview.JsBridge) shadowOf(lobby.webView).getJavascriptInterface("android")).redirectTo(json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static PokerGameCenterActivity login(String id, String password) throws Exception {
        return login(new Intent(RuntimeEnvironment.getApplication(), A23GamesLoginActivity.class), id, password);
    }

    /**
     * The device at a place, as Android gives it: LocationService bound as Android binds it, the location
     * permission granted or not, and a fix there that the location manager holds as its last one.
     */
    public static void locatedAt(double latitude, double longitude, boolean permitted) {
        Application app = RuntimeEnvironment.getApplication();
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class), service.onBind(null));
        if (permitted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }
}
