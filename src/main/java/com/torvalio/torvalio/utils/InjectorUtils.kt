/*
 * Builds a new view model factory on each call. Each factory gets its repositories from that
 * repository's getInstance, with the matching DAO taken from torvalioDb. torvalioDb is read when
 * the method runs, not when the object is created. SavedClassRepository goes to three of the six
 * factories, ScheduleRepository to two, and every other repository to one. Whether callers share
 * the same repository objects is decided by each getInstance, not here.
 */
package com.torvalio.torvalio.utils

import com.torvalio.torvalio.TorvalioApplication.Companion.torvalioDb
import com.torvalio.torvalio.data.repositories.ClassSectionRepository
import com.torvalio.torvalio.data.repositories.MajorSubjectRepository
import com.torvalio.torvalio.data.repositories.SavedClassRepository
import com.torvalio.torvalio.data.repositories.ScheduleRepository
import com.torvalio.torvalio.data.repositories.SchoolRepository
import com.torvalio.torvalio.viewmodels.ChooseClassModelFactory
import com.torvalio.torvalio.viewmodels.ChooseMajorSubjectModelFactory
import com.torvalio.torvalio.viewmodels.ChooseSchoolModelFactory
import com.torvalio.torvalio.viewmodels.ClassDetailModelFactory
import com.torvalio.torvalio.viewmodels.SavedClassListModelFactory
import com.torvalio.torvalio.viewmodels.ScheduleListModelFactory

/**
 * Builds the view model factories from the repositories over the database TorvalioApplication
 * opened.
 */
object InjectorUtils {

    /**
     * Choosing a class needs both the class sections and the saved classes, so this factory takes
     * two repositories.
     */
    fun provideChooseClassModelFactory(): ChooseClassModelFactory {
        return ChooseClassModelFactory(
                ClassSectionRepository.getInstance(torvalioDb.classSectionDao()),
                SavedClassRepository.getInstance(torvalioDb.savedClassDao()))
    }

    fun provideChooseMajorSubjectModelFactory(): ChooseMajorSubjectModelFactory {
        return ChooseMajorSubjectModelFactory(MajorSubjectRepository.getInstance(torvalioDb.majorSubjectDao()))
    }

    fun provideChooseSchoolModelFactory(): ChooseSchoolModelFactory {
        return ChooseSchoolModelFactory(SchoolRepository.getInstance(torvalioDb.schoolDao()))
    }

    /**
     * The class detail factory reads both saved classes and schedules, so it takes both
     * repositories.
     */
    fun provideClassDetailModelFactory(): ClassDetailModelFactory {
        return ClassDetailModelFactory(
                SavedClassRepository.getInstance(torvalioDb.savedClassDao()),
                ScheduleRepository.getInstance(torvalioDb.scheduleDao()))
    }

    fun provideSavedClassListModelFactory(): SavedClassListModelFactory {
        return SavedClassListModelFactory(SavedClassRepository.getInstance(torvalioDb.savedClassDao()))
    }

    fun provideScheduleListModelFactory(): ScheduleListModelFactory {
        return ScheduleListModelFactory(ScheduleRepository.getInstance(torvalioDb.scheduleDao()))
    }
}
