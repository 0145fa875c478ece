/*
 * Checks the login screen's fields with whole-string regex matches and fixed messages.
 * validateOtpLogin chains the checks and returns the first message it finds.
 */
package com.a23.games.Validator;

/**
 * Checks the login screen's input; each check returns the message to show, or null when the input is good.
 */
public class LoginValidator {
    /**
     * Exactly ten digits with the first digit 6 to 9, for example 9876543210 passes and 5876543210
     * fails.
     */
    private static final String MOBILE = "[6-9][0-9]{9}";
    /**
     * A letter followed by 3 to 19 letters, digits, underscores or dots, so 4 to 20 characters in
     * total.
     */
    private static final String USERNAME = "[A-Za-z][A-Za-z0-9_.]{3,19}";
    private static final String REFERRAL_CODE = "[A-Za-z0-9]{7}";
    private static final int MIN_PASSWORD_LENGTH = 6;

    public String validateLoginId(String loginId) {
        if (loginId == null || loginId.trim().isEmpty()) {
            return "Please provide Mobile Number / Username";
        }
        // Any all-digit input is judged as a mobile number, so "12345" gets the mobile message,
        // not the username one.
        if (loginId.matches("[0-9]+")) {
            return loginId.matches(MOBILE) ? null : "Please enter a valid 10 digit mobile number";
        }
        return loginId.matches(USERNAME) ? null : "Please enter a valid username";
    }

    public String validatePassword(String password) {
        if (password == null || password.isEmpty()) {
            return "Please enter your password";
        }
        // The length counts characters, so "abcde" (5) fails and "abcdef" (6) passes.
        return password.length() < MIN_PASSWORD_LENGTH ? "Password must be at least " + MIN_PASSWORD_LENGTH + " characters" : null;
    }

    public String validateAge(boolean ageChecked) {
        return ageChecked ? null : "Please confirm that you are 18 years or older";
    }

    /** The login id, then the referral code (when given), then the age consent. */
    public String validateOtpLogin(String loginId, String referralCode, boolean ageChecked) {
        String error = validateLoginId(loginId);
        // A null or empty referral code is skipped; any other code must be exactly seven letters
        // or digits.
        if (error == null && referralCode != null && !referralCode.isEmpty() && !referralCode.matches(REFERRAL_CODE)) {
            error = "Please enter a valid referral code";
        }
        return error != null ? error : validateAge(ageChecked);
    }
}
