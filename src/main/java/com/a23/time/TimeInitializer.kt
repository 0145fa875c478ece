/*
 * Registers with App Startup to call TimeSource.init with the context, then returns TimeSource,
 * depending on nothing.
 */
package com.a23.time

import android.content.Context
import androidx.startup.Initializer

internal class TimeInitializer : Initializer<TimeSource> {

    override fun create(context: Context): TimeSource {
        TimeSource.init(context)
        return TimeSource
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()
}
