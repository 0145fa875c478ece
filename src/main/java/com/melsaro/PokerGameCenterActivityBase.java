/*
 * Runs the lobby screen as an abstract activity that hosts one WebView. onCreate sets the layout
 * and, only when a user profile exists, calls initViews. initViews wires the web view, its two
 * clients, the loader animations and the deep-link map from the launching intent, then calls the
 * overridable reloadGameUrl. WebPageClient hides the loaders when a page finishes and clears
 * isNetworkAvailable on a load error, so onConnectionAvailable3 can reload later. Subclasses
 * supply getGameActivity, which most calls hand to shared singletons. The class also routes back
 * presses, permission results, full-screen custom views and CleverTap display units into session
 * lists or the game web view wrapper.
 */
package com.melsaro;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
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
import androidx.fragment.app.FragmentActivity;

import com.a23.clevertap.CleverTapPushManager;
import com.a23.games.Utils.AppUtils;
import com.a23.games.Utils.CalendarUtils;
import com.a23.games.Utils.TourneyEventDetails;
import com.a23.games.common.ActivityCallbacks;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.common.RunTimePermissionUtils;
import com.a23.games.communication.CommunicationHandler;
import com.a23.games.dialogs.ActivityDialog;
import com.a23.games.dialogs.AppUnderMaintenanceDialog;
import com.a23.games.dialogs.CalendarPermissionDialog;
import com.a23.games.dialogs.NameEditDialog;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenter;
import com.a23.games.io.FileHelper;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.preferences.PreferenceStore;
import com.airbnb.lottie.LottieAnimationView;
import com.app.location.DynamicLocationFetcher;
import com.clevertap.android.sdk.displayunits.DisplayUnitListener;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnitContent;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.melsaro.activity.PokerGameCenterActivity;
import com.melsaro.common.GameLaunchHolder;
import com.melsaro.common.ThirdPartyGamesWebview;
import com.melsaro.communication.PokerCommunication;
import com.melsaro.preferences.SplashPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Base class for the game center activities that host the lobby web view.
 */
public abstract class PokerGameCenterActivityBase extends FragmentActivity implements ActivityCallbacks, DisplayUnitListener {
    /**
     * Uses the runtime class, so log lines carry the concrete subclass name rather than this base
     * class name.
     */
    public String logTag = getClass().getSimpleName();
    private RelativeLayout lobbyLayout;
    public RelativeLayout lobbyHeader;
    public TextView titleView;
    public RelativeLayout headerView;
    public WebView gameWebView;
    /**
     * Starts false and is read by onConnectionAvailable3: while it stays false, every regained
     * connection calls reloadGameUrl.
     */
    public boolean pageLoaded;
    public TextView notifCountView;
    private LottieAnimationView splashAnimation, progressAnimation;
    /**
     * Starts true. WebPageClient.onReceivedError sets it false, and onConnectionAvailable3 sets it
     * back to true after its reload check.
     */
    public boolean isNetworkAvailable = true;
    public String currentUrl;
    /**
     * Kept as a string because it is copied straight from the deep-link map's "isAllowLocation"
     * value. It stays "false" when the map or that key is absent, and it is passed to the
     * ThirdPartyGamesWebview constructor.
     */
    public String allowLocation = "false";
    /**
     * Starts as an empty map, but initViews replaces it with the intent extra, which is null when
     * the extra is absent. loadGameUrl therefore checks it for null.
     */
    private HashMap<String, String> deepLinkMap = new HashMap<>();
    public boolean loadingFlag;
    /**
     * Holds the system UI flags captured by onShowCustomView, so onHideCustomView can restore them
     * exactly.
     */
    private int savedUiVisibility;
    /**
     * Non-null only while a full-screen custom view sits on the decor view. onShowCustomView uses
     * it to refuse a second view.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Registered in onCreate. Every result it delivers goes to the app update handler and to the
     * location result handler, each only when it is set.
     */
    public ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;
    /**
     * Parent that onDestroy removes the web view from before destroying it.
     */
    RelativeLayout webviewParent;

    /**
     * Concrete activity that this base passes to dialogs, the logger, the calendar helpers and the
     * singletons.
     */
    public abstract PokerGameCenterActivity getGameActivity();

