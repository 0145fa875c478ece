package com.a23.games.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.a23.games.KycModule.Data.KycDataManager;
import com.a23.games.R;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.common.KycSourceScreen;
import com.a23.games.common.PlayerProfile;
import com.a23.games.editDisplayName.ui.EditDisplayNameBottomSheet;
import com.a23.games.editDisplayName.ui.EditDisplayNameDialog;
import com.a23.games.dialogs.EmailInputDialog;
import com.a23.games.preferences.PreferenceStore;

/**
 * The user's account and KYC screen; fromType says what it was opened for (verifyEmail, verifyPAN).
 * It is the source of the KYC flows it opens: the KYC screen refreshes or closes it when KYC ends.
 */
public class KycActivity extends AppCompatActivity implements KycSourceScreen {
    public String fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_screen);
        AppSession.getInstance().setKycSourceActivity(this);
        ((TextView) findViewById(R.id.ui_screen_title)).setText(R.string.ui_my_account_title);
        fromType = getIntent().getStringExtra("fromType");
        if ("verifyEmail".equalsIgnoreCase(fromType)) {
            showVerifyEmailAlert();
        } else if ("verifyPAN".equalsIgnoreCase(fromType)) {
            ((TextView) findViewById(R.id.ui_screen_detail)).setText(R.string.ui_verify_pan);
        } else if ("editDisplayName".equalsIgnoreCase(fromType)) {
            openEditDisplayName();
        }
    }

    /** Asks for the email id to verify. */
    public void showVerifyEmailAlert() {
        new EmailInputDialog(this, getString(R.string.ui_verify_email_title), "email", "kyc").show();
    }

    /** Edits the display name: a dialog on tablets, a bottom sheet on phones. */
    public void openEditDisplayName() {
        Bundle args = new Bundle();
        args.putString("clickLocation", "MyAccount");
        DialogFragment editor = AppLogger.getInstance().isTabletDevice() ? new EditDisplayNameDialog() : new EditDisplayNameBottomSheet();
        editor.setArguments(args);
        editor.show(getSupportFragmentManager(), "editDisplayName");
    }

    /** The display name the server has saved. */
    public void setDisplayName(String displayName) {
        ((TextView) findViewById(R.id.ui_screen_detail)).setText(displayName);
    }

    /** The player's KYC state, fetched again, is shown. */
    @Override
    public void refreshKycStatus() {
        AppSession.getInstance().setKycResultListener(status -> runOnUiThread(() -> ((TextView) findViewById(R.id.ui_screen_detail)).setText(status)));
        KycDataManager.getInstance().fetchKycStatus(PreferenceStore.getInstance().getUserId());
    }

    /** Shows the player's refreshed profile (after a KYC step): the account's state. */
    public void updateUser(PlayerProfile user) {
        if (user != null) {
            ((TextView) findViewById(R.id.ui_screen_detail)).setText(user.getAccountStatus());
        }
    }
}
