/*
 * Checks AddCashBonusModel equality. Differing payButtonText makes two models unequal. Double
 * fields compare the way Double.compare does, so 0.0 differs from -0.0, while two NaNs are equal
 * and hash alike.
 */
package com.a23.games.AddCash.Domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AddCashBonusModelTest {

    @Test
    fun equalityCountsPrivateTextsAndComparesDoublesByValue() {
        assertNotEquals(AddCashBonusModel(payButtonText = "Pay 100"), AddCashBonusModel(payButtonText = "Pay 200"))
        assertNotEquals(AddCashBonusModel(gstAmount = 0.0), AddCashBonusModel(gstAmount = -0.0))

        val nan = AddCashBonusModel(youGetAmount = Double.NaN, addCashButtonText = "Add")
        val sameNan = AddCashBonusModel(youGetAmount = Double.NaN, addCashButtonText = "Add")
        assertEquals(nan, sameNan)
        assertEquals(nan.hashCode(), sameNan.hashCode())
    }
}
