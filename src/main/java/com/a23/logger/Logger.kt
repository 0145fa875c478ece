package com.a23.logger

import android.util.Log

/**
 * The app's debug log: one line under a tag.
 */
object Logger {

    fun d(message: String, tag: String) {
        Log.d(tag, message)
    }
}
