package com.a23.games;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.a23.games.callbacks.ViewCallbacksImpl;
import com.a23.games.common.AppSession;
import com.a23.games.common.PreferenceManagerImpl;
import com.melsaro.common.PokerLobbyListener;
import com.a23.rsts.RstsManager;
import com.google.firebase.FirebaseApp;

/**
 * The app's start: hands out the application context, reads the settings into AppSession's config and
 * starts Firebase's default app from the Google services values (res/values/google_services.xml).
 * It gives the RSTS module the app's callbacks (ViewCallbacksImpl), the session its PreferenceManager, and the web pages the lobby as their platform. It also keeps the screen in front (AppConstants.currentActivity, AppSession's current activity).
 */
public class A23GamesApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConstants.appContext = this;
        AppSession.getInstance().getConfig().load(this);
        FirebaseApp.initializeApp(this);
        PokerLobbyListener lobby = new PokerLobbyListener();
        AppSession.getInstance().setLobbyListener(lobby);
        AppSession.getInstance().setPaymentCallback(lobby);
        AppSession.getInstance().setPlatformCallbacks(lobby);
        AppSession.getInstance().setAppCallbacks(lobby);
        AppSession.getInstance().setAddCashListener(lobby);
        AppSession.getInstance().setPlatformVersionJson(getString(R.string.platform_version_details));
        AppSession.getInstance().setPreferenceManager(new PreferenceManagerImpl());
        RstsManager.INSTANCE.init(new ViewCallbacksImpl());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                AppConstants.currentActivity = activity;
                AppConstants.context = activity;
                AppSession.getInstance().setCurrentActivity(activity);
                AppSession.getInstance().getActivityTracker().topActivity = activity;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (AppConstants.currentActivity == activity) {
                    AppConstants.currentActivity = null;
                    AppConstants.context = null;
                }
            }
        });
    }
}
