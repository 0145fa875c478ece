package com.a23.games;

/**
 * The app's layouts under the names the code uses: each is the R.layout value of the same name.
 */
public final class LayoutIds {
    public static final int fragment_login = R.layout.fragment_login;
    public static final int kyc_verification_status_activity = R.layout.kyc_verification_status_activity;
    public static final int pf_acelevel_badge = R.layout.pf_acelevel_badge;
    public static final int pf_tandc_inflate = R.layout.pf_tandc_inflate;
    public static final int a23_missions_tourney_ticket_alert = R.layout.a23_missions_tourney_ticket_alert;
}
