/*
 * Builds ChooseClassModel with both repositories it needs, because NewInstanceFactory on its own
 * can only call no-argument constructors.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torvalio.torvalio.data.repositories.ClassSectionRepository
import com.torvalio.torvalio.data.repositories.SavedClassRepository

class ChooseClassModelFactory (
        private val classSectionRepository: ClassSectionRepository,
        private val savedClassRepository: SavedClassRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is asked for, this returns a ChooseClassModel, so callers must
        // request that class.
        return ChooseClassModel(classSectionRepository, savedClassRepository) as T
    }
}
