/*
 * Declares the login-time backend calls as a Retrofit interface, built by RetrofitClient on the
 * same Gson-converting client as ApiService and addressed by an absolute @Url. Unlike the session
 * calls, several take a HeaderMap, so the caller chooses every header sent.
 */
package com.a23.games.io;

import com.a23.games.login.model.FooterBannerModel;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.OnBoardingUserData;
import com.a23.games.login.model.ResetPasswordModel;
import com.a23.games.login.model.SocialLoginRequestModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's calls made before or around login (ServiceCall.getLoginService): login, OTP,
 * registration, password reset, token refresh and the login screen's banners.
 */
public interface LoginApiService {

    /**
     * Each HeaderMap entry goes out as its own HTTP header.
     */
    @POST
    Call<OnBoardingUserData> registerOnBoardingUser(@Url String url, @HeaderMap HashMap<String, String> headers, @Body LoginDetailsModel body);

    @POST
    Call<LoginAckModel> login(@Url String url, @HeaderMap HashMap<String, String> headers, @Body LoginDetailsModel body);

    @POST
    Call<LoginAckModel> resetPassword(@Url String url, @Header("Authorization") String token, @Body ResetPasswordModel body);

    /**
     * Both query values are appended to the URL, and Retrofit leaves out a query whose value is
     * null.
     */
    @GET
    Call<FooterBannerModel> getFooterBanner(@Url String url, @Query("type") String type, @Query("region") String region);

    /**
     * Sends no header, unlike the other token calls; only the JSON body goes out.
     */
    @POST
    Call<LoginAckModel> refreshToken(@Url String url, @Body LoginDetailsModel body);

    @POST
    Call<LoginAckModel> registerSocialUser(@Url String url, @HeaderMap HashMap<String, String> headers, @Body SocialLoginRequestModel body);
}
