package com.a23.games.editDisplayName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.activity.KycActivity;
import com.a23.games.common.AppSession;
import com.a23.games.databinding.DisplayNameBinding;
import com.a23.games.login.model.UserModel;
import com.a23.games.preferences.PreferenceStore;
import com.a23.stubs.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** My Account's edit-display-name flow against the backend stand-in, in the bottom sheet (phone) and the dialog (tablet). */
@RunWith(RobolectricTestRunner.class)
public class EditDisplayNameTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        backend.addUser("meena", "9000000001", "pw");
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        PreferenceStore.getInstance().setMltToken(backend.tokenFor(backend.addUser("ravi", "9876543210", "pw")));
        AppSession.getInstance().setUserModel(new UserModel());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private String runFlow() throws Exception {
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class,
                new Intent().putExtra("fromType", "editDisplayName")).setup().get();
        ShadowLooper.idleMainLooper();
        DialogFragment editor = (DialogFragment) kyc.getSupportFragmentManager().findFragmentByTag("editDisplayName");
        DisplayNameBinding b = DisplayNameBinding.bind(editor.requireView());
        TextView title = b.titleTv;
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
            TestSupport.await(() -> {
                ShadowLooper.idleMainLooper();
                return expected.equals(title.getText().toString());
            });
            if ("Meena".equals(steps[i])) {
                assertEquals(3, b.suggestionsLayout.getChildCount());
            }
        }
        b.primaryBtn.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!editor.isAdded());
        return ((TextView) kyc.findViewById(R.id.ui_screen_detail)).getText().toString();
    }

    @Test
    public void bottomSheetSavesTheNameAndHandsItToMyAccount() throws Exception {
        assertEquals("RaviKing", runFlow());
        assertEquals("RaviKing", AppSession.getInstance().getUserModel().getDisplayName());
    }

    @Test
    @Config(qualifiers = "sw720dp")
    public void dialogSavesTheName_thenTheChangeIsUnavailable() throws Exception {
        assertEquals("RaviKing", runFlow());
        KycActivity kyc = Robolectric.buildActivity(KycActivity.class,
                new Intent().putExtra("fromType", "editDisplayName")).setup().get();
        ShadowLooper.idleMainLooper();
        DisplayNameBinding b = DisplayNameBinding.bind(((DialogFragment) kyc.getSupportFragmentManager().findFragmentByTag("editDisplayName")).requireView());
        b.nameEt.setText("Another1");
        b.primaryBtn.performClick();
        TestSupport.await(() -> {
            ShadowLooper.idleMainLooper();
            return "Display name can't be changed".equals(b.titleTv.getText().toString());
        });
        assertEquals(View.VISIBLE, b.messageTv.getVisibility());
    }
}
