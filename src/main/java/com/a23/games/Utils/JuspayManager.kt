package com.a23.games.Utils

import androidx.fragment.app.FragmentActivity
import com.a23.games.common.AppLogger
import `in`.juspay.services.HyperServices

/**
 * The Juspay payment SDK's start: a session (HyperServices) for the activity that processes the
 * add-cash payments. The SDK is not served here: stubs/ holds a stand-in that opens no payment page,
 * so a Juspay add cash stays unpaid.
 */
object JuspayManager {
    @JvmField
    var hyperServices: HyperServices? = null

    fun initJuspay(activity: FragmentActivity, from: String?, mode: String?) {
        AppLogger.getInstance().logWithTag("JuspayManager", "initJuspay from $from mode $mode")
        hyperServices = HyperServices(activity)
    }
}
