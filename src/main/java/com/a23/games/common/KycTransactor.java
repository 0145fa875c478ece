package com.a23.games.common;

/**
 * The KYC screen's step switcher.
 */
public interface KycTransactor {
    void onScreenChanged(int step);
}
