package com.a23.games.Utils

import android.app.Activity
import com.a23.games.common.AppSession
import com.a23.games.common.EventLogger
import org.json.JSONObject

/**
 * Which screen of the app is on top (AppSession.getActivityTracker()), and which payment gateway the
 * add-cash flow starts.
 */
class ActivityTracker {
    @JvmField
    var topActivity: Activity? = null

    companion object {
        /** Razorpay takes the payment when the feature flags name it (settings: play_app_features). */
        fun isRazorpayEnabled(): Boolean = AppSession.getInstance().playAppConfig.features.contains("razorpay")

        /** Juspay can take a payment once its session is started (JuspayManager.initJuspay). */
        fun isJuspayReady(): Boolean = JuspayManager.hyperServices != null

        /** Logs a payment request in the add-cash journey (event and journey default to those). */
        fun logPaymentEvent(data: JSONObject, event: String?, journey: String?) {
            EventLogger.INSTANCE.logEvent(data, event ?: "PaymentRequest", journey ?: "addCashJourney")
        }

        /** The payment session of the screen that leaves ends. */
        fun reset() {
            JuspayManager.hyperServices = null
        }

        /** The screen leaves: it is no longer the top one. */
        fun removeActivity(activity: Activity) {
            val tracker = AppSession.getInstance().activityTracker
            if (tracker.topActivity === activity) {
                tracker.topActivity = null
            }
        }
    }
}
