/*
 * Tests the helper functions of this package against a backend server started once for the class.
 * Its address reaches the app through the torvalio.baseUrl system property. Before and after each
 * test, the prefs, every database table and loadingStatus are emptied. user() makes a user on the
 * server and stores its uuid, school and semester on the device. onServer reads lists back from
 * the server, so tests can check that the device and the server agree.
 */
package com.torvalio.torvalio.utils

import com.torvalio.torvalio.resetPrefs
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.google.gson.Gson
import com.torvalio.backend.BackendServer
import com.torvalio.torvalio.ScreenPrinter
import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.TorvalioApplication.Companion.torvalioDb
import com.torvalio.torvalio.call
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.io
import com.torvalio.torvalio.torvalioPrefs
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelperFunctionUtilsTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            // This is set in @BeforeClass, so it is in place before any test of the class runs.
            System.setProperty("torvalio.baseUrl", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * This runs both before and after each test, so a failed test leaves nothing behind for the
     * next one.
     */
    @Before @After
    fun emptyDatabase() {
        resetPrefs()
        // Room's clearAllTables may not run on the main thread.
        io { torvalioDb.clearAllTables() }
        TorvalioApplication.loadingStatus.clear()
    }

    /** A user at State U in Fall 2026, on the device and on the stand-in. */
    private fun user(): String {
        // The server creates the user at school "stateu", and its uuid then becomes the device's.
        val uuid = call("POST", "/shared/loginless/backend/getSetUserData.php", "school" to "stateu").getString("uuid")
        torvalioPrefs.uuid = uuid
        torvalioPrefs.schoolSubdomain = "stateu"
        torvalioPrefs.semester = "Fall 2026"
        return uuid
    }

    /**
     * The JSON array is returned as compact text, so tests can compare it with literals such as
     * "[]" or search it with contains.
     */
    private fun onServer(uuid: String, path: String, key: String) = call("GET", path, "uuid" to uuid, "school" to "stateu").getJSONArray(key).toString()

    /**
     * A SavedClass stores its semester as "fall2026" while the prefs hold "Fall 2026". The tracked
     * test below relies on these two forms being matched.
     */
    private fun savedClass(section: String, schedules: String, tracked: Boolean = false, semester: String = "fall2026") =
            SavedClass(section, "1", "Title", "MW", "10:00", "11:00", subdomain = "tech", semester = semester,
                    isTracked = tracked, instructorRating = "4", schedulesSavedTo = schedules)

    /**
     * The prefs keep the recent searches as one JSON array string.
     */
    private fun recentSearches(): List<String> = Gson().fromJson(torvalioPrefs.recentSearches, Array<String>::class.java).toList()

    @Test
    fun filterKeepsTheCurrentScheduleSortedByNaturalOrder() {
        torvalioPrefs.currentSchedule = "Plan A"
        // The current schedule is Plan A. CS 12 and CS 9 list Plan A, and CS 1 lists only Plan B,
        // so it is dropped. Natural order puts 9 before 12, where plain string order would put "CS
        // 12" first.
        val classes = listOf(
                savedClass("CS 12", "[\"Plan A\"]"),
                savedClass("CS 9", "[\"Plan B\",\"Plan A\"]"),
                savedClass("CS 1", "[\"Plan B\"]"))

        assertEquals(listOf("CS 9", "CS 12"), filterAndSortClasses(classes).map { it.subjectNumberSection })
        // A null list gives an empty list.
        assertEquals(listOf<SavedClass>(), filterAndSortClasses(null))
    }

    @Test
    fun filterOnlyTrackedClassesKeepsTrackedOnesOfTheCurrentSemester() {
        torvalioPrefs.currentSchedule = "onlyTrackedClasses"
        torvalioPrefs.semester = "Fall 2026"
        // The current schedule "onlyTrackedClasses" filters by tracking instead of by schedule. CS
        // 2 is tracked and in fall2026, so it is kept. CS 3 is tracked but in spring2026, so it is
        // dropped. CS 4 is in Plan A but untracked, so it is dropped too.
        val classes = listOf(
                savedClass("CS 2", "[\"Plan A\"]", tracked = true),
                savedClass("CS 3", "[]", tracked = true, semester = "spring2026"),
                savedClass("CS 4", "[\"Plan A\"]"))

        assertEquals(listOf("CS 2"), filterAndSortClasses(classes).map { it.subjectNumberSection })
    }

    @Test
    fun anUpdateIsRequiredOnlyBelowTheRequiredVersion() {
        // Versions are compared part by part as numbers. 1.2.3 is below 1.3, so an update is
        // required. 3.10 is above 3.9, although string order says otherwise. 2.0 is not below 2,
        // and a null required version never requires an update.
        assertTrue(updateRequired("1.2.3", "1.3"))
        assertFalse(updateRequired("3.10", "3.9"))
        assertFalse(updateRequired("2.0", "2"))
        assertFalse(updateRequired("3.2.21", "3.2.21"))
        assertFalse(updateRequired("1.0", null))
    }

    @Test
    fun recentSearchesKeepTheLastFiveDistinctTermsOldestFirst() {
        // A blank term stores nothing, so the pref stays null.
        addRecentSearch("   ")
        assertEquals(null, torvalioPrefs.recentSearches)

        // "bio" comes twice; its second add moves it to the newest place. Six distinct terms end
        // as chem, math, bio, art, cs, econ, and the oldest, chem, is dropped to keep five.
        listOf("bio", "chem", "math", "bio", "art", "cs", "econ").forEach { addRecentSearch(it) }
        assertEquals(listOf("math", "bio", "art", "cs", "econ"), recentSearches())
    }

    @Test
    fun basicActionChecksNameTheFirstMissingPiece() {
        // The message is "" on success. The test shows that true for the first flag skips the
        // missing-school check and true for the second skips the missing-semester check. The uuid
        // is checked either way.
        val message = { school: Boolean?, semester: Boolean? -> masterCheckForBasicActions(school, semester).let { if (it["success"] == true) "" else it["message"] } }
        assertEquals("Error: No school has been selected. Please make sure you have a network connection and try restarting the app.", message(false, false))
        assertEquals("Error: No UUID is stored. Please make sure you have a network connection and try restarting the app.", message(true, false))
        torvalioPrefs.uuid = "u-1"
        assertEquals("Error: No semester is stored. Please make sure you have a network connection and try restarting the app.", message(true, false))
        assertEquals("", message(true, true))
        torvalioPrefs.schoolSubdomain = "stateu"
        torvalioPrefs.semester = "Fall 2026"
        assertEquals("", message(false, false))

        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the device counts as offline, so the check fails even with
        // everything stored.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals("Error: No network connection", message(false, false))
    }

    @Test
    fun deletingASavedClassDropsTheCurrentScheduleOrTheWholeClassOnDeviceAndServer() {
        val uuid = user()
        torvalioPrefs.currentSchedule = "Plan A"
        // CS 101 is in Plan A and Plan B. CS 201 is only in Plan A; it is tracked here and, on the
        // server, at the next line.
        io { torvalioDb.savedClassDao().insert(savedClass("CS 101 001", "[\"Plan A\",\"Plan B\"]").copy(subdomain = "stateu"),
                savedClass("CS 201 001", "[\"Plan A\"]", tracked = true).copy(subdomain = "stateu")) }
        call("POST", "/native/trackClass.php", "uuid" to uuid, "school" to "stateu", "subjectNumberSection" to "CS 201 001")

        // Plan A is current and CS 101 is also in Plan B, so only Plan A is removed from its list.
        // The server is updated asynchronously, so the test polls until the server shows Plan B.
        deleteSavedClass("CS 101 001", "fall2026")
        ScreenPrinter.idleUntil(5000) { onServer(uuid, "/native/savedClasses.php", "savedClasses").contains("Plan B") }
        // The rows are sorted by section so the check does not depend on the DAO's row order.
        assertEquals(listOf("[\"Plan B\"]", "[\"Plan A\"]"), io { torvalioDb.savedClassDao().getSavedClassesAtSchool("stateu") }.sortedBy { it.subjectNumberSection }.map { it.schedulesSavedTo })

        // Plan A was the only schedule of CS 201, so the whole class goes from the device, from
        // the server's saved classes and from its tracked list.
        deleteSavedClass("CS 201 001", "fall2026")
        ScreenPrinter.idleUntil(5000) { !onServer(uuid, "/native/savedClasses.php", "savedClasses").contains("CS 201") && onServer(uuid, "/native/savedClasses.php", "trackedClasses") == "[]" }
        assertEquals(listOf("CS 101 001"), io { torvalioDb.savedClassDao().getSavedClassesAtSchool("stateu") }.map { it.subjectNumberSection })
        assertEquals("[]", onServer(uuid, "/native/savedClasses.php", "trackedClasses"))
        assertTrue(onServer(uuid, "/native/savedClasses.php", "savedClasses").contains("CS 101 001"))
    }

    @Test
    fun autogeneratedSchedulesWaitForTheFirstLoadOfSchedules() {
        val uuid = user()
        val schedules = { io { torvalioDb.scheduleDao().getArrayOfAllSchedules() }.sorted() }
        // loadingStatus is empty, so the schedule is made at once and becomes current.
        autogenerateSchedules("Fall 2026")
        assertEquals(listOf("Fall 2026"), schedules())
        assertEquals("Fall 2026", torvalioPrefs.currentSchedule)

        // With setScheduleToBeCurrent false, Fall 2026 stays current; the new schedule also
        // reaches the server.
        autogenerateSchedules("Spring 2027", setScheduleToBeCurrent = false, onSemesterChange = true)
        ScreenPrinter.idleUntil(5000) { onServer(uuid, "/native/schedules.php", "schedules") != "[]" }
        assertEquals(listOf("Fall 2026", "Spring 2027"), schedules())
        assertEquals("[\"Fall 2026\",\"Spring 2027\"]", onServer(uuid, "/native/schedules.php", "schedules"))
        assertEquals("Fall 2026", torvalioPrefs.currentSchedule)

        // While "getUserSchedulesFirstLoad" is in loadingStatus, creation is held back: after 900
        // ms of main-looper time nothing is added. Within 300 ms of its removal, Summer 2027 is
        // made and becomes current.
        TorvalioApplication.loadingStatus.add("getUserSchedulesFirstLoad")
        autogenerateSchedules("Summer 2027")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertEquals(listOf("Fall 2026", "Spring 2027"), schedules())
        TorvalioApplication.loadingStatus.remove("getUserSchedulesFirstLoad")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("Fall 2026", "Spring 2027", "Summer 2027"), schedules())
        assertEquals("Summer 2027", torvalioPrefs.currentSchedule)
    }
}
