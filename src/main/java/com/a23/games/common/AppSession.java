package com.a23.games.common;

import java.util.LinkedHashMap;
import com.a23.games.playermenu.PlayerMenuFragment;
import com.a23.games.editDisplayName.ui.EditDisplayNameDialog;
import com.a23.games.DrawableIds;
import android.util.Pair;
import com.a23.games.gstWallet.CancelRedeemTransaction;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.permissions.model.LocationData;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.PurhcasePRbonus;
import com.a23.games.wallet.model.RazorPayModel;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.net.LinkProperties;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.AppConstants;
import com.a23.games.Utils.ActivityTracker;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.giftvouchers.models.LoginGVDataModel;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.a23.games.login.model.UserModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.a23.games.wallet.model.WelcomeAddcashRequestModel;
import com.google.gson.JsonObject;
import com.hdw.models.LocationUpdatedConfigs;
import com.hdw.models.PushNotificationModel;
import com.hdw.models.RiskUserModel;
import com.razorpay.PaymentResultListener;

import com.a23.games.StringIds;
import com.a23.games.dialogs.ActivityDialog;
import com.a23.games.dialogs.AppAlertDialog;
import com.a23.games.dialogs.ChangePasswordDialog;
import com.a23.games.dialogs.ConsentDialog;
import com.a23.games.dialogs.LoginDialog;
import com.a23.games.dialogs.SignupDialog;
import com.a23.games.dialogs.RSTSBottomSheet;
import com.a23.games.dialogs.ForgotPasswordDialog;
import com.a23.games.dialogs.InfoDialog;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.dialogs.PermissionPromptDialog;
import com.a23.games.dialogs.TitledDialog;
import com.a23.games.dialogs.VerifyAccountDialog;
import com.a23.games.dialogs.WebPageDialog;
import com.a23.games.login.SocialLogin.FbDataModel;
import com.a23.games.login.model.BannerModel;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginDetailsModel;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.loginredesign.fragments.LoginFragment;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.socket.SocketClient;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The app's session: one instance for the process, holding what the screens share.
 */
public class AppSession {
    /**
     * The one instance, created by the first getInstance call. Nothing in this class sets it back
     * to null, so every field below keeps its value until the process ends or a setter replaces
     * it.
     */
    private static AppSession instance;

    /**
     * Final and built with the instance, so every alias getter hands out this same object, and a
     * change made through one alias is seen through all the others.
     */
    private final AppConfig config = new AppConfig();
    /**
     * Keyed twice, first by an outer key and then by an inner key to a string. setPlatformStrings
     * swaps the whole map, so a caller holding the old map keeps reading the old contents.
     */
    private HashMap<String, HashMap<String, String>> platformStrings = new HashMap<>();

    /**
     * Written by both setCurrentActivity and setTopActivity, but only setTopActivity also moves
     * activityTracker.topActivity, so after setCurrentActivity alone the two can point at
     * different screens. Null while no screen has reported itself.
     */
    private Activity currentActivity;
    /**
     * Read back through getLoginFragment, which returns null once the screen has stored null here.
     */
    private LoginFragment loginListener;
    private boolean loginLocked;
    private boolean passwordChanged;
    private boolean otpRequested;
    /**
     * Returned by both getSignupBanner and getReferralBanner.
     */
    private BannerModel signupBanner;
    /**
     * Returned by both getLoginBanner and getCachedBanner.
     */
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
    /**
     * The login answer. setLoginResponse replaces it, and getLoginResponse, getLoginAck,
     * getLoginAckModel and getShieldEnabledFlag all read this one field.
     */
    private LoginAckModel loginResponse;
    private LoginDetailsModel loginDetails;
    /**
     * showSignupOtpDialog, showVerifyAccountDialog and showAppAlertDialog fill these three slots.
     * Nothing here clears them, so after a dialog is dismissed its getter still returns it.
     */
    private OtpDialog otpDialog;
    private VerifyAccountDialog secondaryDialog;
    private AppAlertDialog alertDialog;
    /**
     * Final, so there is one connection object for the process; getSocketClient and getSocket both
     * return it.
     */
    private final SocketClient socketClient = new SocketClient();
    private String firebaseToken;
    private long hbLatencyTrack;
    private String plLatestProtocol;
    /**
     * Written together with plLatestProtocol by setPlLatestProtocol, so the stored time belongs to
     * the name stored beside it.
     */
    private long plLatestProtocolTime;

    // The lobby's session state (CommunicationHandler and the screens it opens)
    public boolean isGpsDialogShown;
    /**
     * Public and without accessors, so other classes read and write these three fields directly;
     * nothing in this class resets them.
     */
    public boolean locationFetchInProgress;
    public LocationResultHandler locationResultHandler;
    /**
     * One field behind three setters (setRedirectionSource, setWebViewPage, setWebViewType), and
     * the last setter called wins. Example: setWebViewType("a") then setWebViewPage("b") leaves
     * getWebViewType() and getWebViewComponent() both returning "b". Starts as "" rather than
     * null.
     */
    private String redirectionSource = "";
    private PlatformCallbacks platformCallbacks;
    private Activity webViewActivity;
    private Activity lastWebViewActivity;
    /**
     * Ordered by first insertion and free of duplicates. Adding a page that is already present
     * keeps its old place, so iteration runs from the longest-open page to the newest.
     */
    private final LinkedHashSet<WebViewActivity> webViewActivities = new LinkedHashSet<>();
    private Dialog kycProgressDialog;
    private String giftVoucherUrl;
    /**
     * Starts as "" so it reads as a string, not null, until a setter stores null.
     */
    private String permissionSource = "";
    private PermissionResultCallback locationCallback;
    /**
     * Shared by setActionSource and setTargetedPage; getActionSource returns whichever of the two
     * wrote last.
     */
    private String actionSource;
    private Handler kycDelayHandler;
    private Activity verifyKycActivity;
    private Activity kycLaunchActivity;
    private String expiryPageUrl;
    private Activity addCashActivity;
    private String addCashData;
    private GameCallback gameCallback;
    private Activity gameLobby;
    private HomeScreen homeActivity;
    private String kycBannerShownFrom;
    private KycDetails kycDetails;
    private KycSourceScreen kycSourceActivity;
    private String paymentData;
    private String addCashClickLocation;
    private Activity hyperKycActivity;
    private KycResultListener kycResultListener;
    private String uploadDocumentId;
    /**
     * Set and read only through their plain accessors; startAddCashSession does not touch these
     * two flags.
     */
    private boolean paymentPending;
    private boolean addCashPending;
    private PermissionPromptDialog permissionPromptDialog;
    private Dialog digilockerDialog;
    private Dialog networkDialog;
    private MessageDialog messageDialog;
    private ChangePasswordDialog changePasswordDialog;
    private ActivityDialog passwordOtpDialog;
    private RSTSBottomSheet rstsBottomSheet;
    private Dialog rstsDialog;
    private MessageDialog pendingDialog;
    private Dialog resultDialog;
    private Dialog passwordDialog;
    private Dialog verifyOtpDialog;
    private Dialog lobbyMessageDialog;
    private Dialog logoutDialog;
    private Dialog gpsDialog;
    private Dialog locationPermissionDialog;
    private Dialog loginDataDialog;
    private Dialog lbWinningsDialog;
    private Dialog lobbyPopupDialog;
    private Dialog giftVoucherDialog;
    private Dialog transparentProgressDialog;
    private Dialog underMaintenanceDialog;
    private Dialog emailInputDialog;
    private Dialog externalLinkDialog;
    private Dialog progressDialog;
    private Dialog locationDialog;
    private Dialog gsvDialog;
    /**
     * Unlike the Dialog slots, these two DialogFragments are only stored by their setters, so
     * whoever sets them also shows them.
     */
    private DialogFragment kycBottomSheet;
    private DialogFragment blankHoursDialog;
    /**
     * These defaults make the getters return non-null values until a setter stores null.
     * autoLoginConfig, deepLinkData, kycConfig, locationPreferences, networkInfo, playAppConfig
     * and sessionData have no setter here, so each stays the object created with the instance.
     */
    private String addCashSource = "";
    private AppCallbacks appCallbacks;
    private long appStartTime;
    private HashMap<String, String> appsFlyerData;
    private String askGpsForAddCash = "";
    private AutoLoginConfig autoLoginConfig = new AutoLoginConfig();
    private String autoLoginFlag = "";
    private DeepLinkData deepLinkData = new DeepLinkData();
    private DeeplinkHandler deeplinkHandler;
    private EventTracker eventTracker;
    private int gamePassCount;
    private HeaderPanel headerPanel;
    private Activity kycActivity;
    private KycConfig kycConfig = new KycConfig();
    private Context kycContext;
    private String kycProcessingState = "";
    private String kycVerificationState = "";
    private KycTransactor kycTransactor;
    private KycVerifier kycVerifier;
    private Location lastKnownLocation;
    private LbWinningsDataModel lbWinningsData;
    private LinkProperties linkProperties;
    private LobbyCallback lobbyCallback;
    private LobbyListener lobbyListener;
    private LobbyView lobbyView;
    private String location;
    private LocationDetails locationDetails;
    /**
     * Emptied in place by clearLocation rather than replaced, so a reference obtained from
     * getLocationMap stays the live map.
     */
    private HashMap<String, String> locationMap = new HashMap<>();
    /**
     * Replaced whole by setLocationParams, which accepts null; after that call getLocationParams
     * returns null, not an empty map.
     */
    private HashMap<String, String> locationParams = new HashMap<>();
    private LocationPreferences locationPreferences = new LocationPreferences();
    private String locationResponse;
    private String locationState;
    /**
     * "" means no check has run yet. clearLocation returns it to "" rather than null.
     */
    private String locationStatus = "";
    private String rummyLocationData = "";
    private LocationUpdatedConfigs locationUpdatedConfigs;
    private PlayerProfile playerProfile;
    private CommunicationListener communicationListener;
    private TargetViewHandler targetViewHandler;
    /**
     * Final objects such as userManager, actionHandler and syncManager are created once with the
     * instance and never replaced, so their getters never return null.
     */
    private final UserManager userManager = new UserManager();
    private String loginData;
    private String loginFlow;
    private String loginMode = "";
    private String loginPopulateParams;
    private String loginTrackFlag = "";
    private String loginType = "";
    private NetworkInfo networkInfo = new NetworkInfo();
    private String newPassword;
    private View notificationDot;
    private String passwordChangeSource = "";
    private String paymentGateway = "";
    private String platformVersionJson;
    private PlayAppConfig playAppConfig = new PlayAppConfig();
    private String playerLoginType;
    private PokerLauncher pokerLauncher;
    private PreferenceManager preferenceManager;
    private String primaryHost;
    private String secondaryHost;
    private ReactCallbacksRequest reactCallbacksRequest;
    private RiskUserModel riskUserModel;
    private String rstsData;
    private SessionData sessionData = new SessionData();
    private UserModel userModel;
    private PlayerMenuFragment playerMenuFragment;
    private final ActionHandler actionHandler = new ActionHandler();
    /**
     * Declared as a HashMap but built as a LinkedHashMap, so iterating getAceLevels() yields the
     * levels in the order the initializer below adds them.
     */
    private final HashMap<String, Pair<Integer, Integer>> aceLevels = new LinkedHashMap<>();
    private String updatedScreenName;
    private EditDisplayNameDialog editDisplayNameDialog;
    private final SyncManager syncManager = new SyncManager();
    private DialogFragment activeScreen;

