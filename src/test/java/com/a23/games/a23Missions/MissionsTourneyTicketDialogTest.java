/*
 * Opens the missions screen with an active mission in its intent and checks the tourney ticket
 * dialog that the screen shows on setup. The tests cover the ticket numbers taken from the
 * mission, the ticket button finishing the screen, and the close button removing the dialog while
 * the screen stays. The dialog is found by its fragment tag after the main looper has run the
 * pending show.
 */
package com.a23.games.a23Missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.a23.games.a23Missions.torneyticketalert.MissionsTourneyTicketDialog;
import com.a23.games.activity.MissionsActivity;
import com.a23.games.giftvouchers.models.GVScratchcardModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The missions screen's tourney ticket dialog for the active mission. */
@RunWith(RobolectricTestRunner.class)
public class MissionsTourneyTicketDialogTest {

    /**
     * setup takes the activity to resumed. Idling then executes the fragment transaction, so the
     * tag lookup finds the dialog.
     */
    private MissionsTourneyTicketDialog open(ActivityController<MissionsActivity> controller) {
        controller.setup();
        ShadowLooper.idleMainLooper();
        return (MissionsTourneyTicketDialog) controller.get().getSupportFragmentManager().findFragmentByTag("MissionsTourneyTicketDialog");
    }

    private static Intent mission() {
        // The "2/5" value is split at the slash into the two ticket text fields, as the first test
        // checks.
        return new Intent().putExtra("ACTIVE_MISSION", new GVScratchcardModel(null, "2/5"));
    }

    @Test
    public void showsTheTicketNumbers_andTheTicketButtonLeavesForTheLobby() {
        ActivityController<MissionsActivity> controller = Robolectric.buildActivity(MissionsActivity.class, mission());
        MissionsTourneyTicketDialog dialog = open(controller);
        assertEquals("2", dialog.dataBinding.ticketFirstPartText.getText().toString());
        assertEquals("5", dialog.dataBinding.ticketSecondPartText.getText().toString());
        // Leaving for the lobby finishes this activity, which isFinishing reports.
        dialog.dataBinding.missionsTourneyTicket.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void closeDismissesAndStaysOnMissions() {
        ActivityController<MissionsActivity> controller = Robolectric.buildActivity(MissionsActivity.class, mission());
        MissionsTourneyTicketDialog dialog = open(controller);
        assertNotNull(dialog);
        dialog.dataBinding.imgMissionTourneyClose.performClick();
        // The fragment is gone right after the click with no looper run, so closing removes it at
        // once.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("MissionsTourneyTicketDialog"));
        assertTrue(!controller.get().isFinishing());
    }
}
