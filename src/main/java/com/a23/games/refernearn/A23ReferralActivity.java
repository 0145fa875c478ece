/*
 * Opens the referral screen and asks ReferNEarnServices for the player's referral data. As its
 * listener, it writes either the returned data or the error message into the screen's detail text.
 */
package com.a23.games.refernearn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;
import com.a23.games.common.AppSession;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.refernearn.model.ReferNEarnResponseModel;
import com.a23.games.refernearn.refernearnPresenters.ReferNEarnListener;
import com.a23.games.refernearn.service.ReferNEarnServices;

/**
 * The refer and earn screen; from "MyReferrals" opens it on the user's referrals. It asks the backend
 * for the player's referral data (refer/my_referrals) and shows it; a failed call shows the request's
 * failure alert.
 */
public class A23ReferralActivity extends AppCompatActivity implements ReferNEarnListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_screen);
        ((TextView) findViewById(R.id.ui_screen_title)).setText(R.string.ui_referral_title);
        // Calling equalsIgnoreCase on the literal means a missing "from" extra just keeps the
        // layout's detail text.
        if ("MyReferrals".equalsIgnoreCase(getIntent().getStringExtra("from"))) {
            ((TextView) findViewById(R.id.ui_screen_detail)).setText(R.string.ui_my_referrals);
        }
        ReferNEarnServices services = new ReferNEarnServices(new ReferNEarnResponseModel(getIntent().getStringExtra("from")),
                AppSession.getInstance().getConfig().baseUrl + "refer/my_referrals", PreferenceStore.getInstance().getAuthToken());
        // The listener is set before the request starts so the answer has a receiver.
        services.setListener(this);
        services.requestReferralData();
    }

    @Override
    public void onSuccess(MyReferralResponseData data) {
        // Null data leaves the detail text as it was; otherwise code, count and earnings fill the
        // format string's arguments in that order.
        if (data != null) {
            ((TextView) findViewById(R.id.ui_screen_detail)).setText(getString(R.string.ui_my_referrals_data,
                    data.getReferralCode(), data.getReferredCount(), data.getTotalEarnings()));
        }
    }

    /**
     * The message replaces the detail text as it is, so a null one clears it.
     */
    @Override
    public void onError(String msg) {
        ((TextView) findViewById(R.id.ui_screen_detail)).setText(msg);
    }
}
