package com.a23.games;

/**
 * The app's layouts under the names the code uses: each is the R.layout value of the same name.
 */
public final class LayoutIds {
    public static final int fragment_login = R.layout.fragment_login;
    public static final int kyc_verification_status_activity = R.layout.kyc_verification_status_activity;
}
