/*
 * Reacts to each edit of the Aadhaar field in a KycBottomSheet. While any text is present, the
 * header turns bold in the header colour; when the field is empty, it returns to normal weight in
 * the divider grey. The submit button is enabled through the sheet's enableButton only at exactly
 * 12 characters and disabled otherwise.
 */
package com.a23.games.KycModule.View

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import com.a23.games.ColorIds
import com.a23.games.common.AppLogger

class AadhaarInputWatcher(private val sheet:KycBottomSheet) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            AppLogger.getInstance().logMessage("alex checkfor ontextchanged length::${s?.length}")
            if ("$s".isNotEmpty()) {
                sheet.binding.aadhaarLayout?.headerText?.setTypeface(null, Typeface.BOLD)
                // The colour is applied only when the sheet has a context, so a detached sheet
                // gets the weight change but keeps its old colour.
                val color = sheet.context?.resources?.getColor(ColorIds.pf_header_bg_color)
                if (color != null) {
                    sheet.binding.aadhaarLayout.headerText.setTextColor(color)
                }
            } else {
                sheet.binding.aadhaarLayout.headerText.setTypeface(null, Typeface.NORMAL)
                val color = sheet.context?.resources?.getColor(ColorIds.kyc_grey_divider_color)
                if (color != null) {
                    sheet.binding.aadhaarLayout.headerText.setTextColor(color)
                }
            }

            // 12 digits make a complete Aadhaar number
            if ("$s".length == 12) {
                // The test is exact equality, so 11 or 13 characters leave the button disabled and
                // only 12 enables it.
                sheet.enableButton(sheet.binding.aadhaarLayout.submitButton)
            } else {
                sheet.disableButton(sheet.binding.aadhaarLayout.submitButton)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
