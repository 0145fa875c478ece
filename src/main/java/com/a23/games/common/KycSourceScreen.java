package com.a23.games.common;

/**
 * The screen a KYC flow started from: it shows the KYC state again, or closes.
 */
public interface KycSourceScreen {
    void refreshKycStatus();

    void finish();
}
