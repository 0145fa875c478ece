package com.a23.games.io;

import com.a23.games.playermenu.model.PlayerMenuDataModel;
import com.a23.games.editDisplayName.model.DisplayNameResponse;
import com.a23.games.editDisplayName.model.DisplayNameRequest;
import com.a23.games.common.PlayerConsentDetails;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.ChangePasswordModel;
import com.a23.games.login.model.GPSCheckRequestModel;
import com.a23.games.login.model.GPSCheckResponseModel;
import com.a23.games.login.model.LanguagePreferenceRequest;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.SetPasswordModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.login.model.VerifyPwdModel;
import com.a23.games.refernearn.MyReferralResponseData;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The backend's calls made in a session (ServiceCall.getService): each takes its full URL and the
 * session's token (Authorization).
 */
public interface ApiService {

    @POST
    Call<JsonObject> submitPlayerConsent(@Url String url, @Header("Authorization") String token, @Body PlayerConsentDetails body);

    @POST
    Call<JsonObject> getTargetLeaderboard(@Url String url, @Header("Authorization") String token, @Body HashMap<String, String> params);

    @POST
    Call<BaseResponce> verifyPassword(@Url String url, @Header("Authorization") String token, @Body VerifyPwdModel body);

    @GET
    Call<UserModel> getProfile(@Url String url, @Header("Authorization") String token);

    @POST
    Call<BaseResponce> submitLanguagePreference(@Url String url, @Header("Authorization") String token, @Body LanguagePreferenceRequest body);

    @POST
    Call<BaseResponce> changePassword(@Url String url, @Header("Authorization") String token, @Body ChangePasswordModel body);

    @POST
    Call<BaseResponce> changePasswordAfterVerify(@Url String url, @Header("Authorization") String token, @Body ChangePasswordModel body);

    @POST
    Call<BaseResponce> setPassword(@Url String url, @Header("Authorization") String token, @Body SetPasswordModel body);

    /** New tokens for the refresh token (secret); region is where the player is. */
    @GET
    Call<LoginAckModel> fetchTokens(@Url String url, @Header("Authorization") String refreshToken, @Header("x-region") String region);

    @POST
    Call<JsonObject> getRummySchool(@Url String url, @Header("Authorization") String token, @Body HashMap<String, Object> params);

    @POST
    Call<GPSCheckResponseModel> checkGps(@Url String url, @Header("Authorization") String token, @Body GPSCheckRequestModel body);

    /** Starts a KYC session (kycType, userId): the identity SDK's access token, workflow and transaction. */
    @POST
    Call<JsonObject> initKyc(@Url String url, @Header("Authorization") String token, @Body HashMap<String, String> params);

    @GET
    Call<JsonObject> getKycStatus(@Url String url, @Header("Authorization") String token);

    @GET
    Call<MyReferralResponseData> getMyReferralData(@Url String url, @Header("Authorization") String authKey);

    @POST
    Call<DisplayNameResponse> changeDisplayName(@Url String url, @Header("Authorization") String token, @Body DisplayNameRequest body);

    @GET
    Call<PlayerMenuDataModel> getPlayerMenu(@Url String url, @Header("Authorization") String token);
    /** The wallet's add-cash calls (details, bonus check, order, order status, cancel redeem): the URL names the call. */
    @POST
    Call<JsonObject> walletCall(@Url String url, @Header("Authorization") String token, @Body HashMap<String, Object> body);
}