    /**
     * Receives the Firebase token from onCreate's success listener and forwards it to
     * CleverTapPushManager. An empty token is dropped.
     */
    private static void registerPushToken(String token) {
        if (!token.equalsIgnoreCase("")) {
            CleverTapPushManager.INSTANCE.setPushToken(token);
        }
    }

    /**
     * Loads the splash animation from the stored location with no cache key and plays it. A null
     * or empty argument falls back to the bundled animation. Any exception is logged rather than
     * thrown, so a bad download leaves the view without a dynamic animation.
     */
    private void playDynamicAnimation(String local) {
        try {
            if (local != null && !"".equalsIgnoreCase(local)) {
                AppLogger.getInstance().log(logTag, "LobbyLoad - Playing Dynamic Animation");
                splashAnimation.setAnimationFromUrl(local, null);
                splashAnimation.playAnimation();
            } else {
                AppLogger.getInstance().log(logTag, "LobbyLoad1 - Playing Local Animation");
                playLocalAnimation();
            }
        } catch (Exception ex) {
            AppLogger.getInstance().logException(getGameActivity(), ex);
        }
    }

    /**
     * Plays the splash animation bundled in the app's raw resources. Failures are logged and not
     * rethrown.
     */
    private void playLocalAnimation() {
        try {
            AppLogger.getInstance().log(logTag, "LobbyLoad - Playing Local Animation " + splashAnimation);
            splashAnimation.setAnimation(com.adda52.poker.R.raw.ipman_splash);
            splashAnimation.playAnimation();
        } catch (Exception ex) {
            AppLogger.getInstance().logException(getGameActivity(), ex);
        }
    }

