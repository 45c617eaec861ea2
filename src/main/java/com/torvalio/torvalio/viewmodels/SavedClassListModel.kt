/*
 * Holds the repository's saved-class LiveData and five values from the shared torvalioPrefs
 * preferences, each paired with a key and a default. All six properties are set up once, when the
 * model is constructed, and live as long as the model.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.data.repositories.SavedClassRepository
import com.torvalio.torvalio.utils.TorvalioUtils
import com.torvalio.torvalio.utils.SharedPreferenceLiveData
import com.torvalio.torvalio.utils.booleanLiveData
import com.torvalio.torvalio.utils.stringLiveData

class SavedClassListModel(savedClassRepository: SavedClassRepository) : ViewModel(){
    val savedClasses: LiveData<List<SavedClass>> = savedClassRepository.getSavedClasses()
    /**
     * Semester and currentSchedule use the same fallback, TorvalioUtils.guessSemester(), which is
     * called once per property during construction.
     */
    val semester: SharedPreferenceLiveData<String> = torvalioPrefs.prefs.stringLiveData("semester", TorvalioUtils.guessSemester())
    val customNoteText: SharedPreferenceLiveData<String> = torvalioPrefs.prefs.stringLiveData("customNoteText", "")
    val viewOption: SharedPreferenceLiveData<String> = torvalioPrefs.prefs.stringLiveData("currentViewOption", "3 Day")
    val currentSchedule: SharedPreferenceLiveData<String> = torvalioPrefs.prefs.stringLiveData("currentSchedule", TorvalioUtils.guessSemester())
    val semesterSupported: SharedPreferenceLiveData<Boolean> = torvalioPrefs.prefs.booleanLiveData("semesterSupported", true)
}
