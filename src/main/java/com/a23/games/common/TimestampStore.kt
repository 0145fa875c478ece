package com.a23.games.common

/** Start times of timed steps, by key, to report how long each took. */
object TimestampStore {
    private val starts = HashMap<String, Long>()

    fun markStart(key: String, timeMillis: Long) {
        starts[key] = timeMillis
    }

    /** Milliseconds since the key's start, or null when it was never marked. */
    fun elapsedSince(key: String, nowMillis: Long): Long? = starts[key]?.let { nowMillis - it }
}
