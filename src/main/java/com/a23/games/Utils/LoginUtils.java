package com.a23.games.Utils;

import android.app.Activity;
import android.content.Intent;

import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.preferences.PreferenceStore;

/**
 * Logs in again with the saved session.
 */
public class LoginUtils {
    private static LoginUtils instance;

    public static synchronized LoginUtils getInstance() {
        if (instance == null) {
            instance = new LoginUtils();
        }
        return instance;
    }

    /** Opens the login screen, which logs in by itself with the saved token (auto login is set). */
    public void autoLogin(Activity activity) {
        PreferenceStore.getInstance().setAutoLogin("true");
        activity.startActivity(new Intent(activity, A23GamesLoginActivity.class));
    }
}
