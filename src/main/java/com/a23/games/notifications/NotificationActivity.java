/*
 * Shows the notifications screen by loading the shared ui_screen layout and setting its title to
 * the notifications string; nothing else is set up here.
 */
package com.a23.games.notifications;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;

/**
 * The notifications screen.
 */
public class NotificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_screen);
        ((TextView) findViewById(R.id.ui_screen_title)).setText(R.string.ui_notifications_title);
    }
}
