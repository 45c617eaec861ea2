/*
 * Pins guessSemester at both edges of each month range. GregorianCalendar takes the zero-based
 * month constants of Calendar.
 */
package com.torvalio.torvalio.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar

class TorvalioUtilsTest {

    private fun guess(year: Int, month: Int, day: Int) =
            TorvalioUtils.guessSemester(GregorianCalendar(year, month, day))

    @Test
    fun theTurnOfTheYearGoesFromFallToSpringOfTheNewYear() {
        // The year comes from the date itself, so 31 December is Fall of that year and the next
        // day is Spring of the new one.
        assertEquals("Fall 2026", guess(2026, Calendar.DECEMBER, 31))
        assertEquals("Spring 2027", guess(2027, Calendar.JANUARY, 1))
    }

    @Test
    fun summerRunsFromJuneThroughJuly() {
        assertEquals("Spring 2027", guess(2027, Calendar.MAY, 31))
        assertEquals("Summer 2027", guess(2027, Calendar.JUNE, 1))
        assertEquals("Summer 2027", guess(2027, Calendar.JULY, 31))
        assertEquals("Fall 2027", guess(2027, Calendar.AUGUST, 1))
    }
}
