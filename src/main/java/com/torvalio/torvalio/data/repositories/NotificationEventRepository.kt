/*
 * Holds a NotificationEventDao behind a single shared instance and exposes no other members.
 */
package com.torvalio.torvalio.data.repositories

import com.torvalio.torvalio.data.daos.NotificationEventDao

class NotificationEventRepository private constructor(
    private val notificationEventDao: NotificationEventDao) {

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: NotificationEventRepository? = null

        /**
         * Only the first call's dao is kept; the synchronized re-check stops two threads creating
         * separate instances.
         */
        fun getInstance(notificationEventDao: NotificationEventDao) =
            instance ?: synchronized(this) {
                instance ?: NotificationEventRepository(
                    notificationEventDao).also { instance = it }
            }
    }
}
