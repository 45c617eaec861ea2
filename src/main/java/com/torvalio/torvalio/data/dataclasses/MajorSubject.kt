/*
 * Room row linking a subject name to a subdomain; each pair is unique.
 */
package com.torvalio.torvalio.data.dataclasses

import androidx.room.Entity

@Entity(
    tableName = "major_subjects",
    primaryKeys = ["subdomain", "subjectName"])
data class MajorSubject(
    val subdomain: String,
    val subjectName: String
)
