package com.a23.games.callbacks

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.a23.games.AppConstants
import com.a23.games.activity.WebViewActivity
import com.a23.games.analytics.clevertap.CleverTapAnalytics
import com.a23.games.analytics.mixpanel.MixPanelAnalytics
import com.a23.games.analytics.rsts.RSTSAnalyticsManager
import com.a23.games.common.AppSession
import com.a23.games.common.EventLogger
import com.a23.games.communication.CommunicationHandler
import com.a23.games.upgrade.PlatformVersionDetailsModel
import com.a23.rsts.callbacks.ViewCallbacks
import com.a23.rsts.data.models.ComponentAction
import com.google.gson.Gson
import org.json.JSONObject

@StabilityInferred(parameters = 1)
/**
 * ViewCallbacksImpl
 *
 * Implementation of the RSTS UI interaction callbacks ([ViewCallbacks]).
 *
 * This class acts as a bridge between the RSTS framework and application-level
 * services such as:
 * - Analytics tracking (CleverTap, Mixpanel, RSTS Journey)
 * - Navigation actions
 * - Communication module handling
 */
class ViewCallbacksImpl: ViewCallbacks {

    private val analyticsManager = RSTSAnalyticsManager()

    /**
     * Tracks component analytics triggered from RSTS components.
     */
    override fun trackAnalytics(componentAction: ComponentAction?) {
        analyticsManager.trackAction(componentAction)
    }

    /**
     * Forwards the target view request to the communication listener.
     *
     * @param targetView Target view identifier
     * @param view Optional view related to the target
     * @param fragment Fragment hosting the target
     */
    override fun showTargetView(targetView: String, view: View?, fragment: Fragment) {
        AppSession.getInstance().getCommunicationListener().showTargetView(
            targetView,
            view,
            fragment
        )
    }

    /**
     * Clears the current target view through the communication listener.
     */
    override fun clearTargetView() {
        AppSession.getInstance().getCommunicationListener().clearTargetView()
    }

    /**
     * Retrieves the view ID for the provided anchor reference.
     *
     * @param anchorID String identifier used in RSTS payload
     * @return View resource id if available, otherwise -1
     */
    override fun getAnchorViewId(anchorID: String): Int {
        // A null anchor lookup becomes -1.
        return AppSession.getInstance().getCommunicationListener().getAnchorViewId(anchorID) ?: -1
    }

    /**
     * Handles navigation actions triggered from RSTS components.
     */
    override fun navigate(componentAction: ComponentAction?) {
        // The platform flag picks the route. When navigation is enabled, the communication
        // listener opens the screen; otherwise CommunicationHandler does, with the trigger
        // location added.
        if (componentAction?.getNavigationParams() == null) return
        if(Gson().fromJson(AppSession.getInstance().getPlatformVersionDetails(), PlatformVersionDetailsModel::class.java)?.isNavigationEnabled() == true) {
            AppSession.getInstance().getCommunicationListener()?.openScreen(AppConstants.getInstance().currentActivity,
                componentAction?.getNavigationParams() as HashMap<String, String>)
        } else {
            CommunicationHandler.getInstance().openSelectedScreen(AppConstants.getInstance().currentActivity,
                componentAction?.getNavigationParams() as HashMap<String, String>,
                getTriggerLocation())
        }
    }

    /**
     * Logs generic RSTS journey payload.
     */
    override fun logJourney(payload: String) {
        EventLogger.logPayload(payload, "rstsJourney")
    }

    /**
     * Passes the view to the target view handler, if one is set.
     */
    override fun onTargetViewAction(view: View?, targetView: String) {
        // Without a target view handler, the action is dropped.
        if(AppSession.getInstance().getTargetViewHandler() != null) {
            AppSession.getInstance().getTargetViewHandler().handleView(view)
        }
    }

    /**
     * Handles RSTS analytics events triggered by user interactions
     * or system-defined event actions.
     */
    override fun trackEvent(componentAction: ComponentAction?) {
        // Same routing as RSTSAnalyticsManager.trackAction. An empty tag sends untagged; a null or
        // non-empty tag goes through sendCommunicationAction.
        if (componentAction?.getEventTag()?.isEmpty()==true) {
            sendBasicAction(componentAction)
        } else {
            sendCommunicationAction(componentAction)
        }

        if (componentAction?.getCleverTapEnabled() == true)
            sendClevertapAction(componentAction)

        if (componentAction?.getMixpanelEnabled() == true)
            sendMixpanelAction(componentAction)

        sendRstsJourneyAction(componentAction)
    }

