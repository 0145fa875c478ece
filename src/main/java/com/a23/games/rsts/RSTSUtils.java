/*
 * Decides whether and how to display a campaign described by a JSON payload. The decision uses the
 * current activity's class name and the payload's location, priority and template type. The method
 * first dismisses any bottom sheet already shown, then parses the JSON with Gson and walks an
 * ordered chain of conditions in which the first match wins. Depending on the branch, it builds a
 * full-screen dialog, shows a bottom sheet through the activity's fragment manager, stores a show
 * state in preferences, or reports that nothing was shown. Events it emits all pass through one
 * listener, which tags them with the event name and the raw JSON before forwarding them to the
 * event logger.
 */
package com.a23.games.rsts;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.AppConstants;
import com.a23.games.common.AppSession;
import com.a23.games.common.AppLogger;
import com.a23.games.common.EventLogger;
import com.a23.games.dialogs.RSTSBottomSheet;
import com.a23.games.dialogs.RSTSFullScreenDialog;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.rsts.models.RSTSData;
import com.a23.rsts.listeners.RSTSEventListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class RSTSUtils {

    private String tag = "RSTSUtils";

    /**
     * A payload with no metadata or template, or malformed JSON, throws inside the try and is
     * reported as an rstsException event instead of propagating.
     */
    public void showRstsFlow(final String rstsJson) {

        // This listener is given to every dialog and sheet built below and is also called directly
        // for outcome events, so all events carry the same rstsJsonData.
        RSTSEventListener listener = new RSTSEventListener() {
            @Override
            public void onEvent(String eventName,HashMap<String, String> dataObj) {
                try {
                    AppLogger.getInstance().debug(tag, "RSTSEventListener().onEvent():" + eventName+" , dataObj:"+dataObj);
                    // Writes into the caller's map, so any existing eventName or rstsJsonData key
                    // is overwritten. Any exception here, including a null map, is printed and
                    // swallowed.
                    dataObj.put("eventName",eventName);
                    dataObj.put("rstsJsonData", rstsJson);
                    EventLogger.instance.sendEvent(dataObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        try {
            //force close the existing showing dialog
            if (AppSession.getInstance().getRstsBottomSheet() != null) {
                AppSession.getInstance().getRstsBottomSheet().dismiss();
            }

            // Matching below is a substring test on the lowercased simple class name. For example,
            // "LobbyActivity" becomes "lobbyactivity", which contains "lobby".
            String currentScreen=AppConstants.getInstance().context.getClass().getSimpleName();
            RSTSData rstsData = new Gson().fromJson(rstsJson, RSTSData.class);
            final String screenName=rstsData.getMetadata().getLocation();
            String priority = rstsData.getMetadata().getPriority();

            // Lobby screen with a lobby-targeted, high-priority payload. templateone builds a
            // full-screen dialog kept in AppSession, templatetwo builds and shows a bottom sheet,
            // and any other template type does nothing.
            if (currentScreen.toLowerCase().contains("lobby") && "lobby".equalsIgnoreCase(screenName) && "high".equalsIgnoreCase(priority)) {
                AppLogger.getInstance().debug(tag, "rtc :: if");
                if ("templateone".equalsIgnoreCase(rstsData.getTemplate().getTemplateType())) {
                    AppSession.getInstance().setRstsDialog(new RSTSFullScreenDialog(AppConstants.getInstance().context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, rstsJson, listener));
                } else if ("templatetwo".equalsIgnoreCase(rstsData.getTemplate().getTemplateType())) {
                    AppSession.getInstance().setRstsBottomSheet(new RSTSBottomSheet(AppConstants.getInstance().context, rstsJson, listener));

                    Activity activity = AppConstants.getInstance().context;
                    // Showing the sheet needs a FragmentActivity's support fragment manager.
                    // Otherwise the sheet stays stored but unshown, and an rstsException event
                    // with the screen name is sent.
                    if(activity instanceof FragmentActivity){

                        AppSession.getInstance().getRstsBottomSheet().show(((FragmentActivity) activity).getSupportFragmentManager(), "RSTSBottomSheet");
                        HashMap<String, String> objHashMap = new HashMap<>();
                        objHashMap.put("campaignId",  rstsData.getMetadata().getId());
                        objHashMap.put("screenName", currentScreen);
                        listener.onEvent("RstsFlowShown", objHashMap);
                    }else{
                        HashMap<String, String> objHashMap = new HashMap<>();
                        objHashMap.put("error", "not a fragment activity");
                        objHashMap.put("screenName", currentScreen);
                        listener.onEvent("rstsException", objHashMap);
                    }
                }
            } else if (currentScreen.toLowerCase().contains("lobby") && "lobby".equalsIgnoreCase(screenName) && "low".equalsIgnoreCase(priority)) {
                AppLogger.getInstance().debug(tag, "rtc ::1st else if");
                if (AppSession.getInstance().getRstsBottomSheet() != null) {
                    AppSession.getInstance().getRstsBottomSheet().dismiss();
                }
                AppSession.getInstance().setRstsBottomSheet(new RSTSBottomSheet(AppConstants.getInstance().context, rstsJson, listener));
                Activity activity = AppConstants.getInstance().context;
                if(activity instanceof FragmentActivity){

                    AppSession.getInstance().getRstsBottomSheet().show(((FragmentActivity) activity).getSupportFragmentManager(), "RSTSBottomSheet");
                    HashMap<String, String> objHashMap = new HashMap<>();
                    objHashMap.put("campaignId",  rstsData.getMetadata().getId());
                    objHashMap.put("screenName", currentScreen);
                    listener.onEvent("RstsFlowShown", objHashMap);
                }else{
                    HashMap<String, String> objHashMap = new HashMap<>();
                    objHashMap.put("error", "not a fragment activity");
                    objHashMap.put("screenName", currentScreen);
                    listener.onEvent("rstsException", objHashMap);
                }

            } else if (!currentScreen.toLowerCase().contains("lobby") && "lobby".equalsIgnoreCase(screenName)  && "high".equalsIgnoreCase(priority)) {
                AppLogger.getInstance().debug(tag, "rtc ::2nd else if");
                PreferenceStore.getInstance().setRstsShowState("show");
            }else if (currentScreen.toLowerCase().contains("game") && "game".equalsIgnoreCase(screenName)  && "high".equalsIgnoreCase(priority)) {
                AppLogger.getInstance().debug(tag, "rtc ::3rd else if");

                AppSession.getInstance().setRstsDialog(new RSTSFullScreenDialog(AppConstants.getInstance().context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, rstsJson, listener));

                HashMap<String, String> objHashMap = new HashMap<>();
                objHashMap.put("campaignId",  rstsData.getMetadata().getId());
                objHashMap.put("screenName", currentScreen);
                listener.onEvent("RstsFlowShown", objHashMap);

            }else if (currentScreen.toLowerCase().contains("game") && "game".equalsIgnoreCase(screenName)  && "low".equalsIgnoreCase(priority)) {
                AppLogger.getInstance().debug(tag, "rtc ::4th else if");

                AppSession.getInstance().setRstsDialog(new RSTSFullScreenDialog(AppConstants.getInstance().context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, rstsJson, listener));

                HashMap<String, String> objHashMap = new HashMap<>();
                objHashMap.put("campaignId",  rstsData.getMetadata().getId());
                objHashMap.put("screenName", currentScreen);
                listener.onEvent("RstsFlowShown", objHashMap);

            }else if (!currentScreen.toLowerCase().contains("game") && "game".equalsIgnoreCase(screenName)  && "low".equalsIgnoreCase(priority)) {
                AppLogger.getInstance().debug(tag, "rtc ::5th else if");
                HashMap<String, String> objHashMap = new HashMap<>();
                objHashMap.put("campaignId",  rstsData.getMetadata().getId());
                objHashMap.put("screenName", currentScreen);
                objHashMap.put("message", "low priority banner and user is not on the game table");
                listener.onEvent("RstsFlowNotShown", objHashMap);

            }else if("anywhere".equalsIgnoreCase(screenName)){
                AppLogger.getInstance().debug(tag, "rtc ::6th else if "+currentScreen);
                // Screens whose lowercased class name contains "gamea" always get the full-screen
                // dialog, whatever the template type.
                if(currentScreen.toLowerCase().contains("gamea")){
                    AppSession.getInstance().setRstsDialog(new RSTSFullScreenDialog(AppConstants.getInstance().context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, rstsJson, listener));
                }else{
                    if ("templateone".equalsIgnoreCase(rstsData.getTemplate().getTemplateType())) {
                        AppSession.getInstance().setRstsDialog(new RSTSFullScreenDialog(AppConstants.getInstance().context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, rstsJson, listener));
                    } else if ("templatetwo".equalsIgnoreCase(rstsData.getTemplate().getTemplateType())) {
                        AppSession.getInstance().setRstsBottomSheet(new RSTSBottomSheet(AppConstants.getInstance().context, rstsJson, listener));
                        Activity activity = AppConstants.getInstance().context;
                        if(activity instanceof FragmentActivity){

                            AppLogger.getInstance().debug("RSTS", "Hello Welocme To Fragment>>>");

                            AppSession.getInstance().getRstsBottomSheet().show(((FragmentActivity) activity).getSupportFragmentManager(), "RSTSBottomSheet");
                            HashMap<String, String> objHashMap = new HashMap<>();
                            objHashMap.put("campaignId",  rstsData.getMetadata().getId());
                            objHashMap.put("screenName", currentScreen);
                            listener.onEvent("RstsFlowShown", objHashMap);
                        }else{
                            HashMap<String, String> objHashMap = new HashMap<>();
                            objHashMap.put("error", "not a fragment activity");
                            objHashMap.put("screenName", currentScreen);
                            listener.onEvent("rstsException", objHashMap);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // The event carries e.getMessage(), which may be null. The listener then adds
            // eventName and rstsJsonData to it.
            e.printStackTrace();
            HashMap<String, String> objHashMap = new HashMap<>();
            objHashMap.put("exceptionInfo", e.getMessage());
            listener.onEvent("rstsException", objHashMap);
        }
    }
}
