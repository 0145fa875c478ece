/*
 * Relays each AddCashSuggestionsUiState collected from a flow to the fragment's updateSuggestions,
 * leaving all drawing decisions to the fragment.
 */
package com.a23.games.AddCash.View

import com.a23.games.AddCash.Domain.AddCashSuggestionsUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for suggestions updates.
 */
internal class SuggestionsCollector(
    private val fragment: AddCashFragment
) : FlowCollector<AddCashSuggestionsUiState> {
    
    override suspend fun emit(value: AddCashSuggestionsUiState) {
        fragment.updateSuggestions(value)
    }
}
