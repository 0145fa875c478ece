package com.a23.games.kyc.model;

/**
 * The backend's answer to a KYC start (Gson): the identity SDK's access token and transaction, the
 * documents switched off ("yes"/"no") and the compliance text shown under the flow.
 */
public class InitKYCResponseModel {
    private String disableAadhaar;
    private String disablePan;
    private String disableDl;
    private String disableVoterId;
    private String disablePassport;
    private String transactionId;
    private String accessToken;
    private String complianceText;

    public String getDisableAadhaar() {
        return disableAadhaar;
    }

    public String getDisablePan() {
        return disablePan;
    }

    public String getDisableDl() {
        return disableDl;
    }

    public String getDisableVoterId() {
        return disableVoterId;
    }

    public String getDisablePassport() {
        return disablePassport;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getComplianceText() {
        return complianceText;
    }
}
