/*
 * On invocation in a coroutine scope, passes the first backup mode option and the minAmountText
 * button to KycBottomSheet.submitPriorityOption.
 */
package com.a23.games.KycModule.View

import com.a23.games.KycModule.Domain.BackupModeOption
import kotlinx.coroutines.CoroutineScope

internal class PriorityOptionFirstSubmitContinuation(
    private val sheet: KycBottomSheet,
    private val optionName: String,
    private val options: List<BackupModeOption>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The options list must be non-empty, or options[0] throws and fails the coroutine.
        KycBottomSheet.submitPriorityOption(
            sheet = sheet,
            optionName = optionName,
            option = options[0],
            button = sheet.binding.buttonsLayout.minAmountText,
        )
    }
}
