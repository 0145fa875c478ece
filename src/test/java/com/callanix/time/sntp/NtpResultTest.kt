package com.callanix.time.sntp

import org.junit.Assert.assertEquals
import org.junit.Test

class NtpResultTest {

    @Test
    fun offsetDelayAndCorrectedTimeFollowTheFourTimestamps() {
        // Sent at 1000, received by the server at 1600, answered at 1610, back at 1030.
        val result = NtpResult(longArrayOf(1000, 1600, 1610, 1030, 0, 0, 0, 3))

        assertEquals(590L, result.clockOffset())
        assertEquals(20L, result.roundTripDelay())
        assertEquals(1620L, result.correctedTime())
        assertEquals(3L, result.stratum)
    }
}
