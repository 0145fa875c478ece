package com.a23.games.io;

import com.a23.games.playermenu.model.PlayerMenuDataModel;
import com.a23.games.editDisplayName.model.DisplayNameResponse;
import com.a23.games.editDisplayName.model.DisplayNameRequest;
import com.a23.games.io.retrofit.RetrofitClient;
import com.a23.games.refernearn.MyReferralResponseData;

import retrofit2.Call;

/**
 * Hands out the backend's Retrofit services. Every call carries its full URL, so the services of
 * RetrofitClient serve any URL given here.
 */
public class ServiceCall {
    private static ServiceCall instance;

    public static synchronized ServiceCall getInstance() {
        if (instance == null) {
            instance = new ServiceCall();
        }
        return instance;
    }

    public static ApiService getService(String url) {
        return RetrofitClient.getInstance().getApiService();
    }

    /** The login calls carry their own headers; authToken is not sent with them. */
    public static LoginApiService getLoginService(String url, String authToken) {
        return RetrofitClient.getInstance().getLoginApiService();
    }

    public Call<MyReferralResponseData> getMyReferralData(String url, String authKey) {
        return getService(url).getMyReferralData(url, authKey);
    }

    public Call<DisplayNameResponse> changeName(String url, String authToken, DisplayNameRequest request) {
        return getService(url).changeDisplayName(url, authToken, request);
    }

    public Call<PlayerMenuDataModel> getPlayerMenu(String url, String authToken) {
        return getService(url).getPlayerMenu(url, authToken);
    }
}
