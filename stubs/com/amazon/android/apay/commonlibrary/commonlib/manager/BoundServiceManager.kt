/*
 * Stand-in for the Amazon Pay SDK common library's bound-service manager. In the SDK it binds the app to
 * Amazon Pay's payment service; here that service is this process: it keeps the packages that bound to
 * it and the transactions it reports paid. It pays nothing itself: only a test adds to paid.
 */
package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class BoundServiceManager {

    fun createBoundServiceConnection(context: Context) {
        connected.add(context.packageName)
    }

    companion object {
        /** Packages bound to the payment service. */
        val connected: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** Transaction ids the payment service reports paid. */
        val paid: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }
}
