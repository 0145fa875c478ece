package com.a23.games.common;

import android.content.Context;
import android.os.Bundle;

/**
 * The host app's lobby: opens the login screen, logs events, joins an add-table request.
 */
public interface LobbyCallback {
    void openLogin(Context context, String from);

    void logEvent(String name, Bundle params);

    void onAddTableJoin(Context context);
}
