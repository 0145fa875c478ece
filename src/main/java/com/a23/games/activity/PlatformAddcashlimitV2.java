/*
 * Shows the add cash limits screen with the tabToHighlight extra as its detail text.
 */
package com.a23.games.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;

/**
 * The add cash limits screen, on the limit tab its tabToHighlight names.
 */
public class PlatformAddcashlimitV2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_screen);
        ((TextView) findViewById(R.id.ui_screen_title)).setText(R.string.ui_add_cash_limits_title);
        ((TextView) findViewById(R.id.ui_screen_detail)).setText(getIntent().getStringExtra("tabToHighlight"));
    }
}
