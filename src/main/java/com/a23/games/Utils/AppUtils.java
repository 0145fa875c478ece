package com.a23.games.Utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.a23.games.common.AppSession;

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

    /** Closes the progress dialog of a request that has been answered. */
    public void dismissLoader() {
        hideProgress();
    }

    /** A request that failed: closes its progress dialog and tells the user the network failed. */
    public void handleRequestFailure() {
        hideProgress();
        AppSession.getInstance().showNetworkAlert();
    }
}
