package com.a23.games.login.model;

/**
 * The login screen's footer banner as the server sends it: signup text, consent texts and whether
 * referral codes are taken.
 */
public class BannerModel {
    private String signupText;
    private boolean referralEnabled;
    private String ageConsentText;
    private String kycConsentText;

    public String getSignupText() {
        return signupText;
    }

    public boolean isReferralEnabled() {
        return referralEnabled;
    }

    public String getAgeConsentText() {
        return ageConsentText;
    }

    public String getKycConsentText() {
        return kycConsentText;
    }
}
