package com.torvalio.torvalio.utils

import com.google.gson.Gson
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.torvalioPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelperFunctionUtilsTest {

    private fun savedClass(section: String, schedules: String, tracked: Boolean = false, semester: String = "fall2026") =
            SavedClass(section, "1", "Title", "MW", "10:00", "11:00", subdomain = "tech", semester = semester,
                    isTracked = tracked, instructorRating = "4", schedulesSavedTo = schedules)

    private fun recentSearches(): List<String> = Gson().fromJson(torvalioPrefs.recentSearches, Array<String>::class.java).toList()

    @Test
    fun filterKeepsTheCurrentScheduleSortedByNaturalOrder() {
        torvalioPrefs.currentSchedule = "Plan A"
        val classes = listOf(
                savedClass("CS 12", "[\"Plan A\"]"),
                savedClass("CS 9", "[\"Plan B\",\"Plan A\"]"),
                savedClass("CS 1", "[\"Plan B\"]"))

        assertEquals(listOf("CS 9", "CS 12"), filterAndSortClasses(classes).map { it.subjectNumberSection })
        assertEquals(listOf<SavedClass>(), filterAndSortClasses(null))
    }

    @Test
    fun filterOnlyTrackedClassesKeepsTrackedOnesOfTheCurrentSemester() {
        torvalioPrefs.currentSchedule = "onlyTrackedClasses"
        torvalioPrefs.semester = "Fall 2026"
        val classes = listOf(
                savedClass("CS 2", "[\"Plan A\"]", tracked = true),
                savedClass("CS 3", "[]", tracked = true, semester = "spring2026"),
                savedClass("CS 4", "[\"Plan A\"]"))

        assertEquals(listOf("CS 2"), filterAndSortClasses(classes).map { it.subjectNumberSection })
    }

    @Test
    fun anUpdateIsRequiredOnlyBelowTheRequiredVersion() {
        assertTrue(updateRequired("1.2.3", "1.3"))
        assertTrue(updateRequired("2", "2.0"))
        assertFalse(updateRequired("2.0", "2"))
        assertFalse(updateRequired("3.2.21", "3.2.21"))
        assertFalse(updateRequired("1.0", null))
    }

    @Test
    fun recentSearchesKeepTheLastFiveDistinctTermsOldestFirst() {
        addRecentSearch("   ")
        assertEquals(null, torvalioPrefs.recentSearches)

        listOf("bio", "chem", "math", "bio", "art", "cs", "econ").forEach { addRecentSearch(it) }
        assertEquals(listOf("math", "bio", "art", "cs", "econ"), recentSearches())
    }
}
