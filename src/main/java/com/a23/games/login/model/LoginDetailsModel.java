package com.a23.games.login.model;

/**
 * The details of a login request: the mobile number or screen name, with the password or OTP,
 * the referral code and, for calls made in a session, its token. Onboarding sends its signed data
 * as one JSON string.
 */
public class LoginDetailsModel {
    private String mobile;
    private String screenName;
    private String password;
    private String otp;
    private String referCode;
    private String identity;
    private String token;
    private String data;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    /** The id the user typed, mobile number or screen name. */
    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setData(String data) {
        this.data = data;
    }
}
