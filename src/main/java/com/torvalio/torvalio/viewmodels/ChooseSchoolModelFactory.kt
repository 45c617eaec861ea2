/*
 * Builds ChooseSchoolModel with its repository; the requested modelClass is not checked.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torvalio.torvalio.data.repositories.SchoolRepository

class ChooseSchoolModelFactory (
        private val schoolRepository: SchoolRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChooseSchoolModel(schoolRepository) as T
    }
}
