/*
 * Data binding for layout a23_missions_tourney_ticket_alert that also exposes four views by id: a
 * close image, two text parts and a button. All four are resolved once, when the binding is
 * constructed.
 */
package com.a23.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.a23.games.R;

public abstract class A23MissionsTourneyTicketAlertBinding extends PlainLayoutBinding {
  public final ImageView imgMissionTourneyClose;
  public final TextView ticketFirstPartText;
  public final TextView ticketSecondPartText;
  public final Button missionsTourneyTicket;

  protected A23MissionsTourneyTicketAlertBinding(Object bindingComponent, View root) {
    // The superclass is set up first, then each view is looked up under root. A missing id leaves
    // its field null. A view of another class under one of these ids throws ClassCastException at
    // the assignment, because the generic findViewById result is cast to the field's type, so
    // construction fails rather than returning a binding.
    super(bindingComponent, root);
    imgMissionTourneyClose = root.findViewById(R.id.imgMissionTourneyClose);
    ticketFirstPartText = root.findViewById(R.id.ticketFirstPartText);
    ticketSecondPartText = root.findViewById(R.id.ticketSecondPartText);
    missionsTourneyTicket = root.findViewById(R.id.missionsTourneyTicket);
  }

  public static A23MissionsTourneyTicketAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.a23_missions_tourney_ticket_alert, root, attachToRoot);
  }

  public static A23MissionsTourneyTicketAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static A23MissionsTourneyTicketAlertBinding bind(View view) {
    return (A23MissionsTourneyTicketAlertBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a23_missions_tourney_ticket_alert);
  }
}
