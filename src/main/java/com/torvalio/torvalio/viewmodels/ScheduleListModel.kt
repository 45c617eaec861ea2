/*
 * Exposes the repository's schedule list as LiveData, fetched once at construction and kept for
 * the model's lifetime.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.torvalio.torvalio.data.dataclasses.Schedule
import com.torvalio.torvalio.data.repositories.ScheduleRepository

class ScheduleListModel(scheduleRepository: ScheduleRepository) : ViewModel() {
    val schedules: LiveData<List<Schedule>> = scheduleRepository.getSchedules()
}
