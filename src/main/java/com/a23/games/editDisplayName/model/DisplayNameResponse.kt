package com.a23.games.editDisplayName.model

import com.google.gson.annotations.SerializedName

/** The server's answer to a display-name request (Gson): a status, or an error. */
data class DisplayNameResponse(
    @SerializedName("statusCode") val statusCode: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("suggestions") val suggestions: List<String>? = null,
    @SerializedName("error") val error: DisplayNameError? = null
)

data class DisplayNameError(
    @SerializedName("statusCode") val statusCode: String = "",
    @SerializedName("message") val message: String? = null
)
