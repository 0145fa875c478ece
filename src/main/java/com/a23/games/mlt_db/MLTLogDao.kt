package com.a23.games.mlt_db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface MLTLogDao {
    @Insert
    fun insert(log: MLTLog)

    /** The oldest rows first, at most limit of them. */
    @Query("SELECT * FROM mlt_logs ORDER BY id LIMIT :limit")
    fun getBatch(limit: Int): List<MLTLog>

    @Delete
    fun delete(logs: List<MLTLog>)
}
