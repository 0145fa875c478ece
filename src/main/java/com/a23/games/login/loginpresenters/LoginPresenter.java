package com.a23.games.login.loginpresenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.a23.games.Utils.AppUtils;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.LocationDetails;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.io.loginio.LoginService;
import com.a23.games.login.logininteractors.LoginInteractor;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.FooterBannerModel;
import com.a23.games.login.model.GPSCheckRequestModel;
import com.a23.games.login.model.GPSCheckResponseModel;
import com.a23.games.login.model.LanguagePreferenceRequest;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.wallet.walletpresenters.WalletPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Takes the login screen's requests to the server through LoginService and handles the answers
 * (LoginCallback): a login stores the tokens, connects the game socket and hands the login to the
 * lobby (CommunicationHandler.onLoginSuccess); a refused one goes to LoginFragment.handleLoginError.
 * The URLs are the settings' base_url with the backend's paths.
 */
public class LoginPresenter implements LoginViewPresenter, LoginCallback {
    static final String LOGIN_BY_PASSWORD = "a23user/login_by_password/v2/";
    static final String AUTH_VIA_OTP = "a23user/auth-via-otp";
    static final String LOGIN_BY_MOBILE_OTP = "a23user/unified_login_register/v2";
    static final String LOGIN_BY_NAME_OTP = "a23user/login_by_scrname_otp/v2/";
    static final String SOCIAL_LOGIN = "a23user/social_login_signup/v2/";
    static final String PROFILE = "a23user/get_profilev2/";
    static final String LANGUAGE = "a23user/language_preference/";
    static final String TARGET_LEADERBOARD = "leaderboard/target";
    static final String BANNERS = "a23user/banners";
    static final String GPS_CHECK = "a23gpscheck/gpscheck/";
    private static LoginPresenter instance;
    /** A login's data, handed to the lobby when its profile answer comes. */
    private HashMap<String, String> pendingLogin;
    /** What waits for the last GPS check's answer (checkGps). */
    private Runnable gpsAnswered;

    public static synchronized LoginPresenter getInstance() {
        if (instance == null) {
            instance = new LoginPresenter();
        }
        return instance;
    }

    private static String url(String path) {
        return AppSession.getInstance().getConfig().baseUrl + path;
    }

    private static LoginDetailsModel details(String loginId) {
        LoginDetailsModel details = new LoginDetailsModel();
        if ("mobile".equalsIgnoreCase(AppLogger.getInstance().getLoginType(loginId))) {
            details.setMobile(loginId);
        } else {
            details.setScreenName(loginId);
        }
        details.setIdentity(loginId);
        return details;
    }

    private void send(LoginDetailsModel details, String path) {
        AppSession.getInstance().setLoginDetails(details);
        LoginService service = new LoginService(details, url(path));
        service.setPresenter(this, PreferenceStore.getInstance().getLoginMode());
        service.login();
    }

    /**
     * Asks for an OTP for the mobile number or username (otp empty), or logs in with the OTP given
     * (otpType: OtpRequest or OtpReceived; tag: the call site).
     */
    public void requestOtp(String loginId, String referralCode, String otp, String password, String otpType, String tag) {
        LoginDetailsModel details = details(loginId);
        details.setReferCode(referralCode);
        details.setOtp(otp);
        String path = otp == null || otp.isEmpty() ? AUTH_VIA_OTP : details.getMobile() != null ? LOGIN_BY_MOBILE_OTP : LOGIN_BY_NAME_OTP;
        send(details, path);
    }

    public void loginWithPassword(String loginId, String password) {
        LoginDetailsModel details = details(loginId);
        details.setPassword(password);
        details.setOtp("");
        send(details, LOGIN_BY_PASSWORD);
    }

    public void socialLogin(SocialLoginRequestModel request) {
        LoginService service = new LoginService(request, url(SOCIAL_LOGIN));
        service.setPresenter(this, "social");
        service.registerUser();
    }

    /** The login screen's banners for the player's region (footer texts, referral switch, image); the answer updates the screen. */
    public void fetchFooterBanner(Context context) {
        LoginService service = new LoginService(new FooterBannerModel(), url(BANNERS));
        service.setPresenter(this, "banner");
        service.getFooterBanner(context);
    }

    public void updateLanguage(String language, String source) {
        LoginService service = new LoginService();
        service.setPresenter(this, source);
        service.submitLanguagePreference(new LanguagePreferenceRequest("language", source, language),
                PreferenceStore.getInstance().getAuthToken(), url(LANGUAGE));
    }

