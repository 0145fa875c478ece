/*
 * Sends the app's account and session requests (login, social sign-up, profile, password changes,
 * token refresh and fetch, GPS checks, consent, language preference, onboarding, leaderboard and
 * Rummy School settings) as asynchronous Retrofit calls and routes each result to a LoginCallback
 * presenter, session singletons such as AppSession, PreferenceStore and LoginInteractor, or
 * whichever dialog is showing. A caller picks a constructor that stores the endpoint URL and the
 * request model for one flow, calls setPresenter when that flow reports through a presenter, and
 * then calls the flow's method. Most methods note a start time before enqueueing and, in
 * onResponse or onFailure, pass the elapsed milliseconds to logApiTime, which records an "ApiTime"
 * event. Several methods overwrite the shared baseUrl field, and the callbacks read that field
 * when the response arrives, so one instance running overlapping calls can log the later URL for
 * an earlier request.
 */
package com.a23.games.io.loginio;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.a23.games.AddCash.View.AddCashActivity;
import com.a23.games.AppConstants;
import com.a23.games.StringIds;
import com.a23.games.Utils.AppUtils;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.EventLogger;
import com.a23.games.common.PlayerConsentDetails;
import com.a23.games.common.SignatureHelper;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.io.ServiceCall;
import com.a23.games.login.logininteractors.LoginInteractor;
import com.a23.games.login.loginpresenters.LoginCallback;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.model.BaseResponce;
import com.a23.games.login.model.ChangePasswordModel;
import com.a23.games.login.model.FooterBannerModel;
import com.a23.games.login.model.GPSCheckRequestModel;
import com.a23.games.login.model.GPSCheckResponseModel;
import com.a23.games.login.model.LanguagePreferenceRequest;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.OnBoardingUserData;
import com.a23.games.login.model.ResetPasswordModel;
import com.a23.games.login.model.SetPasswordModel;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.login.model.VerifyPwdModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.socket.SocketManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hdw.models.rummySchool.RummySchoolConfig;
import com.hdw.models.rummySchool.RummySchoolSettings;

import java.util.AbstractCollection;
import java.util.HashMap;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each constructor stores the URL and at most one request model, and the matching method later
 * reads that model from its field. A method whose model field the chosen constructor did not set
 * passes null as that request body. The anonymous callbacks read baseUrl, presenter and loginType
 * from the instance when a response arrives, not when the call is made.
 */
public class LoginService {

    /**
     * These are the status values that logApiTime records. Most transport failures append " - "
     * and the throwable's localized message to failedStatus, while HTTP error responses record it
     * unchanged.
     */
    private final String successStatus = "SUCCESS";
    private final String failedStatus = "FAILED";
    /**
     * This is the full endpoint URL. It is passed to ServiceCall.getService or getLoginService and
     * again as the request URL. submitLanguagePreference, checkGpsForBioChange, executeGpsCheck
     * and checkGpsStandalone replace it with their own argument, and logRequest prints it.
     */
    private String baseUrl;
    /**
     * This model is the request body for login and refreshToken. getProfile also reads its token,
     * so those three methods need the LoginDetailsModel constructor, or they fail when they
     * dereference it.
     */
    private LoginDetailsModel loginDetails;
    /**
     * This is set only through setPresenter. login, getProfile, resetPassword, getFooterBanner,
     * refreshToken, submitLanguagePreference and registerUser check it for null. verifyPassword,
     * changePassword, changePasswordAfterVerify, setPassword, executeGpsCheck and
     * checkGpsStandalone call it directly, so those need setPresenter before their response
     * arrives.
     */
    private LoginCallback presenter;
    /**
     * This label is passed back unchanged to presenter callbacks and to
     * A23GamesLoginActivity.forwardFailureMessage. getProfile's failure handler compares it
     * case-insensitively with "refreshToken" to decide whether to raise the session failure flags.
     */
    private String loginType;
    private VerifyPwdModel verifyPwdModel;
    private ChangePasswordModel changePasswordModel;
    private ResetPasswordModel resetPasswordModel;
    private SetPasswordModel setPasswordModel;
    private SocialLoginRequestModel socialLoginModel;
    private FooterBannerModel footerBannerModel;
    /**
     * The log tag is the runtime class's simple name, so a subclass would log under its own name.
     */
    String tag = this.getClass().getSimpleName();
    /**
     * This is the request body for executePlayerConsent. Only the (String, PlayerConsentDetails)
     * constructor sets it.
     */
    private PlayerConsentDetails playerConsentDetails;

    public LoginService(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public LoginService(SocialLoginRequestModel socialLoginModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.socialLoginModel = socialLoginModel;
    }

    public LoginService(SetPasswordModel setPasswordModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.setPasswordModel = setPasswordModel;
    }

    public LoginService(ChangePasswordModel changePasswordModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.changePasswordModel = changePasswordModel;
    }

    public LoginService(ResetPasswordModel resetPasswordModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.resetPasswordModel = resetPasswordModel;
    }

    public LoginService(FooterBannerModel footerBannerModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.footerBannerModel = footerBannerModel;
    }

    public LoginService(VerifyPwdModel verifyPwdModel, String baseUrl) {
        this.baseUrl = baseUrl;
        this.verifyPwdModel = verifyPwdModel;
    }

    public LoginService(LoginDetailsModel loginDetails, String baseUrl) {
        this.loginDetails = loginDetails;
        this.baseUrl = baseUrl;
    }

    /**
     * Leaves baseUrl null. This suits only the methods that take their own URL:
     * registerOnBoardingUser, executeTargetLbApi, submitLanguagePreference, fetchTokens,
     * executeRummySchool and the three GPS checks.
     */
    public LoginService() {
    }

    public LoginService(String baseUrl, PlayerConsentDetails playerConsentDetails) {
        this.baseUrl = baseUrl;
        this.playerConsentDetails = playerConsentDetails;
    }

    /**
     * Submits the player's consent choice with the given token. The result ends up in three
     * places: the session UserModel's consent flag, CommunicationHandler.bannerShown, and the
     * consent dialog. Every outcome dismisses the loader. A 2xx response sets bannerShown to true
     * and takes the flag from the body. A non-2xx response, a transport failure, or an exception
     * while building the call sets the flag to true and bannerShown to false.
     */
    public void executePlayerConsent(String token) {
        try {
            long apiStartTime = System.currentTimeMillis();
            // Only whether a token was given is logged, not its value.
            AppLogger.getInstance().debug(tag,"executePlayerConsentAPI():token:" + (token != null ? "***" : "null"));
            Call<JsonObject> apiCall = ServiceCall.getService(baseUrl).submitPlayerConsent(baseUrl, token,playerConsentDetails);
            apiCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The loader is closed first, so it goes away whatever the status code or body
                    // holds.
                    AppUtils.getInstance().dismissLoader();
                    UserModel userDetailInfo = AppSession.getInstance().getUserModel();
                    if (response.isSuccessful()){
                        long apiEndTime = System.currentTimeMillis();
                        logApiTime(baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);

                        // This is set on any 2xx response, including one whose body carries an
                        // "error" object instead of a consent flag.
                        CommunicationHandler.getInstance().bannerShown = true;

                        JsonObject jsonObject = response.body();
                        if (jsonObject != null) {
                            // A body with "userConsentFlag" is treated as a result even if it also
                            // has "error", because the error branch is reached only when the flag
                            // key is absent. Without a session UserModel, the flag is read but not
                            // stored.
                            if (jsonObject.has("userConsentFlag")) {
                                boolean userConsentFlag = jsonObject.get("userConsentFlag").getAsBoolean();
                                if (userDetailInfo != null) {
                                    userDetailInfo.setUserConsentFlag(userConsentFlag);
                                }

                            } else if (jsonObject.has("error")) {
                                JsonObject errorObj = jsonObject.get("error").getAsJsonObject();

                                if (errorObj != null) {
                                    // An empty error object, such as {}, shows nothing, and the
                                    // code falls through to dismissing the dialog below.
                                    if(errorObj.size()>0){
                                        // A primitive message is shown as plain text. An absent or
                                        // non-text "message" gives an empty string.
                                        JsonElement msgElement = errorObj.get("message");
                                        String show_msg = (msgElement != null && msgElement.isJsonPrimitive()) ? msgElement.getAsString() : "";
                                        if (AppSession.getInstance().getConsentDialog() != null)
                                            if (AppSession.getInstance().getConsentDialog().isShowing()) {
                                                AppSession.getInstance().getConsentDialog().showError(show_msg);
                                            }
                                    }
                                }
                            }
                        }
                        // This runs after the body handling on every 2xx response. The consent
                        // dialog is reset and dismissed in the same pass, even right after
                        // showError was called on it, and then the lobby view is refreshed.
                        if (AppSession.getInstance().getConsentDialog() != null)
                            if (AppSession.getInstance().getConsentDialog().isShowing()) {
                                AppSession.getInstance().getConsentDialog().resetConsent();
                                AppSession.getInstance().getConsentDialog().dismiss();
                            }
                        if (AppSession.getInstance().getLobbyView() != null)
                            AppSession.getInstance().getLobbyView().refresh("");

                    }else {
                        // A non-2xx response is handled like a transport failure. The user is
                        // marked as consented and bannerShown is cleared, so the consent banner is
                        // not shown again from this result.
                        if (userDetailInfo != null) {
                            userDetailInfo.setUserConsentFlag(true);
                        }

                        CommunicationHandler.getInstance().bannerShown = false;

                        long apiEndTime = System.currentTimeMillis();
                        logApiTime(baseUrl,failedStatus,response.code(),apiEndTime-apiStartTime);
                    }
                    try {
                        // This checks AppConstants.currentActivity but calls onConsentUpdated and
                        // finish on AppSession's top activity, so the two must be the same
                        // AddCashActivity. A ClassCastException from that cast is caught below.
                        // Otherwise, any active dialog that is showing is dismissed.
                        if (AppConstants.getInstance().currentActivity instanceof AddCashActivity) {
                            ((AddCashActivity) AppSession.getInstance().getTopActivity()).onConsentUpdated();
                            ((AddCashActivity) AppSession.getInstance().getTopActivity()).finish();
                        }else {
                            if(AppSession.getInstance().getActiveDialog() != null) {
                                if (AppSession.getInstance().getActiveDialog().isShowing()) {
                                    AppSession.getInstance().getActiveDialog().dismiss();
                                }
                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                // A transport failure applies the same defaults as a non-2xx response. It also
                // logs a status code of -1 with the throwable's message, and leaves the consent
                // dialog untouched.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    String msg;
                    AppUtils.getInstance().dismissLoader();
                    msg = t.getMessage();
                    UserModel userDetailInfo = AppSession.getInstance().getUserModel();
                    if (userDetailInfo != null) {
                        userDetailInfo.setUserConsentFlag(true);
                    }
                    CommunicationHandler.getInstance().bannerShown = false;

                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);

                    AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                }
            });
        }catch (Exception ex) {
            // Building or enqueueing the call failed before any response. The same consent
            // defaults are applied so the UI does not wait on a request that was never sent.
            AppUtils.getInstance().dismissLoader();
            UserModel userDetailInfo = AppSession.getInstance().getUserModel();
            if (userDetailInfo != null) {
                userDetailInfo.setUserConsentFlag(true);
            }
            CommunicationHandler.getInstance().bannerShown = false;

            AppLogger.getInstance().logException(null, ex);
        }
    }

