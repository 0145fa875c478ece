/*
 * Hands each GSTWalletBonusInfo value from the flow unchanged to the fragment's
 * updateGstBonusInfo, making one call per emission.
 */
package com.a23.games.AddCash.View

import com.a23.games.AddCash.Domain.GSTWalletBonusInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for GST Bonus Wallet info updates.
 */
internal class GstBonusInfoCollector(
    private val fragment: AddCashFragment
) : FlowCollector<GSTWalletBonusInfo> {
    
    override suspend fun emit(value: GSTWalletBonusInfo) {
        fragment.updateGstBonusInfo(value)
    }
}
