package com.a23.games;

import android.app.Application;

import com.a23.games.common.AppSession;

/**
 * The app's start: hands out the application context and reads the settings into AppSession's config.
 */
public class A23GamesApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConstants.appContext = this;
        AppSession.getInstance().getConfig().load(this);
    }
}
