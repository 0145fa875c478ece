package com.a23.games.common;

/**
 * Told how a KYC flow ended (approved, declined, pending ...).
 */
public interface KycResultListener {
    void onKycResult(String status);
}
