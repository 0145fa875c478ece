package com.a23.games.Utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.a23.games.common.AppLogger;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;

/**
 * Offers the phone numbers of the device (Google's phone number hint) for an empty mobile field; the
 * activity gets the choice in onActivityResult under the request code.
 */
public class AutofillMobileHintDialog {
    private static AutofillMobileHintDialog instance;

    public static synchronized AutofillMobileHintDialog getInstance() {
        if (instance == null) {
            instance = new AutofillMobileHintDialog();
        }
        return instance;
    }

    public void showHint(Context context, Activity activity, int requestCode) {
        try {
            HintRequest hintRequest = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build();
            PendingIntent intent = Credentials.getClient(context).getHintPickerIntent(hintRequest);
            activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        } catch (Exception e) {
            AppLogger.getInstance().logException(activity, e);
        }
    }
}
