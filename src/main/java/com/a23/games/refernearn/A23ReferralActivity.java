package com.a23.games.refernearn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;

/**
 * The refer and earn screen; from "MyReferrals" opens it on the user's referrals.
 */
public class A23ReferralActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_screen);
        ((TextView) findViewById(R.id.ui_screen_title)).setText(R.string.ui_referral_title);
        if ("MyReferrals".equalsIgnoreCase(getIntent().getStringExtra("from"))) {
            ((TextView) findViewById(R.id.ui_screen_detail)).setText(R.string.ui_my_referrals);
        }
    }
}
