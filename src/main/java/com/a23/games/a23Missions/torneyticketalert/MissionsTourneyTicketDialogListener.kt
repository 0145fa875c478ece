package com.a23.games.a23Missions.torneyticketalert

import com.a23.games.giftvouchers.models.GVScratchcardModel

/** Told when the player taps the ticket button; the dialog is still open. */
interface MissionsTourneyTicketDialogListener {
    fun onTicketButtonClick(dialog: MissionsTourneyTicketDialog, activeMission: GVScratchcardModel?)
}
