/*
 * Holds the request body for a social-account login, filled field by field through its setters. No
 * field has a getter, so the values are read only by whatever turns the object into the request.
 * rememberMe and verified stay false, and the strings stay null, unless their setters are called.
 */
package com.a23.games.login.model;

/**
 * A login through a social account (Facebook), as sent to the server.
 */
public class SocialLoginRequestModel {
    private String socialId;
    private String platform;
    private String deviceId;
    private boolean rememberMe;
    private String password;
    private String otp;
    private boolean verified;
    private String source;
    private String channel;

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