    /**
     * The callback is enabled from the start and tied to this activity's lifecycle, so the
     * dispatcher hands every back press to it instead of finishing the activity. The press is
     * forwarded to the web view wrapper when one exists and is otherwise ignored.
     */
    private void registerBackHandler() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {

            @Override
            public void handleOnBackPressed() {
                try {
                    if(ThirdPartyGamesWebview.getInstance() !=null) {
                        ThirdPartyGamesWebview.getInstance().sendBackPressed();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Shows the full-screen splash loader and sets it to loop until WebPageClient.onPageFinished
     * cancels it. The downloaded animation is used only when the preferences report lastModified
     * other than -1 and a non-empty file. For example, lastModified -1 chooses the bundled
     * animation even if a file name is stored.
     */
    private void showLobbyLoader() {
        splashAnimation.setVisibility(View.VISIBLE);
        try {
            splashAnimation.setRepeatCount(ValueAnimator.INFINITE);
            AppLogger.getInstance().logMessage("LobbyLoadAnimation:: last modified - " + SplashPreferences.getInstance().getLastModified() + " ::: File - " + SplashPreferences.getInstance().getAnimationFile());
            if (SplashPreferences.getInstance().getLastModified() != -1 && SplashPreferences.getInstance().getAnimationFile() != null && !"".equalsIgnoreCase(SplashPreferences.getInstance().getAnimationFile())) {
                playDynamicAnimation(SplashPreferences.getInstance().getAnimationFile());
            } else {
                playLocalAnimation();
            }
            // Reached after either branch, so the preference records a shown animation whether
            // dynamic or bundled. When an exception skips this line, the catch block plays the
            // bundled animation instead.
            SplashPreferences.getInstance().onAnimationShown();
        } catch (Exception ex) {
            playLocalAnimation();
            AppLogger.getInstance().logException(getGameActivity(), ex);
        }
    }

    /**
     * Page-level client for the game web view. It keeps navigation inside the view and drives the
     * loader and network flags.
     */
    public class WebPageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLogger.getInstance().log("fantasywebview", "shouldOverrideUrlLoading method called");
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressAnimation.setVisibility(View.GONE);
            progressAnimation.cancelAnimation();
            splashAnimation.setVisibility(View.GONE);
            splashAnimation.cancelAnimation();
            AppUtils.getInstance().dismissLoader();
            AppLogger.getInstance().log("fantasy webclient", "onPageFinished method called");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isNetworkAvailable = false;
            AppLogger.getInstance().log("fantasy webclient", "onReceivedError method called");
        }
    }

    /**
     * Chrome client that shows the page's full-screen custom views, such as video, directly on the
     * window's decor view.
     */
    public class WebChromeHandler extends WebChromeClient {

        /**
         * Progress is ignored. The loaders are hidden only in WebPageClient.onPageFinished.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onHideCustomView() {
            AppLogger.getInstance().log(logTag, "onHideCustomView()");

            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
            customViewCallback.onCustomViewHidden();

        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            AppLogger.getInstance().log(logTag, "onShowCustomView():" + view + " , callback:" + callback);

            // Only one custom view at a time. A second request is refused at once through its own
            // callback, and the current view stays.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            // Captured before the immersive flags below overwrite it, because onHideCustomView
            // restores this exact value.
            savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility();

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            ((FrameLayout) getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(-1, -1));
            // Kept so onHideCustomView can notify the web view when the custom view is dismissed.
            customViewCallback = callback;

        }
    }

    /**
     * Compares case-insensitively against "portrait". Any other value, including null, selects
     * sensor landscape and also dismisses a showing orientation dialog. For example, "Portrait"
     * locks to portrait, while "LANDSCAPE" or null locks to landscape. After that, the subclass
     * hook runs and immersive full-screen flags are applied on the UI thread. Exceptions are
     * printed and swallowed.
     */
    public void handleOrientation(String gameOrientation) {

        try {
            AppLogger.getInstance().log("Orientation", "checkfor orientation in handleOrientationForGame::" + gameOrientation);
            // Device orientation is portrait
            if ("portrait".equalsIgnoreCase(gameOrientation)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            } else {
                // Device orientation is landscape
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                if (AppSession.getInstance().getOrientationDialog() != null && AppSession.getInstance().getOrientationDialog().isShowing()) {
                    AppSession.getInstance().getOrientationDialog().dismiss();
                }
            }

            // Hook for subclasses. It runs after the new requested orientation is set and is empty
            // in this class.
            onOrientationChanged(gameOrientation);

            // runOnUiThread runs the block immediately when already on the UI thread and posts it
            // otherwise, so this method may be called from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loadUrl only starts an asynchronous load, so the deep-link JSON is handed to the wrapper
     * before the page has finished loading. Nothing is sent when the map is null or no wrapper
     * exists.
     */
    public void loadGameUrl(String gameURL) {

        try {
            AppLogger.getInstance().log("GAME web", "gameURL:" + gameURL);
            gameWebView.loadUrl(gameURL);
            if (deepLinkMap != null) {
                // Each map entry becomes a JSON string member. For example, {isAllowLocation=true}
                // becomes {"isAllowLocation":"true"}.
                JSONObject jsonObject = new JSONObject(deepLinkMap);
                if(ThirdPartyGamesWebview.getInstance() != null) {
                    ThirdPartyGamesWebview.getInstance().sendDeepLinkData(jsonObject.toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook called by initViews and by onConnectionAvailable3 when the page never loaded or an
     * error was seen. Subclasses override it to load their content.
     */
    public void reloadGameUrl() {

    }

    /**
     * Hook called by handleOrientation after the requested orientation is set. It is empty in this
     * class.
     */
    public void onOrientationChanged(String gameOrientation) {
    }


    /**
     * Order matters here. The views are found first, because everything below uses them. The
     * deep-link map and location flag are read before the wrapper is constructed with them. The
     * clients and settings are applied before reloadGameUrl starts any load. Only one of the two
     * loaders is left visible.
     */
    public void initViews() {

        lobbyLayout = (RelativeLayout) findViewById(com.adda52.poker.R.id.lobbyRL);
        lobbyHeader = (RelativeLayout) findViewById(com.adda52.poker.R.id.lobbyheader);
        headerView = (RelativeLayout) findViewById(com.adda52.poker.R.id.header_view);
        webviewParent = (RelativeLayout) findViewById(com.adda52.poker.R.id.rl_webview_parent);
        gameWebView = (WebView) findViewById(com.adda52.poker.R.id.pf_fantasy_webview);
        progressAnimation = (LottieAnimationView) findViewById(com.adda52.poker.R.id.ff_webview_progressbar);
        splashAnimation = (LottieAnimationView) findViewById(com.adda52.poker.R.id.ipman_lottie_anim);
        notifCountView = (TextView) findViewById(com.adda52.poker.R.id.tv_notif_count);
        // Unchecked cast of the intent extra. It yields null when the launching intent has no
        // "deepLinkMap".
        deepLinkMap = (HashMap) getIntent().getSerializableExtra("deepLinkMap");
        // allowLocation keeps its "false" default unless the map exists and carries the key.
        if (deepLinkMap != null && deepLinkMap.containsKey("isAllowLocation")) {
            allowLocation = deepLinkMap.get("isAllowLocation");
        }
        AppLogger.getInstance().log("Fantasy", "value in hashmap" + deepLinkMap + "...isAllowLocation" + allowLocation);
        new ThirdPartyGamesWebview(getGameActivity(),allowLocation,deepLinkMap);
        gameWebView.setWebChromeClient(new WebChromeHandler());
        gameWebView.setWebViewClient(new WebPageClient());
        // Four channel names, matched case-insensitively, get the full-screen splash loader and
        // their own web view color. Every other channel gets the small looping progress animation,
        // and the splash view is hidden.
        if ("IPAPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "HPS".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "poker2android".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel) || "poker2freerollAndroid".equalsIgnoreCase(AppSession.getInstance().getAppDetails().channel)) {
            gameWebView.setBackgroundColor(getGameActivity().getResources().getColor(com.adda52.poker.R.color.pk_ipman_webview_color));
            showLobbyLoader();
            progressAnimation.setVisibility(View.GONE);
        } else {
            gameWebView.setBackgroundColor(getGameActivity().getResources().getColor(com.adda52.poker.R.color.pk_webview_color));
            progressAnimation.setVisibility(View.VISIBLE);
            progressAnimation.setAnimation(com.adda52.poker.R.raw.pk_loading);
            progressAnimation.loop(true);
            progressAnimation.playAnimation();
            splashAnimation.setVisibility(View.GONE);
        }

        // JavaScript and DOM storage are turned on for the lobby page, and media may autoplay
        // without a user tap.
        WebSettings webSettings = gameWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // The app helper, when present, applies its own web view setup after the settings above.
        if (AppSession.getInstance().getAppHelper() != null) {
            AppSession.getInstance().getAppHelper().setupWebView(gameWebView);
        }

        try {
            AppLogger.getInstance().log("PK URL In Lobby::", GameLaunchHolder.getInstance().getLobbyUrl());
            AppLogger.getInstance().log("PK Url load from oncreate", "");
            // Empty in this class; the lobby subclass loads the lobby page of the settings.
            reloadGameUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Turns on web contents debugging for every WebView in the process. onResume repeats this
        // check.
        if (AppLogger.getInstance().isWebDebuggingEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Shows the winnings alert on the UI thread through CommunicationHandler. Exceptions are
     * printed and swallowed.
     */
    public void sendCommunicationConfig() {
        try {
            if (AppSession.getInstance() != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommunicationHandler.getInstance().showLbWinningsAlert(getGameActivity());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Parses the JSON event with Gson and stores it in GameLaunchHolder, so the calendar
     * permission result can add the same event later. With permission already held, the event is
     * added at once. Otherwise the calendar permission dialog is shown, and the event is added
     * once request 2022 reports a grant.
     */
    public void handleCalendarEvent(String eventDetails) {
        AppLogger.getInstance().log("Calander Evnet Data::", eventDetails.toString());

        TourneyEventDetails eventDetails1 = new Gson().fromJson(eventDetails, TourneyEventDetails.class);
        GameLaunchHolder.getInstance().setTourneyEventDetails(eventDetails1);

        if (CalendarUtils.getInstance().hasCalendarPermission(getGameActivity())) {
            CalendarUtils.getInstance().addEvent(getGameActivity(), GameLaunchHolder.getInstance().getTourneyEventDetails());
        } else {
            AppSession.getInstance().showCalendarDialog(new CalendarPermissionDialog(getGameActivity()));
        }

    }


    @Override
    public void onConnectionGone3() {
        AppLogger.getInstance().log("Internet", "onConnectionGone().fanasygamewebactivity");
    }

    @Override
    public void onConnectionAvailable3() {
        AppLogger.getInstance().log("Internet", "onConnectionAvailable().FantasyGameCenterActivity" + isNetworkAvailable);
        try {
            // Reload when the page has not loaded or a load error occurred
            if (!pageLoaded || !isNetworkAvailable) {
                reloadGameUrl();
            }
            isNetworkAvailable = true;
        } catch (Exception e) {
            e.printStackTrace();
            isNetworkAvailable = true;
        }

        AppLogger.getInstance().log("Internet", "onConnectionAvailable().fantasygamewebviewactivity");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if ("storage".equalsIgnoreCase(AppSession.getInstance().getPendingPermission())) {
                AppSession.getInstance().setPendingPermission("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(com.adda52.poker.R.layout.ff_fantasy_lobby_main);
        registerBackHandler();
        // Set before the profile check, so the session points at this activity even on the
        // early-return path.
        AppSession.getInstance().setCurrentActivity(this);

        if (AppSession.getInstance().getUserProfile() == null) {
            GameLaunchHolder.getInstance().restart(this);
            return;
        }

        LocationTracker.getInstance().currentScreen = "lobby";
        // Cleared again in onDestroy.
        GameLaunchHolder.getInstance().setActivity(getGameActivity());
        AppUtils.getInstance().dismissLoader();
        initViews();
        // Makes onDisplayUnitsLoaded below receive CleverTap display units.
        CleverTapPushManager.INSTANCE.setDisplayUnitListener(this);
        CommunicationHandler.getInstance().initLobby(getGameActivity(), notifCountView, titleView, lobbyLayout);

        // The token arrives asynchronously. Only a successful fetch reaches registerPushToken, and
        // a failed fetch registers nothing.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s -> {
            registerPushToken(s);
        });
        if (AppSession.getInstance().getUserProfile() != null) {
            Boolean isnameEdit = AppSession.getInstance().getUserProfile().isNameEditable();
            AppLogger.getInstance().log(logTag, "is Name Editable:" + isnameEdit);
            // The name edit dialog is shown only when the profile reports the name as editable.
            if (isnameEdit) {
                NameEditDialog nameEditDialog = new NameEditDialog(getGameActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                AppSession.getInstance().showNameEditDialog(nameEditDialog);
            }
        }

        // Activity result launchers must be registered before the activity reaches STARTED, so
        // this registration belongs in onCreate. Both handlers below receive every result.
        intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (AppSession.getInstance().appUpdateHandler != null) {
                    AppSession.getInstance().appUpdateHandler.onUpdateResult(result);
                }
                // The location fetch's settings prompt (turn the location on).
                if (AppSession.getInstance().locationResultHandler != null) {
                    AppSession.getInstance().locationResultHandler.handleResult(result);
                }
            }
        });

        // Checks the maintenance flag after 2000 ms. The no-argument Handler posts to the thread
        // running onCreate, the main thread. The dialog appears only when the config exists and
        // reports maintenance.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    PlayAppConfig pkAppConfig = AppSession.getInstance().getPlayAppConfig();
                    if (pkAppConfig != null && pkAppConfig.isUnderMaintenance()) {
                        AppLogger.getInstance().log("UnderMaintainance Flag:;", pkAppConfig.isUnderMaintenance() + "");
                        GameLaunchHolder.getInstance().showDialog(new AppUnderMaintenanceDialog(getGameActivity(), AppSession.getInstance().getUnderMaintenanceData()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 2000);
        try {
            // Refreshes the hamburger menu when its presenter exists.
            if (HamburgerMenuPresenter.getInstance() != null) {
                HamburgerMenuPresenter.getInstance().refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // After 500 ms, which is before the 2000 ms maintenance check, shows the app helper's
            // "lobby" prompt, but only when a helper exists and says the prompt should appear.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppSession.getInstance().getAppHelper() != null && AppSession.getInstance().getAppHelper().shouldShowPrompt(PokerGameCenterActivityBase.this.getGameActivity()))
                        AppSession.getInstance().getAppHelper().showPrompt(PokerGameCenterActivityBase.this.getGameActivity(), "lobby");
                }
            }, 500);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        AppLogger.getInstance().log("fantasygamecenteractivity", "ondestroy");

        try {
            GameLaunchHolder.getInstance().setActivity(null);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (webviewParent == null || gameWebView == null) {
                        return;
                    }
                    webviewParent.removeView(gameWebView);
                    gameWebView.removeAllViews();
                    gameWebView.destroy();
                    gameWebView = null;
                }
            });
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            HashMap<String, String> deepLinkMap = AppSession.getInstance().getDeepLinkMap();
            AppLogger.getInstance().log(logTag, "onNewIntent() ffDeepLinkMap" + deepLinkMap);
            if (deepLinkMap != null) {
                PokerCommunication.getInstance().handleDeepLink(deepLinkMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2011: {
                try {
                    // On API levels above 29 the 2011 result ends here without any handling.
                    if (Build.VERSION.SDK_INT > 29) {
                        return;
                    }
                    // This case checks the second entry of the request, at index 1, not the first.
                    if ((grantResults.length <= 0) || (grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                        if (Build.VERSION.SDK_INT >= 23 && permissions.length > 0) {
                            // When no rationale should be shown, the dialog gets true as its
                            // fourth argument, and false otherwise. The 2022 branch below uses the
                            // same rule.
                            if (!getGameActivity().shouldShowRequestPermissionRationale(permissions[1])) {
                                // Permission Denied
                                RunTimePermissionUtils.getInstance().showPermissionDialog(permissions[1], requestCode, getGameActivity(), true, "");
                            } else {
                                RunTimePermissionUtils.getInstance().showPermissionDialog(permissions[1], requestCode, getGameActivity(), false, "");
                            }
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // falls through when granted
            case 2022: {
                try {

                    if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                        AppLogger.getInstance().log("Calander Access in onCreate::", "" + grantResults[0]);
                        // Adds the event that handleCalendarEvent stored before asking for
                        // permission.
                        CalendarUtils.getInstance().addEvent(getGameActivity(), GameLaunchHolder.getInstance().getTourneyEventDetails());

                    } else {
                        // Permission Denied
                        AppLogger.getInstance().log("Access Denied", "Clanader Access");
                        if (Build.VERSION.SDK_INT >= 23 && permissions.length > 0) {
                            if (!shouldShowRequestPermissionRationale(permissions[0])) {
                                RunTimePermissionUtils.getInstance().showPermissionDialog(permissions[0], requestCode, getGameActivity(), true, "");
                            } else {
                                RunTimePermissionUtils.getInstance().showPermissionDialog(permissions[0], requestCode, getGameActivity(), false, "");
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // falls through
            case 201: {
                try {
                    // Both the first and the second result must be granted. Any other outcome
                    // shows the storage toast.
                    if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

                        // postValue delivers true to the LiveData's observers on the main thread,
                        // whichever thread calls it.
                        FileHelper.INSTANCE.getStoragePermissionResult().postValue(true);

                    } else {
                        AppLogger.getInstance().showToast("Storage permission is required to save images");

                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            }
            // The location fetch's permission request: its callback goes on (as in WebViewActivity).
            case DynamicLocationFetcher.PERMISSION_REQUEST:
                // Passes the result to LocationTracker together with the location callback stored
                // in the session.
                LocationTracker.getInstance().onPermissionResult(getGameActivity(), requestCode, AppSession.getInstance().getLocationCallback());
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        AppSession.getInstance().setCurrentActivity(this);
        AppLogger.getInstance().setActivity(getGameActivity());
        AppLogger.getInstance().log("LogsCheck0", "" + AppLogger.getInstance().isWebDebuggingEnabled());

        if (AppLogger.getInstance().isWebDebuggingEnabled()) {
            AppLogger.getInstance().log("LogsCheck1", "" + AppLogger.getInstance().isWebDebuggingEnabled());
            WebView.setWebContentsDebuggingEnabled(true);
        }

        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } catch (Exception ex) {
            AppLogger.getInstance().logException(getGameActivity(), ex);
        }

        try {
            CommunicationHandler.getInstance().onLobbyResume();
            String gameId = PreferenceStore.getInstance().getGameId();
            CommunicationHandler.getInstance().sendGameId(gameId, "");

            ActivityDialog dialog = AppSession.getInstance().getActivityDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.refresh();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    @Override
    public void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> units) {
        try {
            AppLogger.getInstance().log(logTag, "onDisplayUnitsLoaded:units.size():" + units.size());


            for (int i = 0; i < units.size(); i++) {
                // Recording happens before sorting, so a unit is recorded even when its target
                // list is null and the unit is not stored.
                CleverTapPushManager.INSTANCE.recordDisplayUnit(units.get(i).getUnitID());
                AppLogger.getInstance().logMessage(i + ",units(i):" + String.valueOf(units.get(i)));
                HashMap<String, String> customKV = units.get(i).getCustomExtras();


                // May be null. The literal-first equalsIgnoreCase calls accept null, and the PKNF
                // branch checks for null before calling startsWith.
                String displayUnitType = customKV.get("displaytype");
                if ("LBLobby".equalsIgnoreCase(customKV.get("displaytype"))) {
                    if (AppSession.getInstance().getLbLobbyBanners() != null) {
                        HashMap<String, String> lobbyBannersImage = new HashMap<>();
                        ArrayList<CleverTapDisplayUnitContent> content = units.get(i).getContents();
                        // The first content's media becomes "imageUrl" only when it is non-null
                        // and non-empty. Otherwise the entry carries just the custom extras.
                        if (content.get(0) != null && content.get(0).getMedia() != null && !"".equalsIgnoreCase(content.get(0).getMedia())) {
                            lobbyBannersImage.put("imageUrl", content.get(0).getMedia());
                        }
                        // The extras map itself, with "imageUrl" added, is the entry stored in the
                        // session list. The same pattern repeats in every branch below.
                        customKV.putAll(lobbyBannersImage);
                        AppSession.getInstance().getLbLobbyBanners().add(customKV);
                    }
                } else if ("poker_lobby_horizontal_banner".equalsIgnoreCase(customKV.get("displaytype"))) {
                    if (AppSession.getInstance().getLobbyBanners() != null) {
                        AppLogger.getInstance().logMessage(i + ",units(i): custome extras lobbyBanners" + String.valueOf(units.get(i)) + displayUnitType);
                        HashMap<String, String> lobbyBannersImage = new HashMap<>();
                        ArrayList<CleverTapDisplayUnitContent> content = units.get(i).getContents();
                        if (content.get(0) != null && content.get(0).getMedia() != null && !"".equalsIgnoreCase(content.get(0).getMedia())) {
                            lobbyBannersImage.put("imageUrl", content.get(0).getMedia());
                        }
                        customKV.putAll(lobbyBannersImage);
                        AppSession.getInstance().getLobbyBanners().add(customKV);
                    }
                } else if ("poker_lobby_promo_banner".equalsIgnoreCase(customKV.get("displaytype"))) {
                    if (AppSession.getInstance().getLobbyPromotions() != null) {
                        AppLogger.getInstance().logMessage(i + ",units(i): custome extras lobbyPromotion" + String.valueOf(units.get(i)) + displayUnitType);
                        HashMap<String, String> lobbyPromotion = new HashMap<>();
                        ArrayList<CleverTapDisplayUnitContent> content = units.get(i).getContents();
                        if (content.get(0) != null && content.get(0).getMedia() != null && !"".equalsIgnoreCase(content.get(0).getMedia())) {
                            lobbyPromotion.put("imageUrl", content.get(0).getMedia());
                        }
                        customKV.putAll(lobbyPromotion);
                        AppSession.getInstance().getLobbyPromotions().add(customKV);
                    }
                } else if ((displayUnitType != null) && (displayUnitType.startsWith("PKNF"))) {

                    AppLogger.getInstance().logMessage(i + ",units(i): custome extras" + String.valueOf(units.get(i)) + displayUnitType);

                    // A new one-element list is built for each PKNF unit. For example, extras
                    // {displaytype=PKNF_top, id=7} with media set send [{displaytype=PKNF_top,
                    // id=7, imageUrl=…}] in one call.
                    List<HashMap<String, String>> lobbyBanners = new ArrayList<>();
                    HashMap<String, String> pknfImage = new HashMap<>();
                    ArrayList<CleverTapDisplayUnitContent> content = units.get(i).getContents();
                    if (content.get(0) != null && content.get(0).getMedia() != null && !"".equalsIgnoreCase(content.get(0).getMedia())) {
                        pknfImage.put("imageUrl", content.get(0).getMedia());
                    }
                    customKV.putAll(pknfImage);
                    lobbyBanners.add(customKV);
                    ThirdPartyGamesWebview.getInstance().sendNduBanners(lobbyBanners);

                } else {
                    // Fallback for every unit whose type matched none of the branches above,
                    // stored only when the popup list exists.
                    if (AppSession.getInstance().getPopupNotifications() != null) {
                        HashMap<String, String> lobbyPopupImage = new HashMap<>();
                        ArrayList<CleverTapDisplayUnitContent> content = units.get(i).getContents();
                        if (content.get(0) != null && content.get(0).getMedia() != null && !"".equalsIgnoreCase(content.get(0).getMedia())) {
                            lobbyPopupImage.put("imageUrl", content.get(0).getMedia());
                        }
                        customKV.putAll(lobbyPopupImage);
                        AppSession.getInstance().getPopupNotifications().add(customKV);
                    }
                }


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
