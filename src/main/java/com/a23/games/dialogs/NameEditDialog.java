package com.a23.games.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.a23.games.R;
import com.a23.games.activity.KycActivity;

/**
 * Tells a player whose display name may still be changed that it can be edited; OK opens the editor
 * (My Account, fromType "editDisplayName").
 */
public class NameEditDialog extends AlertDialog {

    public NameEditDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        setMessage(activity.getString(R.string.lobby_name_editable));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.ok_txt), (dialog, which) ->
                activity.startActivity(new Intent(activity, KycActivity.class).putExtra("fromType", "editDisplayName")));
    }
}
