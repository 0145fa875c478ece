/*
 * Shows each lobby dialog on a MissionsActivity and checks its title and message through the
 * AlertDialog shadow. Where a button acts, it is clicked and the result read back: an opened
 * intent or a requested permission. Two routed screens are then built from intents, to check that
 * extras drive the texts and dialogs they show on setup.
 */
package com.a23.games.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.a23.games.R;
import com.a23.games.activity.A23OffersActivity;
import com.a23.games.activity.KycActivity;
import com.a23.games.activity.MissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

/** The dialogs the lobby opens show what they are given, their buttons act, and a routed screen reads its extras. */
@RunWith(RobolectricTestRunner.class)
public class LobbyDialogsTest {

    /**
     * Joins the shadow's title and message as "title | message".
     */
    private static String text(AlertDialog dialog) {
        return shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage();
    }

    @Test
    public void dialogsShowTheirTextsAndButtonsAct() {
        MissionsActivity host = Robolectric.buildActivity(MissionsActivity.class).setup().get();

        MessageDialog message = new MessageDialog(host, "Access restricted", "Not available here.", "Okay");
        message.show();
        assertEquals("Access restricted | Not available here.", text(message));
        assertEquals("Okay", message.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // The type "exceededOTPError" supplies the title "OTP limit reached"; only the message is
        // passed in.
        ResultDialog otpLimit = new ResultDialog(host, "Too many OTPs, try later", "exceededOTPError");
        otpLimit.show();
        assertEquals("OTP limit reached | Too many OTPs, try later", text(otpLimit));

        ExternalLinkDialog link = new ExternalLinkDialog(host, "https://example.com/page");
        link.show();
        // The positive button opens the given url as an ACTION_VIEW intent. Idling the main looper
        // lets posted work run before the intent is read.
        link.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/page", opened.getDataString());

        // The int passed to ActionDialog is the request code that its positive button uses to ask
        // for fine location.
        ActionDialog location = new ActionDialog(host, 123, new HashMap<>());
        location.show();
        location.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(123, shadowOf(host).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);

        // Built through the companion's newInstance with a title and message. showNow commits at
        // once, so the latest alert dialog is this one.
        BlankHoursRestrictionDialog.Companion.newInstance(new RestrictionDialogInfo("New Game Locked", "Back at 6 AM"), null)
                .showNow(host.getSupportFragmentManager(), "BlankHoursRestrictionDialog");
        assertEquals("New Game Locked | Back at 6 AM", text(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void routedScreensShowTheirTitleAndExtras() {
        // The activeTab extra "A23Bonus" makes the detail line read "Bonus" under the "Offers"
        // title.
        A23OffersActivity offers = Robolectric.buildActivity(A23OffersActivity.class,
                new Intent().putExtra("activeTab", "A23Bonus")).setup().get();
        assertEquals("Offers", ((TextView) offers.findViewById(R.id.ui_screen_title)).getText().toString());
        assertEquals("Bonus", ((TextView) offers.findViewById(R.id.ui_screen_detail)).getText().toString());

        // fromType "verifyEmail" makes KycActivity keep that value and show an EmailInputDialog
        // during setup.
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class,
                new Intent().putExtra("fromType", "verifyEmail")).setup().get();
        assertEquals("verifyEmail", kyc.fromType);
        AlertDialog email = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(email instanceof EmailInputDialog && email.isShowing());
        assertEquals("Verify your email id", shadowOf(email).getTitle().toString());
    }
}
