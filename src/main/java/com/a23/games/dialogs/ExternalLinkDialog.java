/*
 * Shows the url inside a formatted message. Open dismisses and starts an ACTION_VIEW intent for
 * it, while Cancel only dismisses.
 */
package com.a23.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.a23.games.R;

/**
 * Tells the user that a link opens outside the app; Open hands the url to the browser.
 */
public class ExternalLinkDialog extends AlertDialog {

    public ExternalLinkDialog(Context context, String url) {
        super(context);
        setTitle(context.getString(R.string.ui_external_link_title));
        setMessage(context.getString(R.string.ui_external_link_message, url));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ui_external_link_open), (dialog, which) -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a Context that is not an Activity start the viewer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Throws ActivityNotFoundException if nothing handles the url.
            context.startActivity(intent);
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.ui_cancel), (dialog, which) -> dismiss());
    }
}
