/*
 * Holds the state of a class-search screen. Each search term is trimmed and sent to the class
 * section repository, and the loading and failure flags are that repository's own LiveData, passed
 * straight through. Saved classes and the time of the last class pull are exposed alongside, and
 * that time is stored under a key scoped to the current school subdomain.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.ClassSection
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.data.repositories.ClassSectionRepository
import com.torvalio.torvalio.data.repositories.SavedClassRepository
import com.torvalio.torvalio.utils.SharedPreferenceLiveData
import com.torvalio.torvalio.utils.longLiveData

class ChooseClassModel (
        private val classSectionRepository: ClassSectionRepository,
        savedClassRepository: SavedClassRepository
) : ViewModel() {

    /**
     * Seeded with an empty string so the switchMap below has a term to search with as soon as it
     * is observed.
     */
    val searchTerm: MutableLiveData<String> = MutableLiveData<String>().also { it.value = "" }
    val loading: MutableLiveData<Boolean> = classSectionRepository.loading
    val requestFailed: MutableLiveData<Boolean> = classSectionRepository.failedRequest
    val savedClasses: LiveData<List<SavedClass>> = savedClassRepository.getSavedClasses()

    /**
     * Each new term replaces the previous repository LiveData, so only the latest search feeds
     * classSections.
     */
    val classSections: LiveData<List<ClassSection>> = Transformations.switchMap(searchTerm) { st ->
        classSectionRepository.searchClasses(st.trim())
    }

    val currentSubdomain : String = torvalioPrefs.schoolSubdomain ?: ""
    /**
     * The subdomain is read once, when the model is built, so a school change needs a new model;
     * the timestamp defaults to 0 when nothing has been stored yet.
     */
    val lastPullOfClasses: SharedPreferenceLiveData<Long> = longLiveData(torvalioPrefs.prefs, "classesLastReturned.$currentSubdomain", 0)
}
