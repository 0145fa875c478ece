/*
 * Submits the third backup mode option through KycBottomSheet.submitPriorityOption with no button
 * attached, when invoked as a suspend function.
 */
package com.a23.games.KycModule.View

import com.a23.games.KycModule.Domain.BackupModeOption
import kotlinx.coroutines.CoroutineScope

internal class PriorityOptionThirdSubmitContinuation(
    private val sheet: KycBottomSheet,
    private val optionName: String,
    private val options: List<BackupModeOption>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Requires at least three options, else options[2] throws uncaught.
        KycBottomSheet.submitPriorityOption(
            sheet = sheet,
            optionName = optionName,
            option = options[2],
            button = null,
        )
    }
}
