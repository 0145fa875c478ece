package com.a23.core.localization

import android.content.Context
import com.a23.games.AppConstants

/**
 * The app's language (a name, e.g. "English") and whether the language prompt has been shown,
 * kept in SharedPreferences.
 */
class LocalizationManager private constructor() {

    private fun prefs() = AppConstants.appContext.getSharedPreferences("a23_localization", Context.MODE_PRIVATE)

    fun setLanguage(language: String) {
        prefs().edit().putString("language", language).apply()
    }

    fun getLanguage(): String = prefs().getString("language", "English") ?: "English"

    fun setLanguageSelectionShown(shown: Boolean) {
        prefs().edit().putBoolean("languageSelectionShown", shown).apply()
    }

    fun isLanguageSelectionShown(): Boolean = prefs().getBoolean("languageSelectionShown", false)

    companion object {
        private val instance = LocalizationManager()

        @JvmStatic
        fun getInstance(): LocalizationManager = instance
    }
}
