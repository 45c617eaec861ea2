/*
 * Stores one saved class section as a Room row in the saved_classes table.
 */
package com.torvalio.torvalio.data.dataclasses

import androidx.room.Entity

/**
 * All three key columns together identify a row, so the same section may recur across subdomains
 * or semesters.
 */
@Entity(tableName = "saved_classes",
    primaryKeys = ["subjectNumberSection", "subdomain", "semester"])
/**
 * Absent text details default to the literal string "null", not Kotlin null.
 */
data class SavedClass(
    val subjectNumberSection: String,
    val crn: String,
    val title: String,
    val days: String,
    val startTime: String,
    val endTime: String,
    var description: String = "",
    val subdomain: String,
    val semester: String,
    val status: String? = "processing",
    val isTracked: Boolean = false,
    val buildingAndRoom: String = "null",
    val instructorFirstName: String = "null",
    val instructorLastName: String = "null",
    val instructorRating: String,
    val maxEnrollment: Int = 0,
    val attributes: String = "null",
    val credits: Int = 0,
    val schedulesSavedTo: String = "[]",
)
