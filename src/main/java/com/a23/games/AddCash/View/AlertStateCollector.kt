/*
 * Forwards each AlertState emitted by a flow to the fragment's updateAlertState, logging the value
 * first so every alert change leaves a trace.
 */
package com.a23.games.AddCash.View

import com.a23.games.AddCash.Domain.AlertState
import com.a23.games.common.AppLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for alert state updates.
 */
internal class AlertStateCollector(
    private val fragment: AddCashFragment
) : FlowCollector<AlertState> {
    
    override suspend fun emit(value: AlertState) {
        AppLogger.getInstance().log("error check in state in lifecyclescope..$value")
        fragment.updateAlertState(value)
    }
}
