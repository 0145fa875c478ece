package com.a23.rsts.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import com.a23.rsts.data.models.ComponentAction

/**
 * What the RSTS module asks of the app: open screens, report events and analytics, log the journey and
 * point at the app's views.
 */
interface ViewCallbacks {
    fun trackAnalytics(componentAction: ComponentAction?)
    fun showTargetView(targetView: String, view: View?, fragment: Fragment)
    fun clearTargetView()
    fun getAnchorViewId(anchorID: String): Int
    fun navigate(componentAction: ComponentAction?)
    fun logJourney(payload: String)
    fun onTargetViewAction(view: View?, targetView: String)
    fun trackEvent(componentAction: ComponentAction?)
}
