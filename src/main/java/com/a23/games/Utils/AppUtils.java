package com.a23.games.Utils;

import android.app.Activity;
import android.app.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The progress dialog the screens share, and the id of this app session.
 */
public class AppUtils {
    private static AppUtils instance;
    private final String sessionId = UUID.randomUUID().toString();
    private ProgressDialog progressDialog;

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    public void showProgress(Activity activity, String message) {
        hideProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The time (ms since the epoch) as the logs show it, local time to the millisecond. */
    public String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(timeMillis));
    }
}
