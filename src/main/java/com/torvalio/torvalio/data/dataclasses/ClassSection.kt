/*
 * Room table row for one class section, with section code plus subdomain as the key.
 */
package com.torvalio.torvalio.data.dataclasses

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key allows the same section code once per subdomain, and the index serves queries
 * on section code alone.
 */
@Entity(
    tableName = "class_sections",
    primaryKeys = ["subjectNumberSection", "subdomain"],
    indices = [Index(value = ["subjectNumberSection"])]
)
/**
 * The description and its display flag are mutable and default to empty and false, so rows can be
 * built without them and changed later.
 */
data class ClassSection(
    val subjectNumberSection: String,
    val subjectForFiltering: String,
    val crn: String,
    val title: String,
    val days: String,
    val startTime: String,
    val endTime: String,
    var description: String = "",
    var descriptionShouldBeDisplayed: Boolean = false,
    val subdomain: String,
    val instructorFirstName: String,
    val instructorLastName: String,
    val instructorRating: String
)
