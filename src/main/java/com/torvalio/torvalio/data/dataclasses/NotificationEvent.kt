/*
 * Room row tying a notification ID to a section in a subdomain; the three-part key lets one
 * section hold several IDs.
 */
package com.torvalio.torvalio.data.dataclasses

import androidx.room.Entity

@Entity(
    tableName = "notification_events",
    primaryKeys = ["subjectNumberSection", "subdomain", "notificationID"]
)
data class NotificationEvent(
    val subjectNumberSection: String,
    val subdomain: String,
    val notificationID: Int
)
