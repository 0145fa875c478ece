/*
 * Holds the raw timestamp array from one SNTP exchange and derives offset, delay, stratum and
 * corrected time from fixed indices in that array.
 */
package com.callanix.time.sntp

/**
 * The result obtained from a single request
 */
internal class NtpResult(
    /**
     *  The timestamps associated with the NTP messages, in long form
     */
    private val ntpResult: LongArray
) {

    private fun destinationTime(): Long = ntpResult[3]

    fun clockOffset(): Long {
        val originateTime = ntpResult[1]
        val receiveTime = ntpResult[0]
        val transmitTime = ntpResult[2]
        val destinationTime = ntpResult[3]
        return ((originateTime - receiveTime) + (transmitTime - destinationTime)) / 2
    }

    fun roundTripDelay(): Long {
        val originateTime = ntpResult[3]
        val receiveTime = ntpResult[0]
        val transmitTime = ntpResult[2]
        val destinationTime = ntpResult[1]
        return (originateTime - receiveTime) - (transmitTime - destinationTime)
    }

    val stratum: Long
        get() = this.ntpResult[7]

    /**
     * Adds the offset to the destination entry. With entries 100, 110, 112 and 104, the offset is
     * ((110-100)+(112-104))/2 = 9, so the result is 113.
     */
    fun correctedTime(): Long = destinationTime() + clockOffset()
}
