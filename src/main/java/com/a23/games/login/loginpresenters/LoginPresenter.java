package com.a23.games.login.loginpresenters;

import com.a23.games.login.model.SocialLoginRequestModel;

/**
 * Takes the login screen's requests to the server. The requests go out through LoginService, which
 * is not in the build yet: until then these calls end here.
 */
public class LoginPresenter {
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
}
