package com.a23.games.common;

import com.a23.games.login.model.UserModel;
import com.a23.games.playermenu.PlayerMenuFragment;

/**
 * Brings the screens on show up to date with a changed profile: the player menu redraws the
 * display name.
 */
public class SyncManager {

    public void sync(UserModel profile) {
        PlayerMenuFragment menu = AppSession.getInstance().getPlayerMenuFragment();
        if (profile != null && menu != null && menu.getView() != null) {
            menu.showDisplayName(profile);
        }
    }
}
