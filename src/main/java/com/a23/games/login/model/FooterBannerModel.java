package com.a23.games.login.model;

/**
 * The login screen's banners as the server sends them for a region: the footer (signup text,
 * consent texts, referral switch) and the URL of the banner image.
 */
public class FooterBannerModel {
    private BannerModel footer;
    private String loginBanner;

    public BannerModel getFooter() {
        return footer;
    }

    public String getLoginBanner() {
        return loginBanner;
    }
}
