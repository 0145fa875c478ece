/*
 * Maps each UpdateButtonState onto the fragment's submit button and the host activity's loader.
 * isButtonEnabled chooses enable or disable, and isLoading shows or hides the loader. The
 * fragment's context is cast to AddCashActivity, so this collector relies on that activity hosting
 * the fragment.
 */
package com.a23.games.AddCash.View

import com.a23.games.AddCash.Domain.UpdateButtonState
import com.a23.games.common.AppSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for button state updates.
 */
internal class ButtonStateCollector(
    private val fragment: AddCashFragment
) : FlowCollector<UpdateButtonState> {
    
    override suspend fun emit(value: UpdateButtonState) {
        if (value.isButtonEnabled) {
            fragment.enableSubmitButton()
        } else {
            fragment.disableSubmitButton()
        }
        
        if (value.isLoading) {
            // Only show the loader when no other dialog is already on screen
            if (AppSession.getInstance().getActiveDialog() == null || !AppSession.getInstance().getActiveDialog()!!.isShowing) {
                (fragment.fragmentContext as AddCashActivity).showLoader()
            }
        } else {
            (fragment.fragmentContext as AddCashActivity).hideLoader()
        }
    }
}
