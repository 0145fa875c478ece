package com.a23.games;

/**
 * The app's drawables under the names the code uses: each is the R.drawable value of the same name.
 */
public final class DrawableIds {
    public static final int a23_error_border_bg = R.drawable.a23_error_border_bg;
    public static final int a23_login_edittext_bg = R.drawable.a23_login_edittext_bg;
    public static final int a23_pwd_change_login_bg = R.drawable.a23_pwd_change_login_bg;
    public static final int a23_pwd_hide = R.drawable.a23_pwd_hide;
    public static final int a23_pwd_show = R.drawable.a23_pwd_show;
    public static final int auto_applied_referral_code_icon = R.drawable.auto_applied_referral_code_icon;
    public static final int pf_footer_aps_signup = R.drawable.pf_footer_aps_signup;
    public static final int pf_footer_paps_signup = R.drawable.pf_footer_paps_signup;
    public static final int pf_login_default_banner = R.drawable.pf_login_default_banner;
    public static final int signup_grey_checked_box = R.drawable.signup_grey_checked_box;
    public static final int signup_grey_unchecked_box = R.drawable.signup_grey_unchecked_box;
    public static final int pf_green_button_selector = R.drawable.pf_green_button_selector;
    public static final int disable_aadhaar_button_gradient = R.drawable.disable_aadhaar_button_gradient;
    public static final int kyc_sheet_background = R.drawable.kyc_sheet_background;
}
