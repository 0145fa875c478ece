package com.a23.games.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.R;
import com.a23.games.a23Missions.torneyticketalert.MissionsTourneyTicketDialog;
import com.a23.games.a23Missions.torneyticketalert.MissionsTourneyTicketDialogListener;
import com.a23.games.giftvouchers.models.GVScratchcardModel;

/**
 * The missions screen. Opened with an active mission ("ACTIVE_MISSION"), it shows the mission's
 * tourney ticket dialog; the ticket button closes the dialog and this screen, back to the lobby
 * where the ticket's tourneys are.
 */
public class MissionsActivity extends AppCompatActivity implements MissionsTourneyTicketDialogListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_screen);
        ((TextView) findViewById(R.id.ui_screen_title)).setText(R.string.ui_missions_title);
        if (savedInstanceState == null && getIntent().hasExtra("ACTIVE_MISSION")) {
            MissionsTourneyTicketDialog dialog = MissionsTourneyTicketDialog.Companion.newInstance(getIntent().getExtras());
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "MissionsTourneyTicketDialog");
        }
    }

    @Override
    public void onTicketButtonClick(MissionsTourneyTicketDialog dialog, GVScratchcardModel activeMission) {
        dialog.dismiss();
        finish();
    }
}
