package com.a23.games.Utils

import androidx.fragment.app.FragmentActivity
import com.a23.games.common.AppLogger

/**
 * The Juspay payment SDK's start. The SDK is not served here, so no payment session starts: the
 * request is logged, and the add-cash flow stays unpaid.
 */
object JuspayManager {
    fun initJuspay(activity: FragmentActivity, from: String?, mode: String?) {
        AppLogger.getInstance().logWithTag("JuspayManager", "initJuspay from $from mode $mode: no Juspay SDK in this build")
    }
}
