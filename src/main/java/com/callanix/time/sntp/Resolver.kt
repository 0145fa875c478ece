package com.callanix.time.sntp

import com.a23.time.SyncParams
import java.net.InetAddress

/**
 * Takes several measurements and picks the "best" one.
 */
internal class Resolver(private val sntp: SntpClient) {

    /**
     * Picks the result with the lowest round trip delay
     */
    private fun selectLowestDelay(offsets: List<NtpResult>): NtpResult = offsets
        .minByOrNull(NtpResult::roundTripDelay)
        ?: error("Could not find any results from requestingTime")

    /**
     * Picks the result with the median clock offset.
     */
    private fun filterMedianClockOffset(offsets: List<NtpResult>): NtpResult {
        val sortedOffsets = offsets.sortedBy(NtpResult::clockOffset)
        // With an even count this takes the upper of the two middle values, e.g. size 4 picks
        // index 2.
        return sortedOffsets[sortedOffsets.size / 2]
    }

    private fun queryWithRetry(parameters: SyncParams, address: InetAddress): NtpResult {
        // The first maxRetries - 1 attempts swallow exceptions and the final attempt lets its
        // exception propagate. For example, maxRetries 3 gives two caught tries and then one
        // uncaught one. With maxRetries 1 or less, the loop runs zero times and only one attempt
        // is made.
        val triesUntilFinal = parameters.maxRetries() - 1
        repeat(triesUntilFinal) { @Suppress("TooGenericExceptionCaught") try {
            return queryOnce(parameters, address)
        } catch (e: Exception) {
            e.stackTrace
        } }
        return queryOnce(parameters, address)
    }

    private fun resolveHost(host: String) = InetAddress.getByName(host)

    private fun queryOnce(parameters: SyncParams, address: InetAddress): NtpResult =
        sntp.query(
            address,
            parameters.rootDelay(),
            parameters.rootDispersion(),
            parameters.timeout().inWholeMilliseconds.toInt(),
            parameters.retryDelay().inWholeMilliseconds.toInt()
        )

    fun resolve(params: SyncParams): NtpResult {
        val address = resolveHost(params.host())
        val lowDelays: MutableList<NtpResult> = mutableListOf()
        val queryResults: MutableList<NtpResult> = mutableListOf()
        var lastError: Exception? = null
        // Runs five rounds. A round whose retries all fail is dropped rather than aborting the
        // whole resolve.
        repeat(5) { @Suppress("TooGenericExceptionCaught") try {
            queryResults.add(queryWithRetry(params, address))
        } catch (e: Exception) {
            e.stackTrace
            lastError = e
        } }
        if (queryResults.isNotEmpty()) {
            lowDelays.add(selectLowestDelay(queryResults))
        } else {
            lastError?.let { throw it }
        }
        // lowDelays holds at most one entry, so this returns the lowest-delay result. If every
        // round failed, the last failure has already been rethrown above.
        return filterMedianClockOffset(lowDelays)
    }
}
