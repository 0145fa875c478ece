package com.a23.time

import android.content.Context
import com.a23.games.R
import com.callanix.time.sntp.NtpResult
import com.callanix.time.sntp.Resolver
import com.callanix.time.sntp.UdpSntpClient
import kotlin.concurrent.thread

/**
 * The app's clock checked against the NTP server named in the settings (R.string.ntp_host,
 * R.integer.ntp_port; the system property ntp.port overrides the port).
 */
internal object TimeSource {

    /**
     * The last sync that succeeded, with its corrected time and clock offset; null until one does.
     */
    @Volatile
    var result: NtpResult? = null
        private set

    /**
     * Starts one sync in the background and returns at once.
     */
    fun init(context: Context) {
        val host = context.getString(R.string.ntp_host)
        val port = Integer.getInteger("ntp.port", context.resources.getInteger(R.integer.ntp_port))
        thread(isDaemon = true, name = "TimeSource") {
            runCatching { Resolver(UdpSntpClient(port)).resolve(SyncParams(host)) }
                .onSuccess { result = it }
        }
    }
}
