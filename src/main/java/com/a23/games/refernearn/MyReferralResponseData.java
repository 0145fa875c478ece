package com.a23.games.refernearn;

/**
 * The player's refer-and-earn data: the code to share, how many friends joined with it and what
 * they earned the player.
 */
public class MyReferralResponseData {
    private String referralCode;
    private int referredCount;
    private String totalEarnings;

    public String getReferralCode() {
        return referralCode;
    }

    public int getReferredCount() {
        return referredCount;
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

}
