package com.a23.games.login.logininteractors;

import com.a23.games.R;
import com.a23.games.common.AppSession;
import com.a23.games.dialogs.AppAlertDialog;
import com.a23.games.login.model.GPSCheckResponseModel;

/**
 * Shows the answers of the login calls that go to no screen of their own (alerts and error popups
 * over the current screen), and keeps the login token of an onboarded player.
 */
public class LoginInteractor {
    private static LoginInteractor instance;
    private String loginToken;

    public static synchronized LoginInteractor getInstance() {
        if (instance == null) {
            instance = new LoginInteractor();
        }
        return instance;
    }

    public void showAlert(String message) {
        if (AppSession.getInstance().getCurrentActivity() != null) {
            AppSession.getInstance().showAppAlertDialog(new AppAlertDialog(AppSession.getInstance().getCurrentActivity(), message,
                    AppSession.getInstance().getCurrentActivity().getString(R.string.app_name)));
        }
    }

    public void showErrorPopup(String code, String message) {
        showAlert(message);
    }

    /** A GPS check before a change of the player's details: a restricted place stops the change. */
    public void onBioChangeGpsCheck(GPSCheckResponseModel response) {
        if (response != null && !"allowed".equalsIgnoreCase(response.getGpsStatus())
                && AppSession.getInstance().getCurrentActivity() != null) {
            showAlert(AppSession.getInstance().getCurrentActivity().getString(R.string.gps_restricted_message));
        }
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
}
