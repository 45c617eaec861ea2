/*
 * Lets ScheduleListModel be built with the repository that its constructor requires.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torvalio.torvalio.data.repositories.ScheduleRepository

class ScheduleListModelFactory(private val repository: ScheduleRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns a ScheduleListModel whatever modelClass is, so this factory suits only that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return (ScheduleListModel(repository) as T)
    }

}
