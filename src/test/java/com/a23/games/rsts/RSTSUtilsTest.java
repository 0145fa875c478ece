/*
 * Drives a campaign end to end under Robolectric. A frame sent by GameServerStandIn over the app's
 * SocketClient is expected to set PreferenceStore's event flag to "show" and leave the raw JSON in
 * AppSession. RSTSUtils.showRstsFlow then decides, by screen, location and priority, whether to
 * show an RSTSBottomSheet. The two empty FragmentActivity subclasses give distinct screen names,
 * which the logged events are checked against. Outcomes are read from the fragment manager and
 * from EventLogger log messages joined by events(). State lives in singletons, so the single test
 * runs its steps in order and resets the flag itself.
 */
package com.a23.games.rsts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.common.AppSession;
import com.a23.games.dialogs.RSTSBottomSheet;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.socket.SocketClient;
import com.a23.stubs.GameServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RSTSUtilsTest {
    public static class LobbyActivity extends FragmentActivity {
    }

    public static class ProfileActivity extends FragmentActivity {
    }

    /**
     * Builds campaign JSON with a fixed id, a title and one button; only location, priority and
     * template type vary, and they are pasted in unescaped, so arguments must not contain quotes.
     */
    private static String campaign(String location, String priority, String template) {
        return "{\"metadata\":{\"id\":\"c7\",\"location\":\"" + location + "\",\"priority\":\"" + priority + "\"},"
                + "\"template\":{\"templateType\":\"" + template + "\",\"title\":{\"text\":\"Offer\"},"
                + "\"buttons\":[{\"title\":{\"text\":\"Play now\"}}]}}";
    }

    /**
     * Joins every message logged under EventLogger, one per line, so checks can search for JSON
     * fragments such as "eventName":"RstsFlowShown"; it rereads the whole log each call, so events
     * from earlier steps stay visible to later checks.
     */
    private static String events() {
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventLogger")) {
            logs.append(item.msg).append('\n');
        }
        return logs.toString();
    }

    @Test
    public void campaignFromTheSocketShowsByScreenLocationAndPriority() throws Exception {
        GameServerStandIn server = new GameServerStandIn();
        try {
            SocketClient client = AppSession.getInstance().getSocketClient();
            client.connect(server.url());
            String json = campaign("lobby", "high", "templatetwo");
            assertTrue(server.send("RSTS#" + json));
            // The socket delivers on another thread and posts to the main looper, so this polls up
            // to 100 times, 50 ms apart (about 5 s), idling the looper each round until the flag
            // reads "show".
            for (int i = 0; i < 100 && !"show".equals(PreferenceStore.getInstance().getEventFlag()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("show", PreferenceStore.getInstance().getEventFlag());
            assertEquals(json, AppSession.getInstance().getRstsData());
        } finally {
            // The server is closed before the UI steps, which only need the JSON already stored in
            // AppSession.
            server.close();
        }

        // In the lobby, a high-priority lobby campaign of template two is a bottom sheet.
        FragmentActivity lobby = Robolectric.buildActivity(LobbyActivity.class).setup().get();
        new RSTSUtils().showRstsFlow(AppSession.getInstance().getRstsData());
        // Idling lets the fragment transaction commit, so the tag lookup below can find the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        RSTSBottomSheet sheet = (RSTSBottomSheet) lobby.getSupportFragmentManager().findFragmentByTag("RSTSBottomSheet");
        assertTrue(events(), events().contains("\"eventName\":\"RstsFlowShown\""));
        assertTrue(events().contains("\"screenName\":\"LobbyActivity\""));
        // Its button reports the click and closes it.
        ViewGroup content = (ViewGroup) sheet.getView();
        ((Button) content.getChildAt(2)).performClick();
        // Dismissal is also a fragment transaction, so the looper must run before the tag lookup
        // can return null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(lobby.getSupportFragmentManager().findFragmentByTag("RSTSBottomSheet"));
        assertTrue(events().contains("\"eventName\":\"RstsFlowClicked\""));

        // Elsewhere it waits for the lobby; a low-priority game campaign off the table is not shown.
        Robolectric.buildActivity(ProfileActivity.class).setup();
        PreferenceStore.getInstance().setEventFlag(""); // the socket's campaign above set it
        new RSTSUtils().showRstsFlow(campaign("lobby", "high", "templateone"));
        // With a profile screen in front no sheet is looked for; the flag turning back to "show"
        // is the only sign the lobby campaign was kept.
        assertEquals("show", PreferenceStore.getInstance().getEventFlag());
        new RSTSUtils().showRstsFlow(campaign("game", "low", "templateone"));
        assertTrue(events().contains("low priority banner and user is not on the game table"));
        // An empty object has neither metadata nor template, and the test expects this to be
        // logged as an rstsException event rather than thrown.
        new RSTSUtils().showRstsFlow("{}");
        assertTrue(events().contains("\"eventName\":\"rstsException\""));
        // AppSession still holds a bottom-sheet reference after the lobby sheet was dismissed.
        assertNotNull(AppSession.getInstance().getRstsBottomSheet());

        // A lobby made anew with the sheet up (a rotation) starts, and the sheet, its listener gone, closes.
        ActivityController<LobbyActivity> shown = Robolectric.buildActivity(LobbyActivity.class).setup();
        new RSTSUtils().showRstsFlow(campaign("lobby", "high", "templatetwo"));
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity; after idling, the rebuilt fragment
        // manager has no sheet under the tag.
        shown.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown.get().getSupportFragmentManager().findFragmentByTag("RSTSBottomSheet"));
    }
}
