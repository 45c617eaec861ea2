/*
 * Exercises MainActivity's native screens end to end against a BackendServer started once for the
 * class. Helpers seed the server with call() and seed the device through torvalioPrefs and the
 * Room database. Each activity is built with Robolectric, and ScreenPrinter.idleUntil polls until
 * the screen reaches the expected state. Room work goes through io(), which hands it to the app's
 * IO thread and blocks the test for up to ten seconds. reset() runs before and after every test,
 * so prefs, tables, loading status, the purchase flag and the server's minimum version never leak
 * between tests.
 */
package com.torvalio.torvalio

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.torvalio.backend.BackendServer
import com.torvalio.torvalio.TorvalioApplication.Companion.torvalioDb
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.utils.TorvalioUtils
import com.torvalio.torvalio.utils.hasPurchasedCurrentSemester
import com.torvalio.torvalio.utils.runOnIoThread
import com.torvalio.torvalio.utils.smallSemester
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Room refuses the main thread: runs the block on the app's IO thread and waits for it. */
internal fun <T> io(block: () -> T): T {
    val done = CountDownLatch(1)
    var result: Result<T>? = null
    // The latch is counted down only after result is stored, so await returns once result holds
    // the block's value or its exception.
    runOnIoThread { result = runCatching(block); done.countDown() }
    // If ten seconds pass first, result is still null and the !! below throws. An exception from
    // the block is rethrown here on the test thread by getOrThrow.
    done.await(10, TimeUnit.SECONDS)
    return result!!.getOrThrow()
}

/** Calls the backend stand-in the app talks to. */
internal fun call(method: String, path: String, vararg params: Pair<String, String>): JSONObject {
    // Values are URL-encoded and keys are not; for example "uuid" to "a b" gives uuid=a+b.
    val query = params.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
    // GET carries the query in the URL, even an empty one, which leaves a trailing ?. Every other
    // method uses the bare path.
    val connection = URL(TorvalioApplication.baseUrl + path + if (method == "GET") "?$query" else "").openConnection() as HttpURLConnection
    // POST sends the same query as a form body instead.
    if (method == "POST") {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(query.toByteArray()) }
    }
    // Every reply is parsed as one JSON object, so a reply that is not JSON fails the test here.
    return JSONObject(connection.inputStream.bufferedReader().readText())
}

