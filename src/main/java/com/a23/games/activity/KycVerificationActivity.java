/*
 * Shows the KYC verification screen, with the upload text when it is opened from an upload.
 */
package com.a23.games.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;

/**
 * The KYC document verification screen; from "Uploaddoc" opens it for an upload.
 */
public class KycVerificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_screen);
        ((TextView) findViewById(R.id.ui_screen_title)).setText(R.string.ui_kyc_verification_title);
        // Matches "Uploaddoc" in any case; otherwise the detail text is left as the layout has it.
        if ("Uploaddoc".equalsIgnoreCase(getIntent().getStringExtra("from"))) {
            ((TextView) findViewById(R.id.ui_screen_detail)).setText(R.string.ui_upload_documents);
        }
    }
}
