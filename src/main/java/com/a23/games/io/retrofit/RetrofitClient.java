package com.a23.games.io.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.a23.games.common.AppSession;
import com.a23.games.io.ApiService;
import com.a23.games.io.LoginApiService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's Retrofit client (Gson bodies). Its OkHttp client carries the app's interceptors:
 * ApiLogInterceptor logs every call, ErrorHandlingInterceptor refreshes
 * an expired token (501) and ends the session on a server error (500, 523). Answers reach the callbacks on the main thread.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final ApiService apiService;
    private final LoginApiService loginApiService;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiLogInterceptor())
                .addInterceptor(new ErrorHandlingInterceptor())
                .build();
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppSession.getInstance().getConfig().baseUrl)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        loginApiService = retrofit.create(LoginApiService.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public LoginApiService getLoginApiService() {
        return loginApiService;
    }
}
