package com.a23.games.playermenu.model;

import com.a23.games.hambergermenu.model.MenuHeaderData;

import java.util.HashMap;
import java.util.List;

/**
 * The player menu as the server sends it (Gson): the rows, the footer links, the upgrade link's
 * action and the rows' look (menuConfig).
 */
public class PlayerMenuDataModel {
    private UpdateInfo updateInfo;
    private List<PlayerHorizontalMenu> horizontalMenus;
    private List<MenuHeaderData> menuHeaders;
    private HashMap<String, String> menuConfig;

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public List<PlayerHorizontalMenu> getHorizontalMenus() {
        return horizontalMenus;
    }

    public List<MenuHeaderData> getMenuHeaders() {
        return menuHeaders;
    }

    public HashMap<String, String> getMenuConfig() {
        return menuConfig;
    }

    /** The upgrade link: its action ("openUpgradeApp") and where it goes. */
    public static class UpdateInfo {
        private String action;
        private HashMap<String, String> actionDetails;

        public String getAction() {
            return action;
        }

        public HashMap<String, String> getActionDetails() {
            return actionDetails;
        }
    }
}
