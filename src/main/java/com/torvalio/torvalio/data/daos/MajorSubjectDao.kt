/*
 * Room data-access interface for major_subjects, read per school through LiveData and cleared per
 * school by subdomain.
 */
package com.torvalio.torvalio.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvalio.torvalio.data.dataclasses.MajorSubject

@Dao
interface MajorSubjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg majorSubjects: MajorSubject)

    /**
     * Combines a prefix match and a suffix match, and DISTINCT then drops rows found by both. For
     * example, "Bio" finds "Biology" and "Marine Bio" but not "Applied Biology".
     */
    @Query("""SELECT distinct * FROM (SELECT * FROM major_subjects WHERE subdomain = :subdomain AND subjectName LIKE :search||'%' COLLATE NOCASE
            UNION ALL
            SELECT * FROM major_subjects WHERE subdomain = :subdomain AND subjectName LIKE '%'||:search COLLATE NOCASE)
            """)
    fun searchMajorSubjects(subdomain: String, search: String): LiveData<List<MajorSubject>>

    @Query("SELECT * FROM major_subjects WHERE subdomain = :subdomain")
    fun getMajorSubjects(subdomain: String): LiveData<List<MajorSubject>>

    @Query("DELETE FROM major_subjects WHERE subdomain = :subdomain")
    fun deleteForSchool(subdomain: String)

    @Query("SELECT COUNT(*) FROM major_subjects")
    fun getCountOfMajors(): Int
}
