/*
 * Collects drawable resource ids as int constants for calls such as setImageResource or
 * setBackgroundResource. Each value is an id, not a Drawable, and loading one still needs a
 * Context, e.g. ContextCompat.getDrawable. Many resources come in pairs that sit side by side
 * here: a normal background and its _error variant, a show and a hide icon, a checked and an
 * unchecked box.
 */
package com.a23.games;

/**
 * The app's drawables under the names the code uses: each is the R.drawable value of the same name.
 */
public final class DrawableIds {
    /**
     * Each value is taken from R.drawable, so renaming or deleting a drawable resource means
     * changing the matching field here, or this class stops compiling.
     */
    public static final int a23_error_border_bg = R.drawable.a23_error_border_bg;
    public static final int a23_login_edittext_bg = R.drawable.a23_login_edittext_bg;
    public static final int a23_pwd_change_login_bg = R.drawable.a23_pwd_change_login_bg;
    /**
     * The hide and show icons form a pair; code that swaps an icon between them needs both ids.
     */
    public static final int a23_pwd_hide = R.drawable.a23_pwd_hide;
    public static final int a23_pwd_show = R.drawable.a23_pwd_show;
    public static final int auto_applied_referral_code_icon = R.drawable.auto_applied_referral_code_icon;
    public static final int pf_footer_aps_signup = R.drawable.pf_footer_aps_signup;
    public static final int pf_footer_paps_signup = R.drawable.pf_footer_paps_signup;
    public static final int pf_login_default_banner = R.drawable.pf_login_default_banner;
    /**
     * The checked and unchecked boxes form a pair, chosen by id for a box's two states.
     */
    public static final int signup_grey_checked_box = R.drawable.signup_grey_checked_box;
    public static final int signup_grey_unchecked_box = R.drawable.signup_grey_unchecked_box;
    public static final int pf_green_button_selector = R.drawable.pf_green_button_selector;
    public static final int disable_aadhaar_button_gradient = R.drawable.disable_aadhaar_button_gradient;
    public static final int kyc_sheet_background = R.drawable.kyc_sheet_background;
    public static final int pf_male_pic = R.drawable.pf_male_pic;
    public static final int pf_user_details_bg = R.drawable.pf_user_details_bg;
    public static final int pf_line_bg_1 = R.drawable.pf_line_bg_1;
    public static final int pf_line_bg_2 = R.drawable.pf_line_bg_2;
    public static final int pf_line_bg_3 = R.drawable.pf_line_bg_3;
    public static final int acelevel_bg_rect_blue = R.drawable.acelevel_bg_rect_blue;
    public static final int forward_arrow_icon_white = R.drawable.forward_arrow_icon_white;
    public static final int rc_ambasador_badge = R.drawable.rc_ambasador_badge;
    public static final int rc_ambassador_fence = R.drawable.rc_ambassador_fence;
    public static final int ace_club_logo = R.drawable.ace_club_logo;
    public static final int pf_menu_kyc_iv_approved = R.drawable.pf_menu_kyc_iv_approved;
    public static final int pf_menu_kyc_iv_processing = R.drawable.pf_menu_kyc_iv_processing;
    public static final int pf_menu_kyc_iv_pending = R.drawable.pf_menu_kyc_iv_pending;
    public static final int ace_level_badge = R.drawable.ace_level_badge;
    public static final int ace_level_wreath = R.drawable.ace_level_wreath;
    /**
     * The add-cash radio and selection drawables come as an active and an inactive id.
     */
    public static final int add_cash_radio_btn_active = R.drawable.add_cash_radio_btn_active;
    public static final int addcash_rb_inactive = R.drawable.addcash_rb_inactive;
    public static final int addcash_selected_active_bg = R.drawable.addcash_selected_active_bg;
    public static final int pf_add_cash_disable_bg = R.drawable.pf_add_cash_disable_bg;
    public static final int pf_bg_grey_border = R.drawable.pf_bg_grey_border;
    public static final int pf_newaddcash_edittext_bg = R.drawable.pf_newaddcash_edittext_bg;
    /**
     * Each new add-cash background is followed by its _error variant, so a field can switch
     * between the two by id.
     */
    public static final int pf_newaddcash_edittext_error_bg = R.drawable.pf_newaddcash_edittext_error_bg;
    public static final int pf_newaddcash_enter_amount_bg = R.drawable.pf_newaddcash_enter_amount_bg;
    public static final int pf_newaddcash_enter_amount_error_bg = R.drawable.pf_newaddcash_enter_amount_error_bg;
    public static final int pf_newaddcash_enter_bc_bg = R.drawable.pf_newaddcash_enter_bc_bg;
    public static final int pf_newaddcash_enter_bc_error_bg = R.drawable.pf_newaddcash_enter_bc_error_bg;
}
