/*
 * Room data-access interface for the class_sections table; Room generates the implementation. Most
 * queries pick rows by the pair subdomain plus subjectNumberSection, while the count and the two
 * bulk updates act on every school's rows. searchClasses returns LiveData that Room re-runs
 * whenever the table changes; the other methods return their results directly and block the
 * calling thread.
 */
package com.torvalio.torvalio.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torvalio.torvalio.data.dataclasses.ClassSection

@Dao
interface ClassSectionDao {

    /**
     * REPLACE makes a row with an existing primary key overwrite the stored row instead of failing
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg classSection: ClassSection)

    /**
     * Update and delete match rows by the entity's primary key; objects with no matching row
     * change nothing.
     */
    @Update
    fun update(vararg classSection: ClassSection)

    @Delete
    fun delete(vararg classSection: ClassSection)

    /**
     * COLLATE NOCASE makes the subdomain match ignore ASCII case, so "ABC" finds rows stored as
     * "abc".
     */
    @Query("""
        SELECT * FROM class_sections WHERE subdomain = :subdomain COLLATE NOCASE
    """)
    fun searchClasses(subdomain: String): LiveData<List<ClassSection>>

    /**
     * Argument order is section first, then subdomain, which is the reverse of returnSingleClass.
     */
    @Query("DELETE FROM class_sections WHERE subdomain = :schoolSubdomain AND subjectNumberSection = :subjectNumberSection")
    fun deleteSingleClass(subjectNumberSection: String, schoolSubdomain: String)

    @Query("DELETE FROM class_sections WHERE subdomain = :subdomain")
    fun deleteForSchool(subdomain: String)

    @Query("SELECT COUNT(*) FROM class_sections")
    fun countOfSections(): Int

    @Query("SELECT * FROM class_sections WHERE subdomain = :subdomain AND subjectNumberSection = :subjectNumberSection")
    fun returnSingleClass(subdomain: String, subjectNumberSection: String): ClassSection

    @Query("SELECT description FROM class_sections WHERE subdomain = :subdomain AND subjectNumberSection = :subjectNumberSection")
    fun getClassDescription(subdomain: String, subjectNumberSection: String): String

    @Query("UPDATE class_sections SET description = :description WHERE subdomain = :subdomain AND subjectNumberSection = :subjectNumberSection")
    fun updateClassDescription(subdomain: String, subjectNumberSection: String, description: String)

    @Query("UPDATE class_sections SET descriptionShouldBeDisplayed = :descriptionShouldBeShown WHERE subdomain = :subdomain AND subjectNumberSection = :subjectNumberSection")
    fun setDisplayOfClassDescription(subdomain: String, subjectNumberSection: String, descriptionShouldBeShown: Boolean)

    /**
     * NOT flips the stored 0/1 flag inside SQLite, so no read is needed first: 1 becomes 0 and 0
     * becomes 1.
     */
    @Query("UPDATE class_sections SET descriptionShouldBeDisplayed = NOT descriptionShouldBeDisplayed WHERE subdomain = :subdomain AND subjectNumberSection = :subjectNumberSection")
    fun toggleDisplayOfClassDescription(subdomain: String, subjectNumberSection: String)

    /**
     * There is no WHERE clause, so every row of every school gets the given value, whether it is
     * true or false.
     */
    @Query("UPDATE class_sections SET descriptionShouldBeDisplayed = :descriptionShouldBeDisplayed")
    fun makeAllDescriptionsHidden(descriptionShouldBeDisplayed: Boolean)

    /**
     * Like the line above, this overwrites the description of every row at all schools.
     */
    @Query("UPDATE class_sections SET description = :description")
    fun setAllDescriptionsTo(description: String)

}
