package com.a23.games.KycModule.Data;

import android.content.Context;
import android.content.Intent;

import com.a23.games.activity.KycActivity;
import com.a23.games.common.AppLogger;
import com.a23.games.kyc.model.KycRequest;

/**
 * Starts the KYC flow.
 */
public class KycDataManager {
    private static KycDataManager instance;

    public static synchronized KycDataManager getInstance() {
        if (instance == null) {
            instance = new KycDataManager();
        }
        return instance;
    }

    /** Opens the KYC screen for the request's source (extra fromType). */
    public void startKyc(Context context, KycRequest request) {
        Intent intent = new Intent(context, KycActivity.class);
        intent.putExtra("fromType", request.getSource());
        context.startActivity(intent);
    }

    /**
     * Asks the backend to start a KYC session of the given type; its answer (InitKYCResponseModel)
     * starts HyperKYCActivity's flow. The backend is reached through LoginService, which is not in
     * the build yet: until then the request ends here.
     */
    public void initKyc(String kycType) {
        AppLogger.getInstance().logWithTag("KycDataManager", "initKyc " + kycType);
    }

    /** Asks the backend for the player's KYC state (the same way as initKyc). */
    public void fetchKycStatus(String userId) {
        AppLogger.getInstance().logWithTag("KycDataManager", "fetchKycStatus " + userId);
    }
}
