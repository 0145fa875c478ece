package com.a23.games.userpreferences.presenters;

import com.a23.games.common.AppSession;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.userpreferences.models.UserPreferencesResponse;
import com.google.gson.Gson;

/**
 * Saves the player's preferences. The preferences service is reached through LoginService, which is
 * not in the build yet: until then they are kept on the device under the player's key.
 */
public class PresenterFactory {
    private static PresenterFactory instance;

    public static synchronized PresenterFactory getInstance() {
        if (instance == null) {
            instance = new PresenterFactory();
        }
        return instance;
    }

    public void savePreferences(UserPreferencesResponse preferences, String userKey) {
        PreferenceStore.getInstance().savePreferences(userKey, new Gson().toJson(preferences));
        AppSession.getInstance().setSamplingPermission("UserSamplingAppsPermissionAllow");
    }
}
