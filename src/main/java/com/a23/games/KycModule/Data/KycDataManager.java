/*
 * Sends the app's KYC requests to the backend and routes each answer to a screen. A status check's
 * answer goes to CommunicationHandler, a session start's answer drives the HyperKYCActivity the
 * session holds, and a status fetch's answer goes to the session's KYC result listener. All three
 * use Retrofit's enqueue, so each callback arrives later, and the activity or listener is looked
 * up in AppSession only then, not when the call is made. Every request sends the stored auth token
 * to a path under the session config's base URL.
 */
package com.a23.games.KycModule.Data;

import android.content.Context;

import com.a23.games.Utils.AppUtils;
import com.a23.games.activity.HyperKYCActivity;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.io.ServiceCall;
import com.a23.games.kyc.model.InitKYCResponseModel;
import com.a23.games.kyc.model.KycRequest;
import com.a23.games.kyc.model.KycStatus;
import com.a23.games.preferences.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The KYC calls to the backend (kyc/init, kyc/status). A KYC start ends on HyperKYCActivity: its
 * flow starts with the answer, or it shows the state or error the backend gives.
 */
public class KycDataManager {
    private static final String TAG = "KycDataManager";
    /**
     * The single shared instance, made on the first getInstance call. The class keeps no other
     * state, so every call builds its own request.
     */
    private static KycDataManager instance;

    /**
     * synchronized so that two threads calling at once both get the same instance.
     */
    public static synchronized KycDataManager getInstance() {
        if (instance == null) {
            instance = new KycDataManager();
        }
        return instance;
    }

    /** Asks the backend whether KYC runs through HyperKYC, and opens the screen it says (handleKycStatus); the KYC gate's overlay closes. */
    public void startKyc(final Context context, KycRequest request) {
        AppLogger.getInstance().logWithTag(TAG, "startKyc " + request.getSource());
        // This is the same path fetchKycStatus uses, but here the whole answer is read as a
        // KycStatus rather than only its kycStatus field.
        String url = AppSession.getInstance().getConfig().baseUrl + "kyc/status";
        ServiceCall.getService(url).getKycStatus(url, PreferenceStore.getInstance().getAuthToken()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The overlay closes on any answer, including an HTTP error, whose body() is null
                // so nothing more happens. Only a non-null body reaches handleKycStatus.
                AppSession.getInstance().dismissTransparentProgressDialog();
                if (response.body() != null) {
                    CommunicationHandler.getInstance().handleKycStatus(context, new Gson().fromJson(response.body(), KycStatus.class));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed call only closes the overlay and logs. The player gets no message from
                // this path.
                AppSession.getInstance().dismissTransparentProgressDialog();
                AppLogger.getInstance().logWithTag(TAG, "startKyc failed " + t);
            }
        });
    }

    /**
     * Asks the backend to start a KYC session of the given type. Its answer starts HyperKYCActivity's
     * flow (access token, workflow, transaction); an answer with a status shows that state; an error,
     * an HTTP failure or no answer shows the verification error with its code. The progress dialog
     * closes either way.
     */
    public void initKyc(final String kycType) {
        AppLogger.getInstance().logWithTag(TAG, "initKyc " + kycType);
        String url = AppSession.getInstance().getConfig().baseUrl + "kyc/init";
        // The request body carries only the KYC type and the stored user id.
        HashMap<String, String> params = new HashMap<>();
        params.put("kycType", kycType);
        params.put("userId", PreferenceStore.getInstance().getUserId());
        ServiceCall.getService(url).initKyc(url, PreferenceStore.getInstance().getAuthToken(), params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppUtils.getInstance().hideProgress();
                HyperKYCActivity activity = hyperKycActivity();
                // The activity is looked up only when the answer arrives. If the session holds
                // none, or holds something other than a HyperKYCActivity, the answer is dropped,
                // with the progress already hidden.
                if (activity == null) {
                    return;
                }
                // An HTTP error has no body(), so its error body is parsed instead. If that fails,
                // the empty object falls through to the last branch. Example: a 500 with an
                // unreadable body shows the verification error with message "" and code "500".
                JsonObject answer = response.body() != null ? response.body() : errorBody(response);
                // The order of the checks decides the outcome. An answer holding both error and
                // accessToken is treated as an error, and one holding status is shown as a state
                // even if it also carries a token.
                if (answer.has("error")) {
                    JsonObject error = answer.getAsJsonObject("error");
                    activity.handleVerificationError(text(error, "message"), text(error, "code"));
                } else if (answer.has("status")) {
                    activity.showKycState(text(answer, "status"), kycType, text(answer, "message"));
                } else if (answer.has("accessToken")) {
                    activity.startHyperKycFlow(new Gson().fromJson(answer, InitKYCResponseModel.class), text(answer, "workflowId"));
                } else {
                    // When none of the three keys is present, the HTTP status code is passed as
                    // the error code.
                    activity.handleVerificationError(text(answer, "message"), String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppUtils.getInstance().hideProgress();
                HyperKYCActivity activity = hyperKycActivity();
                if (activity != null) {
                    // With no answer at all, the activity gets a fixed message and an empty code.
                    activity.handleVerificationError("Please try again.", "");
                }
            }
        });
    }

    /** Asks the backend for the player's KYC state and hands it to the session's KYC result listener. */
    public void fetchKycStatus(String userId) {
        AppLogger.getInstance().logWithTag(TAG, "fetchKycStatus " + userId);
        String url = AppSession.getInstance().getConfig().baseUrl + "kyc/status";
        ServiceCall.getService(url).getKycStatus(url, PreferenceStore.getInstance().getAuthToken()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Nothing is handed on when the answer has no body or no listener is registered at
                // that moment. The listener gets "" when kycStatus is missing or null.
                if (response.body() != null && AppSession.getInstance().getKycResultListener() != null) {
                    AppSession.getInstance().getKycResultListener().onKycResult(text(response.body(), "kycStatus"));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed call leaves the listener uncalled.
                AppLogger.getInstance().logWithTag(TAG, "fetchKycStatus failed " + t);
            }
        });
    }

    private static HyperKYCActivity hyperKycActivity() {
        // Returns null unless the session's activity is a HyperKYCActivity, so callers need only a
        // null check.
        return AppSession.getInstance().getHyperKycActivity() instanceof HyperKYCActivity
                ? (HyperKYCActivity) AppSession.getInstance().getHyperKycActivity() : null;
    }

    private static JsonObject errorBody(Response<JsonObject> response) {
        try {
            // Any exception here yields an empty object: no error body, unreadable text, or JSON
            // that is not an object. The caller's has() checks then all fail and it reaches its
            // last branch.
            return JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject object, String key) {
        // A missing key and a JSON null both read as "", so the result is never null. For example,
        // {"message":null} gives "".
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
