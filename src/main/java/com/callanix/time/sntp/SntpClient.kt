package com.callanix.time.sntp

import java.net.InetAddress

/**
 * Interface which is used to communicate with an SNTP server.
 */
internal interface SntpClient {
    /**
     * Returns one measurement per call. The millisecond arguments are Int, so callers narrow their
     * durations to Int before passing them.
     */
    fun query(
        address: InetAddress,
        rootDelay: Float,
        rootDispersion: Float,
        timeoutMillis: Int,
        retryDelayMillis: Int
    ): NtpResult
}