/** The native screens' jobs, run from MainActivity's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            System.setProperty("torvalio.baseUrl", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Computed once per test instance. Every seeded class, schedule and prefs value below uses it,
     * so the app and the test agree on the current semester.
     */
    private val semester = TorvalioUtils.guessSemester()
    /**
     * Builds a stateu section in the guessed semester, with a fixed number, title and rating. The
     * schedules argument is the JSON list of schedule names the class is saved to.
     */
    private val section = { name: String, days: String, start: String, end: String, schedules: String ->
        SavedClass(name, "1", "Title", days, start, end, subdomain = "stateu", semester = smallSemester(semester),
                instructorRating = "80", schedulesSavedTo = schedules)
    }

    /** The stand-in and the device start empty; replies of an earlier test are let in first. */
    @Before @After
    fun reset() {
        // A condition that never holds makes this idle the full 300, so replies meant for the
        // previous test land before the wipe rather than after it.
        ScreenPrinter.idleUntil(300) { false }
        resetPrefs()
        io { torvalioDb.clearAllTables() }
        TorvalioApplication.loadingStatus.clear()
        TorvalioApplication.hasPurchasedCurrentSemester = false
        // Set back to 1.0 because n17 raises it to 99.0.
        backend.setMinRequiredVersion("1.0")
    }

    /** A returning user at State U whose device knows its id, school and semester. */
    private fun returningUser(userData: String = "{}", schedules: List<String> = listOf(semester), classes: List<SavedClass> = listOf()): String {
        // The server is seeded before the prefs are set, so the uuid, schedules and classes
        // already exist there when the activity starts.
        val uuid = call("POST", "/shared/loginless/backend/getSetUserData.php", "school" to "stateu", "userDataJsonString" to userData,
                "userPhotoBitmap" to "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==").getString("uuid")
        call("POST", "/native/storeSchedules.php", "uuid" to uuid, "school" to "stateu", "schedules" to Gson().toJson(schedules))
        storeClasses(uuid, classes)
        // With uuid, school and semester set, the start is a returning one. n1 leaves them unset
        // and has to pick the school.
        torvalioPrefs.uuid = uuid
        torvalioPrefs.school = "stateu"
        torvalioPrefs.semester = semester
        torvalioPrefs.currentSchedule = semester
        return uuid
    }

    private fun storeClasses(uuid: String, classes: List<SavedClass>) =
            call("POST", "/native/storeSavedClasses.php", "uuid" to uuid, "school" to "stateu", "savedClasses" to Gson().toJson(classes))

    /**
     * Returns the server's subjectNumberSection values in the order the server lists them; callers
     * sort when order matters.
     */
    private fun serverClasses(uuid: String) = call("GET", "/native/savedClasses.php", "uuid" to uuid, "school" to "stateu")
            .getJSONArray("savedClasses").let { list -> (0 until list.length()).map { list.getJSONObject(it).getString("subjectNumberSection") } }

    /**
     * Reads the device's classes at stateu across all schedules, sorted, so a class saved only to
     * Plan B is counted too.
     */
    private fun localClasses() = io { torvalioDb.savedClassDao().getSavedClassesAtSchool("stateu") }.map { it.subjectNumberSection }.sorted()

    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun text(view: View?) = (view as? TextView)?.text?.toString()

    /** The saved classes the list shows, in order. */
    private fun listRows(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.saved_classes_rv).let { rv ->
        (0 until rv.childCount).mapNotNull { text(rv.getChildAt(it).findViewById(R.id.subject_number_section_tv)) }
    }

    /** A finger put down at (x, y) and moved ten times by (dx, dy), then lifted. */
    private fun drag(view: View, dx: Float, dy: Float, x: Float = view.width / 2f, y: Float = 10f) {
        val down = SystemClock.uptimeMillis()
        // Eleven events 10 ms apart: step 0 is DOWN and step 10 is UP. The finger ends 10·dx and
        // 10·dy from its start; for example dx = -width/12 moves it left by 10/12 of the width.
        for (step in 0..10) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Every event shares the one down time, so they form a single gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, action, x + step * dx, y + step * dy, 0))
        }
    }

    @Test
    fun n1FirstRunGetsAnIdAScheduleTheSchoolsDataAndRefreshesEvery15Seconds() {
        // Nothing is in the prefs, so this is a first run. The id, the first schedule and the
        // school list all come from the start itself.
        val activity = start().get()
        val schools = activity.findViewById<RecyclerView>(R.id.available_schools_rv)
        ScreenPrinter.idleUntil(10000) { torvalioPrefs.currentSchedule != null && torvalioPrefs.uuid != null && schools.childCount > 0 }
        val uuid = torvalioPrefs.uuid!!
        // The server's record for the new uuid holds the id the device shadow reports.
        assertEquals(DeviceIdShadow.DEVICE_ID, backend.user(uuid)!!["deviceID"])
        assertEquals(listOf(semester), io { torvalioDb.scheduleDao().getArrayOfAllSchedules() })
        assertEquals(semester, torvalioPrefs.currentSchedule)

        // The first run asks for a school; choosing one brings its data.
        (0 until schools.childCount).map { schools.getChildAt(it) }.first { text(it.findViewById(R.id.school_display_name_tv)) == "State U" }.performClick()
        // The school's sections arrive some time after the click, so the count is polled through
        // io rather than read once.
        ScreenPrinter.idleUntil(10000) { torvalioPrefs.semester != null && io { torvalioDb.classSectionDao().countOfSections() } == 5 }
        assertEquals(5, io { torvalioDb.classSectionDao().countOfSections() })
        assertEquals("stateu", backend.user(uuid)!!["school"])
        assertEquals(listOf("State U", semester, true), listOf(torvalioPrefs.schoolDisplayName, torvalioPrefs.semester, torvalioPrefs.notifyIsSupported))
        assertEquals("State U", activity.findViewById<NavigationView>(R.id.nvView).menu.findItem(R.id.choose_school_fragment).title)

        // What the user saves elsewhere arrives with the next 15 s refresh.
        storeClasses(uuid, listOf(section("CS 101 001", "MWF", "9:00am", "9:50am", "[\"$semester\"]")))
        // After half a second the device must still be empty, showing the save elsewhere is not
        // pushed on its own.
        ScreenPrinter.idleUntil(500) { false }
        assertEquals(listOf<String>(), localClasses())
        // Advances the main looper's clock by 15 s so the periodic refresh comes due, then polls
        // until it has written the class.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        ScreenPrinter.idleUntil(5000) { localClasses().isNotEmpty() }
        assertEquals(listOf("CS 101 001"), localClasses())
    }

    @Test
    fun n2DrawerShowsTheUserTheSchoolAndPremiumAndOpensItsItems() {
        // The premium entry is keyed by the short form of the guessed semester, and the test
        // expects it to show as purchased for the current semester.
        val uuid = returningUser("{\"username\":\"Ada\",\"major\":\"Computer Science\",\"premium\":[{\"${smallSemester(semester)}\":\"purchase\"}]}")
        val activity = start().get()
        val drawer = activity.findViewById<NavigationView>(R.id.nvView)
        val header = drawer.getHeaderView(0)
        val title = { id: Int -> drawer.menu.findItem(id).title.toString() }
        // The drawer fills in after the start, so the school title and the premium icon are polled
        // for.
        ScreenPrinter.idleUntil(10000) { title(R.id.choose_school_fragment) == "State U" && drawer.menu.findItem(R.id.premium_purchased_icon).isVisible }
        // The photo counts as loaded once the view holds a RoundedBitmapDrawable.
        ScreenPrinter.idleUntil(5000) { header.findViewById<ImageView>(R.id.userPhoto).drawable is RoundedBitmapDrawable }
        // The header shows only the last six characters of the uuid.
        assertEquals("User ID: " + uuid.takeLast(6), text(header.findViewById(R.id.userID)))
        assertEquals("Ada", text(header.findViewById(R.id.user_name)))
        assertEquals(listOf("State U", "Computer Science"), listOf(title(R.id.choose_school_fragment), title(R.id.choose_major_fragment)))
        assertTrue(activity.findViewById<ImageView>(R.id.frontPageUserPhoto).drawable is RoundedBitmapDrawable)

        // The premium row: purchased, then not purchased, then a school without notifications.
        val premiumRow = { listOf(R.id.purchase_premium_fragment, R.id.premium_purchased_icon).map { drawer.menu.findItem(it).isVisible } }
        // Each list reads as the purchase entry's visibility, then the purchased icon's.
        assertEquals(listOf(false, true), premiumRow())
        hasPurchasedCurrentSemester(false)
        assertEquals(listOf(true, false), premiumRow())
        // Without notification support, neither entry shows, whatever the purchase state.
        torvalioPrefs.notifyIsSupported = false
        assertEquals(listOf(false, false), premiumRow())

        activity.findViewById<View>(R.id.frontPageUserPhoto).performClick()
        drawer.menu.performIdentifierAction(R.id.choose_major_fragment, 0)
        // Lets the navigation from the drawer item finish before the destination is read.
        ScreenPrinter.idleUntil(1000) { false }
        assertEquals(R.id.choose_major_fragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun n9SavedClassesOfTheCurrentScheduleInListAndCalendar() {
        // CS 101 is saved to both schedules, BIO 110 only to the semester and CS 201 only to Plan
        // B, so each schedule shows a different set.
        val inPlanB = section("CS 201 001", "TuTh", "11:00am", "12:15pm", "[\"Plan B\"]")
        val uuid = returningUser(schedules = listOf(semester, "Plan B"), classes = listOf(
                section("CS 101 001", "MWF", "9:00am", "9:50am", "[\"$semester\",\"Plan B\"]"),
                section("BIO 110 001", "M", "9:30am", "10:45am", "[\"$semester\"]"), inPlanB))

        // Day, then 3 Day: Monday's overlapping blocks sit side by side, placed by their times.
        torvalioPrefs.currentViewOption = "Day"
        val controller = start()
        // Looked up afresh on each call because recreate() replaces the activity and its views.
        val monday = { controller.get().findViewById<RecyclerView>(R.id.timeline_recycler_view).getChildAt(0)?.findViewById<TimelineLayout>(R.id.timelineInTheRow) }
        var dayWidth = 0
        for (option in listOf("Day", "3 Day")) {
            torvalioPrefs.currentViewOption = option
            // 3 Day is applied by recreating the activity after the option changes.
            if (option == "3 Day") controller.recreate()
            // A width above 0 on the second block shows that the layout pass has placed both
            // overlapping blocks.
            ScreenPrinter.idleUntil(10000) { monday()?.childCount == 2 && monday()!!.getChildAt(1).width > 0 }
            val timeline = monday()!!
            // Sorting by title and reversing gives CS first and BIO second.
            val (cs, bio) = (0..1).map { timeline.getChildAt(it) }.sortedBy { text(it.findViewById(R.id.calendar_event_title)) }.reversed()
            // The column's height is taken as 870 minutes. At a height of 870 px one minute is 1
            // px, so CS at 9:00 sits at 60 + 10 = 70 and BIO at 9:30 at 90 + 10 = 100.
            val minute = timeline.height / 870f
            // CS (9:00–9:50) and BIO (9:30–10:45) overlap, so each takes half the width. One sits
            // at left 0 and the other at the middle, in either order.
            assertEquals(listOf(setOf(0, timeline.width / 2), timeline.width / 2), listOf(setOf(cs.left, bio.left), cs.width))
            // Each term is truncated to whole pixels on its own before adding, so the expected
            // tops match pixel for pixel.
            assertEquals(listOf((60 * minute).toInt() + (10 * minute).toInt(), (90 * minute).toInt() + (10 * minute).toInt()), listOf(cs.top, bio.top))
            // The 3 Day column must be a third of the Day column's width, with integer division.
            if (option == "Day") dayWidth = timeline.width else assertEquals(dayWidth / 3, timeline.width)
            // The calendar is as tall as its day columns, and the 9 o'clock label is level with 9:00.
            val nine = controller.get().findViewById<TimelineHoursLayout>(R.id.timeline_hours_layout).getChildAt(1)
            assertEquals(timeline.height, controller.get().findViewById<View>(R.id.timeline_recycler_view).height)
            // Child 1 is the label compared with 9:00. Its vertical centre must lie within 2 px of
            // the CS block's top.
            assertEquals(cs.top.toFloat(), nine.top + nine.height / 2f, 2f)
        }

        // The floating note shows in the calendar until dismissed.
        val note = { controller.get().findViewById<View>(R.id.floating_note) }
        assertEquals(View.VISIBLE, note().visibility)
        assertEquals("Want premium for free? Refer 3 friends.", text(controller.get().findViewById(R.id.floating_note_text_view)))
        controller.get().findViewById<View>(R.id.floating_note_dismiss_button).performClick()
        // Gives the dismissal 200 to take effect before the visibility is read.
        ScreenPrinter.idleUntil(200) { false }
        assertEquals(View.GONE, note().visibility)
        // Coming back to the app lays the 15 hour labels out afresh, not beside the earlier ones.
        controller.pause().resume()
        assertEquals(15, controller.get().findViewById<TimelineHoursLayout>(R.id.timeline_hours_layout).childCount)
        // The dismissal must also survive a recreate.
        controller.recreate()
        ScreenPrinter.idleUntil(1000) { false }
        assertEquals(View.GONE, note().visibility)

        // The list shows the current schedule's classes only.
        torvalioPrefs.currentViewOption = "List"
        controller.recreate()
        val activity = controller.get()
        // Only classes saved to the current semester are listed, so CS 201 stays out and the rows
        // read BIO then CS.
        ScreenPrinter.idleUntil(5000) { listRows(activity).size == 2 }
        assertEquals(listOf("BIO 110 001", "CS 101 001"), listRows(activity))

        // Swiping a row away deletes it on the device and on the server.
        val rv = activity.findViewById<RecyclerView>(R.id.saved_classes_rv)
        val row = rv.getChildAt(0)
        // Starts 10 px in from the right edge at the first row's vertical centre and moves left by
        // 10/12 of the width, which deletes BIO 110.
        drag(rv, -rv.width / 12f, 0f, rv.width - 10f, row.top + row.height / 2f)
        ScreenPrinter.idleUntil(5000) {
            // Each poll advances the main looper 100 ms so the swipe can run its course.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            localClasses().size == 2
        }
        // BIO 110 is gone, and CS 201, saved only to Plan B, is untouched.
        assertEquals(listOf("CS 101 001", "CS 201 001"), localClasses())
        ScreenPrinter.idleUntil(5000) { serverClasses(uuid).size == 2 }
        // serverClasses keeps the server's order, hence the sort.
        assertEquals(listOf("CS 101 001", "CS 201 001"), serverClasses(uuid).sorted())
        ScreenPrinter.idleUntil(5000) { listRows(activity) == listOf("CS 101 001") }
        assertEquals(listOf("CS 101 001"), listRows(activity))

        // Pulling down fetches what was saved elsewhere. Robolectric draws no frames, so the
        // spinner's animation, whose end calls the refresh listener, is ended here by that call.
        storeClasses(uuid, listOf(section("MATH 120 002", "MWF", "1:00pm", "1:50pm", "[\"$semester\"]"), inPlanB))
        // The server's list now replaces CS 101 with MATH 120 and keeps the Plan B class.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // Ten 60 px steps down from y 10 pull the layout far enough to start the spinner.
        drag(refresh, 0f, 60f)
        assertTrue(refresh.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        ScreenPrinter.idleUntil(5000) { listRows(activity) == listOf("MATH 120 002") && !refresh.isRefreshing }
        assertEquals(listOf("MATH 120 002"), listRows(activity))

        // Empty states: a schedule without classes, and tracked classes when none are tracked.
        val empty = { listOf(R.id.saved_classes_empty_semester_tv, R.id.saved_classes_empty_hint_tv).map { text(activity.findViewById(it)) } }
        // The schedule is changed through the prefs alone; the list follows without a recreate.
        torvalioPrefs.currentSchedule = "Plan B"
        ScreenPrinter.idleUntil(5000) { listRows(activity) == listOf("CS 201 001") }
        // Plan C has no classes, so the empty block shows.
        torvalioPrefs.currentSchedule = "Plan C"
        ScreenPrinter.idleUntil(5000) { activity.findViewById<View>(R.id.saved_classes_empty_ll).visibility == View.VISIBLE }
        assertEquals(listOf("You have no saved classes for $semester", "Tap the add button to add a class"), empty())
        // onlyTrackedClasses is a schedule name with its own empty texts.
        torvalioPrefs.currentSchedule = "onlyTrackedClasses"
        ScreenPrinter.idleUntil(5000) { empty()[0] == "You are not tracking any classes" }
        assertEquals(listOf("You are not tracking any classes", "To track a class, click on the bell icon"), empty())

        // The add button checks first: with no network it only says so.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the network removed, the add button must refuse before any navigation.
        shadowOf(cm).setActiveNetworkInfo(null)
        activity.findViewById<View>(R.id.add_class_fab).performClick()
        assertEquals("Error: No network connection", ShadowToast.getTextOfLatestToast())
        // The list is still the current destination, so no navigation happened.
        assertEquals(R.id.saved_class_list_fragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun n17ARequiredVersionAboveTheAppsOpensTheUpdateScreen() {
        // 99.0 is above the 3.2.21 the screen reports, so the update screen must come up.
        backend.setMinRequiredVersion("99.0")
        returningUser()
        val activity = start().get()
        // The screen is a fragment tagged versionChecker; once its view exists, it has been shown.
        ScreenPrinter.idleUntil(10000) { activity.supportFragmentManager.findFragmentByTag("versionChecker")?.view != null }
        val screen = activity.supportFragmentManager.findFragmentByTag("versionChecker")!!.requireView()
        assertEquals(listOf("Required Version: 99.0", "Current Version: 3.2.21"),
                listOf(R.id.requiredMinimumVersion, R.id.currentVersion).map { text(screen.findViewById(it)) })
        assertEquals("This version of Torvalio is no longer supported. Please update to continue.", text(screen.findViewById(R.id.noteToDisplay)))

        // The update button must open the market link for this app, aimed at the Play Store
        // package.
        screen.findViewById<View>(R.id.updateAppBtn).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("market://details?id=com.torvalio.torvalio", "com.android.vending"), listOf(intent.dataString, intent.`package`))
    }
}
