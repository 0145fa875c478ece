/*
 * This is the bottom-sheet version of DisplayNameActions. On submit DisplayNamePresenter calls
 * hideKeyboard, onDisplayNameChanged and submitDisplayName, in that order. It calls dismissSheet
 * to close and showScreen with a null message to go back.
 */
package com.a23.games.editDisplayName

import android.content.Context
import com.a23.games.editDisplayName.ui.DisplayNameScreen

/** What DisplayNamePresenter asks of the bottom sheet it draws in. */
interface DisplayNameHost {
    fun hideKeyboard()
    fun dismissSheet()
    fun showScreen(currentScreen: DisplayNameScreen, message: String?)
    fun onDisplayNameChanged(newDisplayName: String)
    fun getClickLocation(): String
    fun getCurrentScreen(): DisplayNameScreen
    fun submitDisplayName(context: Context, newDisplayName: String, suggestionAccepted: Boolean)
}
