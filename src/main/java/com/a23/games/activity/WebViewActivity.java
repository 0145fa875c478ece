/*
 * Hosts one full-screen WebView whose page comes from the launching intent's "weburl" extra or,
 * failing that, from buildPageUrl using the redirection source held in the AppSession singleton,
 * which most methods read and write as shared state. onCreate checks login and creates the WebView
 * into the static sharedWebView. It then configures it, exposes WebViewRedirectionInterface to
 * page script as "android", loads the page and prepares location fetching. PageWebViewClient marks
 * failed loads so onResume and onConnectionAvailable2 can reload, keeps the bridge only on the
 * opened page's scheme and host, and closes KYC screens as their URLs arrive. Back presses,
 * closeAndDestroyWebView and onDestroy tear the WebView down according to the redirection source.
 */
package com.a23.games.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.a23.games.R;
import com.a23.games.UIUtils.UiHelper;
import com.a23.games.Utils.AppUtils;
import com.a23.games.Utils.NetworkUtils;
import com.a23.games.analytics.clevertap.CleverTapAnalytics;
import com.a23.games.analytics.plotline.PlotlineTracker;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.SafeClickListener;
import com.a23.games.common.ThirdPartyCallbacksResponse;
import com.a23.games.common.WebViewRedirectionInterface;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.databinding.DialogGstWalletBinding;
import com.a23.games.dialogs.DigilockerDialog;
import com.a23.games.dialogs.LogoutDialog;
import com.a23.games.dialogs.PermissionPromptDialog;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.preferences.PreferenceStore;
import com.app.location.Category;
import com.app.location.DeeplinkConsumer;
import com.app.location.DynamicLocationException;
import com.app.location.DynamicLocationFetcher;
import com.app.location.LocationCallbackHolder;
import com.app.location.LocationListener;
import com.app.location.LocationPermissionState;
import com.app.location.LocationRequest2;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Set;

/**
 * The interface methods it implements are fetchLocation, onConnectionGone2, onConnectionChecked
 * and onConnectionAvailable2; fetchLocation works only after onCreate has run to its end, because
 * that is where the location fetcher is built.
 */
public class WebViewActivity extends AppCompatActivity implements ActivityCallbacks, LocationListener {

    /**
     * Static, so one instance exists per process: each onCreate that gets past the login check
     * replaces it. onDestroy therefore destroys it only when it still sits in this activity's own
     * container, and both teardown paths set it back to null after destroying it.
     */
    public static WebView sharedWebView;
    public String logTag = getClass().getSimpleName();
    /**
     * Reset to false on every onCreate and never set true in this class; the back handler reads it
     * for the "moreAboutRG" source to choose between navigating to "Self exclusion" and showing a
     * LogoutDialog.
     */
    public static boolean selfExclusionPending = false;
    /**
     * Built in initLocationFetcher, the last step of onCreate; if onCreate returns early it stays
     * null and fetchLocation would fail.
     */
    private DynamicLocationFetcher locationFetcher;
    /**
     * webSessionId is copied from the session in onCreate and only written to the log in
     * onPageFinished; pageTitle becomes the header title text.
     */
    String webSessionId, pageTitle;
    /**
     * The "cameFrom" intent extra; the value "signup" lets onCreate continue even when no user
     * profile is loaded yet.
     */
    String cameFrom = null;
    private String fcmToken;
    /**
     * Assigned in onCreate before buildPageUrl runs, which matters because buildPageUrl and
     * buildLeaderboardUrl read config through this field rather than through
     * AppSession.getInstance().
     */
    AppSession appSession;

    private FrameLayout webContainer;
    /**
     * Passed to the bridge, and tested for null in closeAndDestroyWebView as a sign that onCreate
     * got past its early returns.
     */
    RelativeLayout webParentLayout;
    private RelativeLayout headerLayout;
    /**
     * The object page script reaches as "android"; created once in onCreate, added or removed per
     * navigation by shouldOverrideUrlLoading, and the target of sendRedirectMessage and
     * sendRedirectEvent.
     */
    private WebViewRedirectionInterface redirectionInterface;
    private LocationCallbackHolder locationListener;
    /**
     * Bound to the location_fetching_CL view in onCreate; the location callbacks hand it to
     * UiHelper to show fetching, error and success states.
     */
    DialogGstWalletBinding locationBinding;
    /**
     * Registered in onCreate; its results are forwarded to the session's locationResultHandler
     * when one is set.
     */
    public ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;
    /**
     * Set to this::openDeeplink and handed to every LocationRequest2 built by fetchLocation.
     */
    private DeeplinkConsumer deeplinkHandler;
    /**
     * Read from the "deeplinkdata" intent extra and passed to the bridge; a missing extra leaves
     * it null.
     */
    private HashMap<String, String> deeplinkData;
    // action type from the launching intent; "openXoxo" enables cookies and file access
    private String actionType;
    /**
     * Set by onShowCustomView and called back in onHideCustomView to tell the WebView the custom
     * view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Taken from the intent and handed unchanged to WebViewRedirectionInterface, as are
     * referClickLocation, clickLocation and aceLevel; this class reads none of them otherwise.
     */
    String reactLocation;
    /**
     * The decor view's system UI flags saved just before a custom view goes full screen, restored
     * when it is hidden.
     */
    private int originalUiVisibility;
    /**
     * Non-null while a custom view is showing; a second show request during that time is refused
     * at once.
     */
    private View customView;
    /**
     * targetDeeplinkMap supplies the "Url" entry for the "targetedWebView" source,
     * leaderBoardDeeplinkMap adds query pairs in buildLeaderboardUrl, and platformDeeplinkDataMap
     * goes to the bridge.
     */
    HashMap<String, String> targetDeeplinkMap;
    HashMap<String, String> leaderBoardDeeplinkMap;
    HashMap<String, String> platformDeeplinkDataMap;
    String referClickLocation;
    private String aceLevel = null;
    /**
     * The "weburl" intent extra. When non-null it is loaded instead of the built URL and is also
     * what onConnectionAvailable2 reloads after a failed load.
     */
    String webUrl ;
    /** The page this screen opened; only links on its scheme and host keep the native bridge. */
    Uri openedPage;
    private Context context;
    String clickLocation;
    /**
     * Starts true; onReceivedError sets it false, and the reload paths in onResume,
     * onConnectionAvailable2 and reloadPage set it true again once they have issued a load.
     */
    boolean pageLoaded = true;
    /**
     * Created lazily by getPageWebViewClient, so the activity keeps one client instance.
     */
    private PageWebViewClient pageWebViewClient;


