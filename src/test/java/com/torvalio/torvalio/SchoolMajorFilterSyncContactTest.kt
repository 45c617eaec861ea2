/*
 * Runs MainActivity end to end against the BackendServer from WithBackend, covering school search
 * and school requests, choosing a major, class filters, syncing by the web app's code, and the
 * contact form with its FAQ pop-up. Each test empties the Room tables first. start() then stores a
 * uuid and school and waits until the activity has stored the semester and user JSON. Screens are
 * reached through drawer items or the nav controller, and settle() after each action lets the main
 * looper deliver UI updates. The backend's private state is read by reflection, and holding its
 * lock delays its replies.
 */
package com.torvalio.torvalio

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.slider.RangeSlider
import com.google.gson.Gson
import com.torvalio.backend.BackendServer
import com.torvalio.torvalio.TorvalioApplication.Companion.torvalioDb
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.utils.TorvalioUtils
import com.torvalio.torvalio.utils.getValueFromUserJsonString
import com.torvalio.torvalio.utils.smallSemester
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** N3 (search), N4, N5, N8, N13 and N16 from MainActivity's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SchoolMajorFilterSyncContactTest : WithBackend() {
    lateinit var activity: MainActivity
    /**
     * Built with guessSemester; the saved class and the expected contact-form text below both use
     * this value.
     */
    private val semester = TorvalioUtils.guessSemester()

    @Before
    fun emptyDevice() {
        TorvalioApplication.hasPurchasedCurrentSemester = false
        // Wrapped in io like the other database calls here, so each test starts with empty tables.
        io { torvalioDb.clearAllTables() }
    }

    /**
     * Advances the paused main looper by one second of clock time, so posted work and delayed work
     * within that second run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Starts the native screens for [uuid] at [school] and waits for its semester and user data. */
    private fun start(school: String = "stateu", uuid: String = newUser(school)) {
        torvalioPrefs.uuid = uuid
        torvalioPrefs.school = school
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { torvalioPrefs.semester != null && torvalioPrefs.userDataJsonString != null }
    }

    private fun drawerItem(id: Int) {
        // performIdentifierAction acts like a tap on the drawer's menu item, and the navigation it
        // starts is then settled.
        activity.findViewById<NavigationView>(R.id.nvView).menu.performIdentifierAction(id, 0)
        settle()
    }

    /**
     * The id of the nav destination now shown; !! fails the test when there is none.
     */
    private fun at() = activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    private fun type(id: Int, s: String) { v<EditText>(id).setText(s); settle() }
    private fun click(id: Int) { v<View>(id).performClick(); settle() }

    /**
     * Keys each laid-out row by the text of its label view. With duplicate labels the last row
     * wins, and a row without that view throws.
     */
    private fun rows(list: Int, label: Int) = v<RecyclerView>(list).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.associateBy { it.findViewById<TextView>(label).text.toString() } }

    /** The stand-in's state: holding its lock holds back the stand-in's answers. */
    private fun backendState(): Any = BackendServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(backend)

    /** What the stand-in recorded under [name] (feedback, schoolRequests). */
    @Suppress("UNCHECKED_CAST")
    private fun recorded(name: String): List<Map<String, String>> {
        val state = backendState()
        // The list is copied while the lock is held, so the result does not change as the backend
        // records more. The cast assumes the field holds maps of strings.
        return synchronized(state) { (state.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(state) as List<Map<String, String>>).toList() }
    }

    @Test
    fun n3n4SearchingSchoolsSelectsOneAndAMissingOneIsRequested() {
        start()
        drawerItem(R.id.choose_school_fragment)
        // Both of the backend's schools must be listed before searching, so the filter is tested
        // against the full list.
        await { rows(R.id.available_schools_rv, R.id.school_display_name_tv).keys == setOf("State U", "Tech Institute") }
        // Lower-case "tech" must still narrow the list to "Tech Institute".
        type(R.id.school_search_et, "tech")
        await { rows(R.id.available_schools_rv, R.id.school_display_name_tv).keys == setOf("Tech Institute") }
        rows(R.id.available_schools_rv, R.id.school_display_name_tv).getValue("Tech Institute").performClick()
        // The choice must reach both the server (as "techinst") and prefs before the app returns
        // to the saved classes.
        await { backend.user(torvalioPrefs.uuid!!)!!["school"] == "techinst" && torvalioPrefs.schoolDisplayName == "Tech Institute" }
        assertEquals(R.id.saved_class_list_fragment, at())

        // A school that is not listed: its name goes to the request screen, whose fields are checked.
        drawerItem(R.id.choose_school_fragment)
        type(R.id.school_search_et, "Hill College")
        await { v<View>(R.id.no_schools_found_tv).visibility == View.VISIBLE }
        click(R.id.no_schools_found_tv)
        assertEquals(R.id.request_school_fragment, at())
        assertEquals("Hill College", text(R.id.school_name_et))
        // A single space counts as no name, so both errors show.
        type(R.id.school_name_et, " ")
        click(R.id.button)
        assertEquals(listOf("Please enter your email address", "Please enter the name of your school"),
                listOf(R.id.email_et, R.id.school_name_et).map { v<EditText>(it).error.toString() })
        type(R.id.school_name_et, "Hill College")
        // Text with an @ but no domain is refused, and the request screen stays.
        type(R.id.email_et, "ada@")
        click(R.id.button)
        assertEquals("ada@ is not a valid email address", v<EditText>(R.id.email_et).error.toString())
        assertEquals(R.id.request_school_fragment, at())
        type(R.id.email_et, "ada@example.com")
        click(R.id.button)
        // A valid request returns to the school list and is recorded exactly once, with only the
        // email and school name.
        assertEquals(R.id.choose_school_fragment, at())
        await { recorded("schoolRequests") == listOf(mapOf("email" to "ada@example.com", "schoolName" to "Hill College")) }
    }

    @Test
    fun n5ChoosingAMajorStoresItAndRetitlesTheDrawer() {
        start()
        drawerItem(R.id.choose_major_fragment)
        // The hint carries the display name of the school in prefs.
        assertEquals("Search majors at State U", v<EditText>(R.id.major_search_et).hint.toString())
        // State U's list holds four majors once loaded.
        await { rows(R.id.available_majors_rv, R.id.subject_list_item_tv).size == 4 }
        type(R.id.major_search_et, "bio")
        await { rows(R.id.available_majors_rv, R.id.subject_list_item_tv).keys == setOf("Biology") }
        rows(R.id.available_majors_rv, R.id.subject_list_item_tv).getValue("Biology").performClick()
        settle()
        assertEquals("Biology", getValueFromUserJsonString("major"))
        // Choosing a major also retitles this screen's drawer item with the major's name.
        assertEquals("Biology", activity.findViewById<NavigationView>(R.id.nvView).menu.findItem(R.id.choose_major_fragment).title)
        assertEquals(R.id.saved_class_list_fragment, at())
        // Local JSON is checked at once, while the server's copy is polled.
        await { backend.user(torvalioPrefs.uuid!!)!!["userDataJsonString"]!!.contains("\"major\":\"Biology\"") }
    }

    @Test
    fun n5ChooseMajorListsTheMajorsOfANewlyChosenSchool() {
        start()
        drawerItem(R.id.choose_major_fragment)
        await { rows(R.id.available_majors_rv, R.id.subject_list_item_tv).size == 4 }
        drawerItem(R.id.choose_school_fragment)
        await { rows(R.id.available_schools_rv, R.id.school_display_name_tv).containsKey("Tech Institute") }
        rows(R.id.available_schools_rv, R.id.school_display_name_tv).getValue("Tech Institute").performClick()
        await { backend.user(torvalioPrefs.uuid!!)!!["school"] == "techinst" && torvalioPrefs.schoolDisplayName == "Tech Institute" }
        // Reopened after the school change, the list must show Tech Institute's majors rather than
        // State U's four.
        drawerItem(R.id.choose_major_fragment)
        assertEquals("Search majors at Tech Institute", v<EditText>(R.id.major_search_et).hint.toString())
        await { rows(R.id.available_majors_rv, R.id.subject_list_item_tv).keys == setOf("Electrical Engineering", "Physics") }
    }

    @Test
    fun n8TheFilterKeepsDaysAndTimesAppliedAndShowsThemAgain() {
        start()
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.choose_class_fragment)
        settle()
        click(R.id.classFilterClickArea)
        assertEquals(R.id.class_filter_fragment, at())
        assertEquals(listOf("6:00am", "11:30pm"), listOf(text(R.id.start_time_label), text(R.id.end_time_label)))
        // Wednesday is clicked twice, toggling it back off, so only Mon and Thu stay selected.
        for (day in listOf(R.id.mon_btn, R.id.wed_btn, R.id.thu_btn, R.id.wed_btn)) click(day)
        // The labels move half an hour per step from 6:00am: 6 steps give 9:00am and 20 give
        // 4:00pm, and the defaults match 11:30pm at 35 steps.
        v<RangeSlider>(R.id.time_slider).setValues(6f, 20f)
        settle()
        assertEquals(listOf("9:00am", "4:00pm"), listOf(text(R.id.start_time_label), text(R.id.end_time_label)))
        click(R.id.apply_filter_button)
        assertEquals(R.id.choose_class_fragment, at())
        // Applied filters are kept as JSON in prefs, with days as short codes and times as the
        // label texts.
        val filters = JSONObject(torvalioPrefs.classFilters!!)
        assertEquals(listOf("[\"M\",\"Th\"]", "9:00am", "4:00pm"),
                listOf(filters.getJSONArray("dayFilters").toString(), filters.getString("currentStartTime"), filters.getString("currentEndTime")))

        // Opened again, the screen shows what was applied.
        click(R.id.classFilterClickArea)
        assertEquals(listOf(6f, 20f), v<RangeSlider>(R.id.time_slider).values)
        assertEquals(listOf("9:00am", "4:00pm"), listOf(text(R.id.start_time_label), text(R.id.end_time_label)))
        // A selected day button draws its text in white, so the colours show which days were
        // restored.
        val white = activity.getColor(R.color.white)
        assertEquals(listOf(true, false, false, true, false), listOf(R.id.mon_btn, R.id.tue_btn, R.id.wed_btn, R.id.thu_btn, R.id.fri_btn)
                .map { v<Button>(it).currentTextColor == white })
    }

    /**
     * The four single-character boxes the sync code is typed into, in order.
     */
    private val boxes = listOf(R.id.sync_code_first_char, R.id.sync_code_second_char, R.id.sync_code_third_char, R.id.sync_code_fourth_char)

    /** A user the web app made at State U, with CS 101 001 saved on the stand-in. */
    private fun webUserWithCs101(): String {
        val web = newUser("stateu")
        // semester takes the short form from smallSemester, while schedulesSavedTo lists the full
        // name in a JSON array.
        val cs101 = SavedClass("CS 101 001", "1", "Intro", "MWF", "9:00am", "9:50am", subdomain = "stateu",
                semester = smallSemester(semester), instructorRating = "80", schedulesSavedTo = "[\"$semester\"]")
        // Saved through the backend's endpoint before the device starts, so the device learns of
        // the class only through the sync.
        call("POST", "/native/storeSavedClasses.php", "uuid" to web, "school" to "stateu", "savedClasses" to Gson().toJson(listOf(cs101)))
        return web
    }

    @Test
    fun n13SyncWithTheWebAppsCodeTakesItsUserAndAWrongCodeCanBeReentered() {
        val web = webUserWithCs101()
        start()
        drawerItem(R.id.sync_fragment)
        assertEquals(R.id.sync_fragment, at())
        val failure = listOf(R.id.syncFailureIcon, R.id.syncFailureTextHeader, R.id.syncFailureHelpText, R.id.reenterSyncCodeButton)
        // Maps each id to whether its view is VISIBLE, in the order given.
        val shown = { ids: List<Int> -> ids.map { v<View>(it).visibility == View.VISIBLE } }

        // A code nobody was shown fails; re-entering empties and enables the boxes again.
        "ZZZZ".forEachIndexed { i, c -> type(boxes[i], c.toString()) }
        // Once all four boxes hold a character the code is sent, and a failure shows every one of
        // the four failure views.
        await { shown(failure).all { it } }
        assertEquals(listOf(false, false, false), shown(listOf(R.id.syncProgressBar, R.id.syncSuccessHeader, R.id.no_code_header)))
        // While the failure is shown the boxes are disabled, so nothing can be typed until
        // re-entering.
        assertFalse(v<EditText>(R.id.sync_code_first_char).isEnabled)
        click(R.id.reenterSyncCodeButton)
        // The four failure views hide and the no-code header shows again.
        assertEquals(listOf(false, false, false, false, true), shown(failure + R.id.no_code_header))
        assertEquals(listOf("", "", "", ""), boxes.map { text(it) })
        assertTrue(boxes.all { v<EditText>(it).isEnabled })

        // The code the web app shows: the device takes that user and its classes, then goes to them.
        val code = call("POST", "/native/syncCode.php", "uuid" to web).getString("code")
        // The code comes from the backend for the web user, as the web app would show it.
        code.forEachIndexed { i, c -> type(boxes[i], c.toString()) }
        await { v<View>(R.id.syncSuccessHeader).visibility == View.VISIBLE }
        // The device's uuid becomes the web user's, replacing the one start() created.
        assertEquals(web, torvalioPrefs.uuid)
        await { io { torvalioDb.savedClassDao().getSavedClassesAtSchool("stateu") }.map { it.subjectNumberSection } == listOf("CS 101 001") }
        // After eight seconds of looper time the app has moved on to the saved classes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(R.id.saved_class_list_fragment, at())

        // The support page gives the pairing link of the user's school.
        drawerItem(R.id.sync_fragment)
        click(R.id.no_code_header)
        assertEquals(R.id.sync_additional_support_fragment, at())
        // The link is built from the backend's base URL, the school's subdomain and "#pair".
        assertEquals(backend.baseUrl() + "/stateu#pair", text(R.id.sync_support_link))
    }

    @Test
    fun n13LeavingTheSyncScreenBeforeItsReplyOrItsReturnToTheClassesKeepsTheScreenLeftFor() {
        val web = webUserWithCs101()
        // The web user also has this semester stored as a schedule.
        call("POST", "/native/storeSchedules.php", "uuid" to web, "school" to "stateu", "schedules" to Gson().toJson(listOf(semester)))
        start()
        // Unlike type(), this sets the boxes without settling, so the back press can follow while
        // the reply is still held.
        val enter = { code: String -> code.forEachIndexed { i, c -> v<EditText>(boxes[i]).setText(c.toString()) } }

        // Back before the reply: the user is still taken over, on the screen left for.
        drawerItem(R.id.sync_fragment)
        val code = call("POST", "/native/syncCode.php", "uuid" to web).getString("code")
        // The backend's lock is held until after the pop, so its answer to the code cannot come
        // before the screen is left.
        synchronized(backendState()) {
            enter(code)
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
            settle()
        }
        // The reply arrives after the lock is released and still switches the user, and the app
        // ends on the saved classes.
        await { torvalioPrefs.uuid == web }
        settle()
        assertEquals(R.id.saved_class_list_fragment, at())

        // A notification's class opened within the 8 s after a sync stays open.
        drawerItem(R.id.sync_fragment)
        enter(call("POST", "/native/syncCode.php", "uuid" to web).getString("code"))
        await { v<View>(R.id.syncSuccessHeader).visibility == View.VISIBLE }
        // Navigates straight to the class detail with the section and short semester as arguments,
        // during the wait that follows the success.
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.class_detail_fragment,
                android.os.Bundle().apply { putString("subjectNumberSection", "CS 101 001"); putString("semester", smallSemester(semester)) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(R.id.class_detail_fragment, at())
    }

    @Test
    fun n16ContactUsChecksItsFieldsOffersAMatchingFaqAndSends() {
        start("techinst")
        // The FAQ file appears in filesDir after start, and the pop-up checks below depend on it.
        await { File(app.filesDir, "faqContent").exists() }
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.choose_class_fragment)
        // Tech Institute has no classes this semester on the backend, so the no-classes link
        // shows.
        await { v<View>(R.id.no_classes_for_semester_tv).visibility == View.VISIBLE }
        click(R.id.no_classes_for_semester_tv)
        assertEquals(R.id.contact_us_fragment, at())
        // The message is prefilled with the semester and the school's display name.
        assertEquals("Classes for $semester at Tech Institute are available online, but not on Torvalio.", text(R.id.contact_et))

        // Checks: the email is optional but must be valid; the message must not be blank.
        type(R.id.email_et, "not-an-email")
        type(R.id.contact_et, "  ")
        click(R.id.send_bt)
        assertEquals(listOf("not-an-email is not a valid email address", "Please enter a message"),
                listOf(R.id.email_et, R.id.contact_et).map { v<EditText>(it).error.toString() })

        // With the FAQs the app downloaded at its start, a message with every keyword of one group
        // offers that FAQ once; No stays here.
        type(R.id.contact_et, "Can I Drop this")
        // One keyword, "class", is still missing, so no pop-up is shown.
        assertEquals(null, activity.navHost().findFragmentByTag("faqpopup"))
        type(R.id.contact_et, "Can I Drop this class")
        // The pop-up is a DialogFragment tagged "faqpopup" in the nav host's child fragment
        // manager.
        val popup = activity.navHost().findFragmentByTag("faqpopup") as DialogFragment
        val dialog = popup.dialog as AlertDialog
        assertEquals(listOf("Are you asking about: How do I drop a class?", "Answer: Swipe it away in your saved classes."),
                listOf(R.id.faq_question, R.id.faq_answer).map { dialog.findViewById<TextView>(it).text.toString() })
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        type(R.id.contact_et, "Can I remove this class")
        // After No, this message brings up no pop-up and the contact screen stays.
        assertEquals(null, activity.navHost().findFragmentByTag("faqpopup"))
        assertEquals(R.id.contact_us_fragment, at())

        // Sending: what fails on another thread would end the app on a device.
        val crashes = mutableListOf<Throwable>()
        // The previous handler is kept so it can be put back after the send, once the test's
        // collector is no longer needed.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        type(R.id.email_et, "")
        click(R.id.send_bt)
        // Sending returns to the class list, and the contact screen's views are gone.
        await { at() == R.id.choose_class_fragment && activity.findViewById<View>(R.id.send_bt) == null }
        // A blank email field is recorded as an empty string next to the message.
        await { recorded("feedback").map { it["email"] to it["content"] } == listOf("" to "Can I remove this class") }
        assertEquals("3.2.21", recorded("feedback")[0]["appVersion"])
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // No thread threw during the send.
        assertEquals(listOf<Throwable>(), crashes)

        // Yes: the answer was the help wanted, so the screen beneath the pop-up closes too.
        click(R.id.no_classes_for_semester_tv)
        type(R.id.contact_et, "what is the price")
        ((activity.navHost().findFragmentByTag("faqpopup") as DialogFragment).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Yes closes both the pop-up and the contact screen, back to the class list.
        assertEquals(R.id.choose_class_fragment, at())
    }

    @Test
    fun n16WithoutFaqsContactUsOpensAndOffersNone() {
        start("techinst")
        val faqs = File(app.filesDir, "faqContent")
        await { faqs.exists() }
        // Deleting the downloaded file after start leaves the contact screen no FAQs to match.
        faqs.delete()
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.choose_class_fragment)
        await { v<View>(R.id.no_classes_for_semester_tv).visibility == View.VISIBLE }
        click(R.id.no_classes_for_semester_tv)
        type(R.id.contact_et, "Can I get a refund")
        assertEquals(null, activity.navHost().findFragmentByTag("faqpopup"))
        assertEquals(R.id.contact_us_fragment, at())
    }

    /**
     * Fragments in the nav host live in its child fragment manager, which is where the pop-up is
     * looked up.
     */
    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
}
