package com.a23.games.dialogs

/** The title and message of a restriction dialog. */
data class RestrictionDialogInfo(val title: String, val message: String)
