/*
 * Looks up major subjects from the DAO, first running getAllSubjectsAtASchool when torvalioPrefs
 * reports the "major" data stale. The DAO LiveData is returned immediately either way, while
 * loading and failedRequest track the request.
 */
package com.torvalio.torvalio.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.daos.MajorSubjectDao
import com.torvalio.torvalio.data.dataclasses.MajorSubject
import com.torvalio.torvalio.utils.getAllSubjectsAtASchool

class MajorSubjectRepository private constructor(
    private val majorSubjectDao: MajorSubjectDao) {

    val loading = MutableLiveData<Boolean>().apply { value = false }
    val failedRequest = MutableLiveData<Boolean>().apply { value = false }

    private fun refreshMajors() {
        // LiveData values must be set on the main thread, so this line and both callbacks have to
        // run there.
        loading.value = true
        val schoolSubdomain = torvalioPrefs.schoolSubdomain
        getAllSubjectsAtASchool(schoolSubdomain?: "",
            {
                loading.value = false
                failedRequest.value = false
            },
            {
                loading.value = false
                failedRequest.value = true
            }
        )
    }

    fun searchMajorSubject(subdomain: String?, search: String): LiveData<List<MajorSubject>> {
        val isStale = torvalioPrefs.isStale("major")
        if (isStale) {
            refreshMajors()
        }
        // A null subdomain turns into the text "null" here; the search is wrapped in % on both
        // sides, so "bio" becomes "%bio%".
        return majorSubjectDao.searchMajorSubjects(subdomain.toString(), "%$search%")
    }

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: MajorSubjectRepository? = null

        /**
         * Double-checked singleton: later calls return the first instance whatever dao they pass.
         */
        fun getInstance(majorSubjectDao: MajorSubjectDao) =
            instance ?: synchronized(this) {
                instance ?: MajorSubjectRepository(majorSubjectDao).also { instance = it }
            }
    }
}
