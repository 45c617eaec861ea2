/*
 * Passes saved-class reads straight through to SavedClassDao, returning its LiveData, behind one
 * shared instance from getInstance.
 */
package com.torvalio.torvalio.data.repositories

import androidx.lifecycle.LiveData
import com.torvalio.torvalio.data.daos.SavedClassDao
import com.torvalio.torvalio.data.dataclasses.SavedClass

class SavedClassRepository private constructor(
    private val savedClassDao: SavedClassDao
) {

    /**
     * The emitted value can be null, so observers must handle a missing class.
     */
    fun getSavedClass(subjectNumberSection: String): LiveData<SavedClass?> {
        return savedClassDao.getSavedClassLiveData(subjectNumberSection)
    }

    fun getSavedClasses(): LiveData<List<SavedClass>> {
        return savedClassDao.getSavedClasses()
    }

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: SavedClassRepository? = null

        /**
         * The volatile read plus the re-check under synchronized give one instance even when
         * threads race; later dao arguments are ignored.
         */
        fun getInstance(savedClassDao: SavedClassDao) =
            instance ?: synchronized(this) {
                instance ?: SavedClassRepository(savedClassDao).also { instance = it }
            }
    }
}
