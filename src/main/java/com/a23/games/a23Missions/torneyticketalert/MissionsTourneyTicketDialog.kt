/*
 * Shows a transparent, untitled dialog that cannot be cancelled and that displays a mission's
 * tourney ticket text split into two parts. newInstance stores the caller's bundle as the
 * fragment's arguments. onViewCreated reads a GVScratchcardModel from that bundle under
 * "ACTIVE_MISSION", fills the two text views and wires both buttons to onClick. The ticket button
 * hands the click to the listener set through setListener, and the close button dismisses the
 * dialog.
 */
package com.a23.games.a23Missions.torneyticketalert

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.a23.games.IdRes
import com.a23.games.LayoutIds
import com.a23.games.ThemeRes
import com.a23.games.databinding.A23MissionsTourneyTicketAlertBinding
import com.a23.games.giftvouchers.models.GVScratchcardModel

@StabilityInferred(parameters = 0)
class MissionsTourneyTicketDialog: DialogFragment(), View.OnClickListener {

    lateinit var dataBinding: A23MissionsTourneyTicketAlertBinding;
    private var ticketNumbers: String? = null;
    private var activeMission: GVScratchcardModel? = null;
    private var listener: MissionsTourneyTicketDialogListener? = null;

    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes.missionsTourneyTicket -> {
                // If no listener is set, the tap does nothing and the dialog stays open, because
                // this branch never dismisses it.
                listener?.onTicketButtonClick(this, activeMission);
            }
            IdRes.imgMissionTourneyClose -> {
                dismissNow();
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ThemeRes.TransparentDialogTheme);
        // Back presses and outside taps cannot close the dialog, so the close button is the only
        // way out from inside it.
        setCancelable(false);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState);
        dataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.a23_missions_tourney_ticket_alert,
            container,
            false
        );
        return dataBinding.root;
    }

    override fun onStart() {
        super.onStart();
        dialog?.window?.let { window ->
            val layoutParams: WindowManager.LayoutParams = window.attributes;
            // For example, a 1080 px wide screen gives a dialog 972 px wide.
            layoutParams.width = (resources.displayMetrics.widthPixels * 0.9).toInt();

            window.attributes = layoutParams;
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is non-null, so a missing or wrong argument throws here.
        activeMission = arguments?.getSerializable("ACTIVE_MISSION") as GVScratchcardModel;
        // Falls back to the default text only when getTicketText returns null.
        ticketNumbers = activeMission?.getTicketText() ?: activeMission?.getDefaultTicketText();
        // The ticket text holds two parts separated by "/"
        if (ticketNumbers?.contains("/") == true) {
            // For example, "12/50" becomes "12" and "50", and any parts after a second "/" are
            // ignored. Text without "/" leaves the layout's own text in place.
            dataBinding.ticketFirstPartText.text = ticketNumbers?.split("/")?.getOrNull(0) ?: "";
            dataBinding.ticketSecondPartText.text = ticketNumbers?.split("/")?.getOrNull(1) ?: "";
        }
        dataBinding.missionsTourneyTicket.setOnClickListener(this);
        dataBinding.imgMissionTourneyClose.setOnClickListener(this);
    }

    fun setListener(missionsTourneyTicketDialogListener: MissionsTourneyTicketDialogListener) {
        listener = missionsTourneyTicketDialogListener;
    }

    companion object {
        fun newInstance(bundle: Bundle): MissionsTourneyTicketDialog {
            return MissionsTourneyTicketDialog().apply {
                arguments = bundle
            };
        }
    }

}
