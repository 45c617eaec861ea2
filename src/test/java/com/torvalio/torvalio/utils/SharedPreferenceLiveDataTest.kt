/*
 * Checks the LiveData wrappers over SharedPreferences. Each one first delivers its default and
 * then a new value when its own key changes, while other keys leave it alone. Changes reach
 * observers once the main looper is idled.
 */
package com.torvalio.torvalio.utils

import com.torvalio.torvalio.resetPrefs
import android.os.Looper
import com.torvalio.torvalio.torvalioPrefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceLiveDataTest {

    @Before
    fun clearPrefs() = resetPrefs()

    @Test
    fun liveDataFollowsAChangeOfItsKeyOnly() {
        val semester = torvalioPrefs.prefs.stringLiveData("semester", "Spring 2027")
        val values = mutableListOf<String>()
        // Nothing is stored after resetPrefs, so the first value is the default, "Spring 2027".
        semester.observeForever { values.add(it) }

        torvalioPrefs.semester = "Fall 2027"
        // This writes another key; the expected list shows that it causes no delivery.
        torvalioPrefs.currentSchedule = "Plan B"
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Spring 2027", "Fall 2027"), values)
    }

    @Test
    fun booleanAndLongLiveDataFollowTheirKeys() {
        val supported = torvalioPrefs.prefs.booleanLiveData("semesterSupported", true)
        val lastPull = longLiveData(torvalioPrefs.prefs, "classesLastReturned.tech", 0)
        // The empty observers keep both LiveData active, so their values follow the prefs.
        supported.observeForever { }
        lastPull.observeForever { }

        torvalioPrefs.semesterSupported = false
        // This writes to the prefs directly rather than through torvalioPrefs, so longLiveData
        // must follow the prefs file itself.
        torvalioPrefs.prefs.edit().putLong("classesLastReturned.tech", 42L).apply()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, supported.value)
        assertEquals(42L, lastPull.value)
    }
}
