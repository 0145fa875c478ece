package com.app.location

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Keeps the log of the latest location request (as JSON in the app's preferences). initialize runs
 * at the program's start (LocationRepoInitializer); logs saved before that are dropped.
 */
object LocationRepo {

    private const val PREFERENCES = "location_repo"
    private const val KEY_REQUEST_LOG = "location_request_log"
    private val gson = Gson()
    private var preferences: SharedPreferences? = null

    fun initialize(application: Application) {
        preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }

    fun save(log: LocationLog.LocationRequestLog) {
        preferences?.edit()?.putString(KEY_REQUEST_LOG, gson.toJson(log))?.apply()
    }
}
