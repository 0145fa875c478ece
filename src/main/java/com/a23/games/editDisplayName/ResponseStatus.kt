package com.a23.games.editDisplayName

/** The statusCode of a display-name answer; any code not listed is DEFAULT. */
enum class ResponseStatus(val code: Int) {
    SUCCESS(2000), CONFIRM(2001), SUGGESTIONS(2002), PROHIBITED(2003), DEFAULT(-1);

    companion object {
        fun fromCode(code: Int): ResponseStatus = values().firstOrNull { it.code == code } ?: DEFAULT
    }
}
