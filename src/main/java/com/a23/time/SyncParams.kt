package com.a23.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * What one sync asks of the NTP server: its host, the tries per round, the largest root delay and
 * root dispersion (ms) an answer may carry, how long to wait for it and how long to pause after a
 * failed try.
 */
internal class SyncParams(
    private val host: String,
    private val maxRetries: Int = 3,
    private val rootDelay: Float = 100f,
    private val rootDispersion: Float = 100f,
    private val timeout: Duration = 5.seconds,
    private val retryDelay: Duration = 500.milliseconds
) {
    fun host(): String = host

    fun maxRetries(): Int = maxRetries

    fun rootDelay(): Float = rootDelay

    fun rootDispersion(): Float = rootDispersion

    fun timeout(): Duration = timeout

    fun retryDelay(): Duration = retryDelay
}
