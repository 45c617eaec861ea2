/*
 * Room data-access interface that stores notification IDs per class section. Call
 * getNotificationIDsForClass before clearNotifications, because the delete removes the same rows
 * the select reads.
 */
package com.torvalio.torvalio.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvalio.torvalio.data.dataclasses.NotificationEvent

@Dao
interface NotificationEventDao {

    @Query("SELECT notificationID FROM notification_events WHERE subjectNumberSection = :subjectNumberSection AND subdomain = :schoolSubdomain ")
    fun getNotificationIDsForClass(subjectNumberSection: String, schoolSubdomain: String): List<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg notificationEvents: NotificationEvent)

    /**
     * Returns how many rows the delete removed, or 0 when the class had none.
     */
    @Query("DELETE FROM notification_events WHERE subjectNumberSection = :subjectNumberSection AND subdomain = :schoolSubdomain ")
    fun clearNotifications(subjectNumberSection: String, schoolSubdomain: String): Int

}
