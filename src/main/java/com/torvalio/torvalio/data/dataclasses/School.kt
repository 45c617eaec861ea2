/*
 * Room entity storing display and capability details for one school per row.
 */
package com.torvalio.torvalio.data.dataclasses

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by subdomain, so a second school with the same subdomain conflicts.
 */
@Entity(tableName = "schools")
data class School(
    @PrimaryKey @NonNull val subdomain: String,
    val displayName: String,
    val fullName: String,
    val color: Int,
    val state: String,
    val supports_notify: Int,
    val supports_schedule: Int,
)
