/*
 * Room database storing MLTLog rows, with Converters translating requests; getDatabase builds one
 * shared instance on the application context, and logDao reaches the rows.
 */
package com.a23.games.mlt_db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [MLTLog::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class MLTDatabase : RoomDatabase() {
    abstract fun logDao(): MLTLogDao

    companion object {
        @Volatile
        private var instance: MLTDatabase? = null

        fun getDatabase(context: Context): MLTDatabase {
            // The second null check inside the lock keeps two racing threads from both building a
            // database.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    MLTDatabase::class.java,
                    "mlt_requests_database"
                ).build().also { instance = it }
            }
        }
    }
}
