/*
 * Builds ClassDetailModel with the saved-class and schedule repositories, which the plain
 * new-instance factory cannot supply.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torvalio.torvalio.data.repositories.SavedClassRepository
import com.torvalio.torvalio.data.repositories.ScheduleRepository

class ClassDetailModelFactory (
        private val savedClassRepository: SavedClassRepository,
        private val scheduleRepository: ScheduleRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A ClassDetailModel is returned for any requested class, so the cast to T holds only when
        // that class is asked for.
        return ClassDetailModel(savedClassRepository, scheduleRepository) as T
    }
}
