/*
 * Exposes the DAO's schedule list as LiveData through one shared instance.
 */
package com.torvalio.torvalio.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvalio.torvalio.data.daos.ScheduleDao
import com.torvalio.torvalio.data.dataclasses.Schedule

class ScheduleRepository private constructor(
        private val scheduleDao: ScheduleDao
) {

    val loading = MutableLiveData<Boolean>().apply { value = false }

    fun getSchedules(): LiveData<List<Schedule>> {
        return scheduleDao.getSchedules()
    }

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: ScheduleRepository? = null

        /**
         * Double-checked locking: the volatile field lets threads skip the lock once it is set,
         * and the inner check stops a second instance; a later dao argument has no effect.
         */
        fun getInstance(scheduleDao: ScheduleDao) =
                instance ?: synchronized(this) {
                    instance ?: ScheduleRepository(scheduleDao).also { instance = it }
                }
    }
}
