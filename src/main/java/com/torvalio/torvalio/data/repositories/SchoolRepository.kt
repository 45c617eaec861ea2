/*
 * Searches schools through SchoolDao, first calling getNotifyAndSchedulerSupportedSchools when
 * torvalioPrefs marks "schools" stale. The search LiveData is returned at once, not after the
 * call, and loading plus failedRequest report its outcome.
 */
package com.torvalio.torvalio.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.daos.SchoolDao
import com.torvalio.torvalio.data.dataclasses.School
import com.torvalio.torvalio.utils.getNotifyAndSchedulerSupportedSchools

class SchoolRepository private constructor(private val schoolDao: SchoolDao) {

    val loading = MutableLiveData<Boolean>().apply { value = false }
    val failedRequest = MutableLiveData<Boolean>().apply { value = false }

    private fun refreshSchools() {
        // Cleared by both callbacks; failedRequest ends true only on the error path.
        loading.value = true
        getNotifyAndSchedulerSupportedSchools(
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

    fun searchSchools(search: String): LiveData<List<School>> {
        val isStale = torvalioPrefs.isStale("schools")
        if (isStale) {
            refreshSchools()
        }
        // The term is wrapped in % on both sides, e.g. "oak" becomes "%oak%"; an empty search
        // gives "%%".
        return schoolDao.searchSchools("%$search%")
    }

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: SchoolRepository? = null

        /**
         * Later calls return the first instance whatever dao they pass.
         */
        fun getInstance(schoolDao: SchoolDao) =
            instance ?: synchronized(this) {
                instance ?: SchoolRepository(schoolDao).also { instance = it }
            }
    }
}