    /**
     * Builds the callbacks passed to DynamicLocationFetcher. Start shows the fetching UI, error
     * shows the error UI and may raise the permission prompt, and success shows the success UI,
     * may show the KYC banner and clears the fetching flag.
     */
    private LocationCallbackHolder createLocationListener() {
        return new LocationCallbackHolder() {
            @Override
            public void onStart() {
                // A prompt left from an earlier attempt is dismissed and the session reference
                // cleared, so a later onError can raise a fresh one.
                if (AppSession.getInstance().getPermissionPromptDialog() != null && AppSession.getInstance().getPermissionPromptDialog().isShowing()) {
                    AppSession.getInstance().getPermissionPromptDialog().dismiss();
                    AppSession.getInstance().setPermissionPromptDialog(null);
                }
                UiHelper.INSTANCE.onLocationStart(context, locationBinding);
            }
            @Override
            public void onError(DynamicLocationException ex) {
                try {
                    UiHelper.INSTANCE.onLocationError(context, locationBinding);
                    // When the prompt limit is reached, a PermissionPromptDialog is stored in the
                    // session unless one is already showing, so prompts never stack.
                    if (ex instanceof DynamicLocationException.PermissionPromptLimitReachedException) {
                        if(AppSession.getInstance().getPermissionPromptDialog() == null || !AppSession.getInstance().getPermissionPromptDialog().isShowing())
                            AppSession.getInstance().setPermissionPromptDialog( new PermissionPromptDialog(context));
                    } else {
                        if (ex.getMessage() != null)
                            ex.printStackTrace();
                        // The rethrow is caught by the catch just below, so no exception leaves
                        // onError; any other error type ends up printed and swallowed.
                        throw ex;
                    }
                } catch (Exception ex1){
                    ex1.printStackTrace();
                }
            }
            @Override
            public void onSuccess() {
                try{
                    UiHelper.INSTANCE.onLocationSuccess(locationBinding);

                    // The KYC banner appears only when the platform reports the GAMES category as
                    // enabled.
                    if (AppSession.getInstance().getPlatformCallbacks().isCategoryEnabled(Category.GAMES)) {
                        CommunicationHandler.getInstance().displayKycBanner(context,
                                "pushToKYC", "gameJoinsEvent", "Rummy");
                    }
                    // Only this success path clears the fetching flag here; onError leaves it
                    // alone, and onDestroy resets the whole state.
                    LocationPermissionState.Companion.setFetching(false);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        };
    }

    /**
     * Builds leaderboardUrl + "platformweb?apptoken=" + base64 auth token + "&channel=" + channel,
     * then one "&key=value" per leaderBoardDeeplinkMap entry, unencoded and in HashMap iteration
     * order. For example, the map {tab=weekly} adds "&tab=weekly" after the channel. Any exception
     * makes it return null.
     */
    private String buildLeaderboardUrl() {

        StringBuilder sb = new StringBuilder();
        try {
            sb.append(
                    appSession.getConfig().leaderboardUrl + "platformweb?");
            sb.append("apptoken=");
            sb.append(base64Encode(PreferenceStore.getInstance().getAuthToken()));
            sb.append("&channel=" + AppSession.getInstance().getConfig().channel);
            if (leaderBoardDeeplinkMap != null) {
                Set<String> set = leaderBoardDeeplinkMap.keySet();
                StringBuilder targetParams = new StringBuilder();
                for (String key : set) {
                    String value = leaderBoardDeeplinkMap.get(key);
                    targetParams.append("&" + key + "=");
                    targetParams.append(value);
                }
                sb.append(targetParams);
            }
            AppLogger.getInstance().log("LB URL", sb.toString());
            return sb.toString();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Uses pokerApsLeaderboardUrl when the channel equals "PKAPS" ignoring case, else
     * pokerLeaderboardUrl, then appends "userid=<id>&channel=<channel>" directly. With
     * sourceString "winnings", user id 42 and channel C it yields base +
     * "userid=42&channel=C&allWinnings=true"; "footer" omits the last pair. A null channel throws
     * and returns null.
     */
    private String buildPokerLeaderboardUrl(String sourceString) {
        StringBuilder sb = new StringBuilder();
        try {
            AppSession appSession = AppSession.getInstance();
            if (AppSession.getInstance().getConfig().channel.equalsIgnoreCase("PKAPS")) {
                sb.append(appSession.getConfig().pokerApsLeaderboardUrl);
            } else {
                sb.append(appSession.getConfig().pokerLeaderboardUrl);
            }

            sb.append("userid=" + AppSession.getInstance().getUserProfile().getUserId());
            sb.append("&channel=" + AppSession.getInstance().getConfig().channel);

            if (!"".equalsIgnoreCase(sourceString) && sourceString != null && "winnings".equalsIgnoreCase(sourceString)) {
                sb.append("&allWinnings=true");
            }
            AppLogger.getInstance().log("Poker LB URL", sb.toString());
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The target of deeplinkHandler; it forwards the map to the platform callbacks along with this
     * activity as context.
     */
    private void openDeeplink(HashMap deeplinkData) {
        AppSession.getInstance().getPlatformCallbacks().openDeeplink(context,deeplinkData);
    }

    /**
     * True only in the poker app and only for the sources RakeBack, PokerLeaderBoard or
     * PklBAllWinnings; onCreate uses it to pick the poker background colour.
     */
    private Boolean isLeaderboardPage() {

        return AppLogger.getInstance().isPokerApp() && ("RakeBack".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())
                || ("PokerLeaderBoard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())
                || ("PklBAllWinnings".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()))));
    }

    /**
     * Registered in onCreate before any early return, so back works even while onCreate redirects
     * to login. Most sources finish and then call closeAndDestroyWebView. "moreAboutRG",
     * "kycdigilocker", "digilockerPhoneKyc" and "Walletinfo" instead show a dialog, navigate, or
     * hand the press to the page. A source matching no branch, including null, reaches the final
     * else and closes as well.
     */
    private void registerBackPressHandler() {

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Each test reads the source from the session at the moment of the press, so the
                // behaviour follows the current value, not the one the screen was opened with.
                if ("VIP Corner".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("VIP Club".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("Security".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("Legality".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("redeem_policy_page".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("T&C".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("Upgrade App".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("gift_Gv".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    // buildPageUrl reads this voucher URL for "gift_Gv", so it is cleared before
                    // the screen closes.
                    AppSession.getInstance().setGiftVoucherUrl(null);
                    finish();
                    closeAndDestroyWebView();
                } else if ("moreAboutRG".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    try {
                        // With a pending self exclusion and platform callbacks present, the screen
                        // finishes and navigates to "Self exclusion"; with callbacks null nothing
                        // happens. Neither path tears down the WebView, and closeAndDestroyWebView
                        // skips this source anyway.
                        if (selfExclusionPending) {
                            try {
                                if (AppSession.getInstance().getPlatformCallbacks() != null) {
                                    finish();
                                    AppSession.getInstance().getPlatformCallbacks().navigateTo("Self exclusion");
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else {
                            // The screen is not finished here; the LogoutDialog is stored in the
                            // session and the WebView stays open underneath it.
                            AppSession.getInstance().setLogoutDialog( new LogoutDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, ""));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                } else if ("Apppreferences".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("Active Offers".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("contactUs".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("Loyalty".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("bonussummary".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                }else if ("redeemaddcasht&c".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("howtoplay".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) ||
                          "poolhowtoplay".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("faq".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())
                          || "poolfaq".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("playcontactus".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                }else if ("kycdigilocker".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    // Back stays on the page and shows a DigilockerDialog with an empty mode; the
                    // next branch passes "DigilockerPhoneKyc" instead.
                    AppSession.getInstance().setDigilockerDialog(new DigilockerDialog(context,""));
                }else if ("digilockerPhoneKyc".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    AppSession.getInstance().setDigilockerDialog(new DigilockerDialog(context,"DigilockerPhoneKyc"));
                }else if ("targetedWebView".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    // The targeted page ends here as by its up button: later pages carry no userId.
                    AppSession.getInstance().setActionSource(null);
                    finish();
                    closeAndDestroyWebView();
                }else if ("insideappredirection".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                }else if ("Leaderboard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("PokerLegality".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                }else if ("PokerLeaderBoard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                }else if ("PokerRake".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())){
                    finish();
                    closeAndDestroyWebView();
                }else if ("PokerFaq".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())){
                    finish();
                    closeAndDestroyWebView();
                }else if ("PokerRules".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())){
                    finish();
                    closeAndDestroyWebView();
                }else if ("PokerTDS".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())){
                    finish();
                    closeAndDestroyWebView();
                }else if ("TermsandConditions".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())){
                    finish();
                    closeAndDestroyWebView();
                }else if ("DualWallet".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())){
                    finish();
                    closeAndDestroyWebView();
                }else if ("Leaderboard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())){
                    finish();
                    closeAndDestroyWebView();
                }else if ("Leaderboard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                }else if ("RummyGamePass".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) ||
                        "GamePass".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())){
                    finish();
                    closeAndDestroyWebView();
                } else if ("Leaderboard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("Walletinfo".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    // The press is handed to the page: an event "onbackpressed" is serialised with
                    // Gson and sent to the active JavaScript interface, and the screen stays open
                    // unless the page acts. If the static callback is null, the exception is
                    // caught and the press does nothing.
                    try{
                        AppLogger.getInstance().log("keypad OnBackPresses::1","Back");
                        ThirdPartyCallbacksResponse thirdPartyCallbacksResponse = new ThirdPartyCallbacksResponse();
                        thirdPartyCallbacksResponse.setEvent("onbackpressed");
                        Gson gson = new Gson();
                        String jsonPayload = gson.toJson(thirdPartyCallbacksResponse);
                        WebViewRedirectionInterface.RedirectionCallback redirectionCallback = WebViewRedirectionInterface.callback;
                        if (redirectionCallback.getActiveInterface() != null) {
                            redirectionCallback.getActiveInterface().sendMessage(jsonPayload);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                } else if ("rummyMissions".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) ||
                        "a23GamesMissions".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("smartRedeemFAQS".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("leaderboadrHowItWorks".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("challengeHowItWorks".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("Refer&amp;Earn".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                }else if ("Loyality".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else if ("Loyalty".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                }else if ("RioPage".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                    finish();
                    closeAndDestroyWebView();
                } else {
                    finish();
                    closeAndDestroyWebView();
                }

            }
        });
    }

    /**
     * Must run before fetchLocation. It sits last in onCreate, so an early return there leaves
     * location fetching unavailable for this instance.
     */
    private void initLocationFetcher() {

        locationFetcher = new DynamicLocationFetcher();
        locationFetcher.init(this);
        deeplinkHandler = this::openDeeplink;
        locationListener = createLocationListener();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The isTablet string resource decides orientation: "tablet" locks to sensor landscape,
        // any other value to sensor portrait.
        if ("tablet".equalsIgnoreCase(getResources().getString(R.string.isTablet))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        registerBackPressHandler();
        setContentView(R.layout.pf_profile_webview);
        // This parent layout is hidden at once; its listener, which finishes with a slide-out
        // animation, takes effect only if something makes it visible again.
        LinearLayout ll = findViewById(R.id.a23_profile_parent_ll);
        ll.setVisibility(View.GONE);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, R.anim.slide_out_bottom);
            }
        });
        // The missions source tells the platform updateMissions(false, "") before the login check
        // runs.
        if ("rummyMissions".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
            AppSession.getInstance().getPlatformCallbacks().updateMissions(false, "");
        }

        // The session's top and WebView activity are set before the login check, so they point
        // here even when onCreate leaves early to open login.
        AppSession.getInstance().setTopActivity(this);
        appSession = AppSession.getInstance();
        context = this;
        pageLoaded = true;
        // The progress indicator shown here is hidden in onPageFinished once a page finishes
        // loading.
        AppUtils.getInstance().showProgress(context, "Loading");
        AppSession.getInstance().setWebViewActivity(getActivity());
        fcmToken = NotificationUtils.getInstance().getFcmToken();
        AppLogger.getInstance().log("WebViewActivity", fcmToken);
        cameFrom = getIntent().getStringExtra("cameFrom");
        // The empty branch means continue: a signup arrival, a loaded user profile or absent
        // platform callbacks all let the page open. Otherwise login opens and onCreate returns
        // with no WebView of its own, which is why onDestroy checks that it owns sharedWebView.
        if ("signup".equalsIgnoreCase(cameFrom) || AppSession.getInstance().getUserProfile() != null || AppSession.getInstance().getPlatformCallbacks() == null) {
        } else {
            AppSession.getInstance().getPlatformCallbacks().openLogin(this);
            return;
        }

        webParentLayout = findViewById(R.id.pf_parent_webrl);
        webContainer = findViewById(R.id.web_container);
        try {
            // A fresh WebView is made on every launch and placed in the static field. If
            // construction throws, for example with no WebView implementation installed, a toast
            // shows and onCreate stops with an empty container.
            sharedWebView = new WebView(context);
            sharedWebView.setId(R.id.webview);
            webContainer.addView(sharedWebView);
        } catch (Exception ex) {
            AppLogger.getInstance().showToast(
                    context, ("Webview is not available. Please do install"));
            ex.printStackTrace();
            return;
        }
        headerLayout = findViewById(R.id.pf_wv_header_rl);
        TextView title = findViewById(R.id.a23_header_title_tv);

        // Extras are read only after the WebView exists; the casts assume each map extra was sent
        // as a HashMap of strings.
        webUrl = (String) getIntent().getStringExtra("weburl");
        actionType = (String) getIntent().getStringExtra("action_type");
        pageTitle = (String) getIntent().getStringExtra("title");
        aceLevel =  (String) getIntent().getStringExtra("isAceLevel");
        reactLocation = getIntent().getStringExtra("reactLocation");
        referClickLocation = getIntent().getStringExtra("referClickLocation");
        deeplinkData = (HashMap<String, String>) getIntent().getSerializableExtra("deeplinkdata");
        AppLogger.getInstance().log(logTag,"deepLinkDataMap():" + deeplinkData);
        targetDeeplinkMap = (HashMap<String, String>) getIntent().getSerializableExtra("targetDeeplinkMap");
        leaderBoardDeeplinkMap = (HashMap<String, String>) getIntent().getSerializableExtra("leaderBoardDeeplinkMap");
        platformDeeplinkDataMap = (HashMap<String, String>) getIntent().getSerializableExtra("platformDeeplinkDataMap");
        clickLocation = getIntent().getStringExtra("clickLocation");
        locationBinding = DataBindingUtil.bind(findViewById(R.id.location_fetching_CL));
        UiHelper.INSTANCE.initLocationView(context, locationBinding);
        AppLogger.getInstance().print("checkfor weburl in webviewactivitybase class" + webUrl
                + "...title" + pageTitle);

        title.setText(pageTitle);

        // The header shows only for "gift_Gv" and "redirectioninsideforwebpage" here; the openXoxo
        // settings below can turn it on as well.
        if ("gift_Gv".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
            this.headerLayout.setVisibility(View.VISIBLE);
            AppLogger.getInstance().showToast(context, "Text has been copied to the clipboard");
        } else if ("redirectioninsideforwebpage".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
            this.headerLayout.setVisibility(View.VISIBLE);
        } else {
            this.headerLayout.setVisibility(View.GONE);
        }
        sharedWebView.setWebChromeClient(new PageChromeClient());
        // getActivity() is this activity, so the client comes from its lazily created
        // PageWebViewClient.
        sharedWebView.setWebViewClient(getActivity().getPageWebViewClient());
        selfExclusionPending = false;
        // The up button finishes for "gift_Gv" (clearing the voucher URL), for
        // "redirectioninsideforwebpage", or when the action source (not the redirection source) is
        // "targetedWebView", clearing it. An openXoxo action finishes separately; other cases
        // ignore the tap. It never calls closeAndDestroyWebView, so teardown falls to onDestroy.
        findViewById(R.id.up_layout).setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    if ("gift_Gv".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                        AppSession.getInstance().setGiftVoucherUrl(null);
                        finish();
                    } else if ("redirectioninsideforwebpage".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                        finish();
                    }
                    else if ("targetedWebView".equalsIgnoreCase(AppSession.getInstance().getActionSource())) {
                        AppSession.getInstance().setActionSource(null);
                        finish();
                    }
                    if (actionType != null &&  actionType.equalsIgnoreCase("openXoxo")) {
                        finish();
                    }
                } catch (Exception ex) {
                    AppLogger.getInstance().logException(null, ex);
                }
            }
        });
        // Always built, even when webUrl is set, but used only when webUrl is null; it depends on
        // appSession having been assigned above.
        String url = buildPageUrl();
        // Background colour is picked in order: transparent for game pass, missions and
        // leaderboard pages, the loyalty colour for "Loyality", the poker colour when
        // isLeaderboardPage holds, and a default otherwise.
        if ("RummyGamePass".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) ||
                "GamePass".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) ||
                "rummyMissions".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) ||
                "a23GamesMissions".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) ||
                "Leaderboard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
            sharedWebView.setBackgroundColor(getResources().getColor(R.color.transparent_color));
        } else if ("Loyality".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
            sharedWebView.setBackgroundColor(getResources().getColor(R.color.pf_loyalty_webview_bg_color_tv));
        } else if (isLeaderboardPage()) {
            sharedWebView.setBackgroundColor(getResources().getColor(R.color.poker_webview_color));
        } else {

            sharedWebView.setBackgroundColor(getResources().getColor(R.color.pf_addcash_bonus_apply_tv));
        }
        // JavaScript must be on for the "android" bridge to be callable; DOM storage, autoplay
        // without a gesture and a fixed 100 percent text zoom are also set for every page.
        sharedWebView.getSettings().setJavaScriptEnabled(true);
        sharedWebView.getSettings().setDomStorageEnabled(true);
        sharedWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        sharedWebView.getSettings().setTextZoom(100);
        // Only the openXoxo action opens file and content access, accepts cookies including
        // third-party ones, and shows the header. CookieManager is process-wide, so the cookie
        // settings hold for every WebView until clearCookiesIfXoxo reverses them in onDestroy.
        if(actionType!=null && actionType.equalsIgnoreCase("openXoxo")) {
            sharedWebView.getSettings().setAllowContentAccess(true);
            sharedWebView.getSettings().setAllowFileAccess(true);
            sharedWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(sharedWebView, true);
            headerLayout.setVisibility(View.VISIBLE);
        }
        webSessionId = AppSession.getInstance().getWebSessionId();
        // The bridge receives the intent data gathered above and is added before the first
        // loadUrl, since an injected object appears only on the next page load.
        redirectionInterface = new WebViewRedirectionInterface(context, sharedWebView,
                deeplinkData, referClickLocation, reactLocation, webParentLayout,aceLevel,
                fcmToken,clickLocation,platformDeeplinkDataMap);
        sharedWebView.addJavascriptInterface(redirectionInterface, "android");
        AppLogger.getInstance().print("generated url for webview:::" + url);
        try {
            sharedWebView.setTag("MyWebView");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This switch is global to the process and is only ever turned on here, never off;
        // onResume repeats it.
        if (AppLogger.getInstance().isWebDebuggingEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The intent URL wins; openedPage records the page actually opened so
        // shouldOverrideUrlLoading can compare each link's scheme and host with it.
        if (webUrl != null) {
            openedPage = Uri.parse(webUrl);
            sharedWebView.loadUrl(webUrl);
        }
        else if (url != null) {
            // targeted pages get the user id appended with & or ? depending on existing query parameters
            boolean kycDigilockerActionSource = "targetedWebView".equalsIgnoreCase(AppSession.getInstance().getActionSource());
            if (kycDigilockerActionSource) {
                String userId = AppSession.getInstance().getUserProfile().getLoginId();
                if (url.contains("?")) {
                    url = url + "&";
                } else {
                    url = url + "?";
                }
                url = url + "userId=" + userId;
            }
            openedPage = Uri.parse(url);
            sharedWebView.loadUrl(url);
            // The event is named from the source, e.g. "Leaderboard_WebView_Started", and is
            // tracked only on this built-URL path.
            AppLogger.getInstance().trackEvent(AppSession.getInstance().getRedirectionSource() + "_WebView_Started");
        }
        // AndroidX requires registerForActivityResult before the activity reaches STARTED, so this
        // must stay in onCreate; it runs only when onCreate gets past the early returns.
        intentSenderLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        try {
                            AppLogger.getInstance().log("Alex Acme Loc:::", "Webview Activiy Base");
                            if (AppSession.getInstance().locationResultHandler != null) {
                                AppSession.getInstance().locationResultHandler.handleResult(result);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
        );
        AppLogger.getInstance().print("sam Acme webview" + intentSenderLauncher + "...topactivity" + AppSession.getInstance().getTopActivity());
        // For the leaderboard source the platform is told the page opened, and the WebView's
        // cache, disk files included, is cleared.
        if ("Leaderboard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
            try {
                if (AppSession.getInstance().getPlatformCallbacks() != null) {
                    AppSession.getInstance().getPlatformCallbacks().onWebPageOpened("Leaderboard");
                }
                sharedWebView.clearCache(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The platform callbacks receive this WebView instance so they can act on it directly.
        if (AppSession.getInstance().getPlatformCallbacks() != null) {
            AppSession.getInstance().getPlatformCallbacks().registerWebView(sharedWebView);
        }
        initLocationFetcher();
    }


    /**
     * Wraps the query map and deeplinkHandler in a LocationRequest2 and starts the fetch with this
     * activity and the listener from createLocationListener; both fields must exist, so onCreate
     * must have run to its end.
     */
    @Override
    public void fetchLocation(@NonNull HashMap<String, String> queryString, String tournamentId) {

        LocationRequest2 request = new LocationRequest2(queryString, deeplinkHandler);
        locationFetcher.startFetching((WebViewActivity) context, locationListener, request, tournamentId, false);
    }

    /**
     * The session's top and WebView activity are claimed again because another screen may have
     * taken them while this one was paused. The page is reloaded only when the network is up and
     * the last load reported an error, and it is the current URL that is reloaded.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            if (AppLogger.getInstance().isWebDebuggingEnabled()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            AppSession.getInstance().setTopActivity(WebViewActivity.this);
            AppSession.getInstance().setWebViewActivity(getActivity());
            AppLogger.getInstance().log(logTag,"executeFetchTokens set web context" + AppSession.getInstance().getWebViewActivity());

            if (NetworkUtils.isNetworkAvailable((Activity) context)) {
                AppLogger.getInstance().print("onResume().WebViewActivity load url....1");
                if (!pageLoaded && sharedWebView != null) {
                    AppLogger.getInstance().print("onResume().WebViewActivity load url...." + sharedWebView.getUrl());
                    sharedWebView.loadUrl(sharedWebView.getUrl());
                    pageLoaded = true;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Skipped for "moreAboutRG", "failedtranscations" and the three poker leaderboard sources;
     * otherwise, once onCreate has built the layout, the session's WebView activity is cleared and
     * recorded as the last one.
     */
    void closeAndDestroyWebView() {
        try {
            if (!"moreAboutRG".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) &&
                    !"failedtranscations".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) &&
                    !"PokerLeaderBoard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) &&
                    !"PklBAllWinnings".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) &&
                    !"RakeBack".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                if (webParentLayout != null) {
                    if (sharedWebView != null) {
                        AppSession.getInstance().setWebViewActivity(null);
                        AppSession.getInstance().setLastWebViewActivity(getActivity());
                        // Create a Handler to post Runnable to the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (webParentLayout != null && sharedWebView != null) {
                                    webContainer.removeView(sharedWebView);
                                    sharedWebView.removeAllViews();
                                    sharedWebView.destroy();
                                    sharedWebView = null;
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the openXoxo action undoes what onCreate enabled: all cookies are removed for the whole
     * process with no completion callback, acceptance is switched off, and flush writes the change
     * to storage. The parameter hides the static field of the same name.
     */
    public void clearCookiesIfXoxo(WebView sharedWebView) {
        try {
            if (actionType != null && actionType.equalsIgnoreCase("openXoxo")) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().setAcceptCookie(false);
                CookieManager.getInstance().setAcceptThirdPartyCookies(sharedWebView, false);
                CookieManager.getInstance().flush();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, whose output ends in a line break; "ab" gives
     * "YWI=" followed by a newline. A null input throws inside the try, so the method returns an
     * empty string.
     */
    public String base64Encode(String base64String) {
        String base64EncodedString = "";

        try {
            byte[] data = base64String.getBytes("UTF-8");
            base64EncodedString = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return base64EncodedString;
    }

    /**
     * Returns the first matching source's URL. Session pages append platformUrl, the source
     * exactly as stored, "/" and the web session id, so "Profile" with platformUrl "P/" and
     * session id S gives "P/Profile/S". A source matching no branch gives an empty string, which
     * is still non-null; an exception gives null. The local webUrl hides the field of the same
     * name.
     */
    String buildPageUrl() {
        StringBuilder webUrl = null;
        try {
            webUrl = new StringBuilder();
            if ("Profile".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().platformUrl);
                webUrl.append(appSession.getRedirectionSource() + "/");
                webUrl.append(appSession.getWebSessionId());
            } else if ("bonussummary".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().platformUrl);
                webUrl.append(appSession.getRedirectionSource() + "/");
                webUrl.append(appSession.getWebSessionId());
            } else if ("failedtranscations".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().platformUrl);
                webUrl.append(appSession.getRedirectionSource() + "/");
                webUrl.append(appSession.getWebSessionId());
            } else if ("Apppreferences".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().platformUrl);
                webUrl.append(appSession.getRedirectionSource() + "/");
                webUrl.append(appSession.getWebSessionId());
            } else if ("Walletinfo".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) || "redeem".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().platformUrl);
                webUrl.append(appSession.getRedirectionSource() + "/");
                webUrl.append(appSession.getWebSessionId());
            } else if ("VIP Corner".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                // Static pages are staticPagesUrl plus a fixed page name and the
                // "src=mapp&platformapp=Y" query.
                webUrl.append(appSession.getConfig().staticPagesUrl);
                webUrl.append("vipcorner.html?src=mapp&platformapp=Y");
            } else if ("RioPage".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().rioUrl);
                webUrl.append("?referTo=riochampionship");
            }else if ("RakeBack".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())){
                webUrl.append(appSession.getConfig().rakeBackUrl);
            }
            else if ("VIP Club".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().staticPagesUrl);
                webUrl.append("vipclub.html?src=mapp&platformapp=Y");
            } else if ("Security".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().staticPagesUrl);
                webUrl.append("security.html?src=mapp&platformapp=Y");
            } else if ("Legality".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().staticPagesUrl);
                webUrl.append("legality.html?src=mapp&platformapp=Y");
            } else if ("redeem_policy_page".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().staticPagesUrl);
                webUrl.append("redeem-policy.html?src=mapp&platformapp=Y");
            } else if ("Loyality".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                // The channel is lowercased into the query; a null channel throws and makes the
                // whole method return null.
                webUrl.append(appSession.getConfig().webAppUrl);
                webUrl.append("loyalty/#/royal-club-user-info");
                webUrl.append("?channel=" + AppSession.getInstance().getConfig().channel.toLowerCase());
            }
            else if ("T&C".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                // In staging, T&C uses termsUrl from config; elsewhere it uses the static pages
                // host.
                if (AppLogger.getInstance().isStagingEnvironment()) {
                    webUrl.append(appSession.getConfig().termsUrl);
                } else {
                    webUrl.append(appSession.getConfig().staticPagesUrl);
                    webUrl.append("termsandconditions.html?src=mapp&platformapp=Y");
                }
            } else if ("Upgrade App".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                String c_url = "https://games.example/termsandconditions.html?src=mapp&header=N";
                webUrl.append(c_url);
            } else if ("gift_Gv".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                // Uses whatever voucher URL the session holds; the back and up handlers clear it
                // when this screen closes.
                webUrl.append(AppSession.getInstance().getGiftVoucherUrl());

            } else if ("moreAboutRG".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().webAppUrl);
                webUrl.append("rg/index.html");

            } else if ("Active Offers".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().platformUrl);
                webUrl.append("activeoffers");
                String urlparams = "?enableHeader=Y";
                webUrl.append(urlparams);
            } else if ("expirean".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(AppSession.getInstance().getExpiryPageUrl());
            } else if ("contactUs".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                String c_url = "https://www.games.example/";
                webUrl.append(c_url);
            } else if ("Loyalty".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().staticPagesUrl);
                webUrl.append("acepoints.html?src=mapp&platformapp=Y");
            } else if ("download TDS".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                // Yields tdsUrl + "platform_webview.jsp?&view=TDS&Authorization=" + base64 auth
                // token + "&src=mapp&platformapp=Y", in that order.
                webUrl.append(appSession.getConfig().tdsUrl +
                        "platform_webview.jsp?");
                String url_params = "&view=TDS";
                webUrl.append(url_params);
                String securitystring = "&";
                String token = "Authorization=";
                String encodedAuthToken = base64Encode(PreferenceStore.getInstance().getAuthToken());
                webUrl.append(securitystring);
                webUrl.append(token);
                webUrl.append(encodedAuthToken);
                String src = "&src=mapp";
                webUrl.append(src);
                String platformapp = "&platformapp=Y";
                webUrl.append(platformapp);
            } else if ("redeemaddcasht&c".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().staticPagesUrl);
                webUrl.append("acepointsConfig.html?src=mapp&platformapp=Y");
            } else if ("howtoplay".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                // This and the three branches below pick a fixed staging address carrying header=Y
                // in staging, and otherwise staticPagesUrl with the same path.
                if (AppLogger.getInstance().isStagingEnvironment()) {
                    String prodUrl = "https://staging.games.example/carrom/howtoplay.html?src=mapp&platformapp=Y&header=Y";
                    webUrl.append(prodUrl);
                } else {
                    webUrl.append(appSession.getConfig().staticPagesUrl);
                    webUrl.append("carrom/howtoplay.html?src=mapp&platformapp=Y");
                }
            } else if ("faq".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                if (AppLogger.getInstance().isStagingEnvironment()) {
                    String prodUrl = "https://staging.games.example/carrom/faqs.html?src=mapp&platformapp=Y&header=Y";
                    webUrl.append(prodUrl);
                } else {
                    webUrl.append(appSession.getConfig().staticPagesUrl);
                    webUrl.append("carrom/faqs.html?src=mapp&platformapp=Y");
                }
            } else if ("poolhowtoplay".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                if (AppLogger.getInstance().isStagingEnvironment()) {
                    String prodUrl = "https://staging.games.example/pool/howtoplay.html?src=mapp&platformapp=Y&header=Y";
                    webUrl.append(prodUrl);
                } else {
                    webUrl.append(appSession.getConfig().staticPagesUrl);
                    webUrl.append("pool/howtoplay.html?src=mapp&platformapp=Y");
                }
            } else if ("poolfaq".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                if (AppLogger.getInstance().isStagingEnvironment()) {
                    String prodUrl = "https://staging.games.example/pool/faqs.html?src=mapp&platformapp=Y&header=Y";
                    webUrl.append(prodUrl);
                } else {
                    webUrl.append(appSession.getConfig().staticPagesUrl);
                    webUrl.append("pool/faqs.html?src=mapp&platformapp=Y");
                }
            } else if ("playcontactus".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(AppSession.getInstance().getConfig().playContactUsUrl);
            } else if ("Leaderboard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                // The leaderboard builders return null on failure, which is then appended here.
                webUrl.append(buildLeaderboardUrl());
            } else if ("PokerLeaderBoard".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(buildPokerLeaderboardUrl("footer"));
            } else if ("PklBAllWinnings".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(buildPokerLeaderboardUrl("winnings"));
            }  else if ("targetedWebView".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                // Only the "Url" entry of the target map is used; a null map appends nothing, and
                // onCreate may then add the userId query.
                if (targetDeeplinkMap != null) {
                    webUrl.append(targetDeeplinkMap.get("Url"));
                }
            }else if ("transactionsummary".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().platformUrl);
                webUrl.append(appSession.getRedirectionSource() + "/");
                webUrl.append(appSession.getWebSessionId());
            } else if ("faqs/index.html".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                // This source doubles as the path: webAppUrl + "faqs/index.html".
                webUrl.append(appSession.getConfig().webAppUrl);
                webUrl.append(appSession.getRedirectionSource());
            } else if ("RummyGamePass".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) || "GamePass".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                try {
                    webUrl.append(appSession.getConfig().webAppUrl);
                    webUrl.append("gamePass/index.html");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }  else if ("PokerRules".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().pokerPagesUrl + "how-to-play-poker.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerTDS".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(AppSession.getInstance().getConfig().pokerPagesUrl + "tds-and-wallet.html?src=mapp&platformapp=Y&header=Y");
            } else if ("DualWallet".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(AppSession.getInstance().getConfig().pokerPagesUrl + "tds-and-wallet.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerOffers".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().pokerPagesUrl + "offers.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerFaq".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().pokerPagesUrl + "faqs.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerLegality".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().pokerPagesUrl + "legality.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerSecurity".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().pokerPagesUrl + "security.html?src=mapp&platformapp=Y&header=Y");
            } else if ("TermsandConditions".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().pokerPagesUrl + "terms-and-conditions.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerRake".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().pokerPagesUrl + "rake.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerOffers".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().pokerPagesUrl + "offers.html?src=mapp&platformapp=Y&header=Y");
            }  else if ("Refer&amp;Earn".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().webAppUrl);
                webUrl.append("rre/index.html");
                webUrl.append("?channel=" + AppSession.getInstance().getConfig().channel.toLowerCase());
            } else if ("rummyMissions".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) ||
                    "a23GamesMissions".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().webAppUrl);
                webUrl.append("missions/index.html");
            } else if ("openRedeemHistory".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().webAppUrl);
                webUrl.append("redeemhistory");
            } else if ("smartRedeemFAQS".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().staticPagesUrl);
                webUrl.append("smart-redeem/faqs.html?src=mapp&platformapp=Y&header=Y");
            } else if ("leaderboadrHowItWorks".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().staticPagesUrl);
                webUrl.append("carnival/mapp-leaderboard.html?src=mapp&platformapp=Y&header=Y");
            } else if ("challengeHowItWorks".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                webUrl.append(appSession.getConfig().staticPagesUrl);
                webUrl.append("carnival/mapp-about-challenges.html?src=mapp&platformapp=Y&header=Y");
            } else if ("selfExclusion".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                // Self exclusion opens the responsible-gaming app at its "#/self-exclusion" route.
                webUrl.append(appSession.getConfig().webAppUrl);
                webUrl.append("rg/index.html#/self-exclusion");
            }
            return webUrl.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onConnectionGone2() {

        // Only logs; a lost connection does not change pageLoaded or stop the WebView.
        AppLogger.getInstance().log("Internet", "onConnectionGone().WebViewActivity");
    }

    @Override
    public void onConnectionChecked() {

    }

    /**
     * After a failed load, the intent's webUrl is reloaded if present, else the current URL. When
     * the last load succeeded, the active JavaScript interface is told the network is back. The
     * log line reads sharedWebView first, so if the view is null the catch below skips everything.
     */
    @Override
    public void onConnectionAvailable2() {

        try {

            AppLogger.getInstance().log("Internet", "onConnectionAvailable()"
                    + ".WebViewActivity" + pageLoaded + "...." + sharedWebView.getUrl());
            if (!pageLoaded && webUrl != null) {
                sharedWebView.loadUrl(webUrl);
                pageLoaded = true;
            }else if (!pageLoaded && sharedWebView != null) {
                sharedWebView.loadUrl(sharedWebView.getUrl());
                pageLoaded = true;
            } else {
                WebViewRedirectionInterface.RedirectionCallback redirectionCallback = WebViewRedirectionInterface.callback;
                if (redirectionCallback.getActiveInterface() != null) {
                    redirectionCallback.getActiveInterface().onNetworkAvailable();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Returns this activity; onCreate, closeAndDestroyWebView and onDestroy pass it to the session
     * and use it to reach getPageWebViewClient.
     */
    public WebViewActivity getActivity(){
        return this;
    }

    /**
     * Inner class, so it reads the activity's fields directly: pageLoaded, openedPage,
     * redirectionInterface and context.
     */
    public class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppLogger.getInstance().log(logTag,"onPageFinished method called" +
                    webSessionId);
            if(url.contains("oauth_partner") && url.contains("send_otp") && AppSession.getInstance().getRedirectionSource().equalsIgnoreCase("kycdigilocker")){
                CleverTapAnalytics.getInstance().trackDigilockerSendOtp();
            }else if(url.contains("oauth_partner") && url.contains("verify_otp") && AppSession.getInstance().getRedirectionSource().equalsIgnoreCase("kycdigilocker")){
                CleverTapAnalytics.getInstance().trackDigilockerVerifyOtp();
            } else if(url.contains("oauth_partner") && url.contains("verify_pin") && AppSession.getInstance().getRedirectionSource().equalsIgnoreCase("kycdigilocker")){
                CleverTapAnalytics.getInstance().trackDigilockerVerifyPin();
            } else if(url.contains("oauth_partner") && url.contains("validate_dob") && AppSession.getInstance().getRedirectionSource().equalsIgnoreCase("kycdigilocker")){
                CleverTapAnalytics.getInstance().trackDigilockerValidateDob();
            }else if(url.contains("oauth_partner") && url.contains("set_pin") && AppSession.getInstance().getRedirectionSource().equalsIgnoreCase("kycdigilocker")){
                CleverTapAnalytics.getInstance().trackDigilockerSetPin();
            }
            else if(url.contains("consent") && url.contains("oauth") && url.contains("response_type") && url.contains("client_id") && url.contains("hashkey=")){
                // consent page loaded: nothing to track
            } else if((url.contains("cancelled") || url.contains("user_cancelled")) && AppSession.getInstance().getRedirectionSource().equalsIgnoreCase("kycdigilocker")){
                CleverTapAnalytics.getInstance().trackKycCancelled("digilocker");
            }else if((url.contains("access_denied") || url.contains("denied")) && AppSession.getInstance().getRedirectionSource().equalsIgnoreCase("kycdigilocker")){
                CleverTapAnalytics.getInstance().trackKycCancelled("digilocker");
            }
            // The cancelled tests come before the "code=" test, so a URL holding both is treated
            // as a cancel; context is this activity, so both finish calls close the same screen.
            if((url.contains("cancelled") || url.contains("user_cancelled")) && AppSession.getInstance().getRedirectionSource().equalsIgnoreCase("kycdigilocker")){
                WebViewActivity.this.finish();
                ((Activity) context).finish();
            }
            else if((url.contains("access_denied") || url.contains("denied")) && AppSession.getInstance().getRedirectionSource().equalsIgnoreCase("kycdigilocker")){
                WebViewActivity.this.finish();
                ((Activity) context).finish();
                CleverTapAnalytics.getInstance().trackDigilockerCompleted();
            }  else if(url.contains("code=")&& AppSession.getInstance().getRedirectionSource().equalsIgnoreCase("kycdigilocker")){
                try{
                    CleverTapAnalytics.getInstance().trackDigilockerCompleted();
                    // onPageFinished runs on the UI thread, so this Handler posts to the main
                    // looper; it is kept in the session so other code can reach it before the
                    // ten-second delay elapses.
                    Handler kycDelayHandler = new Handler();
                    AppSession.getInstance().setKycDelayHandler(kycDelayHandler);
                    kycDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Re-checked when the delay fires: the session's current WebView
                            // activity, which may differ from this one, is finished only if the
                            // source is still "kycdigilocker".
                            if (AppSession.getInstance().getWebViewActivity() !=null  && "kycdigilocker".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                                AppSession.getInstance().getWebViewActivity().finish();
                                AppLogger.getInstance().log("webViewActivity","kycDelayFinish");
                            }
                            try {
                                // The verify-KYC and KYC-launch screens held by the session are
                                // finished too, and any showing KYC progress dialog is dismissed
                                // and its reference cleared.
                                Activity verifyKycPage = AppSession.getInstance().getVerifyKycActivity();
                                if(verifyKycPage!=null) {
                                    verifyKycPage.finish();
                                }
                                Activity kycLaunchPage = AppSession.getInstance().getKycLaunchActivity();
                                if(kycLaunchPage!=null) {
                                    kycLaunchPage.finish();
                                }
                                if (appSession !=null && appSession.getKycProgressDialog()!=null && appSession.getKycProgressDialog().isShowing()) {
                                    try {
                                        appSession.getKycProgressDialog().dismiss();
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                    appSession.setKycProgressDialog(null);
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    }, 10000L);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
            // Runs for every finished page, including intermediate redirects, then sends page-load
            // events for the responsible-gaming and VIP sources.
            AppUtils.getInstance().hideProgress();
            if ("moreAboutRG".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                PlotlineTracker.getInstance().trackEvent("PF_c_rg_pageload", "");
            }
            if ("VIP Club".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource()) ||
                    "VIP Corner".equalsIgnoreCase(AppSession.getInstance().getRedirectionSource())) {
                PlotlineTracker.getInstance().trackEvent("PF_c_vip_pageload", AppSession.getInstance().getRedirectionSource());
            }
        }

        /**
         * This overload is called for failures of any resource, subframes and images included, so
         * one broken image marks the page as not loaded and triggers the reload paths.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            super.onReceivedError(view, request, error);
            pageLoaded = false;
            AppLogger.getInstance().log(logTag,"onReceivedError method called");
        }

        /**
         * The message names the primary error for the four listed codes and keeps the generic text
         * for any other. Both buttons call handler.cancel(), so the page does not load; "cancel"
         * also closes the screen.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                String message = "SSL Certificate error.";
                AppLogger.getInstance().log(logTag, "onReceivedSslError: " + error.getPrimaryError());
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " The page has not been loaded.";
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("" + message);
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            handler.cancel();
                            ((Activity) context).finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A page on another site or scheme loads without the native bridge.
            Uri link = Uri.parse(url);
            if (openedPage != null && link.getHost() != null && link.getHost().equalsIgnoreCase(openedPage.getHost())
                    && String.valueOf(link.getScheme()).equalsIgnoreCase(openedPage.getScheme())) {
                view.addJavascriptInterface(redirectionInterface, "android");
            } else {
                view.removeJavascriptInterface("android");
            }
            // The interface change is made before this load because injected objects take effect
            // on the next page load.
            view.loadUrl(url);
            return true;
        }
    }

    public PageWebViewClient getPageWebViewClient() {
        if (pageWebViewClient == null) {
            pageWebViewClient = new PageWebViewClient();
        }
        return pageWebViewClient;
    }

    /**
     * Reloads whatever URL the WebView shows now and marks it loaded; if the view is null the
     * exception is caught and nothing happens.
     */
    public void reloadPage() {
        try{
            sharedWebView.loadUrl(sharedWebView.getUrl());
            pageLoaded = true;
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public class PageChromeClient extends WebChromeClient {

        /**
         * Progress is ignored; the loading indicator is hidden only in onPageFinished.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        /**
         * Tell the client to show a console message.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {

            new StringBuilder().append(": ").append(cm.message());
            new StringBuilder().append(cm.message()).append(" -- From line ").
                    append(cm.lineNumber()).append(" of ").append(cm.sourceId());
            return true;
        }


        @Override
        public boolean onJsAlert(WebView wView, String url, String message, JsResult jRes) {

            return super.onJsAlert(wView, url, message, jRes);
        }

        /**
         * Custom views, such as full-screen video, are laid over the whole decor view with the
         * system bars hidden. If one is already showing, the new request is answered at once
         * through its callback and nothing is added.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            AppLogger.getInstance().log(logTag,"onShowCustomView():" + view + " , callback:" + callback);
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            // The current flags are saved before they are replaced so onHideCustomView can put
            // them back.
            originalUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            getWindow().getDecorView().setSystemUiVisibility(View
                    .SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                    .SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            ((FrameLayout) getWindow().getDecorView()).addView(view, new FrameLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            // Assumes onShowCustomView ran first, since it calls the stored callback after
            // removing the view and restoring the saved flags.
            AppLogger.getInstance().log(logTag,"onHideCustomView()");
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility);
            customViewCallback.onCustomViewHidden();
        }
    }

    /**
     * Both senders do nothing when the bridge was never created, which happens if onCreate
     * returned early or has not yet run.
     */
    public void sendRedirectMessage(String message) {
        if (redirectionInterface != null) {
            redirectionInterface.sendMessage(message);
        }
    }

    public void sendRedirectEvent(String deeplinkParameters) {
        if (redirectionInterface != null) {
            redirectionInterface.sendEvent(deeplinkParameters);
        }
    }

    /**
     * Acts only when the pending permission source is "storage": the source is reset to an empty
     * string first, then any result except request code 2011 is passed to LocationTracker with the
     * session's location callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.getInstance().log(logTag, "requestcode in onActivityResult in " +
                "webviewactivitybase" + requestCode +
                "...resultCode" + resultCode + "...source" + AppSession.getInstance().getPermissionSource());
        try {
            if ("storage".equalsIgnoreCase(AppSession.getInstance().getPermissionSource())) {
                AppSession.getInstance().setPermissionSource("");
                if (requestCode != 2011) {
                    LocationTracker.getInstance().onPermissionResult(context,
                            requestCode, AppSession.getInstance().getLocationCallback());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Every request code except 2011 goes to LocationTracker. The log guards both arrays because
     * Android delivers them empty when the permission request is interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppLogger.getInstance().log(logTag, "requestcode in onRequestPermissionsResult webviewactvitybase" + requestCode +
                "...grantresults[0]" + (grantResults.length > 0 ? grantResults[0] : "")
                + "...permissions[0]" + (permissions.length > 0 ? permissions[0] : ""));
        if (requestCode != 2011) {
            try {
                LocationTracker.getInstance().onPermissionResult(context, requestCode, AppSession.getInstance().getLocationCallback());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Cookies are cleared first, while the WebView still exists for the third-party cookie call.
     * ownsWebView must be computed before removeAllViews empties the container and detaches the
     * view. It stops this instance from destroying a WebView that a newer WebViewActivity has
     * since put into the static field.
     */
    @Override
    protected void onDestroy() {
        clearCookiesIfXoxo(sharedWebView);
        super.onDestroy();
        boolean ownsWebView = sharedWebView != null && webContainer != null && sharedWebView.getParent() == webContainer;
        if(webContainer != null)
            webContainer.removeAllViews();

        if(ownsWebView) {
            sharedWebView.removeAllViews();
            sharedWebView.destroy();
            sharedWebView = null;
        }

        // The top activity is cleared when it is any WebViewActivity, not only this one; the
        // session's WebView activity is cleared and this instance recorded as the last one, and
        // location permission state is reset.
        if (AppSession.getInstance().getTopActivity() instanceof WebViewActivity) {
            AppSession.getInstance().setTopActivity(null);
        }
        AppSession.getInstance().setWebViewActivity(null);
        AppSession.getInstance().setLastWebViewActivity(getActivity());
        LocationPermissionState.Companion.reset();
    }

    /**
     * On gaining focus, immersive full-screen flags are applied again. A fresh listener is
     * installed on every focus change, replacing the previous one, and reapplies the same flags
     * whenever the system UI visibility changes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            getWindow().getDecorView().requestLayout();
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        });
    }
}
