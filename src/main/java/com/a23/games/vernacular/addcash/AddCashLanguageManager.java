package com.a23.games.vernacular.addcash;

import android.content.Context;

/**
 * The language the add-cash screen's texts are shown in (from the platform's language settings), kept
 * while the screen is open.
 */
public class AddCashLanguageManager {
    public static final Companion Companion = new Companion();
    private static AddCashLanguageManager instance;

    private int languageId = 1;
    private String countryId = "";

    /** Kotlin-style access: AddCashLanguageManager.Companion.getInstance(context). */
    public static final class Companion {
        public synchronized AddCashLanguageManager getInstance(Context context) {
            if (instance == null) {
                instance = new AddCashLanguageManager();
            }
            return instance;
        }
    }

    public void updateLanguage(int languageId, String countryId) {
        this.languageId = languageId;
        this.countryId = countryId;
    }

    public void clear() {
        instance = null;
    }
}
