/*
 * Bridges the game activity's WebView and the native app in both directions. Page JavaScript calls
 * the "android" interface with a JSON string; handleMessage parses it into a
 * ThirdPartyCallbacksRequest and branches on its type to act on the session, analytics,
 * navigation, balance, permission and image-file helpers. Outbound, each send method builds a
 * ThirdPartyCallbacksResponse, serializes it with Gson and hands it to sendToWeb, which evaluates
 * JavaScript in the WebView on the main thread; many also post the same text to the session's web
 * bridge. One shared static instance holds the context, page URL and deep-link map, and the public
 * constructor replaces it and registers the bridge, so that constructor must run before messages
 * are expected.
 */
package com.melsaro.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.lifecycle.Observer;

import com.a23.games.Utils.NetworkUtils;
import com.a23.games.Utils.TourneyEventDetails;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.DownloadTask;
import com.a23.games.common.RunTimePermissionUtils;
import com.a23.games.common.ThirdPartyCallbacksRequest;
import com.a23.games.common.ThirdPartyCallbacksResponse;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.dialogs.ExternalLinkDialog;
import com.a23.games.dialogs.NoInternetDialog;
import com.a23.games.io.FileHelper;
import com.a23.games.login.model.UserModel;
import com.a23.games.preferences.PreferenceStore;
import com.melsaro.communication.PokerCommunication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hdw.models.LocationUpdatedConfigs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A process-wide singleton in practice. getInstance hands out the static instance, and the public
 * constructor overwrites it, so callers of getInstance reach whichever bridge was built last.
 */
public class ThirdPartyGamesWebview {
    /**
     * Set lazily by getInstance through the private constructor, or replaced by the public
     * constructor; never cleared here.
     */
    private static ThirdPartyGamesWebview thirdPartyGamesWebview;
    /**
     * Used to check and request permissions, start activities, build dialogs and save or share
     * files. It stays null when the instance came only from getInstance.
     */
    Context context;
    /**
     * Page URL given at construction; the token reply sends it back to the page in its state
     * field.
     */
    String webUrl;
    private final String tag = ThirdPartyGamesWebview.class.getSimpleName();
    /**
     * Starts empty but is replaced by the constructor argument, which may be null. The token reply
     * reads its size and its "displaytype" and "order" keys, and embeds the whole map as
     * "deepLink".
     */
    private HashMap<String, String> deepLinkMap = new HashMap<>();

    /**
     * Used only by getInstance; leaves context, webUrl and the bridge registration unset.
     */
    private ThirdPartyGamesWebview() {
        super();
    }




