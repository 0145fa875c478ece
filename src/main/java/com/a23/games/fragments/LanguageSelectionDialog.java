package com.a23.games.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.a23.core.localization.LanguageConfig;
import com.a23.games.R;

/**
 * Lists the languages the app offers.
 */
public class LanguageSelectionDialog extends DialogFragment {
    private final LanguageConfig config;

    public LanguageSelectionDialog(LanguageConfig config) {
        this.config = config;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ui_language_title)
                .setItems(config.getLanguages().toArray(new String[0]), (dialog, which) -> dismiss())
                .setNegativeButton(R.string.login_dialog_close, (dialog, which) -> dismiss())
                .create();
    }
}
