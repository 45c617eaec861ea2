/*
 * Drives MainActivity's year, class-search, referral and premium-purchase screens for a State U
 * user against the backend from WithBackend. Each test stores a uuid and school in torvalioPrefs,
 * builds the activity, waits for the semester and user JSON to be stored, then navigates to one
 * destination. Rows are found by searching a RecyclerView's laid-out children for a text. settle()
 * runs the main looper so bindings and layouts catch up before the assertions. The @Before step
 * clears the premium flag and all prefs, so no test sees another test's purchase or stored data.
 */
package com.torvalio.torvalio

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.httpPost
import com.torvalio.torvalio.utils.getValueFromUserJsonString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** N6, N7, N14 and N15 in MainActivity, for a user at State U, against the backend and billing stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PremiumReferralAndSearchTest : WithBackend() {
    lateinit var activity: MainActivity

    @Before
    fun notPremium() {
        // Read and written through the class name, so the flag outlives a single test's
        // application unless it is reset here.
        TorvalioApplication.hasPurchasedCurrentSemester = false
        resetPrefs()
    }

    /** Lets frames run: bindings rebind and lists lay out their rows. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Starts the native screens for [uuid] at State U and, once its semester and user data are stored, opens [destination]. */
    private fun startAt(destination: Int, uuid: String = newUser("stateu")) {
        torvalioPrefs.uuid = uuid
        torvalioPrefs.school = "stateu"
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // await polls until the start-up calls have stored both values. Navigating before that
        // would open the destination without them.
        await { torvalioPrefs.semester != null && torvalioPrefs.userDataJsonString != null }
        activity.findNavController(R.id.nav_host_fragment).navigate(destination)
        settle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The row of [list] that shows [label]. */
    private fun row(list: Int, label: String): View {
        val rows = activity.findViewById<RecyclerView>(list)
        // Only children that are laid out are searched, so the list must be settled first. first
        // throws NoSuchElementException when no row shows the label.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { label in texts(it) }
    }

    /**
     * Collects texts depth-first in child order. EditText counts as a TextView, and other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun choosingAYearStoresItLocallyAndOnTheServer() {
        startAt(R.id.choose_year_fragment)
        row(R.id.years_rv, "Junior").performClick()
        assertEquals("Junior", getValueFromUserJsonString("year"))
        // The local JSON is checked at once, while the server's copy is polled until the year
        // appears in its stored user JSON.
        await { backend.user(torvalioPrefs.uuid!!)!!["userDataJsonString"]!!.contains("\"year\":\"Junior\"") }
    }

    @Test
    fun tappingARecentSearchSearchesForItAgain() {
        // Stored as a JSON array before the activity starts, so the recent-searches list has both
        // entries to show.
        torvalioPrefs.recentSearches = """["bio","calculus"]"""
        startAt(R.id.choose_class_fragment)
        val search = activity.findViewById<EditText>(R.id.class_search_et)
        // The tap on the search field is what brings up the recent-searches overlay whose row is
        // tapped next.
        search.performClick()
        settle()
        row(R.id.recent_searches_view, "calculus").performClick()
        settle()
        assertEquals("calculus", search.text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.recent_searches_overlay).visibility)
    }

    @Test
    fun referralCreditsComeFromReferredUsersWhoSavedAClassAndRedeemPremium() {
        val referrer = newUser("stateu")
        // Each action comes from a different new user referred by the same uuid. Three are
        // savedClass and one is firstAppInstall, and the screen below is expected to count 3.
        for (action in listOf("savedClass", "savedClass", "firstAppInstall", "savedClass")) {
            (backend.baseUrl() + "/native/logReferral.php").httpPost(listOf("uuid" to newUser("stateu"),
                "referringUUID" to referrer, "school" to "stateu", "action" to action)).responseString()
        }
        startAt(R.id.referral_fragment, referrer)
        await { text(R.id.referred_friends_tv) == "You've referred 3 friends so far" }
        // Branch's service is out of reach: the link stays the placeholder
        assertEquals("Generating link...", text(R.id.link_tv))

        // The user leaves before the server's answer, which still gives premium.
        activity.findViewById<View>(R.id.enabled_redeem_button).performClick()
        // Popping and then executing the pending transactions removes the referral screen before
        // the redeem reply can arrive. The flag and toast checked next therefore come without that
        // fragment being shown.
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.executePendingTransactions()
        await { TorvalioApplication.hasPurchasedCurrentSemester }
        assertEquals("Congrats! You now have premium for the semester!", ShadowToast.getTextOfLatestToast())
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.referral_fragment)
        // Reopened after the redeem, the screen counts 0 referred friends.
        await { text(R.id.referred_friends_tv) == "You've referred 0 friends so far" }
    }

    @Test
    fun purchasePremiumShowsThePriceAndTheBillingFlowLeavesTheUserUnpaid() {
        startAt(R.id.purchase_premium_fragment)
        // Polls until the button shows the price.
        await { text(R.id.purchase_premium_btn) == "$1.99" }
        activity.findViewById<View>(R.id.purchase_premium_btn).performClick()
        assertEquals("The Google Play Billing Service is not supported. Please try updating Google Play.", ShadowToast.getTextOfLatestToast())
        settle()
        // After the failed billing flow the premium flag stays false and the button still shows
        // the price.
        assertFalse(TorvalioApplication.hasPurchasedCurrentSemester)
        assertEquals("$1.99", text(R.id.purchase_premium_btn))
    }
}
