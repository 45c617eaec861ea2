/*
 * Backs a school search screen. Each trimmed search term goes to the school repository, and that
 * repository's loading and failure LiveData are exposed as they are.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.torvalio.torvalio.data.dataclasses.School
import com.torvalio.torvalio.data.repositories.SchoolRepository

class ChooseSchoolModel (
        private val schoolRepository: SchoolRepository
) : ViewModel() {
    val searchTerm: MutableLiveData<String> = MutableLiveData<String>().also { it.value = "" }
    val loading: MutableLiveData<Boolean> = schoolRepository.loading
    val requestFailed: MutableLiveData<Boolean> = schoolRepository.failedRequest
    /**
     * switchMap drops the previous search's LiveData whenever searchTerm changes, so a search for
     * "  abc " queries "abc".
     */
    val schools: LiveData<List<School>> = Transformations.switchMap(searchTerm) { st ->
        schoolRepository.searchSchools(st.trim())
    }
}
