/*
 * Maps each suggestion to a CharSequence by returning its value property directly.
 */
package com.a23.games.AddCash.ViewModel

import com.a23.games.wallet.model.AddCashSuggetions

val SuggestionTextMapper: (AddCashSuggetions) -> CharSequence =
    { it.value }
