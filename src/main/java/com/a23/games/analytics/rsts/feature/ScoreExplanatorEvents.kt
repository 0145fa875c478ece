package com.a23.games.analytics.rsts.feature

import androidx.compose.runtime.internal.StabilityInferred
import com.a23.games.common.AppSession
import com.a23.rsts.data.models.ComponentAnalytics

@StabilityInferred(parameters = 1)
/**
 * ScoreExplanatorEvents
 *
 * Responsible for constructing analytics parameters
 * for RSTS score explanator events.
 */
class ScoreExplanatorEvents {

    /**
     * Builds analytics parameters for score explanator related events.
     *
     * Merges analytics data provided by RSTS with event-specific metadata
     * such as Ace level, channel, username, type, and game type.
     *
     * @param component Component analytics data
     * @return HashMap containing processed analytics metadata
     */
    fun buildScoreExplanatorParams(component: ComponentAnalytics?): HashMap<String, Any?> {
        val properties = HashMap<String, Any?>()

        // RSTS-supplied properties are copied first. For the four events below, the app values
        // then overwrite keys with the same names.
        component?.getProperties()?.let {
            properties.putAll(it)
        }

        val eventName: String? = component?.getEventName()

        // Any other event name returns only the copied RSTS properties.
        when (eventName) {

            "Rummy_c_Score_HowToWinCard_Click",
            "Rummy_c_Score_Close_Click",
            "Rummy_c_Score_Tab_Click",
            "Rummy_c_Score_SeeMore_Click" -> {
                properties["Acelevel"] =
                    AppSession.getInstance().getUserManager().getUser().getCurrentAceLevelName()

                // A null channel is sent as an empty string.
                properties["Channel"] =
                    AppSession.getInstance().getAppConfig().channel ?: ""

                properties["username"] =
                    AppSession.getInstance().getUserManager().getUser().screenName

                properties["Type"] =
                    component?.getType()

                properties["gameType"] =
                    component?.getGameType()
            }

        }

        return properties
    }

}
