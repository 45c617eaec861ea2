/*
 * Backs a major-subject search screen. A trimmed search term and the school subdomain from
 * preferences go to the repository, and the repository's loading and failure flags are shared
 * unchanged.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.MajorSubject
import com.torvalio.torvalio.data.repositories.MajorSubjectRepository

class ChooseMajorSubjectModel (
        private val majorSubjectRepository: MajorSubjectRepository
) : ViewModel() {
    val searchTerm: MutableLiveData<String> = MutableLiveData<String>().also { it.value = "" }
    /**
     * The subdomain is read again for every new term, so a changed school takes effect at the next
     * search.
     */
    val majorSubjects: LiveData<List<MajorSubject>> = Transformations.switchMap(searchTerm) { st ->
        majorSubjectRepository.searchMajorSubject(torvalioPrefs.schoolSubdomain, st.trim())
    }
    val loading: MutableLiveData<Boolean> = majorSubjectRepository.loading
    val requestFailed: MutableLiveData<Boolean> = majorSubjectRepository.failedRequest
}
