/*
 * Lets SavedClassListModel be built with the repository that its constructor requires.
 */
package com.torvalio.torvalio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torvalio.torvalio.data.repositories.SavedClassRepository

class SavedClassListModelFactory(private val repository: SavedClassRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds a SavedClassListModel, so asking for any other class
     * gives a wrongly typed result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return (SavedClassListModel(repository) as T)
    }

}
