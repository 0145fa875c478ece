package com.a23.games.common;

/**
 * Starts the verification of the player's KYC documents.
 */
public interface KycVerifier {
    void verifyKyc();
}