    /**
     * Returns true only when read and write storage are both already granted. Otherwise it asks
     * for both with request code 201 and returns false at once; the answer arrives later, and
     * handleMessage waits for it through observePermission.
     */
    private boolean requestStoragePermissions()
    {
        boolean isReadStoragePermGranted = RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context);
        boolean isWriteStoragePermGranted = RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context);
        // Missing either permission triggers a request for both, so the dialog always covers the
        // pair.
        if (!isReadStoragePermGranted || !isWriteStoragePermGranted) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            RunTimePermissionUtils.getInstance().requestPermissions(permissions, 201, context);
            return false;
        }
        return true;
    }

    /**
     * Turns the configs into a Gson tree for embedding as a nested JSON object. Gson maps a null
     * argument to JsonNull, whose getAsJsonObject throws, so null input, like any serialization
     * failure, is caught and yields null.
     */
    public static JsonObject configToJson(LocationUpdatedConfigs configs) {
        try {
            Gson gson = new Gson();
            return gson.toJsonTree(configs).getAsJsonObject();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Creates the private-constructor instance only when none exists. The second null test inside
     * the lock stops two threads that both saw null from each creating one. It never returns null.
     */
    public static ThirdPartyGamesWebview getInstance() {
        if (thirdPartyGamesWebview == null) {
            synchronized (ThirdPartyGamesWebview.class) {
                thirdPartyGamesWebview = thirdPartyGamesWebview == null ? new ThirdPartyGamesWebview() : thirdPartyGamesWebview;
            }
        }
        return thirdPartyGamesWebview;
    }

    /**
     * Splits on '#', for example "key#value" gives ["key", "value"]. Trailing empty parts are
     * dropped, so "key#" gives a single element.
     */
    private String[] splitHashPair(String pair) {
        return pair.split("#");
    }

    /**
     * Dispatches one page message by its type, checked case-insensitively in a fixed order, so the
     * first matching branch wins. The whole body sits in one try, so a parse error or any runtime
     * exception is printed and the message is dropped. A message with no type and no web link
     * reaches the final fallback, where the exception from comparing the null type is caught the
     * same way.
     */
    private void handleMessage(String message) {
        String token = null;
        try {
            AppLogger.getInstance().log("Poker Callbacks::", message);
            // Malformed JSON makes Gson throw here, ending in the outer catch with nothing sent
            // back.
            ThirdPartyCallbacksRequest request = (new Gson()).fromJson(message, ThirdPartyCallbacksRequest.class);
            String type = null;
            String weblink = null;
            if (request.getType() != null) {
                type = request.getType();
            }
            // Token stays null when the page omits it; the getBalance branch treats null
            // differently from an empty string.
            if (request.getToken() != null) {

                token = request.getToken();
            }
            if (request.getWebLink() != null) {
                weblink = request.getWebLink();
            }
            AppLogger.getInstance().log("Fantasy", "value from html" + type);

            // Handshake reply: bundles the session auth token with user, device, launch and
            // settings details so the page can start. Most fields depend on a logged-in user
            // model.
            if (type != null && type.equalsIgnoreCase("token")) {
                ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
                responseObject.setType("token");
                responseObject.setToken(AppSession.getInstance().getAuthToken());
                // Without a user model, the reply carries only type, token, state, channel,
                // display type and campaign name.
                if (AppSession.getInstance().getUserModel() != null) {
                    responseObject.setUserId(AppSession.getInstance().getUserModel().getUserId());
                    responseObject.setUserName(AppSession.getInstance().getUserModel().getUserName());
                    responseObject.setUserType(AppSession.getInstance().getUserModel().getUserType());
                    responseObject.setCurrency(AppSession.getInstance().getUserModel().getCurrency());
                    responseObject.setUserStatus(AppSession.getInstance().getUserModel().getUserStatus());
                    // Game launch data is optional; without it the game id, name, table, variant
                    // and launch type are left unset.
                    if(GameLaunchHolder.getInstance().getLaunchData() != null) {
                        PokerGameLunchDataModel pokerGameLunchDataModel = GameLaunchHolder.getInstance().getLaunchData();
                        responseObject.setGameId(pokerGameLunchDataModel.getGameId());
                        responseObject.setGameName(pokerGameLunchDataModel.getGameName());
                        responseObject.setTableId(pokerGameLunchDataModel.getTableId());
                        responseObject.setGameVariant(pokerGameLunchDataModel.getGameVariant());
                        responseObject.setLaunchType(pokerGameLunchDataModel.getLaunchType());
                    }
                    responseObject.setLocation(AppSession.getInstance().getUserModel().getLocation());
                    responseObject.setDeviceToken(AppSession.getInstance().getFirebaseToken());
                    // Sent as "model,osVersion" joined by a comma.
                    responseObject.setDeviceInfo(AppLogger.getInstance().getDeviceModel() + "," + AppLogger.getInstance().getOsVersion());
                    responseObject.setDeviceId(AppLogger.getInstance().getDeviceId());
                    responseObject.setEmail(AppSession.getInstance().getUserModel().getEmail());
                    AppLogger.getInstance().log("Poker TypeToken Version Name >>", AppSession.getInstance().getAppConfig().version);
                    responseObject.setVersionName(AppSession.getInstance().getAppConfig().version);
                    responseObject.setSessionId(AppSession.getInstance().getSessionId());
                    responseObject.setFromApp(true);
                    // Concatenating with "" sends each status and setting as text, whatever type
                    // the model stores it as.
                    responseObject.setKycStatus("" + AppSession.getInstance().getUserModel().getKycStatus());
                    responseObject.setSound("" + AppSession.getInstance().getUserSettings().getSoundStatus());
                    responseObject.setVibration("" + AppSession.getInstance().getUserSettings().getVibrationStatus());
                    responseObject.setMusic("" + AppSession.getInstance().getUserSettings().getMusicStatus());
                    responseObject.setAutoMuck("" + AppSession.getInstance().getUserSettings().getAutoMuckStatus());
                    responseObject.setFourColorDeck("" + AppSession.getInstance().getUserSettings().getFourColorDeckStatus());
                    responseObject.setAutoTopUp("" + AppSession.getInstance().getUserSettings().getAutoTopUpStatus());
                    responseObject.setAppState("enabled");

                    // A failure in the tablet check is caught locally, so the device type stays
                    // unset and the reply is still sent.
                    try {
                        if (AppLogger.getInstance().isTabletDevice()) {
                            responseObject.setDeviceType("Tablet");
                        } else {
                            responseObject.setDeviceType("Mobile");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // API level 29 or higher is reported as the text "true", anything older as
                    // "false".
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    {
                        responseObject.setAndroidQOrAbove("true");
                    }
                    else
                    {
                        responseObject.setAndroidQOrAbove("false");
                    }
                }

                responseObject.setState(webUrl);
                responseObject.setChannel(AppSession.getInstance().getAppConfig().channel);
                // A deep-link map with two or more entries uses its "displaytype" value, suffixed
                // with "_" and "order" when present, else "Misc". For example {displaytype=banner,
                // order=3} gives "banner_3". A null map, an empty map or a map with one entry
                // gives "Game icon", even when that entry is displaytype.
                if(deepLinkMap != null && deepLinkMap.size() > 1)
                {
                    if (deepLinkMap.containsKey("displaytype"))
                    {
                        responseObject.setDisplayType(deepLinkMap.get("displaytype"));
                        if(deepLinkMap.containsKey("order"))
                        {
                            responseObject.setDisplayType(responseObject.getDisplayType()+ "_" +deepLinkMap.get("order"));
                        }
                    }
                    else{
                        responseObject.setDisplayType("Misc");
                    }
                }
                else
                {
                    responseObject.setDisplayType("Game icon");
                }

                // Falls back to "NA" when there is no campaign data or it has no name.
                if(AppSession.getInstance().getCampaignData() != null && AppSession.getInstance().getCampaignData().getCampaignName() != null) {
                    responseObject.setCampaignName(AppSession.getInstance().getCampaignData().getCampaignName());
                } else {
                    responseObject.setCampaignName("NA");
                }
                // The reply is sent only when a deep-link map exists, so a null map means the page
                // gets no token reply at all. The map is merged in as a nested org.json object
                // under "deepLink", which serializes as a JSON object.
                if (deepLinkMap != null) {
                    HashMap<String,Object> data = responseObject.toMap();
                    data.put("deepLink",new JSONObject(deepLinkMap));
                    sendToWeb(new JSONObject(data).toString());
                }
            } else if (type != null && type.equalsIgnoreCase("closeClient")) {
                // Logs the user out with an empty source, using the stored context, not the game
                // activity.
                CommunicationHandler.getInstance().forceLogout2("", context);
            } else if (type != null && type.equalsIgnoreCase("haptic")) {
                // Passes the page's haptic type straight to the vibrator helper.
                CommunicationHandler.getInstance().vibrate(request.getHapticType(), context);
            } else if (type != null && type.equalsIgnoreCase("openNotifications")) {
                // Opens notifications from the game activity held by GameLaunchHolder.
                CommunicationHandler.getInstance().openNotifications(GameLaunchHolder.getInstance().getGameActivity());
            } else if (type != null && type.equalsIgnoreCase("closeNotifications")) {
                // Closes the notifications screen only when the session still holds one.
                if(AppSession.getInstance() != null && AppSession.getInstance().getNotificationsActivity() != null)
                {
                    AppSession.getInstance().getNotificationsActivity().finish();
                }
            }else if (type != null && type.equalsIgnoreCase("openMyWallet")) {
                // Wallet and side drawer requests are ignored when no game activity is registered;
                // the page's source value is forwarded.
                if(GameLaunchHolder.getInstance().getGameActivity() != null)
                GameLaunchHolder.getInstance().getGameActivity().openMyWallet(request.getSource());
            } else if (type != null && ("plotlineEvents".equalsIgnoreCase(type) || "plotLineEvent".equalsIgnoreCase(type))) {
                // Re-parses the raw message as a ThirdPartyCallbacksResponse to read its event
                // name and data. Both type spellings lead here, and the inner catch drops only
                // this event.
                try {
                    ThirdPartyCallbacksResponse thirdPartyCallbacksResponse = (new Gson()).fromJson(message, ThirdPartyCallbacksResponse.class);
                    HashMap<String, Object> data = thirdPartyCallbacksResponse.getEventData();
                    if (AppSession.getInstance().getEventTracker() != null) {
                        AppSession.getInstance().getEventTracker().trackPlotlineEvent( thirdPartyCallbacksResponse.getEventName(), data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type != null && "forceLogout".equalsIgnoreCase(type)) {
                // Unlike closeClient, this logout passes "pokerLobby" as the source and the game
                // activity as the context.
                CommunicationHandler.getInstance().forceLogout2("pokerLobby", GameLaunchHolder.getInstance().getGameActivity());
            } else if (type != null && type.equalsIgnoreCase("openSideDrawer")) {
                if (GameLaunchHolder.getInstance().getGameActivity() != null)
                    GameLaunchHolder.getInstance().getGameActivity().openSideDrawer(request.getSource());
            } else if (type != null && type.equalsIgnoreCase("getBalance")) {
                // An empty token is logged and skipped. A missing token is null, which does not
                // equal "", so the balance request still goes out with a null token.
                if ("".equalsIgnoreCase(token)) {
                    AppLogger.getInstance().log("samplejavascript", "token is empty");
                } else {
                    CommunicationHandler.getInstance().handleBalanceResult(token, "html");
                }
            } else if (weblink != null && !"".equalsIgnoreCase(weblink)) {
                // Sits before most type checks, so any message carrying a non-empty webLink whose
                // type matched none of the branches above is downloaded here. Its type is never
                // tested.
                launchWebLink(weblink);
            } else if (type != null && type.equalsIgnoreCase("toastMessage")) {
                // Shows the page's message text as a native toast over the game activity.
                AppLogger.getInstance().showToast(GameLaunchHolder.getInstance().getGameActivity(), request.getMessage());
            } else if (type != null && type.equalsIgnoreCase("orientation")) {

                // Nothing happens without an orientation value. The screen value decides the
                // cleanup and analytics, and then the orientation is applied whatever the screen.
                if (request.getOrientation() != null) {
                    String orientation = request.getOrientation();
                    String screenType = request.getScreen();
                    if (screenType != null && "table".equalsIgnoreCase(screenType)) {
                        // Reaching the table screen means loading is over, so the loader dialog is
                        // dismissed and the loading activity finished.
                        if(AppSession.getInstance().getLoaderDialog() != null && AppSession.getInstance().getLoaderDialog().isShowing()) {
                            AppSession.getInstance().getLoaderDialog().dismiss();
                        }
                        if(AppSession.getInstance() != null && AppSession.getInstance().getLoadingActivity() != null) {
                            AppSession.getInstance().getLoadingActivity().finish();
                        }
                        // Analytics events are recorded only for the four listed channel values.
                        // The same four-value channel test chooses the payload form in several
                        // send methods and in sendToWeb.
                        if ("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2android".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                            CleverTapAnalytics.getInstance().recordGameTableEvent("IPMAN Game table");
                        }
                    }
                    if (screenType != null && "tournament".equalsIgnoreCase(screenType)) {
                        // The tournament screen finishes the loading activity but leaves the
                        // loader dialog showing.
                        if(AppSession.getInstance() != null && AppSession.getInstance().getLoadingActivity() != null) {
                            AppSession.getInstance().getLoadingActivity().finish();
                        }
                        if ("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2android".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                            CleverTapAnalytics.getInstance().recordScreenEvent("IPMAN tournament");
                        }
                    }
                    if (screenType != null && "Lobby".equalsIgnoreCase(screenType)) {
                        if ("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2android".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                            CleverTapAnalytics.getInstance().recordScreenEvent("IPMAN Lobby");
                        }

                    }
                    GameLaunchHolder.getInstance().getGameActivity().setOrientation(orientation);
                }
            } else if (type != null && "subcriptionType".equalsIgnoreCase(type)) {
                // The type is spelled "subcriptionType" on the wire and must match exactly,
                // ignoring case. The reply is typed "profile" and carries only user type and
                // currency.
                ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
                responseObject.setType("profile");
                if (AppSession.getInstance().getUserModel() != null) {
                    responseObject.setUserType(AppSession.getInstance().getUserModel().getUserType());
                    responseObject.setCurrency(AppSession.getInstance().getUserModel().getCurrency());
                }
                sendToWeb((new Gson()).toJson(responseObject));
            } else if (type != null && "branchEvent".equalsIgnoreCase(type)) {
                // Same re-parse as the event branch above, but forwards to the tracker's
                // branch-event method.
                try {
                    ThirdPartyCallbacksResponse thirdPartyCallbacksResponse = (new Gson()).fromJson(message, ThirdPartyCallbacksResponse.class);
                    HashMap<String, Object> branchData = thirdPartyCallbacksResponse.getEventData();
                    if (AppSession.getInstance().getEventTracker() != null) {
                        AppSession.getInstance().getEventTracker().trackBranchEvent( thirdPartyCallbacksResponse.getEventName(), branchData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type != null && ("showHeader".equalsIgnoreCase(type) || "hideHeader".equalsIgnoreCase(type))) {
                // header visibility requests need no handling here
            }
            else if (type != null && "UpdateBalance".equalsIgnoreCase(type)) {
                // Refreshes the balance with the session's own auth token, not any token in the
                // message.
                AppLogger.getInstance().log("PK Token In updateBalance", "");
                AppLogger.getInstance().showToast("UpdateBalance");
                try
                {
                    CommunicationHandler.getInstance().handleBalanceResult(AppSession.getInstance().getAuthToken(), "html");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else if (type != null && "UpdateFunBalance".equalsIgnoreCase(type)) {
                // The fun-mode flag is set only after the balance request returns, so if that call
                // throws, the flag stays unchanged.
                try
                {
                    AppLogger.getInstance().log("PK Toggle Switch::", type);
                    CommunicationHandler.getInstance().handleBalanceResult(AppSession.getInstance().getAuthToken(), "html");
                    GameLaunchHolder.getInstance().setFunMode(true);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else if (type != null && "UpdateCashBalance".equalsIgnoreCase(type)) {
                // Mirror of the fun-balance branch: same refresh, then the flag is cleared for
                // cash play.
                try
                {
                    CommunicationHandler.getInstance().handleBalanceResult(AppSession.getInstance().getAuthToken(), "html");
                    AppLogger.getInstance().log("PK Toggle Switch2::", type);
                    GameLaunchHolder.getInstance().setFunMode(false);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else if (type != null && "apploaded".equalsIgnoreCase(type)) {
                // Page-ready hook. It notifies the activity, replays any pending deep link, sends
                // the consent value, flushes queued leaderboard and rakeback data, then always
                // sends the KYC status and location config. Data queued before the page loaded
                // reaches it here.
                if (GameLaunchHolder.getInstance().getGameActivity() != null) {
                    GameLaunchHolder.getInstance().getGameActivity().onAppLoaded();
                }

                // The pending deep-link map is kept in the session. The loader is dismissed only
                // if handling the deep link does not throw.
                HashMap hashMap = AppSession.getInstance().getPokerDeepLinkMap();
                AppLogger.getInstance().log("Robin", "checkfor data in pokerDeepLinkMap in type apploaded request" + hashMap);

                if (hashMap != null) {
                    try {
                        PokerCommunication.getInstance().handleDeepLink(hashMap);
                        if(AppSession.getInstance().getLoaderDialog() != null && AppSession.getInstance().getLoaderDialog().isShowing()) {
                            AppSession.getInstance().getLoaderDialog().dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Always sent; userConsent stays absent when there is no user model.
                ThirdPartyCallbacksResponse thirdPartyCallbacksResponse = new ThirdPartyCallbacksResponse();
                thirdPartyCallbacksResponse.setType("useConsent");
                UserModel userModel = AppSession.getInstance().getUserModel();
                if(userModel != null) {
                    thirdPartyCallbacksResponse.setUserConsent("" + userModel.getUserConsent());

                }
                sendToWeb((new Gson()).toJson(thirdPartyCallbacksResponse));


                String lbData = GameLaunchHolder.getInstance().getLbData();
                AppLogger.getInstance().log("lbData11::", lbData);
                // "".equalsIgnoreCase(null) is false, so a null value passes the first test and is
                // stopped by the null check. This queue is not cleared, so it is resent on every
                // apploaded.
                if (!"".equalsIgnoreCase(lbData) && lbData != null) {
                    AppLogger.getInstance().log("lbDataLL11", lbData);
                    // getInstance never returns null, so only the activity check decides.
                    if (GameLaunchHolder.getInstance().getGameActivity() != null && getInstance() != null) {
                        AppLogger.getInstance().log("lbDataLL12", lbData);
                        getInstance().sendLeaderboardData(lbData);
                    }
                }

                String rbData = GameLaunchHolder.getInstance().getRbData();
                if (rbData != null && !"".equalsIgnoreCase(rbData)) {
                    AppLogger.getInstance().log("rbData", rbData);
                    if (GameLaunchHolder.getInstance().getGameActivity() != null && getInstance() != null) {
                        AppLogger.getInstance().log("rbData_2", rbData);
                        // The queued value takes the form "type#json": the part before '#' becomes
                        // the message type and the part after it the payload. It is cleared after
                        // sending so it goes out once.
                        String[] rbDataArray = splitHashPair(rbData);
                        getInstance().sendRakeBackData(rbDataArray[0], rbDataArray[1]);
                        GameLaunchHolder.getInstance().setRbData(null);
                    }
                }

                String lbUpdateData = GameLaunchHolder.getInstance().getLbUpdateData();
                if (lbUpdateData != null && !"".equalsIgnoreCase(lbUpdateData)) {
                    AppLogger.getInstance().log("lbupdateData", lbUpdateData);
                    // Requires a context, which only the public constructor sets. The queue is
                    // then cleared so the update is sent once.
                    if (context != null) {
                        AppLogger.getInstance().log("lbupdateData2", lbUpdateData);
                        sendPokerLeaderboardUpdate(lbUpdateData);
                        GameLaunchHolder.getInstance().setLbUpdateData(null);
                    }
                }
                // Sent unconditionally; a null config still goes out as an updateConfig message
                // without a config field.
                getInstance().sendKycUpdate(GameLaunchHolder.getInstance().getKycStatus());
                getInstance().sendConfigUpdate(GameLaunchHolder.getInstance().getLocationConfigs());

            } else if (type != null && "RemindMe".equalsIgnoreCase(type)) {
                // Forwards the request's data object to the activity as its JSON text.
                GameLaunchHolder.getInstance().getGameActivity().onRemindMe(request.getData().toString());
            } else if (type != null && "homepage".equalsIgnoreCase(type)) {
                // Resyncs the socket state when the page reports it is on the home page; failures
                // are only printed.
                try {
                    CommunicationHandler.getInstance().syncSocketState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type != null && "redirection".equalsIgnoreCase(type)) {
                try {
                    // Internal redirection needs a context, the "internal" type and a URL, and
                    // opens the URL in WebViewActivity under the "weburl" extra. Anything else,
                    // including a missing context, takes the external path. A missing redirection
                    // type throws here and is caught below, so nothing opens.
                    if (context != null && request.getRedirectionType().equalsIgnoreCase("internal") && request.getRedirectionUrl() != null) {
                        AppLogger.getInstance().log("Cb Internal Redirection", request.getRedirectionUrl());
                        AppSession.getInstance().setRedirectionSource("insideappredirection");
                        Intent redirectionIntent = new Intent(context, WebViewActivity.class);
                        redirectionIntent.putExtra("weburl", request.getRedirectionUrl());
                        context.startActivity(redirectionIntent);
                    } else {
                        // The external path needs only a URL; it hands a new link dialog to the
                        // session.
                        AppLogger.getInstance().log("Cb External Redirection", request.getRedirectionUrl());
                        if (request.getRedirectionUrl() != null && AppSession.getInstance() != null) {
                            AppSession.getInstance().setExternalLinkDialog(new ExternalLinkDialog(context, request.getRedirectionUrl()));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type != null && "openPokerLeaderboard".equalsIgnoreCase(type)) {
                // Opens the leaderboard as a deep link with the type as its Location. Any request
                // data is then stored as the banner deep-link map, keeping only its string values.
                try {
                    HashMap hashMap = new HashMap();
                    hashMap.put("Location", type);
                    hashMap.put("from", "html");
                    AppLogger.getInstance().log("Jordan", "checkfor data in pokerDeepLinkMap in type apploaded request" + hashMap);
                    try {
                        PokerCommunication.getInstance().handleDeepLink(hashMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Skipped when data is absent or empty, so an earlier banner map stays in the
                    // session.
                    if(request.getData() != null && request.getData().size() > 0) {
                        AppLogger.getInstance().log("PK LB Banner Deeplink Data::", request.getData().toString());
                        HashMap<String,String> pokerlbBannerDeepLinkmap = jsonToStringMap(request.getData());
                        AppLogger.getInstance().log("PK LB Banner Deeplink Data1::", pokerlbBannerDeepLinkmap.toString());
                        AppSession.getInstance().setPokerLbBannerDeepLinkMap(pokerlbBannerDeepLinkmap);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type != null && "gameJoinCheck".equalsIgnoreCase(type)) {
                // Passes "oncreate", which makes sendGameJoinCheck start the login-consent check
                // rather than reply to the page.
                sendGameJoinCheck("oncreate");
            }else if (type != null && "showKyc".equalsIgnoreCase(type)) {
                // The raw message is forwarded to the web bridge first. The native KYC banner is
                // shown only when bannerState is "true", ignoring case; any other value or a
                // missing one shows nothing.
                try {
                        String bannerState = request.getBannerState();
                        String showKycFrom = request.getShowKycFrom();
                        if(AppSession.getInstance().getWebBridge() != null) {
                            AppSession.getInstance().getWebBridge().postMessage(message);
                        }

                    if("true".equalsIgnoreCase(bannerState))
                    {
                        CommunicationHandler.getInstance().displayKycBanner(GameLaunchHolder.getInstance().getGameActivity(), showKycFrom,"gameJoinsEvent",bannerState);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (type != null && "mixpanelEvent".equalsIgnoreCase(type)) {
                // Same re-parse as the other event branches, routed to the tracker's mixpanelEvent
                // method.
                try {
                    ThirdPartyCallbacksResponse thirdPartyCallbacksResponse = (new Gson()).fromJson(message, ThirdPartyCallbacksResponse.class);
                    HashMap<String, Object> data = thirdPartyCallbacksResponse.getEventData();

                    if (AppSession.getInstance().getEventTracker() != null) {
                        AppSession.getInstance().getEventTracker().trackMixpanelEvent( thirdPartyCallbacksResponse.getEventName(), data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type != null && "webCTEvent".equalsIgnoreCase(type)) {
                // Routed to the session web bridge's trackWebEvent instead of the event tracker,
                // so it is dropped when no bridge is set.
                try {
                    ThirdPartyCallbacksResponse thirdPartyCallbacksResponse = (new Gson()).fromJson(message, ThirdPartyCallbacksResponse.class);
                    HashMap<String, Object> data = thirdPartyCallbacksResponse.getEventData();

                    if (AppSession.getInstance().getWebBridge() != null) {
                        AppSession.getInstance().getWebBridge().trackWebEvent( thirdPartyCallbacksResponse.getEventName(), data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if ("imagedataurl".equalsIgnoreCase(type)) {
                // On API 29 and above the image is saved or shared without asking for storage
                // permissions.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                        saveOrShareImage(request);
                }
                else
                {
                    // With permission already held, the image is handled at once; otherwise the
                    // request is parked until the permission answer arrives.
                    if(requestStoragePermissions()) {

                        saveOrShareImage(request);
                    }
                    else {
                        // Posted to the main looper because LiveData requires observeForever on
                        // the main thread, and this code runs on the bridge's own thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            observePermission(request);
                        });
                    }
                }
            }else if ("activetablecount".equalsIgnoreCase(type)) {
                // Stores the page's active table count in the session; nothing is sent back.
                AppSession.getInstance().setActiveTableCount(request.getActiveTableCount());
            } else {
                // Fallback: any other type becomes a deep link. Location holds the type and "from"
                // is "html", then every top-level field of the raw message is merged in. Message
                // keys named Location or from overwrite those two, and Gson turns JSON numbers in
                // the message into Double.
                HashMap hashMap = new HashMap();
                hashMap.put("Location", type);
                hashMap.put("from", "html");
                hashMap.putAll((HashMap) new Gson().fromJson(message, HashMap.class));
                // Add-cash opens its screen directly with fixed source and click-location values,
                // so it does not go through the deep-link handler.
                if ("openAddCash".equalsIgnoreCase(type)) {
                    hashMap.put("addCashSrc", "Poker");
                    hashMap.put("clickLocation", "ThirdPartyLink");
                    CommunicationHandler.getInstance().openSelectedScreen(GameLaunchHolder.getInstance().getGameActivity(), hashMap, "");
                } else {
                    // Contact-us carries the request's data map and source; every other fallback
                    // type is tagged as coming from the quick menu.
                    if (type.equalsIgnoreCase("openContactUs")) {
                        hashMap.put("dataMap", request.getDataMap());
                        hashMap.put("dataSrc", request.getDataSrc());
                    } else {
                        hashMap.put("clickLocation", "Quick menu");
                    }
                    AppLogger.getInstance().logMessage("fanatsy context check" + context);
                    try {
                        PokerCommunication.getInstance().handleDeepLink(hashMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves or shares only when the observed result is true; a denial drops the request without
     * notice.
     */
    private void onPermissionResult(ThirdPartyCallbacksRequest request, Boolean result)
    {
        if(result)
        {
            saveOrShareImage(request);
        }
    }
    /**
     * Waits for one permission answer from FileHelper's LiveData. observeForever can deliver a
     * value already stored there during the call itself. The flag is still false at that moment,
     * so a stale answer from an earlier request is ignored; the flag turns true only after
     * registration.
     */
    private void observePermission(ThirdPartyCallbacksRequest req)
    {
        final boolean[] registered = {false};
        Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (!registered[0]) {
                    return;
                }
                // The observer removes itself before acting, so one request leads to at most one
                // save or share.
                FileHelper.instance.getPermissionResult().removeObserver(this);
                onPermissionResult(req, result);
            }
        };
        FileHelper.instance.getPermissionResult().observeForever(observer);
        registered[0] = true;
    }
    /**
     * Uses "pokerImage.png" when the request gives an empty file name. The action picks the work:
     * "share" sends the image with the title and description joined by a space, and "save" writes
     * the file and toasts the title. Any other action does nothing.
     */
    private void saveOrShareImage(ThirdPartyCallbacksRequest req)
    {
        String fileName = "pokerImage.png";
        if(!req.getFileName().isEmpty())
        {
            fileName = req.getFileName();
        }
        switch (req.getAction())
        {
            case "share":
                String shareText = req.getTitle() + " "+ req.getDescription();
                FileHelper.instance.shareImage(context,req.getImageData(),fileName, shareText);
                break;
            case "save":
                FileHelper.instance.saveImage(context,req.getImageData(),fileName);
                AppLogger.getInstance().showToast(req.getTitle());
                break;
        }
    }

    /**
     * The key becomes the message type. For the four listed channels the value must be JSON object
     * text and is embedded as a nested object; otherwise it is sent as a plain string. Invalid
     * JSON throws and is caught, so nothing is sent.
     */
    public void sendRakeBackData(String key, String value) {
        AppLogger.getInstance().logMessage("PK sendRakeBackDataToPoker() key:"+key+", data:"+value);
        try {
            // "".equalsIgnoreCase(null) is false, so a null value passes the first test and is
            // stopped by the null check.
            if (!"".equalsIgnoreCase(value) && (value != null && value.length() > 0)) {

                ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
                responseObject.setType(key);
                if(AppSession.getInstance() != null && ("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2android".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)))
                {
                    // The value is parsed by org.json and re-parsed by Gson's parser so it can go
                    // into the Gson-typed data field.
                    JSONObject jsonObject = new JSONObject(value);
                    responseObject.setData((JsonObject) new JsonParser().parse(jsonObject.toString()));
                }
                else {
                    responseObject.setDataString(value);
                }
                String data = (new Gson()).toJson(responseObject);
                // Goes to both the WebView and the session web bridge, when one is set.
                sendToWeb(data);
                if(AppSession.getInstance().getWebBridge() != null) {
                    AppSession.getInstance().getWebBridge().postMessage(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both type and ticket carry the same fixed "myticket" text.
     */
    public void sendMyTicket() {
        try {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("myticket");
            responseObject.setTicket("myticket");
            String data = (new Gson()).toJson(responseObject);
            sendToWeb(data);
            if(AppSession.getInstance().getWebBridge() != null) {
                AppSession.getInstance().getWebBridge().postMessage(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The config is embedded as a nested object when present; with null configs the message
     * carries only its type.
     */
    public void sendConfigUpdate(LocationUpdatedConfigs configs) {
        try {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("updateConfig");
            if(configs != null) {
                responseObject.setConfig(configToJson(configs));
            }
            String data = (new Gson()).toJson(responseObject);
            sendToWeb(data);
            if(AppSession.getInstance().getWebBridge() != null) {
                AppSession.getInstance().getWebBridge().postMessage(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a message with only the given type, and only to the WebView, not the web bridge.
     */
    public void sendDeepLinkData(String type) {
        AppLogger.getInstance().logMessage("fanasy checkfor sendDeepLinkDataToFF" + context);
        try {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType(type);
            String data = (new Gson()).toJson(responseObject);
            sendToWeb(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the given value in a "vibrationAndSound" message for both the WebView and the web
     * bridge.
     */
    public void sendVibrationSound(String type) {
        try {
            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("vibrationAndSound");
            responseObject.setVibrationSound(type);
            String data = (new Gson()).toJson(responseObject);
            sendToWeb(data);
            if(AppSession.getInstance().getWebBridge() != null) {
                AppSession.getInstance().getWebBridge().postMessage(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends {"RemindMeEnable": value} as JSON text in the string data field, not as a nested
     * object, and only to the WebView.
     */
    public void sendRemindMeStatus(String enable) {
        try {
            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("RemindMeStatus");
            JSONObject parentObject = new JSONObject();
            parentObject.put("RemindMeEnable",enable);
            responseObject.setDataString(parentObject.toString());
            String data = (new Gson()).toJson(responseObject);
            getInstance().sendToWeb(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the "RemindMeStatus" type with sendRemindMeStatus but carries the tourney id and
     * remindMe fields instead. Without tourney details the access throws and is caught, so nothing
     * is sent.
     */
    public void sendTourneyRemindMe(String enable) {
        try {
            TourneyEventDetails event = GameLaunchHolder.getInstance().getTourneyEventDetails();
            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("RemindMeStatus");
            responseObject.setTourneyId(event.getTourneyId());
            responseObject.setRemindMe(enable);
            String data = (new Gson()).toJson(responseObject);
            sendToWeb(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag goes out as the text "true" or "false" in the state field, the same field the token
     * reply uses for the page URL.
     */
    public void sendGpsStateChange(boolean isEnable) {
        AppLogger.getInstance().logMessage("fanasy setGPSCheckAfterBioChange" + isEnable);
        try {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("stateChange");
            responseObject.setState(isEnable + "");
            String data = (new Gson()).toJson(responseObject);
            sendToWeb(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the amount as text with the status and user type. Without a user model the lookup
     * throws and is caught, so nothing is sent.
     */
    public void sendAddCashResult(int amount, String status) {
        AppLogger.getInstance().log("fanasy checkfor thirdpartygamewebview", "amount" + amount + "..." + "status" + status);
        try {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("addCash");
            responseObject.setAmount(String.valueOf(amount));
            responseObject.setStatus(status);
            responseObject.setUserType(AppSession.getInstance().getUserModel().getUserType());
            String data = (new Gson()).toJson(responseObject);
            AppLogger.getInstance().log("fantasy thirdpartygamewebview", "data:::" + data + "..." + "context" + context);
            sendToWeb(data);
            if(AppSession.getInstance().getWebBridge() != null) {
                AppSession.getInstance().getWebBridge().postMessage(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The given amount travels in the token field. Total balance adds cash and fun chips, so cash
     * 100.0 and fun chips 50.0 give "150.0". Numbers become Java double text, and currency is
     * added only for the four listed channels. Without a user model the method throws and is
     * caught, so nothing is sent.
     */
    public void sendBalanceUpdate(String amount) {
        AppLogger.getInstance().log("fantasy checkfor thirdpartygamewebview balance update to html games ", "amount" + amount);
        try {
            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("balance");
            responseObject.setToken(amount);
            UserModel userModel = AppSession.getInstance().getUserModel();
            double totalBalance = userModel.getCashBalance() + userModel.getFunChips();
            double winningsCash = userModel.getWinnings();
            // The bonus goes through its text form to become a double.
            double cashBonus = Double.parseDouble(userModel.getBonus() + "");
            String currency = userModel.getCurrency();
            double funchips = userModel.getFunChips();
            responseObject.setBonus(cashBonus + "");
            responseObject.setTotalBalance(totalBalance + "");
            responseObject.setWinnings(winningsCash + "");
            responseObject.setFunChips(funchips + "");
            responseObject.setUserName(AppSession.getInstance().getUserModel().getUserName());
            if ("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2android".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)) {
                responseObject.setCurrency(currency + "");
                responseObject.setUserName(AppSession.getInstance().getUserModel().getUserName());
            }
            String data = (new Gson()).toJson(responseObject);
            AppLogger.getInstance().log("fantasy thirdpartygamewebview", "data:::" + data + "..." + "context" + context);
            sendToWeb(data);
            if(AppSession.getInstance().getWebBridge() != null) {
                AppSession.getInstance().getWebBridge().postMessage(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     /**
      * Downloads the link with a DownloadTask tied to the game activity when the network is up;
      * otherwise the session shows a no-internet dialog. Any exception is only printed.
      */
     void launchWebLink(String weblink) {
        try {
            if (NetworkUtils.isNetworkAvailable(GameLaunchHolder.getInstance().getGameActivity())) {
                DownloadTask downloadTask = new DownloadTask(GameLaunchHolder.getInstance().getGameActivity());
                downloadTask.execute(weblink);
            }
            else
            {
                AppSession.getInstance().showNoInternetDialog(new NoInternetDialog(GameLaunchHolder.getInstance().getGameActivity()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps only the string-valued top-level entries. For example {"a":"x","b":2,"c":{}} gives
     * {a=x}, since Gson reads numbers as Double and objects as maps. A null input or a parse
     * failure returns an empty map, never null.
     */
    public HashMap<String,String> jsonToStringMap(JsonObject json) {
        HashMap<String,String> resultMap = new HashMap<>();
        HashMap<String, String> songWithDuration = new HashMap<>();
        if(json != null)
        {
            try {
                Gson gson = new Gson();
                Object value = gson.fromJson(json,new TypeToken<HashMap<String,Object>>(){}.getType());


                AppLogger.getInstance().log("JsonData:",""+value);

                if (value != null)
                {
                    HashMap<String,Object> mapResult = (HashMap<String, Object>) value;
                    for ( Map.Entry<String,Object> keyValues : mapResult.entrySet())
                    {
                        AppLogger.getInstance().log("A23GamesApplication","printDeeplinkMap:keyValues:key:"+keyValues.getKey()+" ,value:"+keyValues.getValue());
                        if(keyValues.getValue() instanceof  String)
                        {
                            resultMap.put(keyValues.getKey(),(String) keyValues.getValue());
                        }

                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();

            }
        }

        return resultMap;
    }
    /**
     * Tells the page the back button was pressed, with a type-only message to the WebView only.
     */
    public void sendBackPressed() {
        AppLogger.getInstance().logMessage("fanasy sendBackPressedEventToFF" + context);
        try {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("onbackpressed");
            String data = (new Gson()).toJson(responseObject);
            sendToWeb(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the count as text under the "getNotifications" type.
     */
    public void sendNotificationCount(int count) {
        try {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("getNotifications");
            responseObject.setNotificationCount(count + "");
            String data = (new Gson()).toJson(responseObject);
            sendToWeb(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the map through as the message's plpData, to the WebView only.
     */
    public void sendPlpClick(HashMap<String,String> map) {
        AppLogger.getInstance().logMessage("fanasy checkfor sendDeepLinkDataToFF" + context);
        try {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("plpclick");
            responseObject.setPlpData(map);
            String data = (new Gson()).toJson(responseObject);
            sendToWeb(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Forwards the KYC value unchanged, which may be null, to both the WebView and the web bridge.
     */
    public void sendKycUpdate(String isKycCompleted) {
        try
        {
            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("kycUpdate");
            responseObject.setKycStatus(isKycCompleted );
            String data = (new Gson()).toJson(responseObject);
            sendToWeb(data);
            if(AppSession.getInstance().getWebBridge() != null) {
                AppSession.getInstance().getWebBridge().postMessage(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rules as sendRakeBackData with the fixed type "lbData": empty or null data is skipped,
     * the four channels get a parsed JSON object and others a string.
     */
    public void sendLeaderboardData(String data) {
        AppLogger.getInstance().logMessage("PK LB Sending LBData"+data);
        try
        {
            if (!"".equalsIgnoreCase(data) && (data != null && data.length() > 0))
            {
                AppLogger.getInstance().log("lbData1.6::", data);
                ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
                responseObject.setType("lbData");
                if(AppSession.getInstance() != null && ("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2android".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)))
                {
                    JSONObject jsonObject = new JSONObject(data);
                    responseObject.setData((JsonObject) new JsonParser().parse(jsonObject.toString()));
                }
                else {
                    responseObject.setDataString(data);
                }
                String lbData = (new Gson()).toJson(responseObject);
                sendToWeb(lbData);
                if (AppSession.getInstance().getWebBridge() != null)
                {
                    AppSession.getInstance().getWebBridge().postMessage(lbData);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Null or empty maps are skipped; otherwise the map is embedded as-is under playNowData.
     */
    public void sendPlayNowData(HashMap<String,Object> data) {
        AppLogger.getInstance().logMessage("PK LB Sending PlayNowData"+data);
        try
        {
            if(data != null && data.size() > 0)
            {
                ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
                responseObject.setType("playNowData");
                responseObject.setPlayNowData(data);
                String lbData = (new Gson()).toJson(responseObject);
                sendToWeb(lbData);
                if (AppSession.getInstance().getWebBridge() != null)
                {
                    AppSession.getInstance().getWebBridge().postMessage(lbData);
                }

            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Same shape as sendLeaderboardData, typed "PokerLBUpdate".
     */
    public void sendPokerLeaderboardUpdate(String data) {
        AppLogger.getInstance().logMessage("PK Lb Data Sending To Poker::"+data);
        try
        {
            if (!"".equalsIgnoreCase(data) && (data != null && data.length() > 0))
            {
                ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
                responseObject.setType("PokerLBUpdate");
                if(AppSession.getInstance() != null && ("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2android".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel)))
                {
                    JSONObject jsonObject = new JSONObject(data);
                    responseObject.setData((JsonObject) new JsonParser().parse(jsonObject.toString()));
                }
                else {
                    responseObject.setDataString(data);
                }
                String pokerlbData = (new Gson()).toJson(responseObject);
                sendToWeb(pokerlbData);
                if (AppSession.getInstance().getWebBridge() != null)
                {
                    AppSession.getInstance().getWebBridge().postMessage(pokerlbData);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Always sends the lobby config and filters from the session under the "homepage" type. Data
     * is added only when non-empty, and then it is parsed as a JSON object whatever the channel,
     * so invalid text throws and nothing at all is sent.
     */
    public void sendLobbyData(String data) {
        AppLogger.getInstance().logMessage("PK Lobby Data Sending To Poker::"+data);
        try
        {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("homepage");

            responseObject.setLobbyConfig(AppSession.getInstance().getLobbyConfig());
            responseObject.setLobbyFilters(AppSession.getInstance().getLobbyFilters());


            if (!"".equalsIgnoreCase(data) && (data != null && data.length() > 0))
            {

                JSONObject jsonObject = new JSONObject(data);
                responseObject.setData((JsonObject) new JsonParser().parse(jsonObject.toString()));
            }
            String pokerlbData = (new Gson()).toJson(responseObject);

                sendToWeb(pokerlbData);
                if (AppSession.getInstance().getWebBridge() != null)
                {
                    AppSession.getInstance().getWebBridge().postMessage(pokerlbData);
                }

        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Type-only message sent to both the WebView and the web bridge.
     */
    public void sendLogoutSuccess() {
        try
        {
            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("logoutsuccess");
            String pokerlbData = (new Gson()).toJson(responseObject);

            sendToWeb(pokerlbData);
            if (AppSession.getInstance().getWebBridge() != null)
            {
                AppSession.getInstance().getWebBridge().postMessage(pokerlbData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The from value picks the work. "" replies to the page with the user's consent, "oncreate"
     * asks the communication handler to check login consent, and any other value does nothing.
     * With "" and no user model, nothing is sent.
     */
    public void sendGameJoinCheck(String from) {
        JSONObject jsonObject = null;
        try
        {
            UserModel userModel = AppSession.getInstance().getUserModel();
            Map map = new HashMap();
            if(userModel != null){
                try {
                    // Clears the consent flag on the shared user model for pseudo users before the
                    // consent value is read.
                    if("pseudo".equalsIgnoreCase(userModel.getUserType())) {
                        userModel.setUserConsentFlag(false);
                    }

                    map.put("type","gameJoinCheckAck");
                    // Built with org.json, so the reply looks like
                    // {"type":"gameJoinCheckAck","gameJoinCheckAck":"true"}, with the consent as
                    // text.
                    map.put("gameJoinCheckAck",""+userModel.getUserConsent());

                    jsonObject = new JSONObject(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if(jsonObject != null && "".equalsIgnoreCase(from))
            {
                sendToWeb(jsonObject.toString());
            }
            else if("oncreate".equalsIgnoreCase(from))
            {
                CommunicationHandler.getInstance().checkLoginConsent("GameJoin");
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }



    /**
     * Posts to the main looper because WebView calls must run on the UI thread, while callers such
     * as the bridge run on other threads. The channel and the game activity's WebView are read
     * when the post runs; with no WebView at that point the message is dropped silently.
     */
    public void sendToWeb(String responseData) {
        try {
            AppLogger.getInstance().log("fantasy", "sendMessageToWeb");
            Handler hander = new Handler(Looper.getMainLooper());
            hander.post(new Runnable() {
                @Override
                public void run() {

                    // Default form calls the page's global dataToClient with the payload written
                    // in as a JavaScript expression, so a JSON object arrives as an object.
                    String url = "javascript:dataToClient("+responseData+")";
                    if("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2android".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppConfig().channel) ) {
                        // The four listed channels instead get a window event named dataToClient
                        // whose data is the payload quoted as a string literal, so the page
                        // receives text to parse, not an object.
                        url = "(function(){" +
                                    "let event = new Event('dataToClient'); "+ "event.data =" + JSONObject.quote(responseData) + "; "  +
                                    "window.dispatchEvent(event);"+
                                    "})();";
                    }
                    if(GameLaunchHolder.getInstance() != null && GameLaunchHolder.getInstance().getGameActivity() != null && GameLaunchHolder.getInstance().getGameActivity().webView != null) {
                        GameLaunchHolder.getInstance().getGameActivity().webView.evaluateJavascript(url, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                AppLogger.getInstance().log("samplejavascript", "onReceiveValue of evaluateJavascript method called");
                            }
                        });
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void sendNduBanners(List<HashMap<String, String>> ndu_banners) {
        try
        {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("nduBanners");
            responseObject.setNduBanners(ndu_banners);
            String nduData = (new Gson()).toJson(responseObject);

            sendToWeb(nduData);
            if (AppSession.getInstance().getWebBridge() != null)
            {
                AppSession.getInstance().getWebBridge().postMessage(nduData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void sendOrientationAck(String orientation) {
        try
        {

            ThirdPartyCallbacksResponse responseObject = new ThirdPartyCallbacksResponse();
            responseObject.setType("orientation");
            responseObject.setOrientation(orientation+"Ack");
            String orientationdata = (new Gson()).toJson(responseObject);
            sendToWeb(orientationdata);

        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Exposed to page JavaScript. Its methods run on the WebView's bridge thread, not the main
     * thread, and they act on the outer instance's context and deep-link map.
     */
    public class JsBridge {

        /**
         * The argument is the full JSON message, passed unchanged to handleMessage.
         */
        @JavascriptInterface
        public void redirectTo(String url) {
            AppLogger.getInstance().log("Fantasy","redirectTo called"+url);
            handleMessage(url);
        }
    }
    /**
     * Stores the context, page URL and deep-link map, makes this the shared instance, and
     * registers a JsBridge under the name "android". A game activity with a WebView must already
     * be held, otherwise the registration throws to the caller after the static instance has
     * already been replaced.
     */
    public ThirdPartyGamesWebview(Context context, String webUrl, HashMap<String,String> deepLinkMap) {

        this.context = context;
        this.webUrl = webUrl;
        this.deepLinkMap = deepLinkMap;
        thirdPartyGamesWebview = this;
        AppLogger.getInstance().logMessage("fantasy ThirdPartyGamesWebview constructor with context called");
        GameLaunchHolder.getInstance().getGameActivity().webView.addJavascriptInterface(new JsBridge(), "android");

    }
}
