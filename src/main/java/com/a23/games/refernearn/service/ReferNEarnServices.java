/*
 * Fetches the user's referral data through Retrofit and passes a successful body to a registered
 * listener. A caller builds the service with a model, an endpoint URL and an auth key, may call
 * setListener, and then calls requestReferralData. That method logs the request and enqueues the
 * call asynchronously. Unsuccessful HTTP responses and transport failures both go to a shared
 * failure handler instead of the listener.
 */
package com.a23.games.refernearn.service;

import com.a23.games.Utils.AppUtils;
import com.a23.games.common.AppLogger;
import com.a23.games.io.ServiceCall;
import com.a23.games.refernearn.MyReferralResponseData;
import com.a23.games.refernearn.model.ReferNEarnResponseModel;
import com.a23.games.refernearn.refernearnPresenters.ReferNEarnListener;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferNEarnServices {

    /**
     * Read inside the Retrofit callback when the response arrives, not when the request is
     * enqueued.
     */
    private ReferNEarnListener listener;
    public ReferNEarnResponseModel responseModel;
    public String url;
    public String authKey;
    private String tag = this.getClass().getSimpleName();

    public ReferNEarnServices() {}

    public ReferNEarnServices(ReferNEarnResponseModel responseModel, String url, String authKey) {
       this.responseModel = responseModel;
       this.url = url;
       this.authKey = authKey;
    }

    /**
     * Logs the URL every time, and logs the object serialized as JSON only when it is non-null.
     */
    private void logRequest(Object requestObj){
        AppLogger.getInstance().debug(tag, "url:" + url);
        if(requestObj != null){
            String jsonData = new Gson().toJson(requestObj);
            AppLogger.getInstance().debug(tag, "model:" + jsonData);
        }
    }

    public void requestReferralData() {
        try{
            // The model is only logged here; the network call itself is built from url and authKey
            // alone.
            logRequest(responseModel);

            Call<MyReferralResponseData>  call = ServiceCall.getInstance().getMyReferralData(url, authKey);
            // enqueue returns immediately, and the callbacks below run later when the response or
            // failure arrives.
            call.enqueue(new Callback<MyReferralResponseData>() {
                @Override
                public void onResponse(Call<MyReferralResponseData> call, Response<MyReferralResponseData> response) {
                    if (response.isSuccessful()) {
                        AppLogger.getInstance().debug(tag, "onResponse:" + response.body());
                        // A listener set after enqueue but before the response still receives the
                        // body; with no listener set, the body is dropped after logging.
                        if (listener != null) {
                            listener.onSuccess(response.body());
                        }
                    } else {
                        // A non-2xx status reaches this branch; the listener gets neither
                        // onSuccess nor onError.
                        AppUtils.getInstance().handleRequestFailure();
                        AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<MyReferralResponseData> call, Throwable t) {
                    // Network or parsing failures go only to the shared failure handler, and
                    // nothing is logged here.
                    AppUtils.getInstance().handleRequestFailure();
                }
            });
        }catch (Exception e){
            // Only catches synchronous errors from building or enqueuing the call, because the
            // callbacks run afterwards outside this try.
            AppLogger.getInstance().logException(null, e);
        }
    }

    public void setListener(ReferNEarnListener listener) {
        this.listener = listener;
    }
}
