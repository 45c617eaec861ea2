/*
 * Holds the state of a class-detail screen. Setting subjectNumberSection selects which saved class
 * is loaded from the repository. The model also exposes every schedule and the semester
 * preference, and the semester falls back to a guessed value when nothing is stored.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.data.dataclasses.Schedule
import com.torvalio.torvalio.data.repositories.SavedClassRepository
import com.torvalio.torvalio.data.repositories.ScheduleRepository
import com.torvalio.torvalio.utils.TorvalioUtils
import com.torvalio.torvalio.utils.SharedPreferenceLiveData
import com.torvalio.torvalio.utils.stringLiveData

class ClassDetailModel(
        private val savedClassRepository: SavedClassRepository,
        scheduleRepository: ScheduleRepository)
    : ViewModel() {
    /**
     * Starts empty, so the first lookup asks the repository for an empty key until the screen sets
     * a real one.
     */
    val subjectNumberSection = MutableLiveData<String>().also{ it.value = "" }
    val savedClass: LiveData<SavedClass> = Transformations.switchMap(subjectNumberSection) { subjNumSec ->
        savedClassRepository.getSavedClass(subjNumSec)
    }
    val schedules: LiveData<List<Schedule>> = scheduleRepository.getSchedules()
    /**
     * The guessed semester is computed once, at construction, and serves only as the default for
     * the "semester" key.
     */
    val semester: SharedPreferenceLiveData<String> = stringLiveData(torvalioPrefs.prefs, "semester", TorvalioUtils.guessSemester())
}
