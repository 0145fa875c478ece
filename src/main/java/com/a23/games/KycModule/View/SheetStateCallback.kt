/*
 * Dismisses the KYC sheet as soon as its bottom-sheet behaviour reports it collapsed or hidden.
 * Other states, such as expanded or dragging, leave it open, and slide movement is ignored.
 */
package com.a23.games.KycModule.View

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(private val sheet:KycBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HIDDEN -> {
                sheet.dismiss()
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