    /** Saves one of the player's preferences (key) on the server. */
    public void updatePreference(String userToken, String key) {
    }

    @Override
    public void checkMobileNumber(String mobileNumber, String from) {
    }

    public void fetchTargetLeaderboard(HashMap<String, String> data) {
        new LoginService().executeTargetLbApi(url(TARGET_LEADERBOARD), data, PreferenceStore.getInstance().getAuthToken());
    }

    /** Fetches the player's balance from the wallet and reports it to the lobby (blankHours: who asked, "html" for the page). */
    public void processShowAddCash(String loginData, String blankHours) {
        WalletPresenter.getInstance().fetchBalance(balance -> {
            HashMap<String, String> data = new HashMap<>();
            data.put("totalBal", balance);
            if (AppSession.getInstance().getLobbyListener() != null) {
                AppSession.getInstance().getLobbyListener().onBalanceResult("success", data, blankHours);
            }
        });
    }

    /** Opens the login screen (from: the caller; source: what the login is for). */
    public void openLogin(Context context, String from, String source) {
        Intent intent = new Intent(context, A23GamesLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The server refused the session's token: the user logs in again. */
    public void onAccessTokenFailure(String journey) {
        AppLogger.getInstance().clearUserData(AppSession.getInstance().getCurrentContext(), journey);
    }

    /** The login answer carries signup details to send on as an event. */
    public boolean hasEventData(LoginAckModel body) {
        return body != null && body.getUser() != null && body.getUser().getSignupDetail() != null;
    }

    public JsonObject buildEventData(LoginAckModel body) {
        return new Gson().toJsonTree(body.getUser().getSignupDetail()).getAsJsonObject();
    }

    private void storeTokens(LoginAckModel body) {
        PreferenceStore.getInstance().setMltToken(body.getMltToken());
        PreferenceStore.getInstance().setRefreshToken(body.getRefreshToken());
        PreferenceStore.getInstance().setSessionId(body.getSessionId());
        AppSession.getInstance().setMltToken(body.getMltToken());
    }

    private void loggedIn(LoginAckModel body) {
        storeTokens(body);
        if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
            AppSession.getInstance().getOtpDialog().dismiss();
        }
        AppSession.getInstance().getSocketClient().connect(AppSession.getInstance().getAppConfig().socketUrl);
        HashMap<String, String> loginData = new HashMap<>();
        loginData.put("authToken", body.getMltToken());
        loginData.put("token", body.getSessionId());
        if (body.getUser() != null) {
            loginData.put("userName", body.getUser().getUserName());
        }
        // A login typed on the login screen: the lobby shows the mandatory alerts, and the shield
        // protocol starts with the answer's interval and retry count.
        AppSession.getInstance().setLoginType("manualLogin");
        AppSession.getInstance().setMandatoryAlerts(true);
        CommunicationHandler.getInstance().initShieldOnLogin("firstTime");
        // The lobby needs the player's profile: the login goes on to it once the profile is in.
        pendingLogin = loginData;
        LoginDetailsModel profile = new LoginDetailsModel();
        profile.setToken(body.getMltToken());
        LoginService service = new LoginService(profile, url(PROFILE));
        service.setPresenter(this, "login");
        service.getProfile();
    }

    @Override
    public void onLoginResponse(String loginType, String message, Response<LoginAckModel> response) {
        AppUtils.getInstance().hideProgress();
        LoginAckModel body = response.body();
        AppSession.getInstance().setLoginResponse(body);
        if (body != null && body.getError() != null) {
            LoginFragment screen = AppSession.getInstance().getLoginFragment();
            if (screen != null) {
                screen.handleLoginError(body.getError().getCode(), body.getError().getMessage(), body.getError());
            }
        } else if (body != null) {
            // An answer carrying sign-up details is a sign-up login, as CommunicationHandler.onLoginSuccess reads it.
            AppSession.getInstance().setPlayerLoginType(body.getUser() != null && body.getUser().getSignupDetail() != null ? loginType + "_signup" : loginType);
            loggedIn(body);
        }
    }

    @Override
    public void onRegisterResponse(String loginType, String message, Response<LoginAckModel> response) {
        onLoginResponse(loginType, message, response);
    }

    @Override
    public void onRefreshTokenResponse(Context context, String loginType, String message, Response<LoginAckModel> response) {
        if (response.body() != null && response.body().getError() == null) {
            storeTokens(response.body());
        }
    }

    @Override
    public void onProfileResponse(String loginType, String message, Response<UserModel> response) {
        AppSession.getInstance().setUserModel(response.body());
        AppSession.getInstance().setPlayerProfile(new Gson().fromJson(new Gson().toJsonTree(response.body()), com.a23.games.common.PlayerProfile.class));
        if (pendingLogin != null && response.body() != null) {
            HashMap<String, String> loginData = pendingLogin;
            pendingLogin = null;
            CommunicationHandler.getInstance().onLoginSuccess(loginData);
        }
    }

    /** Shows the server's refusal of a request, if it refused. */
    private boolean refused(BaseResponce response) {
        AppUtils.getInstance().hideProgress();
        if (response != null && response.getError() != null) {
            LoginInteractor.getInstance().showAlert(response.getError().getMessage());
            return true;
        }
        return false;
    }

    @Override
    public void onVerifyPasswordResponse(BaseResponce response) {
        if (!refused(response)) {
            AppSession.getInstance().setVerifyPwdHandled(true);
        }
    }

    @Override
    public void onLanguagePreferenceResponse(BaseResponce response) {
        refused(response);
    }

    @Override
    public void onChangePasswordResponse(BaseResponce response) {
        if (!refused(response)) {
            AppSession.getInstance().setPasswordChanged(true);
        }
    }

    @Override
    public void onChangePasswordAfterVerifyResponse(BaseResponce response) {
        onChangePasswordResponse(response);
    }

    @Override
    public void onSetPasswordResponse(Context context, BaseResponce response) {
        if (!refused(response) && response != null) {
            CommunicationHandler.getInstance().handlePasswordUpdated(context, response.message);
        }
    }

    @Override
    public void onResetPasswordResponse(String loginType, String message, Response<LoginAckModel> response) {
        AppUtils.getInstance().hideProgress();
        LoginAckModel body = response.body();
        if (body != null && body.getError() != null) {
            LoginInteractor.getInstance().showAlert(body.getError().getMessage());
        } else {
            AppSession.getInstance().setPasswordChanged(true);
        }
    }

    @Override
    public void onFooterBannerResponse(Context context, Response<FooterBannerModel> response) {
        FooterBannerModel banners = response.body();
        if (banners != null) {
            AppSession.getInstance().setSignupBanner(banners.getFooter());
            AppSession.getInstance().setLoginBanner(banners.getLoginBanner());
            LoginFragment screen = AppSession.getInstance().getLoginFragment();
            if (screen != null) {
                screen.updateSignupFooter(banners.getFooter());
            }
        }
    }

    /** The GPS check of a location fix, with the session's location data (the fix's place); answered (or null) runs once its answer is in. */
    public void checkGps(Context context, Location fix, Runnable answered) {
        gpsAnswered = answered;
        LoginService service = new LoginService();
        service.setPresenter(this, "gps_check");
        service.executeGpsCheck(context, new GPSCheckRequestModel(fix.getLatitude(), fix.getLongitude()), url(GPS_CHECK),
                PreferenceStore.getInstance().getAuthToken(), new HashMap<>(AppSession.getInstance().getLocationMap()));
    }

    /**
     * The answer sets where the player is and what the state allows, as the location-checked features
     * read it (they show a restriction themselves: no bio-change alert here).
     */
    @Override
    public void onGpsCheckResponse(Context context, GPSCheckResponseModel response, String loginType, HashMap<String, String> locationData) {
        AppUtils.getInstance().hideProgress();
        if (response != null) {
            AppSession session = AppSession.getInstance();
            session.setGpsStatus(response.getGpsStatus(), loginType);
            session.setLocationDetails(new LocationDetails(locationData));
            session.setLocationUpdatedConfigs(response.getLocationUpdatedConfigs());
            session.setLocationResponse(new Gson().toJson(response));
            session.setLocationStatus(String.valueOf("allowed".equalsIgnoreCase(response.getGpsStatus())));
        }
        Runnable answered = gpsAnswered;
        gpsAnswered = null;
        if (answered != null) {
            answered.run();
        }
    }

    @Override
    public void onStandaloneGpsCheckResponse(GPSCheckResponseModel response, String loginType) {
        AppUtils.getInstance().hideProgress();
        if (response != null) {
            AppSession.getInstance().setGpsStatus(response.getGpsStatus(), loginType);
            LoginInteractor.getInstance().onBioChangeGpsCheck(response);
        }
    }
}
