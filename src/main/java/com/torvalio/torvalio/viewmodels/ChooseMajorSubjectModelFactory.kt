/*
 * Builds ChooseMajorSubjectModel around its repository, because the plain new-instance factory
 * needs a no-argument constructor.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torvalio.torvalio.data.repositories.MajorSubjectRepository

class ChooseMajorSubjectModelFactory (
        private val majorSubjectRepository: MajorSubjectRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The modelClass argument is not checked; a ChooseMajorSubjectModel is always returned.
        return ChooseMajorSubjectModel(majorSubjectRepository) as T
    }
}
