package com.a23.games.editDisplayName

/** Receives the display name once the server has saved it. */
interface DisplayNameCallback {
    fun passNameToKyc(newDisplayName: String)
}
