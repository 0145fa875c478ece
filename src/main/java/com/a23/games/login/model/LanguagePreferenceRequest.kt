/*
 * Gson request body for a language preference; each field is nullable, mutable and null by
 * default.
 */
package com.a23.games.login.model

import com.google.gson.annotations.SerializedName

data class LanguagePreferenceRequest(
    @SerializedName("type") var type: String? = null,
    @SerializedName("path") var path: String? = null,
    @SerializedName("selectedLanguage") var selectedLanguage: String? = null
)
