/*
 * Applies a min or max suggestion to the fragment through applyMinMaxSuggestion when tapped, with
 * clicks routed through SafeClickListener and its ClickGuard.
 */
package com.a23.games.AddCash.View

import android.view.View
import com.a23.games.common.ClickGuard
import com.a23.games.common.SafeClickListener

/**
 * SafeClickListener for min/max suggestion values
 */
class MinMaxClickListener(
    private val label: String,
    private val fragment: AddCashFragment,
    private val index: Int,
    private val minValue: Int,
    private val maxValue: Int,
    guard: ClickGuard
) : SafeClickListener(guard) {
    override fun onSafeClick(v: View) {
        // The label is compared case-insensitively, so "Minimum" sends minValue; a label matching
        // neither word does nothing.
        when {
            "minimum".equals(label, ignoreCase = true) -> fragment.applyMinMaxSuggestion(index, label, minValue)
            "maximum".equals(label, ignoreCase = true) -> fragment.applyMinMaxSuggestion(index, label, maxValue)
        }
    }
}
