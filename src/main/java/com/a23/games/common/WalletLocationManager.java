package com.a23.games.common;

import android.content.Context;

import com.a23.games.permissions.model.LocationData;
import com.app.location.Category;

import java.util.HashMap;

/**
 * The add-cash flow's location gate: whether the lobby wants a location check before a payment, and
 * where the last fetch found the player (AppSession.getLocationData()).
 */
public class WalletLocationManager {
    public boolean isLocationCheckRequired(Context context) {
        LobbyListener lobby = AppSession.getInstance().getLobbyListener();
        return lobby != null && lobby.isLocationCheckRequired(Category.ADD_CASH);
    }

    /** Keeps the state the location fetcher reported (params "state"). */
    public void onLocationData(Context context, HashMap<String, String> params) {
        AppSession.getInstance().setLocationData(new LocationData(params.get("state")));
    }
}
