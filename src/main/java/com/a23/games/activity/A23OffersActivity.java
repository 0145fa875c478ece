/*
 * Shows the offers screen with the detail text of the tab named by the activeTab extra.
 */
package com.a23.games.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;

/**
 * The offers screen, on the tab its activeTab names (A23Vouchers or A23Bonus).
 */
public class A23OffersActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_screen);
        ((TextView) findViewById(R.id.ui_screen_title)).setText(R.string.ui_offers_title);
        ((TextView) findViewById(R.id.ui_screen_detail)).setText("A23Bonus".equalsIgnoreCase(getIntent().getStringExtra("activeTab"))
                ? R.string.ui_offers_bonus : R.string.ui_offers_vouchers);
    }
}
