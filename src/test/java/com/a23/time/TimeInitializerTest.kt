/*
 * Checks that app startup syncs the clock over NTP. NtpStandIn's port is passed through the
 * ntp.port system property, InitializationProvider is created as at launch, and the test polls
 * TimeSource.result until it is set. The result must report stratum 2, an offset under 50 ms, and
 * a corrected time between the test's start and end.
 */
package com.a23.time

import androidx.startup.InitializationProvider
import com.a23.stubs.NtpStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class TimeInitializerTest {

    @Test
    fun atStartTheClockIsSyncedAgainstTheNtpServer() {
        val before = System.currentTimeMillis()
        NtpStandIn().use { server ->
            System.setProperty("ntp.port", server.port().toString())
            try {
                // What Android does at the program's start: it creates the manifest's providers.
                Robolectric.setupContentProvider(InitializationProvider::class.java, "com.a23.games.androidx-startup")
                // Waits up to 250 times, 20 ms apart (about 5 s), for the asynchronous sync to
                // publish a result.
                repeat(250) { if (TimeSource.result == null) Thread.sleep(20) }
            } finally {
                // Cleared in finally so the port does not carry into other tests even if startup
                // throws.
                System.clearProperty("ntp.port")
            }
        }
        val result = checkNotNull(TimeSource.result)
        assertEquals(2L, result.stratum)
        // The stand-in answers with this machine's clock.
        assertTrue(abs(result.clockOffset()) < 50)
        assertTrue(result.correctedTime() in before..System.currentTimeMillis())
    }
}