    {
        // Five levels, each mapped to the same pair of badge and wreath drawables. For example,
        // getAceLevels().get("Gold").first is DrawableIds.ace_level_badge and .second is
        // DrawableIds.ace_level_wreath. A name outside these five, or one in different case such
        // as "gold", gets null.
        for (String level : new String[]{"Bronze", "Silver", "Gold", "Platinum", "Diamond"}) {
            aceLevels.put(level, new Pair<>(DrawableIds.ace_level_badge, DrawableIds.ace_level_wreath));
        }
    }
    private HashMap<String, Object> walletPageViewData = new HashMap<>();
    private WelcomeAddcashRequestModel welcomeAddcashRequestModel;
    private boolean mandatoryAlerts;
    /**
     * Starts true, while the other flags start false.
     */
    private boolean addCashAllowed = true;
    private boolean kycPasswordFlow;
    private boolean loginInProgress;
    private boolean selfieAlertShown;
    /**
     * The tracker whose topActivity field setTopActivity keeps in step with currentActivity.
     */
    private ActivityTracker activityTracker = new ActivityTracker();
    private String addCashFlag;
    private String addCashPayload;
    private String addCashRedeemStatus;
    private String appInstanceId;
    private String exclusionMessage;
    private String kycModule;
    private String kycOrigin;
    private boolean kycPending;
    private String kycSource;
    private String lastMessage;
    private FragmentActivity launchActivity;
    private String leaderBoardPayload;
    private boolean lobbyActive;
    private boolean loggedIn;
    private LoginGVDataModel loginGVDataModel;
    private boolean loginPending;
    private boolean passwordCreated;
    private PaymentResultListener paymentListener;
    private String pendingAction;
    private HashMap<String, String> pendingActionData;
    private JsonObject playerConfig;
    private View progressView;
    private PushNotificationModel pushNotificationModel;
    private String samplingPermission;
    private String tokenFailPage;
    private String userIdentifier;
    private String verifyEmailSource;
    private String verifyMobileNumber;
    private boolean verifyPwdHandled;
    private PlatformVersionDetailsModel versionDetails;
    private VoucherDataModel voucherDataModel;

    /**
     * Synchronized so that two threads making the first call cannot each build an instance. Every
     * later call still takes the class lock and returns the stored instance.
     */
    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    /**
     * getConfig, getAppConfig and getUrls below all return the same final config object.
     */
    public AppConfig getConfig() {
        return config;
    }

    public AppConfig getAppConfig() {
        return config;
    }

