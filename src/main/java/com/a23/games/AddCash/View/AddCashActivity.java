package com.a23.games.AddCash.View;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;
import com.a23.games.common.AppSession;

/**
 * The add cash screen.
 */
public class AddCashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_screen);
        ((TextView) findViewById(R.id.ui_screen_title)).setText(R.string.ui_add_cash_title);
    }

    /** The player answered the consent dialog: the add-cash request goes on. */
    public void onConsentUpdated() {
        resumeAddCash();
    }

    /** Goes on with the add-cash request that waited for KYC (the session's add-cash data). */
    public void resumeAddCash() {
        ((TextView) findViewById(R.id.ui_screen_detail)).setText(AppSession.getInstance().getAddCashData());
    }
}
