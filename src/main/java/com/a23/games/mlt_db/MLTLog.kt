package com.a23.games.mlt_db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One logged MLT request, kept in MLTDatabase until it is read.
 */
@Entity(tableName = "mlt_logs")
data class MLTLog(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val request: RequestFormatObject?
)
