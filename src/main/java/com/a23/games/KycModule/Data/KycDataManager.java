package com.a23.games.KycModule.Data;

import android.content.Context;
import android.content.Intent;

import com.a23.games.activity.KycActivity;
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
}
