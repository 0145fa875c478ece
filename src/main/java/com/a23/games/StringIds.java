package com.a23.games;

/**
 * The app's strings under the names the code uses: each is the R.string value of the same name.
 */
public final class StringIds {
    public static final int a23_useOTP_tv = R.string.a23_useOTP_tv;
    public static final int a23_usePassword_tv = R.string.a23_usePassword_tv;
    public static final int app_name = R.string.app_name;
    public static final int kyc_details_text = R.string.kyc_details_text;
    public static final int login_with_otp = R.string.login_with_otp;
    public static final int pf_loading = R.string.pf_loading;
    public static final int pf_login_loading = R.string.pf_login_loading;
    public static final int pf_login_pwd = R.string.pf_login_pwd;
    public static final int pf_new_signup_txt_msg_1 = R.string.pf_new_signup_txt_msg_1;
    public static final int pf_new_signup_txt_msg_2 = R.string.pf_new_signup_txt_msg_2;
    public static final int pf_new_signup_txt_msg_3 = R.string.pf_new_signup_txt_msg_3;
    public static final int pf_new_signup_txt_msg_4 = R.string.pf_new_signup_txt_msg_4;
    public static final int pf_play_signup_txt_msg_1 = R.string.pf_play_signup_txt_msg_1;
    public static final int pf_play_signup_txt_msg_3 = R.string.pf_play_signup_txt_msg_3;
    public static final int pf_signup_age_consent_with_tnc = R.string.pf_signup_age_consent_with_tnc;
    public static final int pf_signup_kyc_consent = R.string.pf_signup_kyc_consent;
    public static final int pf_signup_network_error_message = R.string.pf_signup_network_error_message;
    public static final int pf_success_change_pwd = R.string.pf_success_change_pwd;
    public static final int server_error = R.string.server_error;
    public static final int tnc_text = R.string.tnc_text;
}
