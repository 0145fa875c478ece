/*
 * Stand-in for the Amazon Pay SDK common library's instrumentation (its metrics client): it keeps the
 * ids the metrics would be tagged with, the subscriber id from init and the client id of the last reset.
 */
package com.amazon.android.apay.commonlibrary.commonlib.utils

import android.content.Context

object InstrumentUtil {
    @Volatile
    var subscriberId: String? = null
        private set
    @Volatile
    var clientId: String? = null
        private set

    fun init(context: Context, platformSubscriberId: String) {
        subscriberId = platformSubscriberId
    }

    fun initWithReset(context: Context, newClientId: String) {
        clientId = newClientId
    }
}
