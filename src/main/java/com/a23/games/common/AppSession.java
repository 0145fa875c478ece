package com.a23.games.common;

import android.app.Activity;

import com.a23.games.StringIds;
import com.a23.games.dialogs.AppAlertDialog;
import com.a23.games.dialogs.ForgotPasswordDialog;
import com.a23.games.dialogs.InfoDialog;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.dialogs.TitledDialog;
import com.a23.games.dialogs.VerifyAccountDialog;
import com.a23.games.dialogs.WebPageDialog;
import com.a23.games.login.SocialLogin.FbDataModel;
import com.a23.games.login.model.BannerModel;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.a23.games.socket.SocketClient;

import java.util.HashMap;

/**
 * The app's session: one instance for the process, holding what the screens share.
 */
public class AppSession {
    private static AppSession instance;

    private final AppConfig config = new AppConfig();
    private HashMap<String, HashMap<String, String>> platformStrings = new HashMap<>();

    private Activity currentActivity;
    private LoginFragment loginListener;
    private boolean loginLocked;
    private boolean passwordChanged;
    private boolean otpRequested;
    private BannerModel signupBanner;
    private String loginBanner;
    private String referralCode;
    private String appliedReferral;
    private String autoReferral;
    private String screenSource;
    private String plusMobile;
    private String loginName;
    private String loginSource;
    private String passwordValue;
    private String mobileNumber;
    private String verifyState;
    private String verifyAccountId;
    private String multipleLoginFlag;
    private FbDataModel fbData;
    private SocialLoginRequestModel socialLoginRequest;
    private LoginAckModel loginResponse;
    private LoginDetailsModel loginDetails;
    private OtpDialog otpDialog;
    private VerifyAccountDialog secondaryDialog;
    private AppAlertDialog alertDialog;
    private final SocketClient socketClient = new SocketClient();
    private String firebaseToken;
    private UserModel userModel;
    private long hbLatencyTrack;
    private String plLatestProtocol;
    private long plLatestProtocolTime;

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public AppConfig getConfig() {
        return config;
    }

    public AppConfig getAppConfig() {
        return config;
    }

    public AppConfig getUrls() {
        return config;
    }

    public HashMap<String, HashMap<String, String>> getPlatformStrings() {
        return platformStrings;
    }

    public void setPlatformStrings(HashMap<String, HashMap<String, String>> platformStrings) {
        this.platformStrings = platformStrings;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /** The login screen while it has views (null otherwise); its error handlers are called through it. */
    public void setLoginListener(LoginFragment loginListener) {
        this.loginListener = loginListener;
    }

    public boolean isLoginLocked() {
        return loginLocked;
    }

    public boolean isPasswordChanged() {
        return passwordChanged;
    }

    public void setPasswordChanged(boolean passwordChanged) {
        this.passwordChanged = passwordChanged;
    }

    public void setOtpRequested(boolean otpRequested) {
        this.otpRequested = otpRequested;
    }

    /** The footer banner of the login screen: signup text, consent texts and the referral switch. */
    public BannerModel getSignupBanner() {
        return signupBanner;
    }

    public BannerModel getReferralBanner() {
        return signupBanner;
    }

    public void setSignupBanner(BannerModel signupBanner) {
        this.signupBanner = signupBanner;
    }

    /** The URL of the login screen's banner image. */
    public String getLoginBanner() {
        return loginBanner;
    }

    public String getCachedBanner() {
        return loginBanner;
    }

    public void setLoginBanner(String loginBanner) {
        this.loginBanner = loginBanner;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setAppliedReferral(String appliedReferral) {
        this.appliedReferral = appliedReferral;
    }

    public void setAutoReferral(String autoReferral) {
        this.autoReferral = autoReferral;
    }

    public void setScreenSource(String screenSource) {
        this.screenSource = screenSource;
    }

    public void setPlusMobile(String plusMobile) {
        this.plusMobile = plusMobile;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginSource(String loginSource) {
        this.loginSource = loginSource;
    }

    public void setPasswordValue(String passwordValue) {
        this.passwordValue = passwordValue;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }

    public String getVerifyAccountId() {
        return verifyAccountId;
    }

    public void setMultipleLoginFlag(String multipleLoginFlag) {
        this.multipleLoginFlag = multipleLoginFlag;
    }

    public FbDataModel getFbData() {
        return fbData;
    }

    public void setSocialLoginRequest(SocialLoginRequestModel socialLoginRequest) {
        this.socialLoginRequest = socialLoginRequest;
    }

    public LoginAckModel getLoginResponse() {
        return loginResponse;
    }

    public LoginDetailsModel getLoginDetails() {
        return loginDetails;
    }

    /** The connection to the game server; connected after login (connect(getAppConfig().socketUrl)). */
    public SocketClient getSocketClient() {
        return socketClient;
    }

    public SocketClient getSocket() {
        return socketClient;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    /** The logged-in user (null before login). */
    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    /** The game server's heartbeat latency (ms) last measured. */
    public long getHbLatencyTrack() {
        return hbLatencyTrack;
    }

    /** The name of the last message the game server sent, and when it came (ms since the epoch). */
    public String getPlLatestProtocol() {
        return plLatestProtocol;
    }

    public long getPlLatestProtocolTime() {
        return plLatestProtocolTime;
    }

    public void setPlLatestProtocol(String plLatestProtocol, long time) {
        this.plLatestProtocol = plLatestProtocol;
        this.plLatestProtocolTime = time;
    }

    /** Logs a session event under the given name. */
    public void trackEvent(String event) {
        EventLogger.instance.logEvent(event, "");
    }

    public OtpDialog getOtpDialog() {
        return otpDialog;
    }

    /** The dialog opened over the login screen for the account (the verify-account dialog). */
    public VerifyAccountDialog getSecondaryDialog() {
        return secondaryDialog;
    }

    public AppAlertDialog getAlertDialog() {
        return alertDialog;
    }

    public void showSignupOtpDialog(OtpDialog dialog) {
        otpDialog = dialog;
        dialog.show();
    }

    public void showVerifyAccountDialog(VerifyAccountDialog dialog) {
        secondaryDialog = dialog;
        dialog.show();
    }

    public void showAppAlertDialog(AppAlertDialog dialog) {
        alertDialog = dialog;
        dialog.show();
    }

    public void showForgotPasswordDialog(ForgotPasswordDialog dialog) {
        dialog.show();
    }

    public void showWebPageDialog(WebPageDialog dialog) {
        dialog.show();
    }

    public void showCommonDialog(DialogRequest dialog) {
        dialog.show();
    }

    public void showInfoDialog(InfoDialog dialog) {
        dialog.show();
    }

    public void showTitledDialog(TitledDialog dialog) {
        dialog.show();
    }

    public void showMessageDialog(MessageDialog dialog) {
        dialog.show();
    }

    /** Tells the user on the current screen that the network could not be reached. */
    public void showNetworkAlert() {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            showAppAlertDialog(new AppAlertDialog(currentActivity,
                    currentActivity.getString(StringIds.pf_signup_network_error_message),
                    currentActivity.getString(StringIds.app_name)));
        }
    }
}
