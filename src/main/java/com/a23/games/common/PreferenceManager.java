package com.a23.games.common;

import android.content.Context;

/**
 * The player's app preferences screen logic: language dialog and app sampling permission.
 */
public interface PreferenceManager {
    boolean shouldSkipLanguageDialog(Context context);

    void applySamplingPermission(Context context);
}
