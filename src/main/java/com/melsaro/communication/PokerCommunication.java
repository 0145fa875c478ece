/*
 * A single lazily created instance, guarded by a synchronized getter, turns a raw deep-link map
 * into String pairs and passes it to the router tagged "pokerLobby".
 */
package com.melsaro.communication;

import android.content.Context;

import com.a23.games.common.AppSession;
import com.a23.games.communication.CommunicationHandler;
import com.melsaro.common.GameLaunchHolder;

import java.util.HashMap;

/**
 * Deep links of the poker lobby (and the page's screen requests): opened over the lobby through
 * CommunicationHandler's router.
 */
public class PokerCommunication {
    private static PokerCommunication instance;

    public static synchronized PokerCommunication getInstance() {
        if (instance == null) {
            instance = new PokerCommunication();
        }
        return instance;
    }

    public void handleDeepLink(HashMap deepLinkMap) {
        // Uses the running lobby activity as the context when one is held, and otherwise the
        // session's current context.
        Context context = GameLaunchHolder.getInstance().getGameActivity() != null
                ? GameLaunchHolder.getInstance().getGameActivity() : AppSession.getInstance().getCurrentContext();
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf turns every key and value into text, a null into "null", so {gameId=5}
        // becomes {"gameId"="5"}.
        for (Object key : deepLinkMap.keySet()) {
            map.put(String.valueOf(key), String.valueOf(deepLinkMap.get(key)));
        }
        CommunicationHandler.getInstance().openSelectedScreen(context, map, "pokerLobby");
    }
}
