/*
 * Checks that ViewCallbacksImpl hands navigation to the session's CommunicationListener and sends
 * tracked events over the session's socket. Navigation runs with no socket. Then the socket client
 * connects to a GameServerStandIn, and each sent frame is read back in order through
 * server.next(). The frame's JSON payload is checked field by field. The session's player profile
 * supplies the user values that both event paths copy into their payloads. Last, the EventLogger
 * log lines are read back to confirm the tracked event was written to the journey log.
 */
package com.a23.games.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.common.AppSession;
import com.a23.games.common.CommunicationListener;
import com.a23.games.common.PlayerProfile;
import com.a23.rsts.data.models.ComponentAction;
import com.a23.stubs.GameServerStandIn;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewCallbacksImplTest {
    /**
     * Parses a literal JSON string into a ComponentAction with Gson, so each case below can be
     * written as the JSON it arrives as.
     */
    private static ComponentAction action(String json) {
        return new Gson().fromJson(json, ComponentAction.class);
    }

    @Test
    public void navigatesThroughTheListenerAndRoutesEventsToTheSocket() throws Exception {
        // The expected trigger_location at the end is "FragmentActivity", this activity's simple
        // class name, so the activity must exist before trackEvent runs.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        AppSession session = AppSession.getInstance();
        // This profile is the only source of the player_id/ace_level and username/acelevel values
        // asserted in both payloads below.
        session.setPlayerProfile(new Gson().fromJson("{\"userName\":\"ravi\",\"aceLevel\":\"Gold\"}", PlayerProfile.class));
        List<HashMap<String, String>> opened = new ArrayList<>();
        // Only openScreen records anything, so the opened list holds exactly the params maps
        // navigate passed on.
        session.setCommunicationListener(new CommunicationListener() {
            public void showTargetView(String targetView, View view, Fragment fragment) { }
            public void clearTargetView() { }
            // The listener answers null here, yet getAnchorViewId below is expected to return -1,
            // so a null id comes back as -1.
            public Integer getAnchorViewId(String anchorId) { return null; }
            public void openScreen(Activity activity, HashMap<String, String> params) { opened.add(params); }
        });
        // Navigation is switched on before navigate is called; the single-entry list asserted next
        // shows one openScreen call for one action.
        session.setPlatformVersionJson("{\"navigationEnabled\":true}");
        ViewCallbacksImpl callbacks = new ViewCallbacksImpl();

        callbacks.navigate(action("{\"navigationParams\":{\"Location\":\"addCash\"}}"));
        assertEquals("[{Location=addCash}]", opened.toString());
        assertEquals(-1, callbacks.getAnchorViewId("x"));

        GameServerStandIn server = new GameServerStandIn();
        try {
            // The socket must be connected before trackEvent, otherwise server.next() would have
            // no frame to read.
            session.getSocketClient().connect(server.url());
            // Each name in eventKeys becomes an eventData key. Its value is drawn from the
            // profile, the campaignId field or the host activity, and extraProperties adds "slot"
            // alongside them.
            ComponentAction event = action("{\"eventName\":\"Offer_Click\",\"eventKeys\":[\"player_id\",\"ace_level\",\"campaign_id\","
                    + "\"trigger_location\"],\"mixpanelEnabled\":true,\"campaignId\":\"c9\",\"extraProperties\":{\"slot\":\"top\"}}");
            callbacks.trackEvent(event);
            // trackEvent stamps the tag "RSTS#" on the action. Each frame starts with that prefix,
            // so it is cut off before the rest is parsed as JSON.
            assertEquals("RSTS#", event.getEventTag());
            JSONObject sent = new JSONObject(server.next().substring("RSTS#".length()));
            // The table name is the eventName lower-cased: "Offer_Click" becomes "offer_click".
            assertEquals("offer_click", sent.getString("tableName"));
            JSONObject data = sent.getJSONObject("eventData");
            assertEquals("ravi", data.getString("player_id"));
            assertEquals("Gold", data.getString("ace_level"));
            assertEquals("c9", data.getString("campaign_id"));
            assertEquals("FragmentActivity", data.getString("trigger_location"));
            assertEquals("top", data.getString("slot"));

            // Score explanator analytics, untagged: the app's user values join the component's.
            callbacks.trackAnalytics(action("{\"eventTag\":\"\",\"componentAnalytics\":{\"componentName\":\"score_explanator\","
                    + "\"eventName\":\"Rummy_c_Score_Tab_Click\",\"type\":\"points\",\"gameType\":\"pool\",\"properties\":{\"player_id\":\"ravi\",\"tab\":\"2\"}}}"));
            // The second frame read is the analytics call's, because frames come back in the order
            // they were sent.
            JSONObject analytics = new JSONObject(server.next().substring("RSTS#".length()));
            assertEquals("rummy_c_score_tab_click", analytics.getString("tableName"));
            JSONObject params = analytics.getJSONObject("eventData");
            // The profile's aceLevel and userName, and the component's gameType, all arrive under
            // lower-cased keys. The component's own properties, such as "tab", sit beside them.
            assertEquals("Gold", params.getString("acelevel"));
            assertEquals("ravi", params.getString("username"));
            assertEquals("pool", params.getString("gametype"));
            assertEquals("2", params.getString("tab"));
        } finally {
            // Closing in finally releases the server even when an assertion above fails.
            server.close();
        }
        StringBuilder journey = new StringBuilder();
        // All EventLogger messages are joined into one string. The assertion passes that string as
        // its failure message, so a miss shows the whole journey.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventLogger")) {
            journey.append(item.msg);
        }
        assertTrue(journey.toString(), journey.toString().contains("[rstsJourney] {\"eventName\":\"Offer_Click\""));
    }
}
