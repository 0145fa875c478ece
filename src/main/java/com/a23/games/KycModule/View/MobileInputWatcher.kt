/*
 * Reacts to each edit of the mobile field in a KycBottomSheet. The input's own text is bold in the
 * header colour while non-empty and normal weight in the divider grey when empty. The mobile
 * submit button is enabled only at exactly 10 characters.
 */
package com.a23.games.KycModule.View

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import com.a23.games.ColorIds
import com.a23.games.common.AppLogger

class MobileInputWatcher(private val sheet:KycBottomSheet) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            AppLogger.getInstance().logMessage("alex checkfor ontextchanged string::$s")
            if ("$s".isNotEmpty()) {
                sheet.binding.mobileLayout.mobileInput.setTypeface(null, Typeface.BOLD)
                // Colour changes need the sheet's context; without one, only the weight changes.
                val color = sheet.context?.resources?.getColor(ColorIds.pf_header_bg_color)
                if (color != null) {
                    sheet.binding.mobileLayout.mobileInput.setTextColor(color)
                }
            } else {
                sheet.binding.mobileLayout.mobileInput.setTypeface(null, Typeface.NORMAL)
                val color = sheet.context?.resources?.getColor(ColorIds.kyc_grey_divider_color)
                if (color != null) {
                    sheet.binding.mobileLayout.mobileInput.setTextColor(color)
                }
            }

            // 10 digits make a complete mobile number
            if ("$s".length == 10) {
                sheet.enableButton(sheet.binding.mobileLayout.mobileSubmitButton)
            } else {
                sheet.disableButton(sheet.binding.mobileLayout.mobileSubmitButton)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
