/*
 * Stand-in for the Amazon Pay SDK common library's remote-config (Arcus) client: there is no config
 * server here, so it only keeps the client id the last connection was made for.
 */
package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.content.Context

class AppConfigManager {

    fun createArcusConnection(context: Context, clientId: String) {
        AppConfigManager.clientId = clientId
    }

    companion object {
        @Volatile
        var clientId: String? = null
            private set
    }
}
