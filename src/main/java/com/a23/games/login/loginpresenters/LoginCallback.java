/*
 * Declares the answer handlers that LoginPresenter implements. Methods taking a Response get the
 * whole Retrofit answer, whose body() can be null, while the BaseResponce ones get only the parsed
 * body.
 */
package com.a23.games.login.loginpresenters;

import android.content.Context;

import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.FooterBannerModel;
import com.a23.games.login.model.GPSCheckResponseModel;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.UserModel;

import java.util.HashMap;

import retrofit2.Response;

/**
 * What LoginService hands its answers to (LoginService.setPresenter): one method per call. loginType
 * is the type the presenter gave with setPresenter.
 */
public interface LoginCallback {
    void onLoginResponse(String loginType, String message, Response<LoginAckModel> response);

    void onVerifyPasswordResponse(BaseResponce response);

    void onProfileResponse(String loginType, String message, Response<UserModel> response);

    void onLanguagePreferenceResponse(BaseResponce response);

    void onChangePasswordResponse(BaseResponce response);

    void onChangePasswordAfterVerifyResponse(BaseResponce response);

    void onResetPasswordResponse(String loginType, String message, Response<LoginAckModel> response);

    void onSetPasswordResponse(Context context, BaseResponce response);

    void onFooterBannerResponse(Context context, Response<FooterBannerModel> response);

    /**
     * LoginPresenter stores the new tokens only when the body is present and carries no error.
     */
    void onRefreshTokenResponse(Context context, String loginType, String message, Response<LoginAckModel> response);

    /**
     * LoginPresenter handles a registration answer exactly as it handles a login answer.
     */
    void onRegisterResponse(String loginType, String message, Response<LoginAckModel> response);

    /**
     * LoginPresenter also runs, once, the Runnable that checkGps left waiting for this answer.
     */
    void onGpsCheckResponse(Context context, GPSCheckResponseModel response, String loginType, HashMap<String, String> locationData);

    /**
     * LoginPresenter records only the status here and may show the restricted-location alert.
     */
    void onStandaloneGpsCheckResponse(GPSCheckResponseModel response, String loginType);
}
