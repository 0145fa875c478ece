package com.a23.games.editDisplayName

import com.a23.games.editDisplayName.ui.DisplayNameScreen

/**
 * The display-name screen to show, with the server's message and, on Suggestions, the names it
 * offers instead.
 */
data class DisplayNameState(
    val screen: DisplayNameScreen,
    val message: String? = null,
    val suggestions: List<String>? = null
)
