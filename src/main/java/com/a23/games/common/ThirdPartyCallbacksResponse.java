/*
 * Callers fill a message through the setters, and Gson turns it into JSON. Gson's default settings
 * skip null fields, so only the values that were set appear, while fromApp, a primitive, always
 * appears. eventName and eventData have no setters and get values only when Gson reads a page's
 * message into this class. toMap sends the object through JSON and back to give a plain map, where
 * JSON numbers come back as Double and nested objects as maps.
 */
package com.a23.games.common;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * A message to a web page about what happened in the app (Gson), for example the back key; the
 * lobby page's event messages (eventName, eventData) are read into it too.
 */
public class ThirdPartyCallbacksResponse {
    private String event;
    private String type;
    private String token;
    private String userId;
    private String userName;
    private String userType;
    private String currency;
    private String userStatus;
    private String gameId;
    private String gameName;
    private String tableId;
    private String gameVariant;
    private String launchType;
    private String location;
    private String deviceToken;
    private String deviceInfo;
    private String deviceId;
    private String email;
    private String versionName;
    private String sessionId;
    /**
     * As a primitive it is never null, so it is serialized in every message, false unless set.
     */
    private boolean fromApp;
    private String kycStatus;
    private String sound;
    private String vibration;
    private String music;
    private String autoMuck;
    private String fourColorDeck;
    private String autoTopUp;
    private String appState;
    private String deviceType;
    /**
     * Kept as a String, it goes out as a JSON string and not as a JSON boolean.
     */
    private String androidQOrAbove;
    private String state;
    private String channel;
    private String displayType;
    private String campaignName;
    private String userConsent;
    /**
     * A JsonObject is written as a nested JSON object. dataString, by contrast, is written as one
     * quoted string.
     */
    private JsonObject data;
    private String dataString;
    private String ticket;
    private JsonObject config;
    private String vibrationSound;
    private String tourneyId;
    private String remindMe;
    private String amount;
    private String status;
    private String bonus;
    private String totalBalance;
    private String winnings;
    private String funChips;
    private String notificationCount;
    private HashMap<String, String> plpData;
    private HashMap<String, Object> playNowData;
    private JsonObject lobbyConfig;
    private JsonObject lobbyFilters;
    /**
     * Serialized as a JSON array of objects, one per banner map.
     */
    private List<HashMap<String, String>> nduBanners;
    private String orientation;
    private String eventName;
    private HashMap<String, Object> eventData;

    /**
     * event and eventName are separate keys: this sets "event", while getEventName reads
     * "eventName".
     */
    public void setEvent(String event) {
        this.event = event;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public void setGameVariant(String gameVariant) {
        this.gameVariant = gameVariant;
    }

    public void setLaunchType(String launchType) {
        this.launchType = launchType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setFromApp(boolean fromApp) {
        this.fromApp = fromApp;
    }

    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setVibration(String vibration) {
        this.vibration = vibration;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setAutoMuck(String autoMuck) {
        this.autoMuck = autoMuck;
    }

    public void setFourColorDeck(String fourColorDeck) {
        this.fourColorDeck = fourColorDeck;
    }

    public void setAutoTopUp(String autoTopUp) {
        this.autoTopUp = autoTopUp;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setAndroidQOrAbove(String androidQOrAbove) {
        this.androidQOrAbove = androidQOrAbove;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setUserConsent(String userConsent) {
        this.userConsent = userConsent;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setConfig(JsonObject config) {
        this.config = config;
    }

    public void setVibrationSound(String vibrationSound) {
        this.vibrationSound = vibrationSound;
    }

    public void setTourneyId(String tourneyId) {
        this.tourneyId = tourneyId;
    }

    public void setRemindMe(String remindMe) {
        this.remindMe = remindMe;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setWinnings(String winnings) {
        this.winnings = winnings;
    }

    public void setFunChips(String funChips) {
        this.funChips = funChips;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setPlpData(HashMap<String, String> plpData) {
        this.plpData = plpData;
    }

    public void setPlayNowData(HashMap<String, Object> playNowData) {
        this.playNowData = playNowData;
    }

    public void setLobbyConfig(JsonObject lobbyConfig) {
        this.lobbyConfig = lobbyConfig;
    }

    public void setLobbyFilters(JsonObject lobbyFilters) {
        this.lobbyFilters = lobbyFilters;
    }

    public void setNduBanners(List<HashMap<String, String>> nduBanners) {
        this.nduBanners = nduBanners;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    /** The message's fields as a map (those set only). */
    public HashMap<String, Object> toMap() {
        // A plain Gson uses the default settings, which skip null fields; this is why the map
        // holds only the fields that were set.
        Gson gson = new Gson();
        // For example, after only setType("back"), the JSON is {"type":"back","fromApp":false},
        // giving {type=back, fromApp=false}. A config of {"n":1} comes back as a nested map
        // {n=1.0}, because numbers typed as Object are read as Double.
        return gson.fromJson(gson.toJson(this), new TypeToken<HashMap<String, Object>>() { }.getType());
    }

    /**
     * Set only when Gson parses an incoming message into this class.
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * Holds whatever the incoming JSON had, with nested objects read as maps and numbers read as
     * Double.
     */
    public HashMap<String, Object> getEventData() {
        return eventData;
    }
}
