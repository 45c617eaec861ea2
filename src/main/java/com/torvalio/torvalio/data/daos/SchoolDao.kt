/*
 * Room data-access interface for schools: searching and listing through LiveData, and looking up a
 * single school by subdomain.
 */
package com.torvalio.torvalio.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvalio.torvalio.data.dataclasses.School

@Dao
interface SchoolDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg school: School)

    /**
     * No wildcards are added here, so the caller's string must carry any '%'. Without one, LIKE
     * matches the whole name while ignoring ASCII case.
     */
    @Query("SELECT * FROM schools WHERE fullName LIKE :search OR displayName LIKE :search COLLATE NOCASE")
    fun searchSchools(search: String): LiveData<List<School>>

    @Query("SELECT * FROM schools")
    fun getSchools(): LiveData<List<School>>

    @Query("SELECT * FROM schools WHERE subdomain = :subdomainToSearchFor")
    fun getSchoolFromSubdomain(subdomainToSearchFor: String): School

    @Query("SELECT displayName FROM schools WHERE subdomain = :subdomainToSearchFor")
    fun getDisplayName(subdomainToSearchFor: String): String

}
