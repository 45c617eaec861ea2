/*
 * Checks torvalioPrefs.isStale per key. A key that was never refreshed is stale. A refresh time of
 * now makes only that key fresh, so "major" stays stale. Resetting the time to 0 makes the key
 * stale again.
 */
package com.torvalio.torvalio

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsStalenessTest {

    @Test
    fun dataIsStaleUntilRefreshedAndAgainOnceItsTimeIsReset() {
        assertTrue(torvalioPrefs.isStale("schools"))

        torvalioPrefs.setRefreshTime("schools", System.currentTimeMillis())
        assertFalse(torvalioPrefs.isStale("schools"))
        assertTrue(torvalioPrefs.isStale("major"))

        torvalioPrefs.setRefreshTime("schools", 0L)
        assertTrue(torvalioPrefs.isStale("schools"))
    }
}
