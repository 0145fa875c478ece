package com.a23.games.analytics.rsts

import androidx.compose.runtime.internal.StabilityInferred
import com.a23.games.analytics.clevertap.CleverTapAnalytics
import com.a23.games.analytics.mixpanel.MixPanelAnalytics
import com.a23.games.analytics.rsts.feature.ScoreExplanatorEvents
import com.a23.games.common.EventLogger
import com.a23.games.communication.CommunicationHandler
import com.a23.rsts.data.models.ComponentAction
import com.a23.rsts.data.models.ComponentAnalytics
import com.google.gson.Gson
import org.json.JSONObject

@StabilityInferred(parameters = 1)
/**
 * RSTSAnalyticsManager
 *
 * Centralized manager responsible for tracking RSTS analytics events
 * triggered from the analytics [ComponentAction].
 *
 * This class routes analytics processing across multiple analytics services:
 * - CleverTap
 * - Mixpanel
 * - Communication module
 * - RSTS journey logger
 *
 * It also prepares event-specific analytics parameters based on
 * component data provided by the RSTS layer.
 */
class RSTSAnalyticsManager {

    /**
     * Builds analytics parameters for different RSTS components.
     *
     * Currently supports score explanator events.
     *
     * @param component Component analytics data
     * @return HashMap containing processed analytics metadata
     */
    private fun buildAnalyticsParams(component: ComponentAnalytics?): HashMap<String, Any?> {
        // Only "score_explanator" gets params; every other component, including null, gets an
        // empty map.
        val analyticsParams = when (component?.getComponentName()) {
            "score_explanator" -> {
                ScoreExplanatorEvents().buildScoreExplanatorParams(component)
            }
            else -> {
                HashMap()
            }
        }

        return analyticsParams
    }

    /**
     * Sends RSTS analytics event to CleverTap.
     */
    private fun sendClevertapEvent(component: ComponentAnalytics?) {
        CleverTapAnalytics.getInstance().pushEvent(
            component?.getEventName(),
            buildAnalyticsParams(component)
        )
    }

    /**
     * Logs RSTS event into internal journey analytics stack.
     */
    private fun sendRstsJourneyLog(component: ComponentAnalytics?) {
        // Gson leaves out null-valued entries, so keys with null values do not reach the journey
        // log.
        val eventProperties = Gson().toJson(buildAnalyticsParams(component))

        EventLogger.logEvent(JSONObject(eventProperties), component?.getEventName(), "rstsJourney")
    }

    /**
     * Sends RSTS event to Mixpanel.
     */
    private fun sendMixpanelEvent(component: ComponentAnalytics?) {
        MixPanelAnalytics.getInstance().trackEvent(
            component?.getEventName(),
            buildAnalyticsParams(component)
        )
    }

    /**
     * Sends analytics event through the communication module.
     *
     * If no event name is provided, a default RSTS tag is used.
     */
    private fun sendCommunicationEvent(eventName: String?, component: ComponentAnalytics?) {
        CommunicationHandler.getInstance().sendEventData(
            eventName ?: "RSTS#",
            component?.getEventName(),
            buildAnalyticsParams(component)
        )
    }

    /**
     * Sends a basic communication analytics event
     * without optional event tagging.
     */
    private fun sendBasicCommunication(component: ComponentAnalytics?) {
        CommunicationHandler.getInstance().sendEventData(
            component?.getEventName(),
            buildAnalyticsParams(component)
        )
    }

    /**
     * Tracks RSTS analytics events.
     *
     * The event is forwarded to enabled analytics providers based on
     * flags set in [ComponentAction].
     *
     * @param componentAction RSTS component action containing analytics metadata
     */
    fun trackAction(componentAction: ComponentAction?) {
        // Only an empty, non-null tag takes the untagged path. A null tag, or a null action, goes
        // to sendCommunicationEvent with the "RSTS#" default.
        if (componentAction?.getEventTag()?.isEmpty() == true) {
            sendBasicCommunication(componentAction.getComponentAnalytics())
        } else {
            sendCommunicationEvent(componentAction?.getEventTag(), componentAction?.getComponentAnalytics())
        }

        // CleverTap and Mixpanel are opt-in per action. The communication module and the journey
        // log always receive the event.
        if (componentAction?.getCleverTapEnabled() == true)
            sendClevertapEvent(componentAction.getComponentAnalytics())

        if (componentAction?.getMixpanelEnabled() == true)
            sendMixpanelEvent(componentAction.getComponentAnalytics())

        // Each sender calls buildAnalyticsParams again, so every provider gets its own freshly
        // built map.
        sendRstsJourneyLog(componentAction?.getComponentAnalytics())
    }

}
