/*
 * Passes every AddCashStateEditTextDetailsModel emitted by a flow straight to the fragment's
 * updateEditTextDetails, with no filtering or transformation in between.
 */
package com.a23.games.AddCash.View

import com.a23.games.AddCash.Domain.AddCashStateEditTextDetailsModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for edit text details updates.
 */
internal class EditTextDetailsCollector(
    private val fragment: AddCashFragment
) : FlowCollector<AddCashStateEditTextDetailsModel> {
    
    override suspend fun emit(value: AddCashStateEditTextDetailsModel) {
        fragment.updateEditTextDetails(value)
    }
}
