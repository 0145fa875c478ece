package com.app.location

/**
 * Told how a location fetch goes.
 */
interface LocationCallbackHolder {
    fun onStart()

    fun onError(ex: DynamicLocationException)

    fun onSuccess()
}
