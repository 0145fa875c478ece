package com.a23.games.Utils

import android.app.Activity
import com.a23.games.common.AppSession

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
    }
}