    /**
     * Constructs event property map for analytics systems.
     *
     * Enriches analytics payload with session, user
     * and RSTS action attributes.
     */
    private fun buildPropertyMap(component: ComponentAction?): HashMap<String, Any?> {
        val propertyMap = HashMap<String, Any?>()

        // Only keys requested by the action are filled, and unrecognised keys are skipped.
        // "user_id" and "player_id" both carry the screen name.
        component?.getEventKeys()?.forEach { key ->

            when (key) {

                "channel" ->
                    propertyMap[key] =
                        AppSession.getInstance().getAppConfig().channel ?: ""

                "user_id",
                "player_id" ->
                    propertyMap[key] =
                        AppSession.getInstance().getUserManager().getUser().screenName

                "ace_level" ->
                    propertyMap[key] =
                        AppSession.getInstance().getUserManager().getUser().getCurrentAceLevelName()

                "game_type" ->
                    propertyMap[key] =
                        component?.getGameType() ?: ""

                "subscription_type" ->
                    propertyMap[key] =
                        AppSession.getInstance().getUserManager().getUser().subscriptionType

                "campaign_id" ->
                    propertyMap[key] =
                        component?.getCampaignId() ?: ""

                "is_viewed" ->
                    propertyMap[key] =
                        component?.getIsViewed() ?: ""

                "initial_state" ->
                    propertyMap[key] =
                        component?.getInitialState() ?: ""

                "final_state" ->
                    propertyMap[key] =
                        component?.getFinalState() ?: ""

                "device_model" ->
                    propertyMap[key] =
                        component?.getDeviceModel() ?: ""

                "preference_type" ->
                    propertyMap[key] =
                        component?.getPreferenceType() ?: ""

                "popup_type" ->
                    propertyMap[key] =
                        component?.getPopupType() ?: ""

                "template_id" ->
                    propertyMap[key] =
                        component?.getTemplateId() ?: ""

                "game_mode" ->
                    propertyMap[key] =
                        component?.getGameMode() ?: ""

                "action" ->
                    propertyMap[key] =
                        component?.getAction() ?: ""

                "trigger_location" ->
                    propertyMap[key] =
                        getTriggerLocation()
            }
        }

        // Extra properties are applied last, so they override event-key values with the same name.
        // Empty keys are skipped and null values become "".
        component?.getExtraProperties()?.let {
            for (key in it.keys) {
                if (key.isNotEmpty())
                    propertyMap[key] = it[key] ?: ""
            }
        }

        return propertyMap
    }

    /**
     * Provides the current trigger location for analytics tracking.
     *
     * Used internally to attach event source metadata.
     */
    private fun getTriggerLocation(): String {
        val activity = AppConstants.getInstance().currentActivity

        // Inside WebViewActivity, the web view component name is used, with "redeem" reported as
        // "Redeempage". Elsewhere, the last dotted segment of the activity's local class name is
        // used. For example, "ui.HomeActivity" gives "HomeActivity".
        return when (activity) {

            is WebViewActivity -> {
                when {

                    "redeem" ==
                            AppSession.getInstance().getWebViewComponent() ->
                        "Redeempage"

                    else ->
                        AppSession.getInstance().getWebViewComponent()
                }
            }

            else ->
                activity.localClassName
                    ?.substringAfterLast(".") ?: ""

        }
    }

    /**
     * Sends analytics action to CleverTap.
     */
    private fun sendClevertapAction(component: ComponentAction?) {
        CleverTapAnalytics.getInstance().pushEvent(
            component?.getEventName(),
            buildPropertyMap(component)
        )
    }

    /**
     * Sends analytics action to the internal RSTS analytics stack.
     */
    private fun sendRstsJourneyAction(component: ComponentAction?) {
        // Serialised with Gson and parsed back into a JSONObject for EventLogger; null values are
        // dropped by Gson.
        val eventProperties = Gson().toJson(buildPropertyMap(component))

        EventLogger.logEvent(
            JSONObject(eventProperties),
            component?.getEventName(),
            "rstsJourney"
        )
    }

    /**
     * Sends analytics action to Mixpanel.
     */
    private fun sendMixpanelAction(component: ComponentAction?) {
        MixPanelAnalytics.getInstance().trackEvent(
            component?.getEventName(),
            buildPropertyMap(component)
        )
    }

    /**
     * Sends analytics action through the communication module.
     */
    private fun sendCommunicationAction(component: ComponentAction?) {

        // The default tag is written back into the action, so later reads of this same object see
        // "RSTS#" rather than null.
        if (component?.getEventTag().isNullOrEmpty())
            component?.setEventTag("RSTS#")

        CommunicationHandler.getInstance().sendEventData(
            component?.getEventTag() ?: "RSTS#",
            component?.getEventName(),
            buildPropertyMap(component)
        )
    }

    /**
     * Sends a basic communication event without a predefined event key.
     */
    private fun sendBasicAction(component: ComponentAction?) {
        CommunicationHandler.getInstance().sendEventData(
            component?.getEventName(),
            buildPropertyMap(component)
        )
    }
}
