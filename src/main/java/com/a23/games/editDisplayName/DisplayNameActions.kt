/*
 * This is the callback set a display-name dialog implements for DisplayNamePresenter. On submit
 * the presenter calls hideKeyboard, then setDisplayName, then updateDisplayName. It calls close or
 * showScreen to navigate.
 */
package com.a23.games.editDisplayName

import android.content.Context
import com.a23.games.editDisplayName.ui.DisplayNameScreen

/** What DisplayNamePresenter asks of the dialog it draws in. */
interface DisplayNameActions {
    fun close()
    fun showScreen(currentScreen: DisplayNameScreen, name: String?)
    fun setDisplayName(newDisplayName: String)
    fun getCurrentName(): String
    fun getScreen(): DisplayNameScreen
    fun updateDisplayName(context: Context, newDisplayName: String, shouldReset: Boolean)
    fun hideKeyboard()
}
