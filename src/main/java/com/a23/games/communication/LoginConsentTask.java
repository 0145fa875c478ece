package com.a23.games.communication;

import android.app.Activity;

import com.a23.games.AppConstants;
import com.a23.games.R;
import com.a23.games.common.AppSession;
import com.a23.games.common.EventLogger;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.login.model.UserModel;

/**
 * Shows the login consent prompt once, on the screen in front, when the user still has to give it
 * (res: the feature that asked, GameJoin ...).
 */
public class LoginConsentTask implements Runnable {
    private final CommunicationHandler handler;
    private final UserModel userModel;
    private final String res;

    public LoginConsentTask(CommunicationHandler handler, UserModel userModel, String res) {
        this.handler = handler;
        this.userModel = userModel;
        this.res = res;
    }

    @Override
    public void run() {
        Activity activity = AppConstants.currentActivity;
        if (!userModel.isShowLoginConsent() || handler.bannerShown || activity == null) {
            return;
        }
        handler.bannerShown = true;
        EventLogger.instance.log("loginConsentShown: " + res, "userLogin");
        AppSession.getInstance().setMessageDialog(new MessageDialog(activity,
                activity.getString(R.string.pf_login_consent_msg), activity.getString(R.string.app_name)));
    }
}