    public AppConfig getUrls() {
        return config;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller are seen by every other
     * reader.
     */
    public HashMap<String, HashMap<String, String>> getPlatformStrings() {
        return platformStrings;
    }

    public void setPlatformStrings(HashMap<String, HashMap<String, String>> platformStrings) {
        this.platformStrings = platformStrings;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Moves only currentActivity. Use setTopActivity to keep activityTracker.topActivity in step.
     */
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /** The login screen while it has views (null otherwise); its error handlers are called through it. */
    public void setLoginListener(LoginFragment loginListener) {
        // Holding the fragment here keeps it reachable from the session until the screen stores
        // null again.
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

    /**
     * Same object as getSignupBanner.
     */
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

    /**
     * Same string as getLoginBanner.
     */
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

    public void setFbData(FbDataModel fbData) {
        this.fbData = fbData;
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

    /**
     * Same object as getSocketClient.
     */
    public SocketClient getSocket() {
        return socketClient;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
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
        // Both fields are written in one call, so the time stays paired with the name it came
        // with.
        this.plLatestProtocol = plLatestProtocol;
        this.plLatestProtocolTime = time;
    }

    /** Logs a session event under the given name. */
    public void trackEvent(String event) {
        // Passes the event name, with an empty second argument, to the shared EventLogger
        // instance; nothing is stored in the session.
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
        // Stored before show, so getOtpDialog already returns the dialog while it is showing. A
        // null argument throws NullPointerException at dialog.show().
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

    /**
     * These show methods display the dialog without keeping it, so no getter returns it
     * afterwards. Unlike the private show helper, they do not check for null.
     */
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
        // Does nothing when no screen has reported itself or the screen is finishing, so the alert
        // is dropped rather than shown on a closing window. Otherwise it goes through
        // showAppAlertDialog, so getAlertDialog returns this alert afterwards.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            showAppAlertDialog(new AppAlertDialog(currentActivity,
                    currentActivity.getString(StringIds.pf_signup_network_error_message),
                    currentActivity.getString(StringIds.app_name)));
        }
    }

    public String getAddCashSource() {
        return addCashSource;
    }

    public void setAddCashSource(String addCashSource) {
        this.addCashSource = addCashSource;
    }

    public AppCallbacks getAppCallbacks() {
        return appCallbacks;
    }

    public long getAppStartTime() {
        return appStartTime;
    }

    public void setAppStartTime(long appStartTime) {
        // Stores whatever time the caller passes; nothing here reads the clock.
        this.appStartTime = appStartTime;
    }

    public HashMap<String, String> getAppsFlyerData() {
        return appsFlyerData;
    }

    public String getAskGpsForAddCash() {
        return askGpsForAddCash;
    }

    public void setAskGpsForAddCash(String askGpsForAddCash) {
        this.askGpsForAddCash = askGpsForAddCash;
    }

    public AutoLoginConfig getAutoLoginConfig() {
        return autoLoginConfig;
    }

    public String getAutoLoginFlag() {
        return autoLoginFlag;
    }

    public DeepLinkData getDeepLinkData() {
        return deepLinkData;
    }

    public DeeplinkHandler getDeeplinkHandler() {
        return deeplinkHandler;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public int getGamePassCount() {
        return gamePassCount;
    }

    public HeaderPanel getHeaderPanel() {
        return headerPanel;
    }

    public Activity getKycActivity() {
        return kycActivity;
    }

    public KycConfig getKycConfig() {
        return kycConfig;
    }

    public Context getKycContext() {
        return kycContext;
    }

    public String getKycProcessingState() {
        return kycProcessingState;
    }

    public String getKycVerificationState() {
        return kycVerificationState;
    }

    public KycTransactor getKycTransactor() {
        return kycTransactor;
    }

    public KycVerifier getKycVerifier() {
        return kycVerifier;
    }

    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    public LbWinningsDataModel getLbWinningsData() {
        return lbWinningsData;
    }

    public LinkProperties getLinkProperties() {
        return linkProperties;
    }

    public void setLinkProperties(LinkProperties linkProperties) {
        this.linkProperties = linkProperties;
    }

    public LobbyCallback getLobbyCallback() {
        return lobbyCallback;
    }

    public LobbyListener getLobbyListener() {
        return lobbyListener;
    }

    public void setLobbyListener(LobbyListener lobbyListener) {
        this.lobbyListener = lobbyListener;
    }

    public LobbyView getLobbyView() {
        return lobbyView;
    }

    public String getLocation() {
        return location;
    }

    public LocationDetails getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(LocationDetails locationDetails) {
        this.locationDetails = locationDetails;
    }

    public HashMap<String, String> getLocationMap() {
        // Live map, emptied in place by clearLocation.
        return locationMap;
    }

    public HashMap<String, String> getLocationParams() {
        return locationParams;
    }

    public void setLocationParams(HashMap<String, String> locationParams) {
        this.locationParams = locationParams;
    }

    public LocationPreferences getLocationPreferences() {
        return locationPreferences;
    }

    public String getLocationResponse() {
        return locationResponse;
    }

    public void setLocationResponse(String locationResponse) {
        this.locationResponse = locationResponse;
    }

    public String getLocationState() {
        return locationState;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    /** "true" where the last location check allowed play, "false" where it did not ("" before any). */
    public void setLocationStatus(String locationStatus) {
        // Read back by both getLocationStatus and getLocationDataForCommonFeatures, which return
        // this same string.
        this.locationStatus = locationStatus;
    }

    public String getRummyLocationData() {
        return rummyLocationData;
    }

    public LocationUpdatedConfigs getLocationUpdatedConfigs() {
        return locationUpdatedConfigs;
    }

    public void setLocationUpdatedConfigs(LocationUpdatedConfigs locationUpdatedConfigs) {
        this.locationUpdatedConfigs = locationUpdatedConfigs;
    }

    /** The screen hosting campaign (RSTS) views, set by that screen. */
    public CommunicationListener getCommunicationListener() {
        return communicationListener;
    }

    public void setCommunicationListener(CommunicationListener communicationListener) {
        this.communicationListener = communicationListener;
    }

    public TargetViewHandler getTargetViewHandler() {
        return targetViewHandler;
    }

    public void setTargetViewHandler(TargetViewHandler targetViewHandler) {
        this.targetViewHandler = targetViewHandler;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    /** The component (page) a WebViewActivity shows: its web view type. */
    public String getWebViewComponent() {
        // Delegates to getWebViewType, which reads redirectionSource, so any of the three web-view
        // setters changes what this returns.
        return getWebViewType();
    }

    public PlayerProfile getPlayerProfile() {
        return playerProfile;
    }

    /** The login screen, while it is the screen on top. */
    public A23GamesLoginActivity getLoginActivity() {
        // instanceof is false for null, so this returns null both when no screen is on top and
        // when another kind of screen is on top.
        return currentActivity instanceof A23GamesLoginActivity ? (A23GamesLoginActivity) currentActivity : null;
    }

    public String getLoginData() {
        return loginData;
    }

    public String getLoginFlow() {
        return loginFlow;
    }

    public String getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }

    public String getLoginPopulateParams() {
        return loginPopulateParams;
    }

    public String getLoginTrackFlag() {
        return loginTrackFlag;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public View getNotificationDot() {
        return notificationDot;
    }

    public String getPasswordChangeSource() {
        return passwordChangeSource;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public String getPlatformVersionJson() {
        return platformVersionJson;
    }

    public PlayAppConfig getPlayAppConfig() {
        return playAppConfig;
    }

    public String getPlayerLoginType() {
        return playerLoginType;
    }

    public void setPlayerLoginType(String playerLoginType) {
        this.playerLoginType = playerLoginType;
    }

    public PokerLauncher getPokerLauncher() {
        return pokerLauncher;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public void setPreferenceManager(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    public String getPrimaryHost() {
        return primaryHost;
    }

    public String getSecondaryHost() {
        return secondaryHost;
    }

    public ReactCallbacksRequest getReactCallbacksRequest() {
        return reactCallbacksRequest;
    }

    public void setReactCallbacksRequest(ReactCallbacksRequest reactCallbacksRequest) {
        this.reactCallbacksRequest = reactCallbacksRequest;
    }

    public RiskUserModel getRiskUserModel() {
        return riskUserModel;
    }

    public void setRiskUserModel(RiskUserModel riskUserModel) {
        this.riskUserModel = riskUserModel;
    }

    public String getRstsData() {
        return rstsData;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    /** Whether the shield protocol is sent ("true"): the login answer says so, with its interval and retry count. */
    public String getShieldEnabledFlag() {
        // Gives an empty string before any login answer is stored, and otherwise the string form
        // of isShieldEnabled(), so a true flag gives "true". A caller comparing with "true"
        // therefore treats both "" and "false" as not enabled.
        return loginResponse == null ? "" : String.valueOf(loginResponse.isShieldEnabled());
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public HashMap<String, Object> getWalletPageViewData() {
        return walletPageViewData;
    }





    public WelcomeAddcashRequestModel getWelcomeAddcashRequestModel() {
        return welcomeAddcashRequestModel;
    }

    public void setWelcomeAddcashRequestModel(WelcomeAddcashRequestModel welcomeAddcashRequestModel) {
        this.welcomeAddcashRequestModel = welcomeAddcashRequestModel;
    }

    public void setKycPasswordFlow(boolean kycPasswordFlow) {
        this.kycPasswordFlow = kycPasswordFlow;
    }

    public void setSelfieAlertShown(boolean selfieAlertShown) {
        this.selfieAlertShown = selfieAlertShown;
    }

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    public void setAddCashFlag(String addCashFlag) {
        this.addCashFlag = addCashFlag;
    }

    public void setAddCashPayload(String addCashPayload) {
        this.addCashPayload = addCashPayload;
    }

    public void setAddCashRedeemStatus(String addCashRedeemStatus) {
        this.addCashRedeemStatus = addCashRedeemStatus;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public void setExclusionMessage(String exclusionMessage) {
        this.exclusionMessage = exclusionMessage;
    }

    public void setKycModule(String kycModule) {
        this.kycModule = kycModule;
    }

    public void setKycOrigin(String kycOrigin) {
        this.kycOrigin = kycOrigin;
    }

    public void setKycPending(boolean kycPending) {
        this.kycPending = kycPending;
    }

    public void setKycSource(String kycSource) {
        this.kycSource = kycSource;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLaunchActivity(FragmentActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    public void setLeaderBoardPayload(String leaderBoardPayload) {
        this.leaderBoardPayload = leaderBoardPayload;
    }

    public void setLobbyActive(boolean lobbyActive) {
        this.lobbyActive = lobbyActive;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setLoginGVDataModel(LoginGVDataModel loginGVDataModel) {
        this.loginGVDataModel = loginGVDataModel;
    }

    public void setLoginPending(boolean loginPending) {
        this.loginPending = loginPending;
    }

    public void setPasswordCreated(boolean passwordCreated) {
        this.passwordCreated = passwordCreated;
    }

    public void setPaymentListener(PaymentResultListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    public void setPendingAction(String pendingAction) {
        this.pendingAction = pendingAction;
    }

    public void setPendingActionData(HashMap<String, String> pendingActionData) {
        this.pendingActionData = pendingActionData;
    }

    /** The player's settings from the login answer; its paymentGateway ("razorPay" or Juspay's) takes the player's payments. */
    public void setPlayerConfig(JsonObject playerConfig) {
        // The config is stored first and paymentGateway is then derived from it, so the two change
        // together. setPlayerConfig(null) stores null and sets paymentGateway to "".
        this.playerConfig = playerConfig;
        // Example: {"paymentGateway":"razorPay"} gives "razorPay", while {} or a null config gives
        // "" rather than null.
        paymentGateway = playerConfig != null && playerConfig.has("paymentGateway") ? playerConfig.get("paymentGateway").getAsString() : "";
    }

    public void setProgressView(View progressView) {
        this.progressView = progressView;
    }

    public void setPushNotificationModel(PushNotificationModel pushNotificationModel) {
        this.pushNotificationModel = pushNotificationModel;
    }

    public void setSamplingPermission(String samplingPermission) {
        this.samplingPermission = samplingPermission;
    }

    /** The targeted page opened (targetedWebView): the page's action source (getActionSource). */
    public void setTargetedPage(String targetedPage) {
        // Writes actionSource, the same field setActionSource writes, so getActionSource returns
        // whichever wrote last.
        this.actionSource = targetedPage;
    }

    public void setTokenFailPage(String tokenFailPage) {
        this.tokenFailPage = tokenFailPage;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setVerifyEmailSource(String verifyEmailSource) {
        this.verifyEmailSource = verifyEmailSource;
    }

    public void setVerifyMobileNumber(String verifyMobileNumber) {
        this.verifyMobileNumber = verifyMobileNumber;
    }

    public void setVerifyPwdHandled(boolean verifyPwdHandled) {
        this.verifyPwdHandled = verifyPwdHandled;
    }

    public void setVersionDetails(PlatformVersionDetailsModel versionDetails) {
        this.versionDetails = versionDetails;
    }

    public void setVoucherDataModel(VoucherDataModel voucherDataModel) {
        this.voucherDataModel = voucherDataModel;
    }

    public boolean hasMandatoryAlerts() {
        return mandatoryAlerts;
    }

    public boolean isAddCashAllowed() {
        return addCashAllowed;
    }

    public boolean isKycPasswordFlow() {
        return kycPasswordFlow;
    }

    public boolean isLoginInProgress() {
        return loginInProgress;
    }

    public boolean isSelfieAlertShown() {
        return selfieAlertShown;
    }

    /** The lobby's settings under their other names: the one config of the app. */
    public AppConfig getAppDetails() {
        // getAppDetails and getUpgradeManager return the same final config object as getConfig.
        return config;
    }

    public AppConfig getUpgradeManager() {
        return config;
    }

    public Context getAppContext() {
        // Reads the static AppConstants.appContext on each call; the session keeps no copy of its
        // own.
        return AppConstants.appContext;
    }

    /** The screen on top, or the application when none is open. */
    public Context getCurrentContext() {
        // Example: after setTopActivity(null) this returns AppConstants.appContext, so code that
        // needs an Activity has to check the result before casting it.
        return currentActivity != null ? currentActivity : AppConstants.appContext;
    }

    public Activity getTopActivity() {
        // Same field as getCurrentActivity.
        return currentActivity;
    }

    public LoginFragment getLoginFragment() {
        // Returns the field that setLoginListener writes.
        return loginListener;
    }

    public SocialLoginRequestModel getSocialLoginData() {
        return socialLoginRequest;
    }

    /** The login answer under its other names. */
    public LoginAckModel getLoginAck() {
        return loginResponse;
    }

    public LoginAckModel getLoginAckModel() {
        return loginResponse;
    }

    /** The logged-in player's profile under its other names. */
    public PlayerProfile getLoggedInUser() {
        return playerProfile;
    }

    public PlayerProfile getUserProfile() {
        return playerProfile;
    }

    /** The location status for the common (non-game) features. */
    public String getLocationDataForCommonFeatures() {
        // Same string as getLocationStatus.
        return locationStatus;
    }

    /** The platform's version details (JSON) under its other names. */
    public String getPlatformVersionDetails() {
        // Same string as getPlatformVersionJson and getUnderMaintenanceData.
        return platformVersionJson;
    }

    /** The player menu while it is on screen (set in its onCreateView, cleared on detach). */
    public void setPlayerMenuFragment(PlayerMenuFragment playerMenuFragment) {
        this.playerMenuFragment = playerMenuFragment;
    }

    public PlayerMenuFragment getPlayerMenuFragment() {
        return playerMenuFragment;
    }

    public ActionHandler getActionHandler() {
        return actionHandler;
    }

    /** The ace levels in order, each with its badge icon and wreath. */
    public HashMap<String, Pair<Integer, Integer>> getAceLevels() {
        // Live map: a put or remove by one caller changes the levels every other reader sees.
        return aceLevels;
    }

    /** The screen name changed in this session; null when it was not changed. */
    public String getUpdatedScreenName() {
        return updatedScreenName;
    }

    public void setEditDisplayNameDialog(EditDisplayNameDialog editDisplayNameDialog) {
        this.editDisplayNameDialog = editDisplayNameDialog;
    }

    public EditDisplayNameDialog getEditDisplayNameDialog() {
        return editDisplayNameDialog;
    }

    public SyncManager getSyncManager() {
        return syncManager;
    }

    /** The dialog screen on show (the display-name bottom sheet); getDialog() returns it. */
    public void setActiveScreen(DialogFragment activeScreen) {
        this.activeScreen = activeScreen;
    }

    public DialogFragment getDialog() {
        // Returns what setActiveScreen stored. The Dialog getters, such as getDialogRequest, are
        // separate slots.
        return activeScreen;
    }

    public String getUnderMaintenanceData() {
        // Same string as getPlatformVersionJson.
        return platformVersionJson;
    }

    /** Forgets the location found, so the next check asks again. */
    public void clearLocation() {
        // Resets the location fields to their empty state. The objects become null, locationStatus
        // goes back to "" (its initial value, not null), and locationMap is cleared in place so
        // that held references see it empty. locationParams, locationPreferences, locationData,
        // locationInfo and gpsStatus are left as they are. Example: after
        // setLocationStatus("true"), clearLocation() makes getLocationStatus() return "".
        location = null;
        locationDetails = null;
        locationResponse = null;
        locationStatus = "";
        locationUpdatedConfigs = null;
        lastKnownLocation = null;
        locationMap.clear();
    }

    /** Shows the common dialog (also the logout prompt of a risk user). */
    public void showDialog(DialogRequest dialog) {
        // Shows the dialog without keeping it; showDialogRequest is the variant that stores it for
        // getDialogRequest.
        dialog.show();
    }

    /** Dialog slots: a dialog handed to a slot is shown at once and kept there (null clears the slot). */
    private static <T extends Dialog> T show(T dialog) {
        // The null check lets a slot setter take null to clear its slot without a
        // NullPointerException. The generic return hands back the same dialog, typed as it was
        // passed, so each setter stores it without a cast.
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        // Like every slot setter that uses show, this replaces the stored dialog without
        // dismissing the one it held, so a dialog still open from an earlier call stays on screen.
        this.messageDialog = show(messageDialog);
    }

    public void setPendingDialog(MessageDialog pendingDialog) {
        this.pendingDialog = show(pendingDialog);
    }

    public void setResultDialog(Dialog resultDialog) {
        this.resultDialog = show(resultDialog);
    }

    public void setPasswordDialog(Dialog passwordDialog) {
        this.passwordDialog = show(passwordDialog);
    }

    public Dialog getPasswordDialog() {
        return passwordDialog;
    }

    public void setVerifyOtpDialog(Dialog verifyOtpDialog) {
        this.verifyOtpDialog = show(verifyOtpDialog);
    }

    public Dialog getVerifyOtpDialog() {
        return verifyOtpDialog;
    }

    public void setLobbyMessageDialog(Dialog lobbyMessageDialog) {
        this.lobbyMessageDialog = show(lobbyMessageDialog);
    }

    public Dialog getLobbyMessageDialog() {
        return lobbyMessageDialog;
    }

    public void setLogoutDialog(Dialog logoutDialog) {
        // The dialog is shown before the field changes, so if show throws, the assignment does not
        // happen and the slot keeps its previous dialog.
        this.logoutDialog = show(logoutDialog);
    }

    public void setGpsDialog(Dialog gpsDialog) {
        this.gpsDialog = show(gpsDialog);
    }

    public void setLocationPermissionDialog(Dialog locationPermissionDialog) {
        this.locationPermissionDialog = show(locationPermissionDialog);
    }

    public void setLoginDataDialog(Dialog loginDataDialog) {
        this.loginDataDialog = show(loginDataDialog);
    }

    public void setLbWinningsDialog(Dialog lbWinningsDialog) {
        this.lbWinningsDialog = show(lbWinningsDialog);
    }

    public void setLobbyPopupDialog(Dialog lobbyPopupDialog) {
        this.lobbyPopupDialog = show(lobbyPopupDialog);
    }

    public void setGiftVoucherDialog(Dialog giftVoucherDialog) {
        this.giftVoucherDialog = show(giftVoucherDialog);
    }

    public void setTransparentProgressDialog(Dialog transparentProgressDialog) {
        // Shown on store like the other slots; dismissTransparentProgressDialog below is the
        // matching close.
        this.transparentProgressDialog = show(transparentProgressDialog);
    }

    public void dismissTransparentProgressDialog() {
        // Dismisses the dialog but keeps the reference, so afterwards the slot still holds a
        // dismissed dialog. With nothing stored, it does nothing.
        if (transparentProgressDialog != null) {
            transparentProgressDialog.dismiss();
        }
    }

    public void setUnderMaintenanceDialog(Dialog underMaintenanceDialog) {
        this.underMaintenanceDialog = show(underMaintenanceDialog);
    }

    public void setEmailInputDialog(Dialog emailInputDialog) {
        this.emailInputDialog = show(emailInputDialog);
    }

    public void setExternalLinkDialog(Dialog externalLinkDialog) {
        this.externalLinkDialog = show(externalLinkDialog);
    }

    public Dialog getProgressDialog() {
        // Filled by setProgressDialog, which only stores the dialog and does not show it, unlike
        // most slot setters.
        return progressDialog;
    }

    public Dialog getLocationDialog() {
        return locationDialog;
    }

    public Dialog getGsvDialog() {
        return gsvDialog;
    }

    /** The KYC bottom sheet the lobby shows (KycBottomSheet or KycBottomSheet2); its caller shows it. */
    public DialogFragment getKycBottomSheet() {
        return kycBottomSheet;
    }

    public void setKycBottomSheet(DialogFragment kycBottomSheet) {
        // Only stored; showing it is left to the caller.
        this.kycBottomSheet = kycBottomSheet;
    }

    public void setBlankHoursDialog(DialogFragment blankHoursDialog) {
        // Only stored, not shown.
        this.blankHoursDialog = blankHoursDialog;
    }

    public ChangePasswordDialog getChangePasswordDialog() {
        return changePasswordDialog;
    }

    public void setChangePasswordDialog(ChangePasswordDialog changePasswordDialog) {
        // Shown on store through show, so the dialog is already visible when this returns.
        this.changePasswordDialog = show(changePasswordDialog);
    }

    /** The OTP dialog of a password change. */
    public ActivityDialog getPasswordOtpDialog() {
        return passwordOtpDialog;
    }

    public void setPasswordOtpDialog(ActivityDialog passwordOtpDialog) {
        this.passwordOtpDialog = show(passwordOtpDialog);
    }

    /** The campaign (RSTS) bottom sheet; its caller shows it. */
    public RSTSBottomSheet getRstsBottomSheet() {
        return rstsBottomSheet;
    }

    public void setRstsBottomSheet(RSTSBottomSheet rstsBottomSheet) {
        // Only stored; the caller shows it.
        this.rstsBottomSheet = rstsBottomSheet;
    }

    public void setRstsDialog(Dialog rstsDialog) {
        // Shown on store through show.
        this.rstsDialog = show(rstsDialog);
    }

    public String getRedirectionSource() {
        return redirectionSource;
    }

    public void setRedirectionSource(String redirectionSource) {
        this.redirectionSource = redirectionSource;
    }

    public PlatformCallbacks getPlatformCallbacks() {
        return platformCallbacks;
    }

    public void setPlatformCallbacks(PlatformCallbacks platformCallbacks) {
        this.platformCallbacks = platformCallbacks;
    }

    /** The web pages' session id: the login's session id (the user model's). */
    public String getWebSessionId() {
        // Null before a user model is stored; gives the same value as getSessionId.
        return userModel != null ? userModel.getSessionId() : null;
    }

    public Activity getWebViewActivity() {
        return webViewActivity;
    }

    public void setWebViewActivity(Activity webViewActivity) {
        // The plain field is always overwritten, but only a WebViewActivity joins the open-page
        // set. Another Activity, or null, is recorded here and leaves the set untouched.
        this.webViewActivity = webViewActivity;
        if (webViewActivity instanceof WebViewActivity) {
            webViewActivities.add((WebViewActivity) webViewActivity);
        }
    }

    /** The web page that closed last (it is no longer open). */
    public void setLastWebViewActivity(Activity lastWebViewActivity) {
        // The field is overwritten and the page is removed from the open set. Removing a page that
        // is not in the set, or null, changes nothing.
        this.lastWebViewActivity = lastWebViewActivity;
        // Example: opening pages A then B gives the set [A, B]; closing A leaves [B]; opening A
        // again appends it, giving [B, A].
        webViewActivities.remove(lastWebViewActivity);
    }

    /** The web pages open now, oldest first. */
    public AbstractCollection<WebViewActivity> getWebViewActivities() {
        // The live set, not a copy. Adding or removing a page while a caller iterates it throws
        // ConcurrentModificationException, so a loop that closes pages needs to copy the set
        // first.
        return webViewActivities;
    }

    public Dialog getKycProgressDialog() {
        return kycProgressDialog;
    }

    public void setKycProgressDialog(Dialog kycProgressDialog) {
        // Only stored, not shown.
        this.kycProgressDialog = kycProgressDialog;
    }

    public String getGiftVoucherUrl() {
        return giftVoucherUrl;
    }

    public void setGiftVoucherUrl(String giftVoucherUrl) {
        this.giftVoucherUrl = giftVoucherUrl;
    }

    public String getPermissionSource() {
        return permissionSource;
    }

    public void setPermissionSource(String permissionSource) {
        this.permissionSource = permissionSource;
    }

    public PermissionResultCallback getLocationCallback() {
        return locationCallback;
    }

    public String getActionSource() {
        return actionSource;
    }

    public void setActionSource(String actionSource) {
        // Shares actionSource with setTargetedPage.
        this.actionSource = actionSource;
    }

    public void setKycDelayHandler(Handler kycDelayHandler) {
        this.kycDelayHandler = kycDelayHandler;
    }

    public Activity getVerifyKycActivity() {
        return verifyKycActivity;
    }

    public Activity getKycLaunchActivity() {
        return kycLaunchActivity;
    }

    public String getExpiryPageUrl() {
        return expiryPageUrl;
    }

    public Activity getAddCashActivity() {
        return addCashActivity;
    }

    public String getAddCashData() {
        return addCashData;
    }

    public GameCallback getGameCallback() {
        return gameCallback;
    }

    public Activity getGameLobby() {
        return gameLobby;
    }

    public HomeScreen getHomeActivity() {
        return homeActivity;
    }

    public String getKycBannerShownFrom() {
        return kycBannerShownFrom;
    }

    public KycDetails getKycDetails() {
        return kycDetails;
    }

    public KycSourceScreen getKycSourceActivity() {
        return kycSourceActivity;
    }

    /** The lobby registers as the game lobby, the home screen and the game callback the KYC screen routes to. */
    public void setGameLobby(Activity gameLobby) {
        // Only stored. The three registrations are separate fields, and a caller sets each one it
        // needs.
        this.gameLobby = gameLobby;
    }

    public void setHomeActivity(HomeScreen homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void setGameCallback(GameCallback gameCallback) {
        this.gameCallback = gameCallback;
    }

    /** The screen that opens a KYC flow registers as its source. */
    public void setKycSourceActivity(KycSourceScreen kycSourceActivity) {
        this.kycSourceActivity = kycSourceActivity;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public void setAddCashClickLocation(String addCashClickLocation) {
        this.addCashClickLocation = addCashClickLocation;
    }

    public Activity getHyperKycActivity() {
        return hyperKycActivity;
    }

    public void setHyperKycActivity(Activity hyperKycActivity) {
        this.hyperKycActivity = hyperKycActivity;
    }

    public KycResultListener getKycResultListener() {
        return kycResultListener;
    }

    public void setKycResultListener(KycResultListener kycResultListener) {
        this.kycResultListener = kycResultListener;
    }

    public String getUploadDocumentId() {
        return uploadDocumentId;
    }

    /** The page a WebViewActivity opens (also set as the web view's page or type). */
    public void setWebViewPage(String page) {
        // setRedirectionSource, setWebViewPage and setWebViewType all write redirectionSource.
        this.redirectionSource = page;
    }

    public String getWebViewType() {
        return redirectionSource;
    }

    public void setWebViewType(String type) {
        this.redirectionSource = type;
    }

    /** The screen on top, as a screen reports itself (null when it goes). */
    public void setTopActivity(Activity activity) {
        // Keeps currentActivity and activityTracker.topActivity in step; null clears both.
        this.currentActivity = activity;
        this.activityTracker.topActivity = activity;
    }

    public void setLastKnownLocation(Location lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    public boolean isPaymentPending() {
        return paymentPending;
    }

    public void setPaymentPending(boolean paymentPending) {
        this.paymentPending = paymentPending;
    }

    public boolean isAddCashPending() {
        return addCashPending;
    }

    public void setAddCashPending(boolean addCashPending) {
        this.addCashPending = addCashPending;
    }

    public PermissionPromptDialog getPermissionPromptDialog() {
        return permissionPromptDialog;
    }

    public void setPermissionPromptDialog(PermissionPromptDialog permissionPromptDialog) {
        // Shown on store through show.
        this.permissionPromptDialog = show(permissionPromptDialog);
    }

    public void setDigilockerDialog(Dialog digilockerDialog) {
        this.digilockerDialog = show(digilockerDialog);
    }

    public Dialog getNetworkDialog() {
        return networkDialog;
    }

    public void setNetworkDialog(Dialog networkDialog) {
        this.networkDialog = show(networkDialog);
    }

    public void setProgressDialog(Dialog progressDialog) {
        // Only stored: unlike most dialog setters, it does not show the dialog.
        this.progressDialog = progressDialog;
    }

    /** What the login answer and the game server tell of the player and the lobby. */
    public void setPlayerProfile(PlayerProfile playerProfile) {
        this.playerProfile = playerProfile;
    }

    public void setMandatoryAlerts(boolean mandatoryAlerts) {
        this.mandatoryAlerts = mandatoryAlerts;
    }

    /** The campaign (RSTS) waiting to be shown, as JSON. */
    public void setRstsData(String rstsData) {
        this.rstsData = rstsData;
    }

    public void setPlatformVersionJson(String platformVersionJson) {
        // The same string is returned by getPlatformVersionJson, getPlatformVersionDetails and
        // getUnderMaintenanceData.
        this.platformVersionJson = platformVersionJson;
    }

    /** The self-exclusion or time-out text of the last forced logout, for the login screen. */
    public String getExclusionMessage() {
        return exclusionMessage;
    }

    /** The host app registers its callbacks when the lobby starts. */
    public void setAppCallbacks(AppCallbacks appCallbacks) {
        this.appCallbacks = appCallbacks;
    }

    // The backend calls (LoginService)
    private LoginDialog loginDialog;
    private SignupDialog signupDialog;
    private ConsentDialog consentDialog;
    private TokenListener tokenListener;
    /**
     * Final and created with the instance, so getLocationInfo never returns null.
     */
    private final LocationInfo locationInfo = new LocationInfo();
    private String failureType;
    private boolean apiFailed;
    private String mltToken;
    private String loginToken;
    private String gpsStatus;

    public LoginDialog getLoginDialog() {
        return loginDialog;
    }

    public SignupDialog getSignupDialog() {
        return signupDialog;
    }

    public ConsentDialog getConsentDialog() {
        return consentDialog;
    }

    // The lobby (PokerGameCenterActivity) and its page's bridge
    public AppUpdateHandler appUpdateHandler;
    /**
     * Final, so getUserSettings never returns null.
     */
    private final UserSettings userSettings = new UserSettings();
    private WebBridge webBridge;
    private CampaignData campaignData;
    private ActivityDialog activityDialog;
    private Dialog orientationDialog;
    private Dialog loaderDialog;
    private Activity loadingActivity;
    private Activity notificationsActivity;
    /**
     * These four lists are final and start empty, so callers fill and clear them in place through
     * the getters; none can be swapped for another list.
     */
    private final List<HashMap<String, String>> lbLobbyBanners = new ArrayList<>();
    private final List<HashMap<String, String>> lobbyBanners = new ArrayList<>();
    private final List<HashMap<String, String>> lobbyPromotions = new ArrayList<>();
    private final List<HashMap<String, String>> popupNotifications = new ArrayList<>();
    /**
     * Starts empty and non-null. setDeepLinkMap replaces it and derives pokerDeepLinkMap and the
     * deep-link channel from it.
     */
    private HashMap<String, String> deepLinkMap = new HashMap<>();
    private HashMap<String, String> pokerDeepLinkMap;
    private HashMap<String, String> pokerLbBannerDeepLinkMap;
    private String pendingPermission;
    private String activeTableCount;
    private JsonObject lobbyConfig;
    private JsonObject lobbyFilters;
    private Dialog calendarDialog;
    private Dialog nameEditDialog;
    private Dialog noInternetDialog;

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public AppHelper getAppHelper() {
        // Returns the same final config object as getConfig, typed as AppHelper.
        return config;
    }

    public WebBridge getWebBridge() {
        return webBridge;
    }

    public CampaignData getCampaignData() {
        return campaignData;
    }

    public String getAuthToken() {
        // Read from PreferenceStore on each call, and the session keeps no copy, so a token newly
        // stored there is seen at once.
        return PreferenceStore.getInstance().getAuthToken();
    }

    public String getSessionId() {
        // Null when no user model is stored; gives the same value as getWebSessionId.
        return getUserModel() == null ? null : getUserModel().getSessionId();
    }

    public String getLeaderBoardPayload() {
        return leaderBoardPayload;
    }

    public ActivityDialog getActivityDialog() {
        return activityDialog;
    }

    public Dialog getOrientationDialog() {
        return orientationDialog;
    }

    public Dialog getLoaderDialog() {
        return loaderDialog;
    }

    public Activity getLoadingActivity() {
        return loadingActivity;
    }

    public Activity getNotificationsActivity() {
        return notificationsActivity;
    }

    public List<HashMap<String, String>> getLbLobbyBanners() {
        return lbLobbyBanners;
    }

    public List<HashMap<String, String>> getLobbyBanners() {
        return lobbyBanners;
    }

    public List<HashMap<String, String>> getLobbyPromotions() {
        return lobbyPromotions;
    }

    public List<HashMap<String, String>> getPopupNotifications() {
        return popupNotifications;
    }

    public HashMap<String, String> getDeepLinkMap() {
        return deepLinkMap;
    }

    /**
     * The deep link the launcher was opened with (its parameters; empty for none) and its channel:
     * the lobby hands it to its page, and opens the screen it names (Location) once the page has loaded.
     */
    public void setDeepLinkMap(HashMap<String, String> deepLinkMap) {
        // The map is stored before it is inspected. A null argument therefore throws
        // NullPointerException at isEmpty() after deepLinkMap has become null, leaving the old
        // poker map and channel in place.
        this.deepLinkMap = deepLinkMap;
        // An empty map gives a null poker map, and a non-empty one is shared, not copied. Example:
        // {} makes getPokerDeepLinkMap() return null, and {"channel":"c"} makes it return that
        // same map.
        pokerDeepLinkMap = deepLinkMap.isEmpty() ? null : deepLinkMap;
        // A missing key gives a null channel, so an empty map also clears any earlier channel.
        deepLinkData.channel = deepLinkMap.get("channel");
    }

    public HashMap<String, String> getPokerDeepLinkMap() {
        return pokerDeepLinkMap;
    }

    public void setPokerLbBannerDeepLinkMap(HashMap<String, String> pokerLbBannerDeepLinkMap) {
        // Only stored.
        this.pokerLbBannerDeepLinkMap = pokerLbBannerDeepLinkMap;
    }

    public String getPendingPermission() {
        return pendingPermission;
    }

    public void setPendingPermission(String pendingPermission) {
        this.pendingPermission = pendingPermission;
    }

    public void setActiveTableCount(String activeTableCount) {
        this.activeTableCount = activeTableCount;
    }

    public JsonObject getLobbyConfig() {
        return lobbyConfig;
    }

    public JsonObject getLobbyFilters() {
        return lobbyFilters;
    }

    public void showCalendarDialog(Dialog calendarDialog) {
        // Shown on store like the other slot setters; null clears the slot.
        this.calendarDialog = show(calendarDialog);
    }

    public void showNameEditDialog(Dialog nameEditDialog) {
        this.nameEditDialog = show(nameEditDialog);
    }

    public void showNoInternetDialog(Dialog noInternetDialog) {
        this.noInternetDialog = show(noInternetDialog);
    }

    // ---- add cash (GSTWalletActivity and its presenters) ----
    private AddCashResponseModel addCashResponse;
    private BonusResponse bonusResponse;
    private RazorPayModel razorPayModel;
    private ListOfBonus defaultBonus;
    private PurhcasePRbonus prBonus;
    private boolean prBonusSelected;
    private boolean pendingBonusUpdate;
    private String appliedBonusCode;
    private String lastAddCashSource;
    /**
     * These amounts start at 0, and startAddCashSession sets the first six back to 0. The two
     * suggestion amounts are left untouched by it.
     */
    private double enteredAmount;
    private double gstAmount;
    private double netAmount;
    private double purchaseAmount;
    private double instantBonusAmount;
    private double lockedBonusAmount;
    private double suggestionInstantAmount;
    private double suggestionLockedAmount;
    private CancelRedeemTransaction pendingRedeemData;
    private CancelRedeemTransaction pendingCancelData;
    private ActivityCallbacks addCashSessionListener;
    private WalletCallbacks walletCallbacks;
    private ActiveGame activeGame;
    private AddCashListener addCashListener;
    private PaymentCallback paymentCallback;
    private PaymentConfig paymentConfig;
    /**
     * Final, so getLocationManager never returns null.
     */
    private final WalletLocationManager walletLocationManager = new WalletLocationManager();
    private LocationData locationData;
    private Dialog activeDialog;
    private Dialog oneClickDialog;
    private NetBankingDialog netBankingDialog;
    private Dialog permissionDialog;
    private Dialog gstInfoDialog;
    private Dialog bonusInfoDialog;
    private Dialog bonusDetailsDialog;
    private Dialog bonusNotification;

    public AddCashResponseModel getAddCashResponse() {
        return addCashResponse;
    }

    public void setAddCashResponse(AddCashResponseModel addCashResponse) {
        this.addCashResponse = addCashResponse;
    }

    public BonusResponse getBonusResponse() {
        return bonusResponse;
    }

    public void setBonusResponse(BonusResponse bonusResponse) {
        this.bonusResponse = bonusResponse;
    }

    public RazorPayModel getRazorPayModel() {
        return razorPayModel;
    }

    public void setRazorPayModel(RazorPayModel razorPayModel) {
        this.razorPayModel = razorPayModel;
    }

    /** The add-cash screen on top, if it is the wallet screen. */
    public GSTWalletActivity getActiveGstActivity() {
        // Checks the screen given to setAddCashActivity, not currentActivity. Returns null when
        // none was given or when it is another kind of screen.
        return addCashActivity instanceof GSTWalletActivity ? (GSTWalletActivity) addCashActivity : null;
    }

    public void setAddCashActivity(Activity addCashActivity) {
        this.addCashActivity = addCashActivity;
    }

    /** The current screen as a FragmentActivity (the payment SDKs' host), or null. */
    public FragmentActivity getActivity() {
        // Prefers currentActivity and falls back to addCashActivity. Example: with a plain
        // Activity on top and a FragmentActivity stored as the add-cash screen, the result is the
        // add-cash screen. When neither is a FragmentActivity, the result is null.
        return currentActivity instanceof FragmentActivity ? (FragmentActivity) currentActivity
                : addCashActivity instanceof FragmentActivity ? (FragmentActivity) addCashActivity : null;
    }

    /** An add-cash session starts: the amounts and bonus shares of the last one are dropped. */
    public void startAddCashSession(Context context) {
        // The chained assignment sets all six amounts to 0.0, and the bonus code and pending-bonus
        // flag are cleared after it. The responses, bonus objects, suggestion amounts and pending
        // redeem data stay as they were.
        enteredAmount = gstAmount = netAmount = purchaseAmount = instantBonusAmount = lockedBonusAmount = 0;
        appliedBonusCode = null;
        pendingBonusUpdate = false;
    }

    public void setListener(ActivityCallbacks listener) {
        this.addCashSessionListener = listener;
    }

    public WalletCallbacks getCallbacks() {
        return walletCallbacks;
    }

    public ActiveGame getActiveGame() {
        return activeGame;
    }

    public AddCashListener getAddCashListener() {
        return addCashListener;
    }

    /** The host app registers it at start. */
    public void setAddCashListener(AddCashListener addCashListener) {
        this.addCashListener = addCashListener;
    }

    public PaymentCallback getPaymentCallback() {
        return paymentCallback;
    }

    public PaymentConfig getPaymentConfig() {
        if (paymentConfig == null) {
            // Built on the first call with the application context and then kept, so later calls
            // return the same object.
            paymentConfig = new PaymentConfig(AppConstants.appContext);
        }
        return paymentConfig;
    }

    public WalletLocationManager getLocationManager() {
        return walletLocationManager;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    public ListOfBonus getDefaultBonus() {
        return defaultBonus;
    }

    public void setDefaultBonus(ListOfBonus defaultBonus) {
        this.defaultBonus = defaultBonus;
    }

    public void setPrBonus(PurhcasePRbonus prBonus) {
        this.prBonus = prBonus;
    }

    public void setPrBonusSelected(boolean prBonusSelected) {
        this.prBonusSelected = prBonusSelected;
    }

    public void setPendingBonusUpdate(boolean pendingBonusUpdate) {
        this.pendingBonusUpdate = pendingBonusUpdate;
    }

    public void setAppliedBonusCode(String appliedBonusCode) {
        this.appliedBonusCode = appliedBonusCode;
    }

    public void setLastAddCashSource(String lastAddCashSource) {
        this.lastAddCashSource = lastAddCashSource;
    }

    public CancelRedeemTransaction getPendingRedeem() {
        return pendingRedeemData;
    }

    public void setPendingRedeemData(CancelRedeemTransaction pendingRedeemData) {
        this.pendingRedeemData = pendingRedeemData;
    }

    public void setPendingCancelData(CancelRedeemTransaction pendingCancelData) {
        this.pendingCancelData = pendingCancelData;
    }

    /** The amount typed on the add-cash screen (all three setters keep the one value). */
    public double getAddCashAmount() {
        // setEnteredAmount, setAddCashAmount and setAddCashAmountText all write enteredAmount, the
        // value this returns.
        return enteredAmount;
    }

    public void setEnteredAmount(double enteredAmount) {
        this.enteredAmount = enteredAmount;
    }

    public void setAddCashAmount(double amount) {
        this.enteredAmount = amount;
    }

    public void setAddCashAmountText(String amount) {
        try {
            // Double.parseDouble trims surrounding whitespace, so " 250 " gives 250.0 and "100.50"
            // gives 100.5. Null or "" gives 0 without parsing.
            this.enteredAmount = amount == null || amount.isEmpty() ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // Text that does not parse, such as "1,000" or "abc", sets the amount to 0 instead of
            // throwing, so a failed parse also drops the previous amount.
            this.enteredAmount = 0;
        }
    }

    public void setGstAmount(double gstAmount) {
        this.gstAmount = gstAmount;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public void setPurchaseAmount(double purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    /** The applied bonus's instant share (both setters keep the one value). */
    public void setInstantBonus(double instantBonus) {
        // Both setters write instantBonusAmount, which getInstantBonusAmount returns.
        this.instantBonusAmount = instantBonus;
    }

    public void setInstantBonusAmount(double instantBonusAmount) {
        this.instantBonusAmount = instantBonusAmount;
    }

    /** The applied bonus's locked share (both setters keep the one value). */
    public void setLockedBonus(double lockedBonus) {
        // Both setters write lockedBonusAmount, which getLockedBonusAmount returns.
        this.lockedBonusAmount = lockedBonus;
    }

    public void setLockedBonusAmount(double lockedBonusAmount) {
        this.lockedBonusAmount = lockedBonusAmount;
    }

    public double getSuggestionInstantAmount() {
        return suggestionInstantAmount;
    }

    public double getSuggestionLockedAmount() {
        return suggestionLockedAmount;
    }

    /** The deposit and winnings parts of the balance, from the add-cash details. */
    public double getDepositBalance() {
        // Gives 0 before any add-cash response is stored, so a zero balance and missing data look
        // the same.
        return addCashResponse != null ? addCashResponse.getDepositBalance() : 0;
    }

    public double getWinningsBalance() {
        return addCashResponse != null ? addCashResponse.getWinningsBalance() : 0;
    }

    public String getUserId() {
        // Null when no profile is stored; getPlayerId returns this same value.
        return playerProfile != null ? playerProfile.getUserId() : null;
    }

    /** The player id is the profile's user id. */
    public String getPlayerId() {
        return getUserId();
    }

    public String getFraudStatus() {
        // The profile's account status, or null when no profile is stored.
        return playerProfile != null ? playerProfile.getAccountStatus() : null;
    }

    public Dialog getActiveDialog() {
        return activeDialog;
    }

    public TokenListener getTokenListener() {
        return tokenListener;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    /** Logs a step of a call in progress. */
    public void addTrace(String trace) {
        // Writes a debug entry tagged "Trace" through AppLogger; nothing is kept in the session.
        AppLogger.getInstance().debug("Trace", trace);
    }

    /** Which backend call failed (getProfileFailure, getRefreshTokenFailure, locationFailure). */
    public void setFailureType(String failureType) {
        this.failureType = failureType;
    }

    public void setApiFailed(boolean apiFailed) {
        this.apiFailed = apiFailed;
    }

    public void setMltToken(String mltToken) {
        this.mltToken = mltToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    /** The GPS check's verdict (allowed, restricted) and the check it came from. */
    public void setGpsStatus(String gpsStatus, String source) {
        this.gpsStatus = gpsStatus;
    }

    /** The app's channel, as the host app is told with new tokens. */
    public String getAppSource() {
        // Reads config.channel, not the deep-link channel that setDeepLinkMap stores.
        return config.channel;
    }

    public void setLoginResponse(LoginAckModel loginResponse) {
        // Changes what getShieldEnabledFlag reports, since that flag is derived from this answer
        // on every call.
        this.loginResponse = loginResponse;
    }

    public void setLoginDetails(LoginDetailsModel loginDetails) {
        this.loginDetails = loginDetails;
    }

    public void setActiveDialog(Dialog activeDialog) {
        // Shown on store; passing null clears the slot.
        this.activeDialog = show(activeDialog);
    }

    public Dialog getOneClickDialog() {
        return oneClickDialog;
    }

    public NetBankingDialog getNetBankingDialog() {
        return netBankingDialog;
    }

    public void setNetBankingDialog(NetBankingDialog netBankingDialog) {
        this.netBankingDialog = show(netBankingDialog);
    }

    public Dialog getPermissionDialog() {
        return permissionDialog;
    }

    public void setPermissionDialog(Dialog permissionDialog) {
        this.permissionDialog = show(permissionDialog);
    }

    public Dialog getGstInfoDialog() {
        return gstInfoDialog;
    }

    public void setGstInfoDialog(Dialog gstInfoDialog) {
        this.gstInfoDialog = show(gstInfoDialog);
    }

    public Dialog getBonusInfoDialog() {
        return bonusInfoDialog;
    }

    public void setBonusInfoDialog(Dialog bonusInfoDialog) {
        this.bonusInfoDialog = show(bonusInfoDialog);
    }

    public Dialog getBonusDetailsDialog() {
        return bonusDetailsDialog;
    }

    public void setBonusDetailsDialog(Dialog bonusDetailsDialog) {
        this.bonusDetailsDialog = show(bonusDetailsDialog);
    }

    public void setBonusNotification(Dialog bonusNotification) {
        // Shown on store like the dialog slots above, replacing the stored notification without
        // dismissing it.
        this.bonusNotification = show(bonusNotification);
    }

    /**
     * Holds whatever showDialogRequest stored. Because show takes a Dialog, a DialogRequest has to
     * be a Dialog to be stored here.
     */
    private Dialog dialogRequest;

    public void showDialogRequest(DialogRequest dialogRequest) {
        // Unlike showCommonDialog and showDialog, this keeps the request for getDialogRequest and
        // accepts null to clear it.
        this.dialogRequest = show(dialogRequest);
    }

    public Dialog getDialogRequest() {
        return dialogRequest;
    }

    /** The host told how a payment ended (set at start). */
    public void setPaymentCallback(PaymentCallback paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    public double getInstantBonusAmount() {
        // Reset to 0 by startAddCashSession.
        return instantBonusAmount;
    }

    public double getLockedBonusAmount() {
        return lockedBonusAmount;
    }

    public void setLocationCallback(PermissionResultCallback locationCallback) {
        // Stored as given, null included, and read back by getLocationCallback.
        this.locationCallback = locationCallback;
    }
}
