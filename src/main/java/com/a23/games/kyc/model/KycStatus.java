package com.a23.games.kyc.model;

/**
 * The player's KYC state as the server sends it: whether KYC runs through HyperKYC.
 */
public class KycStatus {
    private boolean hyperKycEnabled;

    public boolean isHyperKycEnabled() {
        return hyperKycEnabled;
    }
}
