package com.a23.games.common;

/**
 * The marketing campaign the app was installed or opened from.
 */
public interface CampaignData {
    String getCampaignName();
}
