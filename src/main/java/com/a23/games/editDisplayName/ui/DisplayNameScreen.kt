package com.a23.games.editDisplayName.ui

/** The screens of the edit-display-name flow. */
enum class DisplayNameScreen {
    Edit, Confirm, Success, Suggestions, Error, Unavailable
}
