/*
 * Room data-access interface for the schedules table, where rows are looked up, renamed and
 * deleted by scheduleName.
 */
package com.torvalio.torvalio.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvalio.torvalio.data.dataclasses.Schedule

@Dao
interface ScheduleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg schedule: Schedule)

    @Query("DELETE FROM schedules WHERE scheduleName = :providedName")
    fun deleteSchedulesWithName(providedName: String)

    /**
     * Returns names only, in whatever order SQLite yields the rows.
     */
    @Query("SELECT scheduleName FROM schedules")
    fun getArrayOfAllSchedules(): List<String>

    @Query("SELECT * FROM schedules")
    fun getSchedules(): LiveData<List<Schedule>>

    @Query("SELECT scheduleName FROM schedules WHERE scheduleName = :providedName")
    fun checkIfScheduleExists(providedName: String): String

    @Query("SELECT COUNT(*) FROM schedules")
    fun numberOfSchedules(): Int

    /**
     * With no ORDER BY, LIMIT 1 returns whichever row SQLite yields first; nothing here makes the
     * choice random.
     */
    @Query("SELECT scheduleName FROM schedules LIMIT 1")
    fun getRandomScheduleName(): String

    /**
     * Only the schedules table changes here; schedulesSavedTo in saved_classes keeps the old name
     * unless it is updated through SavedClassDao.
     */
    @Query("UPDATE schedules SET scheduleName = :newName WHERE scheduleName = :oldName")
    fun renameSchedule(oldName: String, newName: String)

    @Query("DELETE FROM schedules")
    fun deleteAllSchedules()
}
