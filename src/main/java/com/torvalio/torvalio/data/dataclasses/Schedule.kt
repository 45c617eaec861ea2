/*
 * Room entity for schedules, where each row holds only a unique scheduleName.
 */
package com.torvalio.torvalio.data.dataclasses

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "schedules")
data class Schedule(
    @PrimaryKey @NonNull val scheduleName: String
)
