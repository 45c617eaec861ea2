/*
 * Drives MainActivity through the class detail, schedule list and add-or-rename screens using
 * clicks and navigation. Before each test, the saved classes and schedules are seeded into both
 * the device database and the test backend. After each action, the tests wait for the expected
 * screen, then check three places: what is shown, the device rows via local(), and the backend
 * lists via server(). emptyDevice clears the shared application state before each test. start
 * seeds and launches, while settle and await let asynchronous work finish. The helper functions
 * find rows, popup items and buttons by their text.
 */
package com.torvalio.torvalio

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torvalio.torvalio.TorvalioApplication.Companion.torvalioDb
import com.torvalio.torvalio.data.dataclasses.NotificationEvent
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.data.dataclasses.Schedule
import com.torvalio.torvalio.utils.TorvalioUtils
import com.torvalio.torvalio.utils.smallSemester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

/** N10 class detail, N11 schedules and view options, N12 add or rename a schedule, from MainActivity's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ClassDetailAndSchedulesTest : WithBackend() {
    /**
     * Computed from the run date, so the tests use this variable for schedule names instead of a
     * literal.
     */
    private val semester = TorvalioUtils.guessSemester()
    private lateinit var activity: MainActivity
    private lateinit var uuid: String

    @Before
    fun emptyDevice() {
        // The database, loadingStatus and hasPurchasedCurrentSemester belong to the application
        // rather than to a test. Resetting them here keeps one test's rows and flags from reaching
        // the next.
        io { torvalioDb.clearAllTables() }
        TorvalioApplication.loadingStatus.clear()
        TorvalioApplication.hasPurchasedCurrentSemester = false
    }

    /**
     * By default a class has rating "82", is untracked and is saved only to the current semester's
     * schedule. schedules is a JSON array string such as "[\"Plan B\"]".
     */
    private fun saved(name: String, rating: String = "82", schedules: String = "[\"$semester\"]", tracked: Boolean = false) =
            SavedClass(name, "1", "Title $name", "MWF", "9:00am", "9:50am", subdomain = "stateu", semester = smallSemester(semester),
                    isTracked = tracked, status = "open", instructorRating = rating, attributes = "Lecture", schedulesSavedTo = schedules)

    /** A user at State U with [classes] on the device and the stand-in; MainActivity started with [intent]. */
    private fun start(classes: List<SavedClass>, schedules: List<String> = listOf(semester), intent: Intent? = null) {
        // The backend is seeded first, then the device database, then the preferences, and only
        // then is the activity built. So MainActivity sees both sides holding the same classes
        // from its first frame. Tracked classes are also posted to trackClass.php, so the
        // backend's trackedClasses matches each isTracked flag.
        uuid = newUser("stateu")
        call("POST", "/native/storeSchedules.php", "uuid" to uuid, "school" to "stateu", "schedules" to Gson().toJson(schedules))
        call("POST", "/native/storeSavedClasses.php", "uuid" to uuid, "school" to "stateu", "savedClasses" to Gson().toJson(classes))
        classes.filter { it.isTracked }.forEach { call("POST", "/native/trackClass.php", "uuid" to uuid, "school" to "stateu", "subjectNumberSection" to it.subjectNumberSection) }
        io { torvalioDb.savedClassDao().insert(*classes.toTypedArray()); torvalioDb.scheduleDao().insert(*schedules.map { Schedule(it) }.toTypedArray()) }
        torvalioPrefs.uuid = uuid
        torvalioPrefs.school = "stateu"
        torvalioPrefs.semester = semester
        torvalioPrefs.currentSchedule = semester
        // Set to true so the detail screen shows its tracking row;
        // n10RatingColoursAndTheFreeAllowanceForTracking shows that false hides it.
        torvalioPrefs.notifyIsSupported = true
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
    }

    private fun settle() = ScreenPrinter.idleUntil(300) { false }
    private fun nav() = activity.findNavController(R.id.nav_host_fragment)
    private fun at() = nav().currentDestination!!.id
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Keyed by subjectNumberSection, so a class missing from the device gives null and the !! in a
     * check fails.
     */
    private fun local() = io { torvalioDb.savedClassDao().getSavedClassesAtSchool("stateu") }.associateBy { it.subjectNumberSection }
    /**
     * Returns the JSON array as text. Checks on it either compare the whole text, as with "[]" for
     * empty, or use contains, which matches a class name anywhere in it.
     */
    private fun server(key: String) = call("GET", "/native/savedClasses.php", "uuid" to uuid, "school" to "stateu").getJSONArray(key).toString()
    /**
     * Sorted, so comparisons don't depend on the order the DAO returns.
     */
    private fun schedules() = io { torvalioDb.scheduleDao().getArrayOfAllSchedules() }.sorted()

    private fun openDetail(name: String, shown: Boolean = true) {
        nav().navigate(R.id.class_detail_fragment, android.os.Bundle().apply { putString("subjectNumberSection", name); putString("semester", smallSemester(semester)) })
        if (!shown) return
        // The wait also checks the shown name, so a detail screen still showing an earlier class
        // doesn't satisfy it.
        await { at() == R.id.class_detail_fragment && text(R.id.classDetail_subjectNumberSection_tv) == name }
    }

    private fun background(id: Int) = activity.findViewById<View>(id).background?.constantState
    private fun drawable(id: Int) = ContextCompat.getDrawable(activity, id)!!.constantState

    /** The rows of a list, by their text. */
    private fun row(list: Int, label: String): TextView {
        val rv = activity.findViewById<RecyclerView>(list)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.flatMap { listOfNotNull(it.findViewById<TextView>(R.id.view_option_name), it.findViewById<TextView>(R.id.schedule_name)) }.first { it.text.toString() == label }
    }

    private fun scheduleOption(name: String, option: String) {
        (row(R.id.multiple_schedules_recycler_view, name).parent as View).findViewById<View>(R.id.card_container_for_options_icon).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == option }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        settle()
    }

    /**
     * Finds the button among the RecyclerView's sibling views by its text "New schedule"; first
     * throws if it is absent.
     */
    private fun newSchedule() = (activity.findViewById<View>(R.id.multiple_schedules_recycler_view).parent as android.view.ViewGroup).let { screen ->
        (0 until screen.childCount).map { screen.getChildAt(it) }.first { (it as? android.widget.Button)?.text == "New schedule" }.performClick()
    }

    /**
     * settle after the click gives a refusal dialog or the navigation back time to happen before
     * the caller checks.
     */
    private fun nameAndSubmit(name: String) {
        val field = activity.findViewById<EditText>(R.id.new_schedule_edit_text)
        field.setText(name)
        activity.findViewById<View>(R.id.createNewScheduleButton).performClick()
        settle()
    }

    /**
     * Notification id 7 is both posted and recorded as a NotificationEvent for the class. Opening
     * the class from the notification extra must therefore clear the event row and leave the
     * manager with no notifications.
     */
    @Test
    fun n10APushNotificationOpensTheClassDetailWhichClearsItsNotificationsTracksAndDeletes() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(7, Notification.Builder(app, "default").build())
        io { torvalioDb.notificationEventDao().insert(NotificationEvent("CS 101 001", "stateu", 7)) }
        start(listOf(saved("CS 101 001")), intent = Intent(app, MainActivity::class.java).putExtra("subjectNumberSectionFromNotification", "CS 101 001"))
        await { at() == R.id.class_detail_fragment && text(R.id.classDetail_title_tv) == "Title CS 101 001" }
        await { io { torvalioDb.notificationEventDao().getNotificationIDsForClass("CS 101 001", "stateu") }.isEmpty() }
        assertEquals(0, shadowOf(manager).size())
        assertEquals(listOf("MWF, 9:00am - 9:50am", "82"), listOf(text(R.id.classDetail_dayTime_tv), text(R.id.classDetail_instructorRating_tv)))
        // The default rating "82" gives the open circle.
        assertEquals(drawable(R.drawable.circle_open), background(R.id.classDetail_instructorRating_tv))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.classDetail_trackClass_section).visibility)

        // Tracking: on the device and the stand-in, with the status shown.
        activity.findViewById<Switch>(R.id.switch_button).performClick()
        await { local()["CS 101 001"]!!.isTracked && server("trackedClasses").contains("CS 101 001") }
        await { activity.findViewById<View>(R.id.classDetail_classStatus_section).visibility == View.VISIBLE && text(R.id.classDetail_actualStatus_text) == "Open" }

        // Remove class: gone on the device and the stand-in, back to the saved classes.
        torvalioPrefs.currentViewOption = "List"
        // The click on reenterSyncCodeButton removes the class. The wait expects the class gone
        // from the device and from both backend lists, and the saved class list showing.
        activity.findViewById<View>(R.id.reenterSyncCodeButton).performClick()
        await { at() == R.id.saved_class_list_fragment && local().isEmpty() && server("savedClasses") == "[]" && server("trackedClasses") == "[]" }
    }

    @Test
    fun n10RatingColoursAndTheFreeAllowanceForTracking() {
        // Three tracked classes fill the free allowance. The ratings sit on both sides of the
        // colour bounds, one rating is empty, and CS 999 001 is saved only to "Gone", which is not
        // among the device schedules.
        start(listOf(saved("CS 101 001", "65", tracked = true), saved("CS 201 001", "64", tracked = true), saved("MATH 120 002", "46", tracked = true),
                saved("BIO 110 001", "45"), saved("HIST 150 001", ""), saved("CS 999 001", schedules = "[\"Gone\"]")))
        // Worked bounds: 65 gives open, 64 and 46 give waitlist, and 45 gives closed. So, as far
        // as tested, open starts at 65 and closed at 45 or lower.
        for ((name, circle) in listOf("CS 101 001" to R.drawable.circle_open, "CS 201 001" to R.drawable.circle_waitlist,
                "MATH 120 002" to R.drawable.circle_waitlist, "BIO 110 001" to R.drawable.circle_closed)) {
            openDetail(name)
            assertEquals(name, drawable(circle), background(R.id.classDetail_instructorRating_tv))
        }
        // An empty rating hides the rating view altogether.
        openDetail("HIST 150 001")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.classDetail_instructorRating_tv).visibility)
        // A school without notifications shows no tracking row.
        torvalioPrefs.notifyIsSupported = false
        openDetail("CS 101 001")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.classDetail_trackClass_section).visibility)
        torvalioPrefs.notifyIsSupported = true

        // Three of three free tracked: a fourth opens the premium screen and stays untracked.
        openDetail("BIO 110 001")
        activity.findViewById<Switch>(R.id.switch_button).performClick()
        await { at() == R.id.purchase_premium_fragment }
        assertEquals(false, local()["BIO 110 001"]!!.isTracked)

        // Untracking is allowed at the limit, and then a fourth fits.
        openDetail("CS 201 001")
        activity.findViewById<Switch>(R.id.switch_button).performClick()
        await { !local()["CS 201 001"]!!.isTracked && !server("trackedClasses").contains("CS 201 001") }
        openDetail("BIO 110 001")
        activity.findViewById<Switch>(R.id.switch_button).performClick()
        await { local()["BIO 110 001"]!!.isTracked }
        assertEquals(R.id.class_detail_fragment, at())

        // A class whose only schedule is gone leaves for the saved classes.
        openDetail("CS 999 001", shown = false)
        await { at() == R.id.saved_class_list_fragment }

        // Back from the premium screen the detail's view is made anew; a class removed meanwhile leaves it once.
        openDetail("HIST 150 001")
        activity.findViewById<Switch>(R.id.switch_button).performClick()
        await { at() == R.id.purchase_premium_fragment }
        nav().popBackStack()
        await { at() == R.id.class_detail_fragment && text(R.id.classDetail_subjectNumberSection_tv) == "HIST 150 001" }
        val hist = local()["HIST 150 001"]!!
        io { torvalioDb.savedClassDao().delete(hist) }
        await { at() == R.id.saved_class_list_fragment }
    }

    @Test
    fun n11SchedulesSelectRenameDeleteNewAndViewOptions() {
        // CS 101 is in the current semester and Plan B, CS 201 only in Plan B, and BIO only in
        // Plan. Three schedules give the three rows the wait counts.
        start(listOf(saved("CS 101 001", schedules = "[\"$semester\",\"Plan B\"]"), saved("CS 201 001", schedules = "[\"Plan B\"]"),
                saved("BIO 110 001", schedules = "[\"Plan\"]")), schedules = listOf(semester, "Plan B", "Plan"))
        activity.findViewById<View>(R.id.multipleSchedulesClickArea).performClick()
        await { at() == R.id.multiple_schedules_fragment && activity.findViewById<RecyclerView>(R.id.multiple_schedules_recycler_view).childCount == 3 }
        // The current schedule's row is drawn in colorAccent.
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), row(R.id.multiple_schedules_recycler_view, semester).currentTextColor)

        // Select: Plan B becomes current.
        row(R.id.multiple_schedules_recycler_view, "Plan B").performClick()
        await { at() == R.id.saved_class_list_fragment }
        assertEquals("Plan B", torvalioPrefs.currentSchedule)

        // Delete "Plan": only its classes go, not those of Plan B, on the device and the stand-in.
        activity.findViewById<View>(R.id.multipleSchedulesClickArea).performClick()
        await { at() == R.id.multiple_schedules_fragment }
        // "Plan" is a prefix of "Plan B". Deleting it must remove only BIO, which is saved solely
        // to Plan, and keep CS 101 and CS 201 on both sides.
        scheduleOption("Plan", "Delete")
        await { schedules() == listOf("Plan B", semester).sorted() && !server("savedClasses").contains("BIO 110 001") }
        assertEquals(setOf("CS 101 001", "CS 201 001"), local().keys)
        assertTrue(server("savedClasses").contains("CS 201 001"))

        // Rename and New open the add-or-rename screen, with the name or empty.
        scheduleOption("Plan B", "Rename")
        await { at() == R.id.add_or_rename_schedule_fragment }
        assertEquals(listOf("Plan B", "Rename"), listOf(text(R.id.new_schedule_edit_text), text(R.id.createNewScheduleButton)))
        nav().popBackStack()
        settle()
        newSchedule()
        await { at() == R.id.add_or_rename_schedule_fragment }
        assertEquals(listOf("", "Create"), listOf(text(R.id.new_schedule_edit_text), text(R.id.createNewScheduleButton)))
        nav().popBackStack()
        settle()

        // View option: List is stored and the saved classes show again.
        row(R.id.class_view_options_recycler_view, "List").performClick()
        await { at() == R.id.saved_class_list_fragment }
        assertEquals("List", torvalioPrefs.currentViewOption)
    }

    @Test
    fun n12CreateAndRenameASchedule() {
        start(listOf(saved("CS 101 001", schedules = "[\"$semester\",\"Plan B\"]")), schedules = listOf(semester, "Plan B"))
        torvalioPrefs.currentSchedule = "Plan B"
        activity.findViewById<View>(R.id.multipleSchedulesClickArea).performClick()
        await { at() == R.id.multiple_schedules_fragment }
        newSchedule()
        await { at() == R.id.add_or_rename_schedule_fragment }
        // The name is typed with spaces on both sides but must appear as "Plan C" on the device
        // and the backend, so it is trimmed before saving.
        nameAndSubmit("  Plan C ")
        await { at() == R.id.multiple_schedules_fragment && schedules().contains("Plan C") }
        await { call("GET", "/native/schedules.php", "uuid" to uuid, "school" to "stateu").getJSONArray("schedules").toString().contains("Plan C") }

        scheduleOption("Plan B", "Rename")
        await { at() == R.id.add_or_rename_schedule_fragment }
        // Plan B is the current schedule, so renaming it must also move currentSchedule. It must
        // rewrite CS 101's schedulesSavedTo in place, keeping the order, on both sides.
        nameAndSubmit("Plan Z")
        await { at() == R.id.multiple_schedules_fragment && schedules() == listOf("Plan C", "Plan Z", semester).sorted() }
        assertEquals("Plan Z", torvalioPrefs.currentSchedule)
        await { local()["CS 101 001"]!!.schedulesSavedTo == "[\"$semester\",\"Plan Z\"]" && server("savedClasses").contains("Plan Z") }
    }

    @Test
    fun n12ANameInUseEmptyOrWithAQuoteIsRefusedAndTheScreenStays() {
        start(listOf(), schedules = listOf(semester, "Plan B"))
        activity.findViewById<View>(R.id.multipleSchedulesClickArea).performClick()
        await { at() == R.id.multiple_schedules_fragment }
        scheduleOption("Plan B", "Rename")
        await { at() == R.id.add_or_rename_schedule_fragment }
        for ((name, message) in listOf(semester to "You already have a schedule with this name",
                "Say \"hi\"" to "You can't save a schedule with a quote in the name", "   " to "You can't save a schedule with an empty name")) {
            nameAndSubmit(name)
            await { ShadowAlertDialog.getLatestAlertDialog() != null }
            assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message)
            ShadowAlertDialog.getLatestAlertDialog().dismiss()
            // Without reset, the next pass's wait would find this dismissed dialog at once.
            ShadowAlertDialog.reset()
            assertEquals(R.id.add_or_rename_schedule_fragment, at())
        }
        assertEquals(listOf("Plan B", semester).sorted(), schedules())
    }

    @Test
    fun n9TheListsBellAtTheFreeLimitOpensThePremiumScreen() {
        // Set before start so the saved classes appear in saved_classes_rv rows.
        torvalioPrefs.currentViewOption = "List"
        start(listOf("CS 101 001", "CS 201 001", "MATH 120 002").map { saved(it, tracked = true) } + saved("BIO 110 001"))
        val rv = activity.findViewById<RecyclerView>(R.id.saved_classes_rv)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.subject_number_section_tv)?.text == "BIO 110 001" }
        (row.findViewById<View>(R.id.saved_class_bell_icon).parent as View).performClick()
        await { at() == R.id.purchase_premium_fragment }
        assertEquals(false, local()["BIO 110 001"]!!.isTracked)
    }
}
