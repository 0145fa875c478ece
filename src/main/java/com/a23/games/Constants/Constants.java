/*
 * Holds shared static values and two message getters. Each getter reads appVariant from
 * AppSession's config on every call and returns the variant text for HPS, otherwise the default
 * text.
 */
package com.a23.games.Constants;

import com.a23.games.common.AppSession;

public class Constants {

    public static int appRequestCode = 2006;
    public static int fallbackCode = 0;
    public static String contactsLabel = "Contacts";

    public static String getUnavailableFeatureMessage(){
        // The comparison ignores case, so a variant of hps or Hps also selects the first message.
        if(AppSession.getInstance().getConfig().appVariant.equalsIgnoreCase("HPS")){
            return "This feature is not available in this app.";
        } else{
            return "This feature is not available in the app. Please visit PlayHub website for more details.";
        }
    }

    public static String getDisabledAccountMessage(){
        if(AppSession.getInstance().getConfig().appVariant.equalsIgnoreCase("HPS")){
            return "Your account has been disabled.Please contact customer support at support@partner-games.example for further information.";
        } else{
            return "Your account has been disabled.Please contact customer support at info@playhub.example for further information.";
        }
    }
}
