package com.a23.games.editDisplayName.model

import com.google.gson.annotations.SerializedName

/** The name asked for; autoSuggestion when it is one the server suggested. */
data class DisplayNameRequest(
    @SerializedName("displayName") val displayName: String,
    @SerializedName("autoSuggestion") val autoSuggestion: Boolean
)
