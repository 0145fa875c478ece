/*
 * Runs the edit-display-name flow end to end against a BackendStandIn and a GameServerStandIn that
 * TestSupport points the app at. A login through TestSupport may show a NameEditDialog in the
 * lobby. Its positive button starts My Account (KycActivity) with fromType "editDisplayName",
 * which hosts the editor fragment under that tag. The shared runFlow enters a scripted series of
 * names and waits for each server answer to change the editor's title. The default configuration
 * gets one editor form and sw720dp the other. The last test shows that a second change is refused
 * once a name has been saved.
 */
package com.a23.games.editDisplayName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.activity.KycActivity;
import com.a23.games.common.AppSession;
import com.a23.games.databinding.DisplayNameBinding;
import com.a23.games.dialogs.NameEditDialog;
import com.a23.stubs.BackendStandIn;
import com.a23.stubs.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** My Account's edit-display-name flow against the backend stand-in, in the bottom sheet (phone) and the dialog (tablet). */
@RunWith(RobolectricTestRunner.class)
public class EditDisplayNameTest {
    private BackendStandIn backend;
    private GameServerStandIn gameServer;
    private BackendStandIn.User meena;

    @Before
    public void setUp() throws Exception {
        // The backend is built with the app's signature_key string resource. Both users are added
        // before TestSupport.pointAt, so the app reaches a backend that already knows them.
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        gameServer = new GameServerStandIn();
        // Only this user's handle is kept, so a test can change her display name on the backend
        // later.
        meena = backend.addUser("meena", "9000000001", "secret2");
        backend.addUser("ravi", "9876543210", "secret1");
        TestSupport.pointAt(backend, gameServer);
    }

    /**
     * Both servers are closed after every test, pass or fail.
     */
    @After
    public void tearDown() throws Exception {
        backend.close();
        gameServer.close();
    }

    /** The player's login from the launcher; the lobby's name dialog, if it shows one. */
    private static NameEditDialog nameDialogAfterLogin(String mobile, String password) throws Exception {
        TestSupport.login(mobile, password);
        // Picks the first shown dialog that is a NameEditDialog and still showing; null means the
        // lobby offered no rename.
        return (NameEditDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NameEditDialog && d.isShowing()).findFirst().orElse(null);
    }

    /** Ravi's lobby dialog leads to the editor, which goes through the server's answers to the saved name. */
    private String runFlow() throws Exception {
        // The positive button leads to My Account. Its intent is read from the application's
        // shadow and must carry fromType "editDisplayName".
        nameDialogAfterLogin("9876543210", "secret1").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent myAccount = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("editDisplayName", myAccount.getStringExtra("fromType"));
        // KycActivity is built from that very intent, so it opens the editor fragment found below
        // by tag.
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class, myAccount).setup().get();
        ShadowLooper.idleMainLooper();
        DialogFragment editor = (DialogFragment) kyc.getSupportFragmentManager().findFragmentByTag("editDisplayName");
        DisplayNameBinding b = DisplayNameBinding.bind(editor.requireView());
        TextView title = b.titleTv;
        // Pairs of input and the title expected after clicking the primary button. A null input
        // clicks with the current text, which is how OK and confirm are pressed.
        String[] steps = {
                "x!", "Display name not saved",          // 2004 -> Error
                null, "Edit display name",                // OK goes back to Edit
                "Meena", "Try one of these",              // taken -> Suggestions
                "admin1", "Try one of these",             // prohibited -> Suggestions
                "RaviKing", "Confirm display name",       // new name -> Confirm
                null, "Display name updated"};            // confirm -> Success
        for (int i = 0; i < steps.length; i += 2) {
            if (steps[i] != null) {
                b.nameEt.setText(steps[i]);
            }
            b.primaryBtn.performClick();
            String expected = steps[i + 1];
            // The server answers asynchronously, so the main looper is idled on each poll until
            // the title matches.
            TestSupport.await(() -> {
                ShadowLooper.idleMainLooper();
                return expected.equals(title.getText().toString());
            });
            // An already-taken name, the other user's, is answered with three suggestion views.
            if ("Meena".equals(steps[i])) {
                assertEquals(3, b.suggestionsLayout.getChildCount());
            }
        }
        // One more click on the success state dismisses the editor. My Account's detail line then
        // shows the saved name.
        b.primaryBtn.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!editor.isAdded());
        return ((TextView) kyc.findViewById(R.id.ui_screen_detail)).getText().toString();
    }

    /** An editable name: the lobby's dialog leads to the editor and the name is saved; a changed one gets no dialog. */
    @Test
    public void bottomSheetSavesTheNameAndHandsItToMyAccount() throws Exception {
        assertEquals("RaviKing", runFlow());
        assertEquals("RaviKing", AppSession.getInstance().getUserModel().getDisplayName());
        // With the other user's display name already changed on the backend, her login shows no
        // rename dialog.
        meena.displayName = "MeenaQueen";
        assertNull(nameDialogAfterLogin("9000000001", "secret2"));
    }

    @Test
    @Config(qualifiers = "sw720dp")
    public void dialogSavesTheName_thenTheChangeIsUnavailable() throws Exception {
        assertEquals("RaviKing", runFlow());
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class,
                new Intent().putExtra("fromType", "editDisplayName")).setup().get();
        ShadowLooper.idleMainLooper();
        DisplayNameBinding b = DisplayNameBinding.bind(((DialogFragment) kyc.getSupportFragmentManager().findFragmentByTag("editDisplayName")).requireView());
        // A second rename after the saved one is answered with "Display name can't be changed" and
        // a visible message line.
        b.nameEt.setText("Another1");
        b.primaryBtn.performClick();
        TestSupport.await(() -> {
            ShadowLooper.idleMainLooper();
            return "Display name can't be changed".equals(b.titleTv.getText().toString());
        });
        assertEquals(View.VISIBLE, b.messageTv.getVisibility());
    }
}
