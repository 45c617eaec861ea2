/*
 * Room data-access interface for saved_classes. Rows are picked by subjectNumberSection and
 * semester, and some queries also filter by subdomain. Only getSavedClasses and
 * getSavedClassLiveData return LiveData; every other method runs synchronously. Several updates
 * leave subdomain out, so they change every school's row for that section and semester.
 */
package com.torvalio.torvalio.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torvalio.torvalio.data.dataclasses.SavedClass

@Dao
interface SavedClassDao {

    /**
     * With REPLACE, the new object's values take the place of every column of an existing row that
     * has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg savedClass: SavedClass)       // Inserting a Saved Class into the Saved Classes Table

    /**
     * Returns null when no row matches; subdomain is not part of the filter.
     */
    @Query("SELECT * FROM saved_classes WHERE subjectNumberSection = :subjectNumberSection AND semester = :semester")
    fun getSavedClass(subjectNumberSection: String, semester: String): SavedClass?

    @Query("SELECT * FROM saved_classes WHERE subjectNumberSection = :subjectNumberSection")
    fun getSavedClassLiveData(subjectNumberSection: String): LiveData<SavedClass?>

    @Query("SELECT * FROM saved_classes")
    fun getSavedClasses(): LiveData<List<SavedClass>>

    @Query("SELECT * FROM saved_classes WHERE subdomain = :schoolSubdomain")
    fun getSavedClassesAtSchool(schoolSubdomain: String):List<SavedClass>

    /**
     * Booleans are stored as 0/1, so isTracked = 1 selects tracked rows across all semesters.
     */
    @Query("SELECT * FROM saved_classes WHERE subdomain = :schoolSubdomain AND isTracked = 1")
    fun getTrackedClassesAtSchool(schoolSubdomain: String): List<SavedClass>

    @Query("SELECT * FROM saved_classes WHERE subdomain = :schoolSubdomain AND semester = :semester")
    fun getSavedClassesAtSchoolDuringCurrentSemester(schoolSubdomain: String, semester: String):List<SavedClass>

    @Query("UPDATE saved_classes SET isTracked = :classTrackedStatus WHERE subjectNumberSection = :subjectNumberSection AND semester = :semester")
    fun updateTrackedStatus(subjectNumberSection: String, semester: String, classTrackedStatus: Boolean)

    /**
     * Uses the same tracked filter as getTrackedClassesAtSchool, narrowed to one semester, and
     * returns only the count.
     */
    @Query("SELECT COUNT(*) FROM saved_classes WHERE subdomain = :schoolSubdomain AND isTracked = 1 AND semester = :currentSemester")
    fun numTrackedClassesAtSchool(schoolSubdomain: String, currentSemester: String):Int

    /**
     * Unlike updateSavedSchedules below, this has no subdomain filter, so it rewrites
     * schedulesSavedTo for matching rows at all schools.
     */
    @Query("UPDATE saved_classes SET schedulesSavedTo = :newSchedules WHERE subjectNumberSection = :subjectNumberSection AND semester = :semester")
    fun updateSchedules(subjectNumberSection: String, semester: String, newSchedules: String)

    @Query("UPDATE saved_classes SET schedulesSavedTo = :newSchedules WHERE subjectNumberSection = :subjectNumberSection AND semester = :semester AND subdomain = :schoolSubdomain")
    fun updateSavedSchedules(subjectNumberSection: String, semester: String, schoolSubdomain: String, newSchedules: String)

    /**
     * Argument order differs from the neighbouring methods: newStatus comes before semester.
     */
    @Query("UPDATE saved_classes SET status = :newStatus WHERE subjectNumberSection = :subjectNumberSection AND semester = :semester")
    fun updateEnrollmentStatus(subjectNumberSection: String, newStatus: String, semester: String)

    /**
     * Overwrites all of the listed section and detail columns at once. Every value is passed as a
     * String, including rating, enrollment and credits.
     */
    @Query("UPDATE saved_classes SET crn = :newCRN, title = :newTitle, days = :newDays, startTime = :newStartTime, endTime = :newEndTime, description = :newDescription, buildingAndRoom = :newBuildingAndRoom, instructorFirstName = :newInstructorFirstName, instructorLastName = :newInstructorLastName, instructorRating = :newInstructorRating, maxEnrollment = :newMaxEnrollment, attributes = :newAttributes, credits = :newCredits WHERE subjectNumberSection = :subjectNumberSection AND semester = :semester")
    fun updateClassSectionAndClassDetailAttributes(subjectNumberSection: String, semester: String, newDescription: String, newCRN: String, newTitle: String, newDays: String, newStartTime: String, newEndTime: String, newBuildingAndRoom: String, newInstructorFirstName: String, newInstructorLastName: String, newInstructorRating: String, newMaxEnrollment: String, newAttributes: String, newCredits: String)

    /**
     * Updates only the detail columns. Crn, title, days, times and instructor fields keep their
     * stored values.
     */
    @Query("UPDATE saved_classes SET description = :newDescription, buildingAndRoom = :newBuildingAndRoom, maxEnrollment = :newMaxEnrollment, attributes = :newAttributes, credits = :newCredits WHERE subjectNumberSection = :subjectNumberSection AND semester = :semester")
    fun updateClassDetailAttributes(subjectNumberSection: String, semester: String, newDescription: String, newBuildingAndRoom: String, newMaxEnrollment: String, newAttributes: String, newCredits: String)

    @Delete
    fun delete(vararg savedClasses: SavedClass)

    /**
     * Removes one section for one school and semester; the same section in other semesters stays.
     */
    @Query("DELETE FROM saved_classes WHERE subdomain = :schoolSubdomain AND subjectNumberSection = :subjectNumberSection AND semester = :semester")
    fun deleteSingleClass(subjectNumberSection: String, schoolSubdomain: String, semester: String)

    @Query("DELETE FROM saved_classes WHERE subdomain = :schoolSubdomain")
    fun deleteForSchool(schoolSubdomain: String)

    /**
     * Performs a substring match on the stored schedulesSavedTo text, and '%' or '_' in the
     * argument act as wildcards. For example, A in double quotes does not match text holding only
     * AB in double quotes, because the closing quote must follow A.
     */
    @Query("SELECT * FROM saved_classes WHERE schedulesSavedTo LIKE '%' || :scheduleNameWithQuotes || '%'")
    fun getAllSavedClassesInSchedule(scheduleNameWithQuotes: String): List<SavedClass>

    @Update
    fun update(vararg savedClasses: SavedClass)

    /**
     * Empties the table for all schools and semesters.
     */
    @Query("DELETE FROM saved_classes")
    fun deleteAllSavedClasses()
}
