package com.a23.games.editDisplayName

/** The error.statusCode of a display-name answer; null for a code not listed. */
enum class ErrorCode(val code: Int) {
    MAX_ATTEMPTS(4001), RESTRICTED_CHANNEL(4002), UNAVAILABLE(4003);

    companion object {
        fun fromCode(code: Int): ErrorCode? = values().firstOrNull { it.code == code }
    }
}
