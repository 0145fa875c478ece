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
    public static final int aadhaar_verification = R.string.aadhaar_verification;
    public static final int add_cash_time_out_restriction_msg = R.string.add_cash_time_out_restriction_msg;
    public static final int kyc_pan_success = R.string.kyc_pan_success;
    public static final int kyc_pan_success_message = R.string.kyc_pan_success_message;
    public static final int lobby_footer_addcash_tv = R.string.lobby_footer_addcash_tv;
    public static final int ok_txt = R.string.ok_txt;
    public static final int pf_access_restricted = R.string.pf_access_restricted;
    public static final int pf_fb_restrict = R.string.pf_fb_restrict;
    public static final int pf_gv_selfExclusion = R.string.pf_gv_selfExclusion;
    public static final int pf_knowmore_tv = R.string.pf_knowmore_tv;
    public static final int pf_kyc_alert_heading = R.string.pf_kyc_alert_heading;
    public static final int pf_kyc_proceed = R.string.pf_kyc_proceed;
    public static final int pf_kyc_redirect_msg = R.string.pf_kyc_redirect_msg;
    public static final int pf_pl_access_msg = R.string.pf_pl_access_msg;
    public static final int pf_pl_fantasy_access_msg = R.string.pf_pl_fantasy_access_msg;
    public static final int pf_pl_okay = R.string.pf_pl_okay;
    public static final int pf_pl_poker_access_msg = R.string.pf_pl_poker_access_msg;
    public static final int pf_pl_premium_access = R.string.pf_pl_premium_access;
    public static final int pf_processing = R.string.pf_processing;
    public static final int pf_selfie_msg = R.string.pf_selfie_msg;
    public static final int pf_selfie_pending = R.string.pf_selfie_pending;
    public static final int pf_time_out_msg = R.string.pf_time_out_msg;
    public static final int rg_mobile_verification_dialog_header_tv = R.string.rg_mobile_verification_dialog_header_tv;
    public static final int isTablet = R.string.isTablet;
    public static final int pf_kyc_pan_verification_title = R.string.pf_kyc_pan_verification_title;
    public static final int pf_kyc_aadhar_verification_title = R.string.pf_kyc_aadhar_verification_title;
    public static final int pf_kyc_pan_verification_completed = R.string.pf_kyc_pan_verification_completed;
    public static final int pf_kyc_pan_verification_failed = R.string.pf_kyc_pan_verification_failed;
    public static final int pf_kyc_pan_verification_pending = R.string.pf_kyc_pan_verification_pending;
    public static final int pf_kyc_aadhar_verification_completed = R.string.pf_kyc_aadhar_verification_completed;
    public static final int pf_kyc_aadhar_verification_failed = R.string.pf_kyc_aadhar_verification_failed;
    public static final int pf_kyc_aadhar_verification_pending = R.string.pf_kyc_aadhar_verification_pending;
    public static final int kyc_sheet_verify_otp = R.string.kyc_sheet_verify_otp;
    public static final int kyc_sheet_verified = R.string.kyc_sheet_verified;
    public static final int kyc_option_submitting = R.string.kyc_option_submitting;
    public static final int kyc_option_submitted = R.string.kyc_option_submitted;
    public static final int kyc_option_retry = R.string.kyc_option_retry;
}
