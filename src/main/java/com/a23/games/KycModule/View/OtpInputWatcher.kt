/*
 * Gates the Aadhaar submit button on the OTP field. On each edit it reads the otpInput length
 * rather than the passed text. At exactly 6 characters it makes the button clickable with the
 * green selector; otherwise it sets it unclickable with the disabled gradient.
 */
package com.a23.games.KycModule.View

import android.text.Editable
import android.text.TextWatcher
import com.a23.games.common.AppLogger
import com.a23.games.DrawableIds

class OtpInputWatcher(private val sheet:KycBottomSheet) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        AppLogger.getInstance().logDebug("otpCodeInput", "" + sheet.binding.aadhaarLayout.otpInput.length())
        // For example, 5 or 7 characters both disable the button.
        if (sheet.binding.aadhaarLayout.otpInput.length() == 6){
            sheet.binding.aadhaarLayout.submitButton.isClickable = true
            sheet.binding.aadhaarLayout.submitButton.setBackgroundResource(DrawableIds.pf_green_button_selector)
        }else{
            sheet.binding.aadhaarLayout.submitButton.isClickable = false
            sheet.binding.aadhaarLayout.submitButton.setBackgroundResource(DrawableIds.disable_aadhaar_button_gradient)
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
