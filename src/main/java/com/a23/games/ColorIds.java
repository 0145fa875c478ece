package com.a23.games;

/**
 * The app's colours under the names the code uses: each is the R.color value of the same name.
 */
public final class ColorIds {
    public static final int PF_C_System_Error_1 = R.color.PF_C_System_Error_1;
    public static final int pf_common_error_text_color_1 = R.color.pf_common_error_text_color_1;
    public static final int pf_menu_kyc_pending_tv_color = R.color.pf_menu_kyc_pending_tv_color;
    public static final int pf_otp_number_tv_color = R.color.pf_otp_number_tv_color;
    public static final int pf_pl_upload_txt_color = R.color.pf_pl_upload_txt_color;
    public static final int pf_pl_upload_txt_color_1 = R.color.pf_pl_upload_txt_color_1;
    public static final int white = R.color.white;
    public static final int kyc_screen_bg_color = R.color.kyc_screen_bg_color;
    public static final int a23_wrench_menu_bg_color = R.color.a23_wrench_menu_bg_color;
    public static final int pf_inner_view_bg_color = R.color.pf_inner_view_bg_color;
    public static final int pf_sidemenu_no_details_tv_color = R.color.pf_sidemenu_no_details_tv_color;
    public static final int pf_menu_kyc_approved_tv_color = R.color.pf_menu_kyc_approved_tv_color;
    public static final int pf_menu_kyc_processing_tv_color = R.color.pf_menu_kyc_processing_tv_color;
    public static final int PF_C_Coral500 = R.color.PF_C_Coral500;
    public static final int a23_divider_color_tv = R.color.a23_divider_color_tv;
    public static final int lh_pseudo_lock_text_color = R.color.lh_pseudo_lock_text_color;
    public static final int lobby_footer_active_txt = R.color.lobby_footer_active_txt;
    public static final int pf_addcash_apply_btn_tv_color = R.color.pf_addcash_apply_btn_tv_color;
    public static final int pf_common_button_text_color = R.color.pf_common_button_text_color;
}
