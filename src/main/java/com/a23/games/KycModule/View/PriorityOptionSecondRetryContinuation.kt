/*
 * Submits the second backup mode option through KycBottomSheet.submitPriorityOption, paired with
 * the addCashSuggestions button, when invoked as a suspend function.
 */
package com.a23.games.KycModule.View

import com.a23.games.KycModule.Domain.BackupModeOption
import kotlinx.coroutines.CoroutineScope

internal class PriorityOptionSecondRetryContinuation(
    private val sheet: KycBottomSheet,
    private val optionName: String,
    private val options: List<BackupModeOption>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Needs two or more options, and addCashSuggestions!! throws if that binding view is null.
        KycBottomSheet.submitPriorityOption(
            sheet = sheet,
            optionName = optionName,
            option = options[1],
            button = sheet.binding.buttonsLayout.addCashSuggestions!!,
        )
    }
}
