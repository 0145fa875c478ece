package com.a23.games.login.loginpresenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.io.ServiceCall;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.LanguagePreferenceRequest;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.loginredesign.A23GamesLoginActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the login screen's requests to the server. The requests go out through LoginService, which
 * is not in the build yet: until then these calls end here.
 */
public class LoginPresenter implements LoginViewPresenter {
    private static LoginPresenter instance;

    public static synchronized LoginPresenter getInstance() {
        if (instance == null) {
            instance = new LoginPresenter();
        }
        return instance;
    }

    /** Asks for an OTP for the mobile number or username (otpType: OtpRequest or OtpReceived; tag: the call site). */
    public void requestOtp(String loginId, String referralCode, String otp, String password, String otpType, String tag) {
    }

    public void loginWithPassword(String loginId, String password) {
    }

    public void socialLogin(SocialLoginRequestModel request) {
    }

    /** Saves one of the player's preferences (key) on the server. */
    public void updatePreference(String userToken, String key) {
    }

    @Override
    public void checkMobileNumber(String mobileNumber, String from) {
    }

    public void fetchTargetLeaderboard(HashMap<String, String> data) {
    }

    /** Asks the server whether the add-cash offer is shown after login (blankHours: the state's restriction). */
    public void processShowAddCash(String loginData, String blankHours) {
    }

    /** Opens the login screen (from: the caller; source: what the login is for). */
    public void openLogin(Context context, String from, String source) {
        Intent intent = new Intent(context, A23GamesLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Saves the player's language on the server (source: where it was picked, e.g. postLogin or onClose). */
    public void updateLanguage(String language, String source) {
        String url = AppSession.getInstance().getConfig().baseUrl + "a23user/language_preference";
        LanguagePreferenceRequest request = new LanguagePreferenceRequest(source, null, language);
        ServiceCall.getService(url).submitLanguagePreference(url, PreferenceStore.getInstance().getAuthToken(), request)
                .enqueue(new Callback<BaseResponce>() {
                    @Override
                    public void onResponse(Call<BaseResponce> call, Response<BaseResponce> response) {
                        AppLogger.getInstance().log("updateLanguage", source + ": " + response.code());
                    }

                    @Override
                    public void onFailure(Call<BaseResponce> call, Throwable t) {
                        AppLogger.getInstance().log("updateLanguage", source + ": " + t);
                    }
                });
    }

    /** The server refused the session's token: the user logs in again. */
    public void onAccessTokenFailure(String journey) {
        AppLogger.getInstance().clearUserData(AppSession.getInstance().getCurrentContext(), journey);
    }
}