    /**
     * Registers an onboarding user. hashParams is serialized to JSON, the string is signed, the
     * signature goes in the "x-signature" header, and the same string goes into
     * LoginDetailsModel.data as the body. If the response carries data.token, it is stored through
     * saveLoginToken. Exceptions while building the call are swallowed without logging.
     */
    public void registerOnBoardingUser(String url, HashMap<String,Object> hashParams) {
        try {
            long apiStartTime = System.currentTimeMillis();
            HashMap<String,String> stringHashMap = new HashMap<>();
            JSONObject data = new JSONObject(hashParams);
            AppLogger.getInstance().debug(tag,"JSON:" + data);
            AppLogger.getInstance().debug(tag,"JSON toString():" + data.toString());
            AppLogger.getInstance().debug(tag,"JSON map():" + hashParams.toString());
            String cryptoMac = SignatureHelper.getInstance().computeMac(data.toString());
            AppLogger.getInstance().debug(tag,"JSON cryptoMac:" + cryptoMac);
            stringHashMap.put("x-signature",cryptoMac);
            LoginDetailsModel model = new LoginDetailsModel();
            model.setData(data.toString());
            // The JSON string travels as the data field of a LoginDetailsModel, not as the raw
            // request body.
            Call<OnBoardingUserData> apiCall = ServiceCall.getLoginService(url,"").registerOnBoardingUser(url,stringHashMap,model);
            apiCall.enqueue(new Callback<OnBoardingUserData>() {
                @Override
                public void onResponse(Call<OnBoardingUserData> call, Response<OnBoardingUserData> response) {
                    AppLogger.getInstance().debug(tag,"onResponse():" + response.code());
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(url,response.isSuccessful()?successStatus:failedStatus,response.code(),apiEndTime-apiStartTime);
                    // The token is saved only when the body, its data object and the token are all
                    // non-null. Any other 2xx or non-2xx response only records timing.
                    if (response.body() != null) {
                        if (response.body().data != null){
                            if (response.body().data.getToken() != null) {
                                saveLoginToken(response.body().data.getToken());
                            }
                        }
                    }
                }

                // A transport failure records the time only. No token is stored and no UI is
                // notified.
                @Override
                public void onFailure(Call<OnBoardingUserData> call, Throwable t) {
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(url,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches target-leaderboard details with the given token and query parameters. The response's
     * top-level fields are flattened into a JSONObject of strings, which is sent as the
     * "TargetLBAPI" event. A transport failure sends the same event with an empty object.
     */
    public void executeTargetLbApi(String url, HashMap<String, String> hashParams, String token) {
        try {
            long apiStartTime = System.currentTimeMillis();
            Call<JsonObject> apiCall = ServiceCall.getService(url).getTargetLeaderboard(url,token,hashParams);
            apiCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        long apiEndTime = System.currentTimeMillis();
                        logApiTime(url,response.isSuccessful()?successStatus:failedStatus,response.code(),apiEndTime-apiStartTime);
                        AppLogger.getInstance().debug(tag,"onResponse() success:" + String.valueOf(response.body()));
                        JSONObject targetParams = new JSONObject();
                        // Each value is stored as a string, and JSON null and arrays become "".
                        // For example, {"rank":5,"tags":[1],"note":null} gives
                        // {"rank":"5","tags":"","note":""}. A nested object makes getAsString
                        // throw, which the catch below absorbs, so no event is sent for that
                        // response.
                        if (response.body() != null) for (String st: response.body().keySet()) {
                            AppLogger.getInstance().debug(tag,"onResponse() success one:" + response.body().get(st));
                            JsonElement jsonElement = response.body().get(st);
                            targetParams.put(st,(jsonElement.isJsonNull() || jsonElement.isJsonArray())?"":jsonElement.getAsString());
                        }
                        // The leaderboard id from the request is added to the event, overwriting
                        // any "lbId" field copied from the body. With the body above and lbId
                        // "L1", the event gains "lbId":"L1".
                        if (hashParams.containsKey("lbId")){
                            targetParams.put("lbId",hashParams.get("lbId"));
                        }
                        // Both branches send the same event name and category, so success and HTTP
                        // failure are told apart only by the fields copied from the body.
                        if (response.isSuccessful()){
                            EventLogger.INSTANCE.logEvent(targetParams,"TargetLBAPI","targetLBApi");
                        }else {
                            EventLogger.INSTANCE.logEvent(targetParams,"TargetLBAPI","targetLBApi");
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                // The event is sent with no fields, so a transport failure appears as an empty
                // "TargetLBAPI" record plus an ApiTime entry with status code -1.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    try{
                    AppLogger.getInstance().debug(tag,"onResponse() failure:");
                    JSONObject targetParams = new JSONObject();
                    EventLogger.INSTANCE.logEvent(targetParams,"TargetLBAPI","targetLBApi");
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(url,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Posts loginDetails to baseUrl with the common headers. A 2xx response goes first to
     * presenter.onLoginResponse. For non-OTP logins it then goes to
     * CommonMethods.processLoginResponse. Failures are sent as a message to A23GamesLoginActivity
     * when that is the current activity. Analytics and timing use the short name that getApiName
     * derives from the URL.
     */
    public void login() {
        try {
            long apiStartTime = System.currentTimeMillis();
            String apiName = "";

            try{
                // The first field that is not exactly "" picks the name for the request timestamp.
                // For example, otp "" and screenName "abc" give "ApiReq_loginbyScreenName".
                // "".equalsIgnoreCase(null) is false, so a null otp already counts as filled and
                // selects "loginbyScreenOtp". A null loginDetails throws here, and the catch skips
                // the timestamp.
                if(!"".equalsIgnoreCase(loginDetails.getOtp())){
                    apiName = "loginbyScreenOtp";
                }else if(!"".equalsIgnoreCase(loginDetails.getScreenName())){
                    apiName = "loginbyScreenName";
                }else if(!"".equalsIgnoreCase(loginDetails.getReferCode())){
                    apiName = "loginbyRefer";
                }else if(!"".equalsIgnoreCase(loginDetails.getIdentity())){
                    apiName = "loginbyIdentity";
                }else if(!"".equalsIgnoreCase(loginDetails.getPassword())){
                    apiName = "loginbyPwd";
                }else if(!"".equalsIgnoreCase(loginDetails.getPassword())){
                    apiName = "ForgetPwdApi";
                }else {
                    apiName = "";
                }
                // When every field is "", the timestamp is recorded under the bare "ApiReq_" name.
                EventLogger.INSTANCE.logTimestamp("ApiReq_" + apiName, apiStartTime);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            logRequest(loginDetails);
            // The same header map from CommonMethods.getHeaders is used by registerUser, so both
            // requests carry the same header set.
            HashMap<String, String> headers = CommonMethods.getHeaders();

            Call<LoginAckModel> apiCall = ServiceCall.getLoginService(baseUrl, "").login(baseUrl, headers, loginDetails);
            // From here on, apiName is the URL-derived name, not the field-derived one above. It
            // is null when the URL matches none of getApiName's patterns, and the success and
            // failure logging then receives null.
            apiName = getApiName(baseUrl);
            final String apiNameF = apiName;
            apiCall.enqueue(new Callback<LoginAckModel>() {
                @Override
                public void onResponse(Call<LoginAckModel> call, Response<LoginAckModel> response) {
                    try {
                        long apiEndTime = System.currentTimeMillis();
                        // The presenter is called before any logging, so a presenter that throws
                        // skips the analytics, and the outer catch then reports "Exception Caught"
                        // to the login activity.
                        if (response.isSuccessful()) {

                            AppLogger.getInstance().debug(tag, "onResponse:" + response.message());
                            if (presenter != null) {
                                presenter.onLoginResponse(loginType, response.message(),response);
                            }
                            if (response.body()!= null) {
                                EventLogger.INSTANCE.logApiSuccess(apiNameF, PreferenceStore.getInstance().getUserId(),"Success",response.body().code,response.body().message);
                                EventLogger.INSTANCE.logMessage("LoginAPIResponseSuccess",response.body().code +":::"+response.body().message);
                            }else {
                                EventLogger.INSTANCE.logApiSuccess(apiNameF, PreferenceStore.getInstance().getUserId(),"Success", "null", response.message());
                                EventLogger.INSTANCE.logMessage("LoginAPIResponseSuccess",response.toString());
                            }
                            logApiTime(apiNameF,successStatus,response.code(),apiEndTime-apiStartTime);


                            try {
                            // Only an otp of exactly "" runs processLoginResponse here. A filled
                            // or null otp leaves the response to the presenter alone.
                            if(loginDetails!=null && "".equalsIgnoreCase(loginDetails.getOtp()))
                                    CommonMethods.processLoginResponse(response.body(),apiNameF);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }

                        } else {
                            // A non-2xx status closes the loader and passes only the HTTP reason
                            // phrase to the login screen. Whether an error body was parsed affects
                            // only the analytics below.
                            AppUtils.getInstance().dismissLoader();
                            AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                            if (AppConstants.getInstance().currentActivity != null && AppConstants.getInstance().currentActivity instanceof A23GamesLoginActivity) {
                                ((A23GamesLoginActivity) AppConstants.getInstance().currentActivity).forwardFailureMessage(response.message(),loginType);
                            }
                            try
                            {
                                // The error message and code come from the parsed body when there
                                // is one. Otherwise the HTTP reason phrase is logged with the code
                                // "null".
                                if(response.body()!= null && response.body().getError() != null ){
                                    EventLogger.INSTANCE.logApiFailure(apiNameF, PreferenceStore.getInstance().getUserId(),response.body().getError().getMessage(),response.body().getError().getCode());
                                    EventLogger.INSTANCE.logMessage("LoginAPIResponseFailure",response.body().getError().getMessage() +":::"+response.body().getError().getCode());
                                }else {
                                    EventLogger.INSTANCE.logApiFailure(apiNameF, PreferenceStore.getInstance().getUserId(),response.message(),"null");
                                    EventLogger.INSTANCE.logMessage("LoginAPIResponseFailure",response.message().toString());
                                }
                                logApiTime(apiNameF,failedStatus,response.code(),apiEndTime-apiStartTime);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }

                        }
                        // CleverTap timing is sent for 2xx and non-2xx responses but not for
                        // transport failures. It is skipped when the URL matched no known API
                        // name.
                        if(apiNameF!=null) {
                            HashMap<String, String> apiTimeMap = AppLogger.getInstance().buildApiTimeMap(apiStartTime, apiEndTime, response.headers());
                            CleverTapAnalytics.getInstance().trackApiTime(apiNameF, PreferenceStore.getInstance().getUserId(), apiTimeMap);
                        }
                    }catch (Exception ex){
                        // Any exception in the response handling, including one thrown by the
                        // presenter, is shown on the login screen prefixed with "Exception
                        // Caught".
                        if (AppConstants.getInstance().currentActivity != null && AppConstants.getInstance().currentActivity instanceof A23GamesLoginActivity) {
                            ((A23GamesLoginActivity) AppConstants.getInstance().currentActivity).forwardFailureMessage("Exception Caught "+ex.getMessage(), loginType);
                        }
                        EventLogger.INSTANCE.logApiFailure(apiNameF, PreferenceStore.getInstance().getUserId(),ex.getMessage(),"null");
                        EventLogger.INSTANCE.logMessage("LoginAPIResponseFailure2",ex.getMessage());
                    }
                }

                // The failure is forwarded to the login screen before logging, so the user sees it
                // even if the analytics calls below throw.
                @Override
                public void onFailure(Call<LoginAckModel> call, Throwable t) {
                    String msg = null;
                    try {
                        AppUtils.getInstance().dismissLoader();
                        msg = t.getMessage();
                        t.printStackTrace();
                        if (AppConstants.getInstance().currentActivity != null && AppConstants.getInstance().currentActivity instanceof A23GamesLoginActivity) {
                            ((A23GamesLoginActivity) AppConstants.getInstance().currentActivity).forwardFailureMessage(msg, loginType);
                        }
                    }catch (Exception ex){
                        if (AppConstants.getInstance().currentActivity != null && AppConstants.getInstance().currentActivity instanceof A23GamesLoginActivity) {
                            ((A23GamesLoginActivity) AppConstants.getInstance().currentActivity).forwardFailureMessage("Exception Caught "+ex.getMessage(), loginType);
                        }
                        ex.printStackTrace();
                    }
                    AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                    EventLogger.INSTANCE.logApiFailure(apiNameF, PreferenceStore.getInstance().getUserId(), msg, "null");
                    long apiEndTime = System.currentTimeMillis();
                    try {
                        EventLogger.INSTANCE.logMessage("LoginAPIResponseFailure3", msg);
                        // This timestamp name is fixed, so every login kind that fails in
                        // transport is recorded under it.
                        EventLogger.INSTANCE.logTimestamp("loginbyScreenNameApiFail", apiEndTime);

                        logApiTime(apiNameF,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception exception) {
            // Building the request failed, for example when the headers or the service could not
            // be created. The login screen gets the exception message, so it does not wait for a
            // callback that will never come.
            AppLogger.getInstance().logException(null, exception);if (AppConstants.getInstance().currentActivity != null && AppConstants.getInstance().currentActivity instanceof A23GamesLoginActivity) {
                ((A23GamesLoginActivity) AppConstants.getInstance().currentActivity).forwardFailureMessage("Exception Caught "+exception.getMessage(), loginType);
            }
        }
    }

    /**
     * Maps an endpoint URL to a short analytics name by substring, testing the patterns in order,
     * and returns null when none match. For example, ".../a23user/login_by_password/v2/" gives
     * "login_by_password". Only the first match counts if a URL contains several patterns.
     */
    private String getApiName(String url) {
        String apiName = null;
        AppLogger.getInstance().debug("MLT API Name >>>>",url);
        if (url.contains("a23user/refresh_token/v2/")) {
            apiName = "refresh_token";
        } else if (url.contains("a23user/signup_by_mobile_otp/v2/")) {
            apiName = "signup_by_mobile_otp";
        } else if (url.contains("a23user/forgot_password/")) {
            apiName = "forgot_password";
        } else if (url.contains("a23user/login_by_scrname_otp/v2/")) {
            apiName = "login_by_scrname_otp";
        } else if (url.contains("a23user/login_by_password/v2/")) {
            apiName = "login_by_password";
        } else if (url.contains("a23user/social_login_signup/v2/")) {
            apiName = "social_login_signup";
        } else if (url.contains("a23user/unified_login_register/v2")){
            apiName = "unified_login_register";
        } else if (url.contains("a23user/auth-via-otp")){
            apiName = "auth-via-otp";
        }


        return apiName;
    }

    /**
     * Verifies the password in the given model, not the verifyPwdModel field, using the stored
     * auth token. A 2xx body, possibly null, goes to presenter.onVerifyPasswordResponse. A non-2xx
     * or failed call only closes the loader and logs.
     */
    public void verifyPassword(VerifyPwdModel model) {
        try {
            long apiStartTime = System.currentTimeMillis();
            logRequest(model);
            Call<BaseResponce> apiCall = ServiceCall.getService(baseUrl).verifyPassword(baseUrl, PreferenceStore.getInstance().getAuthToken(), model);

            apiCall.enqueue(new Callback<BaseResponce>() {
                @Override
                public void onResponse(Call<BaseResponce> call, Response<BaseResponce> response) {

                    if (response.isSuccessful()) {

                        // The presenter gets the body before the success event is logged, and it
                        // gets a null body when the response had none.
                        presenter.onVerifyPasswordResponse(response.body());
                        if (response.body() != null)
                            EventLogger.INSTANCE.logApiSuccess("verify_user_by_password", PreferenceStore.getInstance().getUserId(),"Success",response.body().code,response.body().message);
                        long apiEndTime = System.currentTimeMillis();
                        logApiTime(baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);

                    } else {
                        AppUtils.getInstance().dismissLoader();
                        AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                        long apiEndTime = System.currentTimeMillis();
                        logApiTime(baseUrl,failedStatus,response.code(),apiEndTime-apiStartTime);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponce> call, Throwable t) {
                    AppUtils.getInstance().dismissLoader();
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                }
            });
        } catch (Exception exception) {
            AppLogger.getInstance().logException(null, exception);
        }
    }

    /**
     * Sets the presenter and the login type read by every later callback of this instance. Because
     * the callbacks read these fields when a response arrives, calling this again while a request
     * is pending redirects that request's result.
     */
    public void setPresenter(LoginCallback presenter, String type) {
        this.presenter = presenter;
        this.loginType = type;
    }

    /**
     * Fetches the profile with the token from loginDetails. A 2xx response goes to
     * presenter.onProfileResponse. A non-2xx response only closes the loader, and no timing or
     * failure event is recorded for it.
     */
    public void getProfile() {
        try {
            long apiStartTime = System.currentTimeMillis();
            String apiName = "a23user/get_profilev2/";
            CleverTapAnalytics.getInstance().trackApiRequest(apiName, PreferenceStore.getInstance().getUserId(),"");
            logRequest(loginDetails);
            // This dereferences loginDetails. With no LoginDetailsModel constructor the call is
            // never made, and the catch below only prints the stack trace.
            Call<UserModel> apiCall = ServiceCall.getService(baseUrl).getProfile(baseUrl, loginDetails.getToken());
            apiCall.enqueue(new Callback<UserModel>() {
                @Override
                public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                    long apiEndTime = System.currentTimeMillis();
                    if (response.isSuccessful()) {
                        AppLogger.getInstance().debug(tag, "onResponse::::" + response.message());
                        logApiTime(baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);
                        if (presenter != null)
                            presenter.onProfileResponse(loginType, response.message(),response);

                    } else {
                        AppUtils.getInstance().dismissLoader();
                    }
                }

                @Override
                public void onFailure(Call<UserModel> call, Throwable t) {
                    AppUtils.getInstance().dismissLoader();
                    String msg = t.getMessage();
                    long apiEndTime = System.currentTimeMillis();
                    t.printStackTrace();

                    AppLogger.getInstance().debug("devuser", "getprofile onfailure type::" + loginType);
                    // When the profile fetch is part of a token refresh, as shown by loginType
                    // "refreshToken" (any case), a transport failure raises the session failure
                    // flags. For any other login type only the log records it.
                    if ("refreshToken".equalsIgnoreCase(loginType)) {
                        AppSession.getInstance().setFailureType("getProfileFailure");
                        AppSession.getInstance().setApiFailed(true);
                    }
                    AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                    logApiTime(baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                }
            });
        }catch (OutOfMemoryError | Exception exception){
            // OutOfMemoryError is caught here along with exceptions, so an allocation failure
            // while building the call is printed and the method returns without a callback.
            exception.printStackTrace();
        }
    }

    /**
     * Submits a language preference with the given token. The URL passed in replaces the baseUrl
     * field for this and every later call on the instance. A 2xx body goes to
     * presenter.onLanguagePreferenceResponse when a presenter is set, and failures close the
     * loader and log an analytics failure.
     */
    public void submitLanguagePreference(LanguagePreferenceRequest request, String token, String baseUrl) {
        try {
            long apiStartTime = System.currentTimeMillis();
            // The field is assigned before logRequest, so the logged URL is this method's URL and
            // not the one from the constructor.
            this.baseUrl = baseUrl;
            logRequest(request);
            Call<BaseResponce> apiCall = ServiceCall.getService(this.baseUrl).submitLanguagePreference(this.baseUrl, token, request);
            apiCall.enqueue(new Callback<BaseResponce>() {
                @Override
                public void onResponse(Call<BaseResponce> call, Response<BaseResponce> response) {
                    long apiEndTime = System.currentTimeMillis();
                    if (response.isSuccessful()) {
                        // The qualified LoginService.this.baseUrl refers to the field, which by
                        // now may hold a URL set by a later call on the same instance.
                        logApiTime(LoginService.this.baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);
                        if (presenter != null) {
                            presenter.onLanguagePreferenceResponse(response.body());
                        }
                        try {
                            if (response.body() != null) {
                                EventLogger.INSTANCE.logApiSuccess("submit_language_preference", PreferenceStore.getInstance().getUserId(), "Success",response.body().code,response.body().message);
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    } else {
                        AppUtils.getInstance().dismissLoader();
                        logApiTime(LoginService.this.baseUrl,failedStatus,response.code(),apiEndTime-apiStartTime);
                        AppLogger.getInstance().debug(tag, "Language preference API failed: " + response.message());
                        try {
                            if (response.body() != null && response.body().getError() != null) {
                                EventLogger.INSTANCE.logApiFailure("submit_language_preference", PreferenceStore.getInstance().getUserId(),response.body().getError().getMessage(),response.body().getError().getCode());
                            } else {
                                EventLogger.INSTANCE.logApiFailure("submit_language_preference", PreferenceStore.getInstance().getUserId(),response.message(),"null");
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponce> call, Throwable t) {
                    AppUtils.getInstance().dismissLoader();
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(LoginService.this.baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppLogger.getInstance().debug(tag, "Language preference API onFailure: " + msg);
                    EventLogger.INSTANCE.logApiFailure("submit_language_preference", PreferenceStore.getInstance().getUserId(),msg,"null");
                }
            });
        } catch (Exception exception) {
            AppLogger.getInstance().logException(null, exception);
        }
    }


    /**
     * Changes the password using the changePasswordModel field and the stored auth token. This
     * suits an instance built with the ChangePasswordModel constructor and given a presenter. A
     * 2xx body goes to presenter.onChangePasswordResponse.
     */
    public void changePassword() {
        try {
            long apiStartTime = System.currentTimeMillis();
            logRequest(changePasswordModel);
            Call<BaseResponce> apiCall = ServiceCall.getService(baseUrl).changePassword(baseUrl, PreferenceStore.getInstance().getAuthToken(), changePasswordModel);

            apiCall.enqueue(new Callback<BaseResponce>() {
                @Override
                public void onResponse(Call<BaseResponce> call, Response<BaseResponce> response) {
                    long apiEndTime = System.currentTimeMillis();
                    if (response.isSuccessful()) {
                        logApiTime(baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);
                        // This calls the presenter without a null check, so setPresenter must have
                        // run before the response arrives.
                        presenter.onChangePasswordResponse(response.body());
                        try {
                            if (response.body() != null) {
                                EventLogger.INSTANCE.logApiSuccess("change_password", PreferenceStore.getInstance().getUserId(), "Success",response.body().code,response.body().message);
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    } else {
                        AppUtils.getInstance().dismissLoader();
                        AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                        try {
                            if (response.body() != null && response.body().getError() != null) {
                                EventLogger.INSTANCE.logApiFailure("change_password", PreferenceStore.getInstance().getUserId(),response.body().getError().getMessage(),response.body().getError().getCode());
                            } else {
                                EventLogger.INSTANCE.logApiFailure("change_password", PreferenceStore.getInstance().getUserId(),response.message(),"null");
                            }
                            logApiTime(baseUrl,failedStatus,response.code(),apiEndTime-apiStartTime);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponce> call, Throwable t) {
                    AppUtils.getInstance().dismissLoader();
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                    EventLogger.INSTANCE.logApiFailure("change_password", PreferenceStore.getInstance().getUserId(),msg,"null");
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                }
            });
        } catch (Exception exception) {
            AppLogger.getInstance().logException(null, exception);
        }
    }

    /**
     * Sends the given model, not the changePasswordModel field, with the stored auth token. A 2xx
     * body, possibly null, goes to presenter.onChangePasswordAfterVerifyResponse.
     */
    public void changePasswordAfterVerify(ChangePasswordModel model) {
        try {
            long apiStartTime = System.currentTimeMillis();
            logRequest(model);
            Call<BaseResponce> apiCall = ServiceCall.getService(baseUrl).changePasswordAfterVerify(baseUrl, PreferenceStore.getInstance().getAuthToken(), model);
            apiCall.enqueue(new Callback<BaseResponce>() {
                @Override
                public void onResponse(Call<BaseResponce> call, Response<BaseResponce> response) {

                    if (response.isSuccessful()) {
                        long apiEndTime = System.currentTimeMillis();
                        logApiTime(baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);
                        presenter.onChangePasswordAfterVerifyResponse(response.body());
                        try {
                            if (response.body() != null) {
                                EventLogger.INSTANCE.logApiSuccess("change_password_after_verify", PreferenceStore.getInstance().getUserId(), "Success",response.body().code,response.body().message);
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                    } else {
                        AppUtils.getInstance().dismissLoader();
                        AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                        long apiEndTime = System.currentTimeMillis();
                        logApiTime(baseUrl,failedStatus,response.code(),apiEndTime-apiStartTime);
                        try {
                            if (response.body() != null && response.body().getError() != null) {
                                EventLogger.INSTANCE.logApiFailure("change_password_after_verify", PreferenceStore.getInstance().getUserId(),response.body().getError().getMessage(),response.body().getError().getCode());
                            } else {
                                EventLogger.INSTANCE.logApiFailure("change_password_after_verify", PreferenceStore.getInstance().getUserId(),response.message(),"null");
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponce> call, Throwable t) {
                    AppUtils.getInstance().dismissLoader();
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                    EventLogger.INSTANCE.logApiFailure("change_password_after_verify onFailure", PreferenceStore.getInstance().getUserId(),msg,"null");
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                }
            });
        } catch (Exception exception) {
            AppLogger.getInstance().logException(null, exception);
        }
    }

    /**
     * Resets the password from the resetPasswordModel field. This method has no surrounding try,
     * so an exception while building the call reaches the caller. A 2xx response goes to
     * presenter.onResetPasswordResponse when a presenter is set.
     */
    public void resetPassword() {
        long apiStartTime = System.currentTimeMillis();

        logRequest(resetPasswordModel);
        Call<LoginAckModel> apiCall = ServiceCall.getLoginService(baseUrl, "").resetPassword(baseUrl, PreferenceStore.getInstance().getAuthToken(), resetPasswordModel);
        apiCall.enqueue(new Callback<LoginAckModel>() {
            @Override
            public void onResponse(Call<LoginAckModel> call, Response<LoginAckModel> response) {
                long apiEndTime = System.currentTimeMillis();
                if (response.isSuccessful()) {
                    logApiTime(baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);
                    AppLogger.getInstance().debug(tag, "onResponse:" + response.message());
                    if (presenter != null)
                        presenter.onResetPasswordResponse(loginType, response.message(),response);
                    try {
                        if (response.body() != null) {
                            EventLogger.INSTANCE.logApiSuccess("reset_password",PreferenceStore.getInstance().getUserId(),"Success",response.body().code,response.body().message);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                } else {
                    AppUtils.getInstance().dismissLoader();
                    AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                    logApiTime(baseUrl,failedStatus,response.code(),apiEndTime-apiStartTime);
                    try {
                        if (response.body() != null && response.body().getError() != null) {
                            EventLogger.INSTANCE.logApiFailure("reset_password",PreferenceStore.getInstance().getUserId(),response.body().getError().getMessage(),response.body().getError().getCode());
                        } else {
                            EventLogger.INSTANCE.logApiFailure("reset_password",PreferenceStore.getInstance().getUserId(),response.message(),"null");
                        }
                    }catch (Exception ex){
                        // An exception while logging the failure is rethrown wrapped in
                        // RuntimeException, out of the callback, where the other methods only
                        // print it.
                        throw new RuntimeException(ex);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginAckModel> call, Throwable t) {
                AppUtils.getInstance().dismissLoader();
                String msg = t.getMessage();
                t.printStackTrace();
                AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                EventLogger.INSTANCE.logApiFailure("reset_password onFailure",PreferenceStore.getInstance().getUserId(),msg,"null");
                long apiEndTime = System.currentTimeMillis();
                // The transport-failure status here is failedStatus without the throwable's
                // message, with code -1.
                logApiTime(baseUrl,failedStatus,-1,apiEndTime-apiStartTime);
            }
        });
    }

    /**
     * Sets a password from the setPasswordModel field. The context is passed through to
     * presenter.onSetPasswordResponse on a 2xx response. There is no surrounding try, so
     * exceptions while building the call reach the caller.
     */
    public void setPassword(Context context) {

        long apiStartTime = System.currentTimeMillis();

        logRequest(setPasswordModel);

        Call<BaseResponce> apiCall = ServiceCall.getService(baseUrl).setPassword(baseUrl, PreferenceStore.getInstance().getAuthToken(), setPasswordModel);
        apiCall.enqueue(new Callback<BaseResponce>() {
            @Override
            public void onResponse(Call<BaseResponce> call, Response<BaseResponce> response) {
                long apiEndTime = System.currentTimeMillis();

                if (response.isSuccessful()) {
                    logApiTime(baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);
                    presenter.onSetPasswordResponse(context, response.body());
                    try {
                        if (response.body() != null) {
                            EventLogger.INSTANCE.logApiSuccess("set_password", PreferenceStore.getInstance().getUserId(),"Success",response.body().code,response.body().message);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                } else {
                    // A non-2xx response closes the loader and logs an analytics failure but
                    // records no ApiTime entry.
                    AppUtils.getInstance().dismissLoader();
                    AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                    try {
                        if (response.body() != null && response.body().getError() != null) {
                            EventLogger.INSTANCE.logApiFailure("set_password", PreferenceStore.getInstance().getUserId(),response.body().getError().getMessage(),response.body().getError().getCode());
                        } else {
                            EventLogger.INSTANCE.logApiFailure("set_password", PreferenceStore.getInstance().getUserId(),response.message(),"null");
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponce> call, Throwable t) {
                long apiEndTime;
                apiEndTime = System.currentTimeMillis();

                AppUtils.getInstance().dismissLoader();
                String msg = t.getMessage();
                EventLogger.INSTANCE.logApiFailure("set_password", PreferenceStore.getInstance().getUserId(),msg,"null");
                logApiTime(baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);

            }
        });
    }

    /**
     * Requests the footer banner for the session's region and passes the whole Response to
     * presenter.onFooterBannerResponse on 2xx. The loader is closed on the context's UI thread for
     * failures, so context has to be an Activity.
     */
    public void getFooterBanner(Context context) {
        try {
            long apiStartTime = System.currentTimeMillis();

            logRequest(footerBannerModel);
            // A session with no location info throws here, and the catch below logs it before any
            // request is sent.
            String region = AppSession.getInstance().getLocationInfo().region;

            CommonMethods.getLanguageCode(AppConstants.appContext);

            // The request sends the fixed action "getBanner" and the region, not the
            // footerBannerModel field, which is only passed to logRequest.
            Call<FooterBannerModel> apiCall = ServiceCall.getLoginService(baseUrl, "").getFooterBanner(baseUrl, "getBanner", region);

            apiCall.enqueue(new Callback<FooterBannerModel>() {

                @Override
                public void onResponse(Call<FooterBannerModel> call, Response<FooterBannerModel> response) {
                    long apiEndTime = System.currentTimeMillis();
                    if (response.isSuccessful()) {
                        AppLogger.getInstance().debug(tag, "onResponse:" + response.message());
                        logApiTime(baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);

                        if (presenter != null) {
                            presenter.onFooterBannerResponse(context, response);
                        }
                    } else {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            // The cast to Activity runs inside the callback, outside the method's
                            // try, so a context that is not an Activity fails at response time
                            // rather than when getFooterBanner is called.
                            public void run() {
                                AppUtils.getInstance().dismissLoader();
                            }
                        });
                        AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                        logApiTime(baseUrl,failedStatus,response.code(),apiEndTime-apiStartTime);
                    }
                }

                @Override
                public void onFailure(Call<FooterBannerModel> call, Throwable t) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            AppUtils.getInstance().dismissLoader();
                        }
                    });
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                }
            });
        } catch (Exception exception) {
            AppLogger.getInstance().logException(null, exception);
        }
    }

    /**
     * Refreshes the session tokens by posting loginDetails. A 2xx response goes to
     * presenter.onRefreshTokenResponse together with the context and the login type. A non-2xx
     * response or a transport failure closes the loader and sets the session failure type
     * "getRefreshTokenFailure" with apiFailed true.
     */
    public void refreshToken(Context context) {
        long apiStartTime = System.currentTimeMillis();
        try{
            EventLogger.INSTANCE.logTimestamp("apiReq_refreshToken", apiStartTime);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // The trace entries made at start and on response mark the refresh in the session trace,
        // and the response entry is added for 2xx and non-2xx alike.
        AppSession.getInstance().addTrace("Refresh_token start");
        logRequest(loginDetails);

        String apiName = "a23user/refresh_token/";
        CleverTapAnalytics.getInstance().trackApiRequest(apiName, PreferenceStore.getInstance().getUserId(),"");

        Call<LoginAckModel> apiCall = ServiceCall.getLoginService(baseUrl, "").refreshToken(baseUrl, loginDetails);
        apiCall.enqueue(new Callback<LoginAckModel>() {

            @Override
            public void onResponse(Call<LoginAckModel> call, Response<LoginAckModel> response) {
                long apiEndTime = System.currentTimeMillis();

                try{
                    EventLogger.INSTANCE.logTimestamp("apiRes_refreshToken", apiEndTime);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                if (response.isSuccessful()) {

                    logApiTime(baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);
                    if (presenter != null)
                        presenter.onRefreshTokenResponse(context, loginType, response.message(),response);
                    try {
                        if (response.body() != null) {
                            EventLogger.INSTANCE.logApiSuccess("refresh_token", PreferenceStore.getInstance().getUserId(),"Success",response.body().code,response.body().message);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                } else {
                    // Failure flags are raised before the analytics calls, so a throw in the
                    // logging below cannot keep the session from seeing the failure.
                    AppUtils.getInstance().dismissLoader();
                    AppSession.getInstance().setFailureType("getRefreshTokenFailure");
                    AppSession.getInstance().setApiFailed(true);
                    try{
                        if(response.body()!= null && response.body().getError() != null ){
                            EventLogger.INSTANCE.logApiFailure("refresh_token", PreferenceStore.getInstance().getUserId(),response.body().getError().getMessage(),response.body().getError().getCode());
                        }else {
                            EventLogger.INSTANCE.logApiFailure("refresh_token", PreferenceStore.getInstance().getUserId(),response.message(),"null");
                        }
                        logApiTime(baseUrl,failedStatus,response.code(),apiEndTime-apiStartTime);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
                AppSession.getInstance().addTrace("Refresh_token response");
                // Header-based timing is sent to CleverTap for 2xx and non-2xx responses under the
                // name "refresh_token". A transport failure sends none.
                HashMap<String, String> apiTimeMap = AppLogger.getInstance().buildApiTimeMap(apiStartTime, apiEndTime, response.headers());
                CleverTapAnalytics.getInstance().trackApiTime("refresh_token", PreferenceStore.getInstance().getUserId(), apiTimeMap);
            }

            // A transport failure raises the same session flags as a non-2xx response, so code
            // reading AppSession cannot tell the two apart.
            @Override
            public void onFailure(Call<LoginAckModel> call, Throwable t) {

                AppUtils.getInstance().dismissLoader();
                String msg = t.getMessage();
                t.printStackTrace();

                AppSession.getInstance().setFailureType("getRefreshTokenFailure");
                AppSession.getInstance().setApiFailed(true);

                AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                EventLogger.INSTANCE.logApiFailure("refresh_token", PreferenceStore.getInstance().getUserId(),msg,"null");
                long apiEndTime = System.currentTimeMillis();
                logApiTime(baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
            }
        });
    }

    /**
     * Fetches fresh tokens with the given secret and the session's region. On a 2xx response it
     * notifies the token listener, stores the MLT, refresh and session tokens that are present,
     * informs the app callbacks, and pushes the MLT token to open web views. A non-2xx response
     * logs the user out. A transport failure is only logged.
     */
    public void fetchTokens(String strBaseUrl, String secret, String intetionType) {
        Call<LoginAckModel> apiCall = ServiceCall.getService(strBaseUrl).fetchTokens(strBaseUrl, secret, AppSession.getInstance().getLocationInfo().region);
        apiCall.enqueue(new Callback<LoginAckModel>() {
            @Override
            public void onResponse(Call<LoginAckModel> call, Response<LoginAckModel> response) {
                AppLogger.getInstance().debug(tag, "executeFetchTokens.onResponse():" + response.code());
                if (response.isSuccessful()) {
                    AppLogger.getInstance().info("token refreshed from socket");

                    AppLogger.getInstance().debug(tag, "executeFetchTokens.onResponse():" + response.code());
                    // The listener gets the token currently held by SocketManager, not a value
                    // from this response.
                    String socketToken = SocketManager.getInstance().getToken();
                    if (AppSession.getInstance().getTokenListener() != null) {
                        AppSession.getInstance().getTokenListener().onTokenUpdated(socketToken);
                    }

                    // Each token is stored only when non-null, so a response missing one keeps the
                    // previously stored value. The MLT token goes to both PreferenceStore and
                    // AppSession, while the refresh and session tokens go only to PreferenceStore.
                    String mltToken = response.body().getMltToken();
                    if (mltToken !=null) {
                        PreferenceStore.getInstance().setMltToken(mltToken);
                        AppSession.getInstance().setMltToken(mltToken);
                    }

                    String refreshToken = response.body().getRefreshToken();
                    if (refreshToken !=null){
                        PreferenceStore.getInstance().setRefreshToken(refreshToken);
                    }

                    String sessionId = response.body().getSessionId();
                    if (sessionId!=null) {
                        PreferenceStore.getInstance().setSessionId(sessionId);
                    }

                    // The host app receives the new MLT token, which may be null, the stored
                    // token, and the user's first name, session id and limit type. These are ""
                    // when no UserModel is in the session.
                    if (AppSession.getInstance().getAppCallbacks() != null) {
                        String firstName = "";
                        String sessionID = "";
                        String limitType = "";
                        if (AppSession.getInstance().getUserModel() != null) {
                            firstName = AppSession.getInstance().getUserModel().getFirstName();
                            sessionID = AppSession.getInstance().getUserModel().getSessionId();
                            limitType = AppSession.getInstance().getUserModel().getLimitType();
                        }
                        AppSession.getInstance().getAppCallbacks().onTokensRefreshed(mltToken, PreferenceStore.getInstance().getStoredToken(), firstName, sessionID, limitType, AppSession.getInstance().getAppSource());
                    }
                    AppLogger.getInstance().debug(tag, "executeFetchTokens.onResponse():" + AppSession.getInstance().getWebViewActivity());
                    // Every tracked web view gets a redirect event with the new MLT token. When
                    // the response had no MLT token, none of them is notified.
                    AbstractCollection<WebViewActivity> setWebViewActivity = AppSession.getInstance().getWebViewActivities();
                    if (setWebViewActivity != null && !setWebViewActivity.isEmpty()) {
                        for (WebViewActivity webViewActivity : setWebViewActivity) {
                            AppLogger.getInstance().debug(tag,"executeFetchTokens setWebViewActivity():"+webViewActivity);
                            if (webViewActivity != null) {
                                if(mltToken!=null)
                                webViewActivity.sendRedirectEvent(mltToken);
                            }
                        }
                    }
                } else {
                    // A non-2xx response ends the session through processLogout2 and reports
                    // "getTokens API fail" to the host app. A transport failure below does
                    // neither.
                    CommunicationHandler.getInstance().processLogout2(AppConstants.appContext,"API fail");
                    if (AppSession.getInstance().getAppCallbacks() != null)
                        AppSession.getInstance().getAppCallbacks().onApiFailure("getTokens API fail","API fail","getTokens API");
                }
            }

            // Only a debug log is written, so a network error leaves the old tokens and the
            // session in place.
            @Override
            public void onFailure(Call<LoginAckModel> call, Throwable t) {
                AppLogger.getInstance().debug(tag, "onResponse() failure: executeFetchTokensAPI." + t);

            }
        });
    }

    /**
     * Loads Rummy School settings with the given secret and parameters. A response applies its
     * preferred language and config only when its statusCode is 3110. Other status values, empty
     * bodies and transport failures change nothing.
     */
    public void executeRummySchool(String strBaseUrl, String secret, HashMap<String, Object> hashParams) {
        Call<JsonObject> apiCall = ServiceCall.getService(strBaseUrl).getRummySchool(strBaseUrl, secret, hashParams);
        apiCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    AppLogger.getInstance().debug(tag, "onResponse():" + String.valueOf(response.body()));

                    // The statusCode field is read before the value check, so a body without it
                    // throws inside the callback.
                    int status = response.body().get("statusCode").getAsInt();
                    if (status == 3110) {
                        RummySchoolSettings.INSTANCE.setPreferredLanguage(response.body().get("learnRummyPreferredLanguage").getAsString());

                        RummySchoolConfig homeMenu = new Gson().fromJson(response.body().get("rummySchoolConfig"), RummySchoolConfig.class);
                        AppSession.getInstance().getAppCallbacks().setRummySchoolConfig(homeMenu);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppLogger.getInstance().debug(tag, "onResponse() failure: executeRummySchoolAPI" + t);

            }
        });
    }

    /**
     * Registers or logs in a social user from socialLoginModel with the common headers. A 2xx
     * response whose body has no error goes to presenter.onRegisterResponse. A body error is
     * routed by its code to the login, signup or OTP dialog, the login fragment, or
     * LoginInteractor. A non-2xx response only closes the loader.
     */
    public void registerUser() {
        long apiStartTime = System.currentTimeMillis();
        logRequest(socialLoginModel);

        HashMap<String, String> headers = CommonMethods.getHeaders();
        Call<LoginAckModel> apiCall = ServiceCall.getLoginService(baseUrl, "").registerSocialUser(baseUrl, headers, socialLoginModel);
        apiCall.enqueue(new Callback<LoginAckModel>() {

            @Override
            public void onResponse(Call<LoginAckModel> call, Response<LoginAckModel> response) {
                long apiEndTime = System.currentTimeMillis();
                try {
                    // The analytics name is derived from baseUrl when the response arrives, and is
                    // null for a URL that getApiName does not recognise.
                    String apiName = getApiName(baseUrl);
                    if (response.isSuccessful()) {
                        AppLogger.getInstance().debug(tag, "onResponse:" + response.message());
                        logApiTime(baseUrl,successStatus,response.code(),apiEndTime-apiStartTime);
                        try{
                            if(response.body()!= null ){
                                EventLogger.INSTANCE.logApiSuccess(apiName, PreferenceStore.getInstance().getUserId(),"Success",response.body().code,response.message());
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                        // When LoginPresenter finds event data in the body, it is sent through the
                        // host app's callbacks under "executeRegisterFacebookUserRequest", before
                        // the body is checked for an error. This happens for error bodies too.
                        if (LoginPresenter.getInstance().hasEventData(response.body())) {
                            JsonObject data = LoginPresenter.getInstance().buildEventData(response.body());
                            AppSession.getInstance().getAppCallbacks().sendEvent(AppSession.getInstance().getAppContext(), data, "executeRegisterFacebookUserRequest");
                        }

                        // A 2xx response can still carry an error object. Routing therefore
                        // depends on the body, and the presenter hears only about bodies without
                        // one.
                        if (response.body() != null && response.body().getError() != null) {

                            AppUtils.getInstance().dismissLoader();
                            AppLogger.getInstance().debug(tag, "onResponse:error:" + response.body().getError());

                            // Codes are compared as strings, ignoring case, and only the first
                            // matching branch runs. A null code throws, and the outer catch logs
                            // it without any UI change. The branches only show or dismiss
                            // whichever dialogs are already showing, and codes 1129 and 1164
                            // change nothing on screen.
                            if (response.body().getError().getCode().equalsIgnoreCase("1123")) {
                                if (AppSession.getInstance().getLoginDialog() != null && AppSession.getInstance().getLoginDialog().isShowing()) {
                                    AppSession.getInstance().getLoginDialog().showError(response.body().getError().getMessage());
                                }
                            } else if (response.body().getError().getCode().equalsIgnoreCase("1117")) {
                                if (AppSession.getInstance().getLoginDialog() != null && AppSession.getInstance().getLoginDialog().isShowing()) {
                                    AppSession.getInstance().getLoginDialog().dismiss();
                                }
                            } else if (response.body().getError().getCode().equalsIgnoreCase("1144")) {
                                LoginInteractor.getInstance().showAlert(response.body().getError().getMessage());
                            } else if (response.body().getError().getCode().equalsIgnoreCase("1155")) {
                                if (AppSession.getInstance().getSignupDialog() != null && AppSession.getInstance().getSignupDialog().isShowing()) {
                                    AppSession.getInstance().getSignupDialog().showError(response.body().getError().getCode(), response.body().getError().getMessage());
                                }
                            } else if (response.body().getError().getCode().equalsIgnoreCase("1156")) {
                                if (AppSession.getInstance().getSignupDialog() != null && AppSession.getInstance().getSignupDialog().isShowing()) {
                                    AppSession.getInstance().getSignupDialog().showError(response.body().getError().getCode(), response.body().getError().getMessage());
                                }
                                if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                                    AppSession.getInstance().getOtpDialog().showError(response.body().getError().getMessage());
                                }
                            } else if (response.body().getError().getCode().equalsIgnoreCase("1142")) {

                                if (AppSession.getInstance().getLoginDialog() != null && AppSession.getInstance().getLoginDialog().isShowing()) {
                                    AppSession.getInstance().getLoginDialog().showError(response.body().getError().getMessage());
                                }
                                if (AppSession.getInstance().getSignupDialog() != null && AppSession.getInstance().getSignupDialog().isShowing()) {
                                    AppSession.getInstance().getSignupDialog().showError(response.body().getError().getCode(), response.body().getError().getMessage());
                                }
                            } else if (response.body().getError().getCode().equalsIgnoreCase("1000")) {
                                // Only the first showing dialog, checked in the order login,
                                // signup, OTP, gets the localized server_error text. The server's
                                // own message is not displayed.
                                if (AppSession.getInstance().getLoginDialog() != null && AppSession.getInstance().getLoginDialog().isShowing()) {
                                    AppSession.getInstance().getLoginDialog().showError(AppSession.getInstance().getLoginDialog().context.getResources().getString(StringIds.server_error));
                                } else if (AppSession.getInstance().getSignupDialog() != null && AppSession.getInstance().getSignupDialog().isShowing()) {
                                    AppSession.getInstance().getSignupDialog().showError("", AppSession.getInstance().getSignupDialog().context.getResources().getString(StringIds.server_error));
                                } else if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                                    String server_error = AppSession.getInstance().getOtpDialog().getContext().getResources().getString(StringIds.server_error);
                                    AppSession.getInstance().getOtpDialog().showError(server_error);
                                }
                            } else if (response.body().getError().getCode().equalsIgnoreCase("1129")) {
                                // no UI change for this error code
                            } else if (response.body().getError().getCode().equalsIgnoreCase("1165")) {
                                // If the signup dialog is not showing, the error appears instead
                                // in a LoginInteractor popup, so the user sees it whatever screen
                                // is open.
                                if (AppSession.getInstance().getSignupDialog() != null && AppSession.getInstance().getSignupDialog().isShowing()) {
                                    AppSession.getInstance().getSignupDialog().showError(response.body().getError().getCode(), response.body().getError().getMessage());
                                } else {
                                    LoginInteractor.getInstance().showErrorPopup(response.body().getError().getCode(), response.body().getError().getMessage());
                                }
                            } else if (response.body().getError().getCode().equalsIgnoreCase("1164")) {
                                // no UI change for this error code
                            } else if (response.body().getError().getCode().equalsIgnoreCase("2023")) {
                                // All three dialogs are closed first, and then the server message
                                // is written to the login fragment's error text and made visible.
                                // This happens only when a login fragment is registered in the
                                // session.
                                if (AppSession.getInstance().getLoginDialog() != null && AppSession.getInstance().getLoginDialog().isShowing()) {
                                    AppSession.getInstance().getLoginDialog().dismiss();
                                }
                                if (AppSession.getInstance().getSignupDialog() != null && AppSession.getInstance().getSignupDialog().isShowing()) {
                                    AppSession.getInstance().getSignupDialog().dismiss();
                                }
                                if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                                    AppSession.getInstance().getOtpDialog().dismiss();
                                }

                                if(AppSession.getInstance().getLoginFragment() != null){
                                    AppSession.getInstance().getLoginFragment().loginErrorText.setText(response.body().getError().getMessage());
                                    AppSession.getInstance().getLoginFragment().loginErrorText.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A code not listed above shows its message on every dialog that
                                // is showing, so more than one dialog can display it at once.
                                if (AppSession.getInstance().getLoginDialog() != null && AppSession.getInstance().getLoginDialog().isShowing()) {
                                    AppSession.getInstance().getLoginDialog().showError(response.body().getError().getMessage());
                                }
                                if (AppSession.getInstance().getSignupDialog() != null && AppSession.getInstance().getSignupDialog().isShowing()) {
                                    AppSession.getInstance().getSignupDialog().showError(response.body().getError().getCode(), response.body().getError().getMessage());
                                }
                                if (AppSession.getInstance().getOtpDialog() != null && AppSession.getInstance().getOtpDialog().isShowing()) {
                                    AppSession.getInstance().getOtpDialog().showError(response.body().getError().getMessage());
                                }
                            }
                            // The failure event is recorded after the UI handling for every error
                            // code, including those that change nothing on screen.
                            EventLogger.INSTANCE.logApiFailure(apiName, PreferenceStore.getInstance().getUserId(),response.body().getError().getMessage(),response.body().getError().getCode());

                        } else {
                            // A successful registration reaches the presenter only if one was set,
                            // and nothing else closes the loader on this path.
                            if (presenter != null)
                                presenter.onRegisterResponse(loginType, response.message(), response);
                        }
                    } else {
                        // A non-2xx status closes the loader and records timing, but no dialog is
                        // told, so any open login or signup dialog stays as it was.
                        AppUtils.getInstance().dismissLoader();
                        AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                        logApiTime(baseUrl,failedStatus,response.code(),apiEndTime-apiStartTime);

                    }
                }catch (Exception ex){
                    AppLogger.getInstance().logException(null, ex);
                }
            }

            @Override
            public void onFailure(Call<LoginAckModel> call, Throwable t) {
                long apiEndTime = System.currentTimeMillis();

                AppUtils.getInstance().dismissLoader();
                logApiTime(baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
            }
        });
    }

    /**
     * Runs a GPS check for a bio change with the given URL and token. A 2xx response stores the
     * GPS status and hands the body, possibly null, to LoginInteractor.onBioChangeGpsCheck. A
     * non-2xx response and a transport failure only log, without closing the loader.
     */
    public void checkGpsForBioChange(GPSCheckRequestModel model, String baseUrl, String token) {
        long apiStartTime = System.currentTimeMillis();
        try {
            EventLogger.INSTANCE.logTimestamp("ApiReq_gpsCheckForBioChange", apiStartTime);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // This replaces the shared baseUrl field, so later calls on the instance that read the
        // field use this URL.
        this.baseUrl = baseUrl;

        AppLogger.getInstance().debug(tag, "baseURL:" + this.baseUrl);
        logRequest(model);
        try {
            Call<GPSCheckResponseModel> apiCall =
                    ServiceCall.getService(this.baseUrl).checkGps(this.baseUrl, token, model);
            apiCall.enqueue(new Callback<GPSCheckResponseModel>() {
                @Override
                public void onResponse(Call<GPSCheckResponseModel> call, Response<GPSCheckResponseModel> response) {
                    long apiEndTime = System.currentTimeMillis();

                    try {
                        EventLogger.INSTANCE.logTimestamp("ApiRes_gpsCheckForBioChange", apiEndTime);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        logApiTime(LoginService.this.baseUrl,successStatus,response.code(),System.currentTimeMillis()-apiStartTime);

                        if(response.body()!=null){
                            // The status is stored with the source label "gps_check", the same
                            // label that checkGpsStandalone uses.
                            AppSession.getInstance().setGpsStatus(response.body().getGpsStatus(),"gps_check");
                        }
                        // This is called even when the body is null, so LoginInteractor must
                        // handle a missing result.
                        LoginInteractor.getInstance().onBioChangeGpsCheck(response.body());
                    } else {
                        logApiTime(LoginService.this.baseUrl,failedStatus,response.code(),System.currentTimeMillis()-apiStartTime);

                        AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                    }

                    // Header-based timing goes to CleverTap as "gpscheck" for 2xx and non-2xx
                    // responses, alongside the ApiTime entry recorded above.
                    Headers headers = response.headers();
                    HashMap<String, String> apiTimeMap = AppLogger.getInstance().buildApiTimeMap(apiStartTime, apiEndTime, headers);
                    CleverTapAnalytics.getInstance().trackApiTime("gpscheck", PreferenceStore.getInstance().getUserId(), apiTimeMap);
                }

                // Neither the loader nor LoginInteractor is told about a transport failure, so any
                // waiting UI has to recover on its own.
                @Override
                public void onFailure(Call<GPSCheckResponseModel> call, Throwable t) {

                    String msg = t.getMessage();
                    t.printStackTrace();
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(LoginService.this.baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);

                    AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                }
            });
        } catch (Exception exception) {
            AppLogger.getInstance().logException(null, exception);
        }
    }

    /**
     * Runs the GPS check used during login with the given URL and token. A 2xx body, together with
     * the context, login type and locationData, goes to presenter.onGpsCheckResponse. The server
     * state it carries is then saved through CommonMethods. Failures close the loader and log.
     */
    public void executeGpsCheck(Context context, GPSCheckRequestModel model, String baseUrl, String token, HashMap<String, String> locationData) {
        AppSession.getInstance().addTrace("PL Gps_check api start");
        long apiStartTime = System.currentTimeMillis();
        CleverTapAnalytics.getInstance().trackApiRequest("a23gpscheck/gpscheck/", PreferenceStore.getInstance().getUserId(),"");
        AppLogger.getInstance().debug("LOC_CHECK", "executeGPSCheckRequest():" + locationData+"..context"+context);

        try {
            EventLogger.INSTANCE.logTimestamp("ApiReq_gpsCheck", apiStartTime);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        this.baseUrl = baseUrl;
        logRequest(model);
        AppLogger.getInstance().debug(tag, "executeGPScheckRequest.token:" + (token != null ? "***" : "null"));

        try {
            Call<GPSCheckResponseModel> apiCall =
                    ServiceCall.getService(this.baseUrl).checkGps(this.baseUrl, token, model);
            apiCall.enqueue(new Callback<GPSCheckResponseModel>() {
                @Override
                public void onResponse(Call<GPSCheckResponseModel> call, Response<GPSCheckResponseModel> response) {

                    long apiEndTime = System.currentTimeMillis();
                    try {
                        EventLogger.INSTANCE.logTimestamp("ApiRes_gpsCheck", apiEndTime);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                    if (response.isSuccessful()) {
                        // The presenter is called before the server state is saved, so it sees the
                        // state from before this response.
                        presenter.onGpsCheckResponse(context, response.body(), loginType, locationData);

                        EventLogger.INSTANCE.logApiSuccess("gpscheck", PreferenceStore.getInstance().getUserId(), "Success", "null",response.message());
                        try
                        {
                            if(response.body()!= null ){
                                // The server state is saved with the source label
                                // "serverStateFromGPScheck", which tells it apart from the
                                // standalone check's label.
                                CommonMethods.saveServerState(response.body().getServerState(),"serverStateFromGPScheck");
                            }

                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    } else {
                        AppUtils.getInstance().dismissLoader();
                        AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                        EventLogger.INSTANCE.logApiFailure("gpscheck", PreferenceStore.getInstance().getUserId(), response.message(),"null");
                        logApiTime(LoginService.this.baseUrl,failedStatus,response.code(),System.currentTimeMillis()-apiStartTime);
                    }
                    AppSession.getInstance().addTrace("PL Gps_check api end");

                    Headers headers = response.headers();
                    HashMap<String, String> apiTimeMap = AppLogger.getInstance().buildApiTimeMap(apiStartTime, apiEndTime, headers);
                    CleverTapAnalytics.getInstance().trackApiTime("gpscheck", PreferenceStore.getInstance().getUserId(), apiTimeMap);
                }

                @Override
                public void onFailure(Call<GPSCheckResponseModel> call, Throwable t) {
                    AppUtils.getInstance().dismissLoader();
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                    EventLogger.INSTANCE.logApiFailure("gpscheck", PreferenceStore.getInstance().getUserId(), msg,"null");
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(LoginService.this.baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                }
            });
        } catch (Exception exception) {
            AppLogger.getInstance().logException(null, exception);
        }
    }

    /**
     * Runs a GPS check outside the login flow. A 2xx response stores the GPS status and server
     * state and posts presenter.onStandaloneGpsCheckResponse to the top activity's UI thread.
     * Failures close the loader and, when the stored location-check flag is "true", raise the
     * "locationFailure" session flags.
     */
    public void checkGpsStandalone(GPSCheckRequestModel model, String baseUrl, String token) {
        this.baseUrl = baseUrl;
        logRequest(model);
        try {
            long apiStartTime = System.currentTimeMillis();
            try {
                EventLogger.INSTANCE.logTimestamp("ApiReq_gpsCheckForStandAlone", apiStartTime);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            try {
                EventLogger.INSTANCE.logTimestamp("ApiReq_gpsCheckForStandAlone", apiStartTime);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            Call<GPSCheckResponseModel> apiCall =
                    ServiceCall.getService(this.baseUrl).checkGps(this.baseUrl, token, model);
            apiCall.enqueue(new Callback<GPSCheckResponseModel>() {
                @Override
                public void onResponse(Call<GPSCheckResponseModel> call, Response<GPSCheckResponseModel> response) {
                    long apiEndTime = System.currentTimeMillis();
                    try {
                        EventLogger.INSTANCE.logTimestamp("ApiRes_gpsCheckForStandAlone", apiEndTime);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        logApiTime(LoginService.this.baseUrl,successStatus,response.code(),System.currentTimeMillis()-apiStartTime);

                        if(response.body()!=null){
                            AppSession.getInstance().setGpsStatus(response.body().getGpsStatus(),"gps_check");
                        }

                        // The presenter is reached only through the top activity. With no top
                        // activity the result is dropped, although the GPS status and server state
                        // are still stored. The posted Runnable reads presenter and loginType when
                        // it runs, not when it is posted.
                        Activity activity = AppSession.getInstance().getTopActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    presenter.onStandaloneGpsCheckResponse(response.body(), loginType);
                                }
                            });
                        }

                        try
                        {
                            if(response.body()!= null ){
                                CommonMethods.saveServerState(response.body().getServerState(),"serverStateFromGpsCheckStandalone");
                            }

                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                        EventLogger.INSTANCE.logApiSuccess("gpscheck", PreferenceStore.getInstance().getUserId(),"Success","null",response.message());
                    } else {
                        AppUtils.getInstance().dismissLoader();
                        // The flag is compared with "true" ignoring case. Any other value,
                        // including null, leaves the session failure state untouched after a
                        // failed check.
                        if ("true".equalsIgnoreCase(PreferenceStore.getInstance().getLocationCheckFlag())) {
                            AppSession.getInstance().setFailureType("locationFailure");
                            AppSession.getInstance().setApiFailed(true);
                        }
                        AppLogger.getInstance().debug(tag, "onResponse: not success:" + response.message());
                        EventLogger.INSTANCE.logApiFailure("gpscheck", PreferenceStore.getInstance().getUserId(),response.message(),"null");
                        logApiTime(LoginService.this.baseUrl,failedStatus,response.code(),System.currentTimeMillis()-apiStartTime);

                    }

                    Headers headers = response.headers();
                    HashMap<String, String> apiTimeMap = AppLogger.getInstance().buildApiTimeMap(apiStartTime, apiEndTime, headers);
                    CleverTapAnalytics.getInstance().trackApiTime("gpscheck", PreferenceStore.getInstance().getUserId(), apiTimeMap);
                }

                @Override
                public void onFailure(Call<GPSCheckResponseModel> call, Throwable t) {
                    AppUtils.getInstance().dismissLoader();
                    if ("true".equalsIgnoreCase(PreferenceStore.getInstance().getLocationCheckFlag())) {
                        AppSession.getInstance().setFailureType("locationFailure");
                        AppSession.getInstance().setApiFailed(true);
                    }
                    String msg = t.getMessage();
                    t.printStackTrace();
                    AppLogger.getInstance().debug(tag, "onFailure: msg:" + msg);
                    EventLogger.INSTANCE.logApiFailure("gpscheck", PreferenceStore.getInstance().getUserId(), msg, "null");
                    long apiEndTime = System.currentTimeMillis();
                    logApiTime(LoginService.this.baseUrl,failedStatus + " - " + t.getLocalizedMessage(),-1,apiEndTime-apiStartTime);
                }
            });
        } catch (Exception exception) {
            AppLogger.getInstance().logException(null, exception);
        }
    }

    /**
     * Stores the onboarding token in both AppSession and LoginInteractor. When the session has a
     * player id that is not empty (TextUtils.isEmpty also treats null as empty), it also sets that
     * id as the CleverTap user identity. Any exception is logged, not thrown.
     */
    private void saveLoginToken(String token) {
        try {
            AppSession.getInstance().setLoginToken(token);
            LoginInteractor.getInstance().setLoginToken(token);
            if (!TextUtils.isEmpty(AppSession.getInstance().getPlayerId())) {
                CleverTapAnalytics.getInstance().setUserIdentity(AppSession.getInstance().getPlayerId());
            }
        } catch (Exception ex) {
            AppLogger.getInstance().logException(null, ex);
        }

    }

    /**
     * Records one "ApiTime" event in the "Journey" category. The "url" key holds whatever the
     * caller passes, which is the endpoint URL for most calls but the short API name for login.
     * For example, a 240 ms success with status 200 gives
     * {"url":…,"status":"SUCCESS","statusCode":200,"responseTime":240}. Transport failures pass -1
     * as statusCode.
     */
    private void logApiTime(String apiName,String apiStatus,int apiResponseCode,long timeTaken){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url",apiName);
            jsonObject.put("status",apiStatus);
            jsonObject.put("statusCode",apiResponseCode);
            jsonObject.put("responseTime",timeTaken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventLogger.INSTANCE.logEvent(jsonObject,"ApiTime", "Journey");
    }

    /**
     * Logs the URL held in the baseUrl field, not a URL argument. Methods that change the field
     * set it first so the log shows the new value.
     */
    private void logRequest(Object model){
        AppLogger.getInstance().debug(tag,"url:" + baseUrl);
        if (model != null){
            // request bodies may carry passwords and tokens, so only the type is logged
            AppLogger.getInstance().debug(tag,"model:" + model.getClass().getSimpleName());
        }
    }
}
