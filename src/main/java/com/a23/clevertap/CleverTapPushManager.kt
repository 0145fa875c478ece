package com.a23.clevertap

import com.a23.games.AppConstants
import com.a23.games.R
import com.a23.games.analytics.clevertap.CleverTapAnalytics
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.displayunits.DisplayUnitListener

/**
 * Push messages through CleverTap: the device's push token, and the CleverTap id of this install.
 */
object CleverTapPushManager {
    private fun cleverTap(): CleverTapAPI? {
        CleverTapAnalytics.getInstance()
        val context = AppConstants.appContext
        return CleverTapAPI.getGlobalInstance(context, context.getString(R.string.clevertap_account_id))
    }

    fun setPushToken(token: String) {
        cleverTap()?.pushFcmRegistrationId(token, true)
    }

    /** Hands the CleverTap id of this install to the callback once it is known. */
    fun fetchUserProperty(callback: (String) -> Any?) {
        cleverTap()?.getCleverTapID { id -> if (id != null) callback(id) }
    }

    /** Display units (lobby banners and notifications) CleverTap sends go to the listener. */
    fun setDisplayUnitListener(listener: DisplayUnitListener) {
        cleverTap()?.setDisplayUnitListener(listener)
    }

    /** Records that the display unit was shown. */
    fun recordDisplayUnit(unitId: String?) {
        if (unitId != null) cleverTap()?.pushDisplayUnitViewedEventForID(unitId)
    }
}
