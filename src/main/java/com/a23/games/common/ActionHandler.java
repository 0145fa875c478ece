package com.a23.games.common;

import android.content.Context;

import com.a23.games.communication.CommunicationHandler;
import com.a23.games.playermenu.PlayerMenuFragment;

import java.util.HashMap;

/**
 * Runs the actions the player menu hands on: closing the menu, and opening the screen an action's
 * details name (their "Location", or "type" when that is missing) through CommunicationHandler.
 */
public class ActionHandler {

    public void performAction(String action) {
        PlayerMenuFragment menu = AppSession.getInstance().getPlayerMenuFragment();
        if ("closeMyAccountFragment".equalsIgnoreCase(action) && menu != null && menu.isAdded()) {
            menu.getParentFragmentManager().beginTransaction().remove(menu).commit();
        }
    }

    public void handleNavigation(Context context, HashMap<String, String> actionDetails) {
        if (actionDetails == null) {
            return;
        }
        HashMap<String, String> link = new HashMap<>(actionDetails);
        if (!link.containsKey("Location") && link.containsKey("type")) {
            link.put("Location", link.get("type"));
        }
        CommunicationHandler.getInstance().openSelectedScreen(context, link, "playerMenu");
    }
}
