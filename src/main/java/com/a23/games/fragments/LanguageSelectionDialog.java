package com.a23.games.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.a23.core.localization.LanguageConfig;
import com.a23.core.localization.LocalizationManager3;
import com.a23.games.R;
import com.a23.games.dialogs.LanguageDialogKt;
import com.a23.games.login.loginpresenters.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the languages the app offers; a picked one becomes the app's language and the player's preference.
 */
public class LanguageSelectionDialog extends DialogFragment {

    /** As the framework makes it again (a rotation, a restored process): the languages are in its arguments. */
    public LanguageSelectionDialog() {
    }

    public LanguageSelectionDialog(LanguageConfig config) {
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("languages", new ArrayList<>(config.getLanguages()));
        setArguments(arguments);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        List<String> languages = requireArguments().getStringArrayList("languages");
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ui_language_title)
                .setItems(languages.toArray(new String[0]), (dialog, which) -> {
                    // The picked language is applied and saved as the lobby's language prompt does it.
                    String language = languages.get(which);
                    LocalizationManager3.getInstance().setLanguage(LanguageDialogKt.languageCode(language));
                    LoginPresenter.getInstance().updateLanguage(language, "wrenchMenu");
                    dismiss();
                })
                .setNegativeButton(R.string.login_dialog_close, (dialog, which) -> dismiss())
                .create();
    }
}
