/*
 * Registers LocationRepo with androidx.startup. create initializes it with the Application context
 * and returns it, and the empty dependencies list means no other initializer has to run first.
 */
package com.app.location

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

class LocationRepoInitializer : Initializer<LocationRepo> {

    override fun create(context: Context): LocationRepo {
        return LocationRepo.also {
            it.initialize(context.applicationContext as Application)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
