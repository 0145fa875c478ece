package com.a23.games.login.model;

/**
 * Resets a forgotten password: the mobile number, the OTP sent to it and the new password.
 */
public class ResetPasswordModel {
    private String mobile;
    private String otp;
    private String newPassword;

    public ResetPasswordModel(String mobile, String otp, String newPassword) {
        this.mobile = mobile;
        this.otp = otp;
        this.newPassword = newPassword;
    }
}
