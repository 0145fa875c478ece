/*
 * Checks Resolver with two clients. Scripted plays back fixed answers so the test can count tries
 * and compare delays, while UdpSntpClient queries an NtpStandIn server on loopback. The tests
 * expect each round to get up to maxRetries tries, a failed round to be dropped, and the answer
 * with the lowest round-trip delay to be returned.
 */
package com.callanix.time.sntp

import com.a23.stubs.NtpStandIn
import com.a23.time.SyncParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress
import java.net.SocketTimeoutException
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class ResolverTest {

    /** Gives the answers in turn; null is a failed try. */
    private class Scripted(vararg answers: NtpResult?) : SntpClient {
        /**
         * Kotlin's removeFirst throws once the queue is empty, so a resolver that makes more calls
         * than scripted fails the test.
         */
        val left = ArrayDeque(answers.toList())

        override fun query(
            address: InetAddress,
            rootDelay: Float,
            rootDispersion: Float,
            timeoutMillis: Int,
            retryDelayMillis: Int
        ): NtpResult = left.removeFirst() ?: throw SocketTimeoutException()
    }

    /**
     * delay(millis) has a round-trip delay of millis, since (t4 − t1) − (t3 − t2) is millis when
     * the first three timestamps are zero. Its stratum is 2.
     */
    private fun delay(millis: Long) = NtpResult(longArrayOf(0, 0, 0, millis, 0, 0, 0, 2))

    @Test
    fun eachRoundRetriesThenFailsAloneAndTheLowestDelayWins() {
        val best = delay(10)
        // Two tries a round: round 1 fails twice, 2 succeeds on its retry, 3 and 4 at once, 5 on its retry.
        val client = Scripted(null, null, null, delay(30), best, delay(20), null, delay(40))

        // The delays 30, 10, 20 and 40 come back, so the result must be the 10 ms answer. left
        // must also be empty, so all eight scripted answers were used.
        assertSame(best, Resolver(client).resolve(SyncParams("127.0.0.1", maxRetries = 2)))
        assertTrue(client.left.isEmpty())
    }

    @Test
    fun aServerThatIsSilentOrAnswersWithABadStratumFailsTheRound() {
        NtpStandIn().use { server ->
            val resolver = Resolver(UdpSntpClient(server.port()))
            val params = SyncParams("127.0.0.1", maxRetries = 1, timeout = 300.milliseconds, retryDelay = Duration.ZERO)
            server.unanswered.set(1)
            server.badStratum.set(1)

            val result = resolver.resolve(params)
            assertEquals(2L, result.stratum)
            assertTrue(abs(result.clockOffset()) < 50)

            server.badStratum.set(5)
            assertThrows(RuntimeException::class.java) { resolver.resolve(params) }
        }
    }
}
