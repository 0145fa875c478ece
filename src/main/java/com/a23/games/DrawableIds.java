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
    public static final int add_cash_radio_btn_active = R.drawable.add_cash_radio_btn_active;
    public static final int addcash_rb_inactive = R.drawable.addcash_rb_inactive;
    public static final int addcash_selected_active_bg = R.drawable.addcash_selected_active_bg;
    public static final int pf_add_cash_disable_bg = R.drawable.pf_add_cash_disable_bg;
    public static final int pf_bg_grey_border = R.drawable.pf_bg_grey_border;
    public static final int pf_green_button_selector = R.drawable.pf_green_button_selector;
    public static final int pf_newaddcash_edittext_bg = R.drawable.pf_newaddcash_edittext_bg;
    public static final int pf_newaddcash_edittext_error_bg = R.drawable.pf_newaddcash_edittext_error_bg;
    public static final int pf_newaddcash_enter_amount_bg = R.drawable.pf_newaddcash_enter_amount_bg;
    public static final int pf_newaddcash_enter_amount_error_bg = R.drawable.pf_newaddcash_enter_amount_error_bg;
}
