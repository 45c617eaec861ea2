/*
 * Searches class sections for the school subdomain stored in torvalioPrefs, starting
 * getSomeClassesAtASchool on every search and returning the DAO's LiveData at once, without
 * waiting. Progress of that call is seen only through loading and failedRequest.
 */
package com.torvalio.torvalio.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.daos.ClassSectionDao
import com.torvalio.torvalio.data.dataclasses.ClassSection
import com.torvalio.torvalio.utils.getSomeClassesAtASchool

class ClassSectionRepository private constructor(
    private val classSectionDao: ClassSectionDao) {

    val loading = MutableLiveData<Boolean>().apply { value = false }
    val failedRequest = MutableLiveData<Boolean>().apply { value = false }

    private fun refreshClasses(schoolSubdomain: String, search: String) {
        // Set before the call; both callbacks clear it, and only the error callback leaves
        // failedRequest true, so a later success resets an earlier failure.
        loading.value = true
        getSomeClassesAtASchool(schoolSubdomain, 0, 50, search,
            completionListener = {
                loading.value = false
                failedRequest.value = false
            },
            errorListener = {
                loading.value = false
                failedRequest.value = true
            }
        )
    }

    fun searchClasses(search: String): LiveData<List<ClassSection>> {
        val schoolSubdomain = torvalioPrefs.schoolSubdomain ?: ""
        refreshClasses(schoolSubdomain, search)
        return classSectionDao.searchClasses(schoolSubdomain)
    }

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: ClassSectionRepository? = null

        /**
         * The second null check inside synchronized keeps racing threads from building two
         * instances; after the first, the dao argument is ignored.
         */
        fun getInstance(classSectionDao: ClassSectionDao) =
            instance ?: synchronized(this) {
                instance ?: ClassSectionRepository(classSectionDao).also { instance = it }
            }
    }
}
