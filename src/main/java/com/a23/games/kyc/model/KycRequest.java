package com.a23.games.kyc.model;

/**
 * A request to start KYC, naming what asked for it (riskUser ...).
 */
public class KycRequest {
    private final String source;

    public KycRequest(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
