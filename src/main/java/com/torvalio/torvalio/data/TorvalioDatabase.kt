/*
 * Declares the Room database over six entity tables and exposes one DAO accessor per table. A
 * single shared instance is built lazily through getInstance and reused for the life of the
 * process.
 */
package com.torvalio.torvalio.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torvalio.torvalio.data.daos.ClassSectionDao
import com.torvalio.torvalio.data.daos.MajorSubjectDao
import com.torvalio.torvalio.data.daos.NotificationEventDao
import com.torvalio.torvalio.data.daos.SavedClassDao
import com.torvalio.torvalio.data.daos.ScheduleDao
import com.torvalio.torvalio.data.daos.SchoolDao
import com.torvalio.torvalio.data.dataclasses.ClassSection
import com.torvalio.torvalio.data.dataclasses.MajorSubject
import com.torvalio.torvalio.data.dataclasses.NotificationEvent
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.data.dataclasses.Schedule
import com.torvalio.torvalio.data.dataclasses.School

/**
 * The version must be raised whenever any listed entity's schema changes, and exportSchema = false
 * means no schema file is written for these versions.
 */
@Database(
        entities = [
            School::class,
            ClassSection::class,
            MajorSubject::class,
            SavedClass::class,
            Schedule::class,
            NotificationEvent::class
        ],
        version = 16,
        exportSchema = false
)
abstract class TorvalioDatabase : RoomDatabase() {

    abstract fun classSectionDao(): ClassSectionDao
    abstract fun majorSubjectDao(): MajorSubjectDao
    abstract fun notificationEventDao(): NotificationEventDao
    abstract fun savedClassDao(): SavedClassDao
    abstract fun scheduleDao(): ScheduleDao
    abstract fun schoolDao(): SchoolDao

    companion object {

        @Volatile
        private var instance: TorvalioDatabase? = null

        fun getInstance(context: Context): TorvalioDatabase {
            // This is double-checked locking: the first check skips the lock once the database
            // exists, and the second check inside the lock stops two first callers from each
            // building a database.
            return instance ?: synchronized(this) {
                // fallbackToDestructiveMigration makes Room drop and recreate the tables when
                // upgrading from a version with no migration, so a version bump erases all stored
                // rows.
                instance ?: Room.databaseBuilder(
                        context,
                        TorvalioDatabase::class.java,
                        "torvalio-db"
                )
                        .fallbackToDestructiveMigration()
                        .build()
                        .also { instance = it }
            }
        }

    }
}
