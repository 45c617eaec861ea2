/*
 * Tests the Room school table. Two schools are inserted, then read back by subdomain, by display
 * name and by a pattern search. onIoThread passes each block to the app's runOnIoThread and blocks
 * the test thread until the block ends. The search answers through LiveData, which await observes
 * while it pumps the main looper.
 */
package com.torvalio.torvalio.data

import android.os.Looper
import androidx.lifecycle.LiveData
import com.torvalio.torvalio.TorvalioApplication.Companion.torvalioDb
import com.torvalio.torvalio.data.dataclasses.School
import com.torvalio.torvalio.utils.runOnIoThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TorvalioDatabaseTest {

    /** Room refuses the main thread, so the block runs where the app runs it and is waited for. */
    private fun <T> onIoThread(block: () -> T): T {
        val done = CountDownLatch(1)
        // The result is wrapped in Result so that an exception thrown on the IO thread is rethrown
        // on the test thread by getOrThrow, instead of being lost there.
        var result: Result<T>? = null
        runOnIoThread {
            result = runCatching(block)
            done.countDown()
        }
        // If the block has not finished within 10 s, result is still null and the !! below fails
        // the test.
        done.await(10, TimeUnit.SECONDS)
        return result!!.getOrThrow()
    }

    /** The first value the LiveData delivers on the main thread that passes the check. */
    private fun <T> LiveData<T>.await(check: (T?) -> Boolean): T? {
        var latest: T? = null
        var delivered = false
        // The delivered flag tells a delivered null apart from no delivery yet; observeForever
        // needs no lifecycle owner.
        observeForever { latest = it; delivered = true }
        // 500 rounds with a 10 ms sleep each give about 5 s, plus idling time, before the
        // AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (delivered && check(latest)) return latest
            Thread.sleep(10)
        }
        throw AssertionError("no matching value, last: $latest")
    }

    @Test
    fun schoolsAreStoredAndFoundBySubdomainAndSearch() {
        onIoThread {
            torvalioDb.schoolDao().insert(
                    School("tech", "Tech", "Institute of Technology", 1, "GA", 1, 0),
                    School("state", "State", "State University", 2, "OH", 0, 1))
        }

        val tech = onIoThread { torvalioDb.schoolDao().getSchoolFromSubdomain("tech") }
        assertEquals(School("tech", "Tech", "Institute of Technology", 1, "GA", 1, 0), tech)
        assertEquals("State", onIoThread { torvalioDb.schoolDao().getDisplayName("state") })
        assertNull(onIoThread { torvalioDb.schoolDao().getSchoolFromSubdomain("none") })
        // searchSchools returns LiveData and may be called on the test thread. The check waits for
        // its first non-null list, of which only "state" may match "%univ%".
        val found = torvalioDb.schoolDao().searchSchools("%univ%").await { it != null }
        assertEquals(listOf("state"), found!!.map { it.subdomain })
    }
}
