/*
 * Gives the view ids the code looks up a single home. Each constant holds the int of the R.id
 * entry of the same name, so a lookup through IdRes finds exactly the view that R.id would.
 * Nothing here is computed or checked, and one entry takes its id from the Material components
 * library rather than the app's own resources.
 */
package com.a23.games;

/**
 * The ids of the app's views under the names the code uses: each is the R.id value of the same name.
 */
public final class IdRes {
    /**
     * An R.id value belongs to the name, not to a layout. Any layout that declares a view with
     * this name gets this same int, so findViewById on a given root returns whichever such view
     * lies under that root. Resource ids are assigned at build time and may differ from one build
     * to the next, so these ints are only for lookups in the running app and should not be saved.
     */
    public static final int a23_login_error_tv = R.id.a23_login_error_tv;
    public static final int a23_not_registered_tv = R.id.a23_not_registered_tv;
    public static final int clear_text = R.id.clear_text;
    public static final int createAccountTV = R.id.createAccountTV;
    public static final int etLoginID = R.id.etLoginID;
    public static final int fb_login_mock_rl = R.id.fb_login_mock_rl;
    public static final int forgot_password_tv = R.id.forgot_password_tv;
    public static final int iv_age_check = R.id.iv_age_check;
    public static final int iv_age_check_2 = R.id.iv_age_check_2;
    public static final int iv_fb_login = R.id.iv_fb_login;
    public static final int iv_google_login = R.id.iv_google_login;
    public static final int iv_kyc_consent_check = R.id.iv_kyc_consent_check;
    public static final int iv_refer_code = R.id.iv_refer_code;
    public static final int lable_loginEt = R.id.lable_loginEt;
    public static final int ll_createAccount = R.id.ll_createAccount;
    public static final int loginButton = R.id.loginButton;
    public static final int loginTV = R.id.loginTV;
    public static final int login_parent_rel = R.id.login_parent_rel;
    public static final int must_be_18 = R.id.must_be_18;
    public static final int or_tv_signup = R.id.or_tv_signup;
    public static final int or_view_rel = R.id.or_view_rel;
    public static final int pwdTv = R.id.pwdTv;
    public static final int pwd_rel = R.id.pwd_rel;
    public static final int refer_code_applied_ll = R.id.refer_code_applied_ll;
    public static final int refer_code_applied_tv = R.id.refer_code_applied_tv;
    public static final int referralCode_rel = R.id.referralCode_rel;
    public static final int referral_code = R.id.referral_code;
    public static final int singupBanner = R.id.singupBanner;
    public static final int test1 = R.id.test1;
    public static final int tv_kyc_consent_check = R.id.tv_kyc_consent_check;
    public static final int tv_login_pwd_error = R.id.tv_login_pwd_error;
    public static final int tv_login_user_error = R.id.tv_login_user_error;
    public static final int tv_refer_error = R.id.tv_refer_error;
    public static final int tv_signup_age_2 = R.id.tv_signup_age_2;
    public static final int tvpwd_show = R.id.tvpwd_show;
    public static final int useOTPTV = R.id.useOTPTV;
    /**
     * The names from here on need not match anything above. A new entry can go anywhere in the
     * class, since only its name ties it to its R.id counterpart, and a name missing from R.id
     * stops the build.
     */
    public static final int btn_kyc_retry_verification = R.id.btn_kyc_retry_verification;
    public static final int cl_kyc_verification_content = R.id.cl_kyc_verification_content;
    public static final int complianceText = R.id.complianceText;
    public static final int kyc_verification_LL = R.id.kyc_verification_LL;
    public static final int lottie_kyc_status_anim = R.id.lottie_kyc_status_anim;
    public static final int my_acc_header_rl = R.id.my_acc_header_rl;
    public static final int tv_kyc_failed_reason = R.id.tv_kyc_failed_reason;
    public static final int tv_kyc_redirection = R.id.tv_kyc_redirection;
    public static final int tv_kyc_verification_status = R.id.tv_kyc_verification_status;
    public static final int up_layout = R.id.up_layout;
    public static final int a23_header_title_tv = R.id.a23_header_title_tv;
    public static final int acelevel_badge_parent_layout = R.id.acelevel_badge_parent_layout;
    public static final int acelevel_badge_iv = R.id.acelevel_badge_iv;
    public static final int acelevel_badge_iv_wreath = R.id.acelevel_badge_iv_wreath;
    public static final int acelevel_badge_tv = R.id.acelevel_badge_tv;
    public static final int arrow_img = R.id.arrow_img;
    public static final int missionsTourneyTicket = R.id.missionsTourneyTicket;
    public static final int imgMissionTourneyClose = R.id.imgMissionTourneyClose;
    /**
     * Unlike every other entry, this one is the Material components library's own id: the frame a
     * BottomSheetDialog puts its content in. It lets code reach the sheet's container, for example
     * to get its BottomSheetBehavior, even though no app layout declares it.
     */
    public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;
    public static final int location_fetching_CL = R.id.location_fetching_CL;
}
