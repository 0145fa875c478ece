package com.a23.games.common;

/**
 * How KYC is done in this app: the provider of document uploads (GAPS/GFPS builds name one).
 */
public class KycConfig {
    public String kycProvider;
}
