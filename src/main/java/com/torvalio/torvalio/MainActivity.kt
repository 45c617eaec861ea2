/*
 * Hosts the navigation graph and side drawer, and keeps the drawer in step with user state in
 * torvalioPrefs. With no stored uuid, onCreate asks for a new user id and, on an IO thread,
 * generates schedules if the database holds none. Each resume pings for user data, refreshes, and
 * redraws the drawer from local prefs. While resumed, a preference listener maps changed keys to
 * one drawer update each; it is registered in onResume and unregistered in onPause. onStart opens
 * the Branch session for first-session and referral tracking. onBackPressed special-cases school
 * choice, notification-opened class details and the home list.
 */
package com.torvalio.torvalio

import android.app.backup.BackupManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import com.torvalio.torvalio.utils.TorvalioUtils
import com.torvalio.torvalio.utils.autogenerateSchedules
import com.torvalio.torvalio.utils.checkMinimumRequiredVersion
import com.torvalio.torvalio.utils.extraLongToast
import com.torvalio.torvalio.utils.getFrequentlyAskedQuestions
import com.torvalio.torvalio.utils.hideKeyboard
import com.torvalio.torvalio.utils.kickOffFrequentRefreshFunctions
import com.torvalio.torvalio.utils.logReferralAction
import com.torvalio.torvalio.utils.getUserData
import com.torvalio.torvalio.utils.refresh
import com.torvalio.torvalio.utils.runOnIoThread
import com.torvalio.torvalio.utils.smallSemester
import com.google.android.material.navigation.NavigationView
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

private const val LOG_TAG = "MainActivity"

class MainActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set only in onCreate when no uuid is stored; onResume reads it to call refresh with two
     * extra flags instead of the default form.
     */
    var firstTimeGettingUUID = false

    /**
     * Set when a push notification opened the class detail screen; onBackPressed reads it to go to
     * the list or calendar view instead of popping the stack, and then clears it.
     */
    var notificationOpenedClassDetailView = false

    var TAG = "Branch_Debugging"

    /**
     * Both are assigned in onCreate, before onResume registers the preference listener, so the
     * update methods that use them can rely on them being set.
     */
    private lateinit var nvViewMA: NavigationView
    private lateinit var nvViewHeaderLayoutMA: View

    /**
     * Each key maps to a single drawer update; the photo key is ignored while the stored photo
     * string is null, and a change to currentSchedule does nothing.
     */
    private val sharedPreferencesListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (key == "uuid") {
                updateUserIDInNavMenu()
            } else if (key == "school.displayName") {
                updateSchoolRowInNavMenu()
            } else if (key == "userDataJsonString") {
                updateUserNameAndMajor()
            } else if (key == "userPhotoBitmap" && torvalioPrefs.userPhotoBitmapString != null) {
                loadUserPhotoIntoUIFromPrefs()
            } else if (key == "premiumStatusHasChanged" || key == "notifyIsSupported") {
                updatePremiumPurchaseRowInNavMenu()
            } else if (key == "currentSchedule") {
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Assigned before the helper calls below, so the global context is already set when they
        // run.
        TorvalioApplication.globalContext = applicationContext

        // check if is the first ever launch, for example if upon downloading the app we call this class
        if (torvalioPrefs.uuid == null) {
            firstTimeGettingUUID = true

            Log.d("getSetUserData", "Calling getUserData to get new UUID during first run of the new app")
            // Passing null as the user id asks for a new uuid, with schedule refresh turned off;
            // on success, BackupManager is told that backed-up data changed so the new uuid gets
            // backed up.
            getUserData(null, torvalioPrefs.deviceToken, TorvalioApplication.deviceIdName, schoolSubdomain = torvalioPrefs.schoolSubdomain, shouldRefreshSchedules = false, onSuccess = {
                Log.d("backUpServices", "Triggering back up of UUID")
                BackupManager.dataChanged("com.torvalio.torvalio")
            })


            // The schedule count is read off the main thread; with zero schedules, schedules are
            // generated for the guessed semester.
            runOnIoThread {
                // check if user has any schedules, if not we automatically generate first one
                if (TorvalioApplication.torvalioDb.scheduleDao()
                        .getArrayOfAllSchedules().size == 0
                    ) {
                    autogenerateSchedules(TorvalioUtils.guessSemester())
                }
            }
        }

        kickOffFrequentRefreshFunctions()

        getFrequentlyAskedQuestions(applicationContext)

        setupOnClickListenerForMenuIcons()

        nvViewMA = findViewById(R.id.nvView)

        nvViewHeaderLayoutMA = nvViewMA.getHeaderView(0)

        nvViewMA.setNavigationItemSelectedListener(this)

        // The NavHostFragment is created in code and made the primary navigation fragment, so back
        // presses are dispatched to it and findNavController(R.id.nav_host_fragment) reaches its
        // controller.
        val navHostFragment = NavHostFragment.create(R.navigation.nav_graph)

        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()

        setSupportActionBar(findViewById<Toolbar>(R.id.torvalio_toolbar))

        // The toolbar serves as the action bar but shows no title.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val softwareBackButton = findViewById<ConstraintLayout>(R.id.container_software_back_button)

        // An on-screen back button that takes the same path as system back, after hiding the
        // keyboard.
        softwareBackButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Hide keyboard if it's still showing
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

                onBackPressed()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "On start called")

        val branch = Branch.getInstance()

        // Branch init
        branch.initSession(object : Branch.BranchReferralInitListener {
            // On success, the parameters decide three things: whether this is the first session,
            // the Branch identity for a known uuid, and whether a referral is logged.
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                if (error == null) {
                    Log.d("BRANCH SDK", referringParams.toString())

                    val firstSession = referringParams!!.getBoolean("+is_first_session")

                    // if its the first app session, we set shared pref to true so next time user opens the app
                    // and branch sends pref as false it knows its not the first session
                    if (firstSession) {
                        // The preference is only ever set true in this method, never reset to
                        // false.
                        torvalioPrefs.isFirstSession = true
                    }

                    // Only a user with a stored uuid gets a Branch identity and can log a
                    // referral; without one, both are skipped for this session start.
                    if (torvalioPrefs.uuid != null) {
                        branch.setIdentity(torvalioPrefs.uuid!!);

                        torvalioPrefs.branchIdentityHasBeenSet = true

                        // referringParams carry the referrer's uuid and school, used to log referrals
                        if (referringParams.has("uuid") && referringParams.has("schoolSubdomain")) {
                            //we have to check the referring params exists otherwise app crashes if uuid and/or school is null
                            val schoolSubdomain = referringParams.getString("schoolSubdomain")

                            // only log the referral on the first session when the referrer's school is set
                            if (firstSession && schoolSubdomain != "schoolNotSet") {
                                logReferralAction(
                                    torvalioPrefs.uuid!!,
                                    referringParams.getString("uuid"),
                                    schoolSubdomain, "firstAppInstall"
                                )
                            }
                        }
                    }

                } else {
                    Log.e("BRANCH SDK", error.message)
                }
            }
        }, this.intent.data, this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets onStart's initSession and onResume's notification
        // handling read the newest data and extras rather than those of the launching intent.
        this.intent = intent
    }

    override fun onResume() {
        // The minimum version check runs before super.onResume, on every resume.
        checkMinimumRequiredVersion(supportFragmentManager, this)

        super.onResume()

        TorvalioApplication.applicationInBackground = false

        // Listens for SharedPref changes.
        torvalioPrefs.prefs.registerOnSharedPreferenceChangeListener(sharedPreferencesListener)

        // Listen for new push notifications
        if (intent.extras != null)
            // Only an intent carrying extras is checked for a notification's class id.
            handlePushNotificationIfNeeded()

        if (torvalioPrefs.uuid != null) {
            // increases the pinged count and refreshes the user data
            Log.d(
                "getSetUserData",
                "Calling getUserData with deviceID to increase the pinged count and refresh the user data, with UUID: " + torvalioPrefs.uuid
            )
            // Each resume with a known uuid re-fetches user data and adds a marker to the shared
            // loadingStatus list.
            getUserData(
                torvalioPrefs.uuid!!, torvalioPrefs.deviceToken,
                TorvalioApplication.deviceIdName
            )
            TorvalioApplication.loadingStatus.add("getUserSchedulesFirstLoad")
        }

        // Immediately after a uuid is first obtained, refresh is called with two extra flags;
        // otherwise the default form is used.
        if (firstTimeGettingUUID) {
            refresh(torvalioPrefs.schoolSubdomain, false, true)
        } else {
            refresh(torvalioPrefs.schoolSubdomain)
        }

        // Redraws the drawer from stored prefs, covering any changes made while the listener was
        // unregistered.
        loadLocalDataIntoUserDataUI()

        if (!TorvalioApplication.hasNetworkConnection()) {
            extraLongToast(
                resources.getString(R.string.network_connection_toast)
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // Hide keyboard if it's still showing
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

        // While paused, preference changes are not reflected in the drawer until
        // loadLocalDataIntoUserDataUI runs on the next resume.
        torvalioPrefs.prefs.unregisterOnSharedPreferenceChangeListener(sharedPreferencesListener)

        TorvalioApplication.applicationInBackground = true
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment).navigateUp()
    }

    override fun onBackPressed() {
        // By De Morgan, this is true only when no school subdomain is stored and the current
        // destination is the choose-school screen; back is then swallowed so the user must pick a
        // school.
        val autogenerateScheduleDialogIsShowingAndUserNeedsToChooseSchool = !(torvalioPrefs.schoolSubdomain != null || (findNavController(
            R.id.nav_host_fragment
        ).currentDestination == null || findNavController(R.id.nav_host_fragment).currentDestination!!.id != R.id.choose_school_fragment))

        if (autogenerateScheduleDialogIsShowingAndUserNeedsToChooseSchool) {
            return
        }

        // True only when the class detail screen is showing and a notification opened it.
        val returningFromNotificationOpenedClassDetail = findNavController(R.id.nav_host_fragment).currentDestination != null && findNavController(
            R.id.nav_host_fragment
        ).currentDestination!!.id == R.id.class_detail_fragment && this.notificationOpenedClassDetailView

        if (returningFromNotificationOpenedClassDetail) {
            this.notificationOpenedClassDetailView = false

            // A currentViewOption of "List" returns to the saved class list; any other value,
            // including null, returns to the calendar view.
            if (torvalioPrefs.currentViewOption == "List") {
                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.back_to_saved_classes_from_class_detail_action)
            } else {
                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.back_to_calendar_view_from_class_detail_action)
            }
            return

        } else if (findNavController(R.id.nav_host_fragment).currentDestination != null && findNavController(
                R.id.nav_host_fragment
            ).currentDestination!!.id == R.id.saved_class_list_fragment
        ) {

            // Open up launcher if on home fragment
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(startMain)
            finish()

        }

        /* This call helps give the app a backstack, but will not navigate to any
        intents when the top level fragments are pressed. */
        super.onBackPressed()
    }

    /***** USER DATA **** */
    fun loadLocalDataIntoUserDataUI() {
        // Runs all five drawer updates in turn; the four other than the premium row leave their
        // views unchanged when their stored value is null.
        updateSchoolRowInNavMenu()
        updateUserIDInNavMenu()
        updatePremiumPurchaseRowInNavMenu()
        loadUserPhotoIntoUIFromPrefs()
        updateUserNameAndMajor()
    }

    fun updatePremiumPurchaseRowInNavMenu() {
        // Three states: when notifications are unsupported, both rows are hidden; when the current
        // semester is purchased, only the purchased icon shows; otherwise only the purchase row
        // shows.
        if (!torvalioPrefs.notifyIsSupported) {
            nvViewMA.menu.findItem(R.id.purchase_premium_fragment).setVisible(false)
            nvViewMA.menu.findItem(R.id.premium_purchased_icon).setVisible(false)
        } else if (TorvalioApplication.hasPurchasedCurrentSemester) {
            nvViewMA.menu.findItem(R.id.purchase_premium_fragment).setVisible(false)
            nvViewMA.menu.findItem(R.id.premium_purchased_icon).setVisible(true)
        } else {
            nvViewMA.menu.findItem(R.id.purchase_premium_fragment).setVisible(true)
            nvViewMA.menu.findItem(R.id.premium_purchased_icon).setVisible(false)
        }
    }

    fun updateUserIDInNavMenu() {
        val userIDTV = nvViewHeaderLayoutMA.findViewById<TextView>(R.id.userID)
        if (torvalioPrefs.uuid != null) {
            // Only the last six characters are shown; a uuid shorter than six characters is shown
            // whole.
            userIDTV.text =
                "User ID: " + torvalioPrefs.uuid!!.takeLast(6)
        }
    }

    fun updateSchoolRowInNavMenu() {
        if (torvalioPrefs.schoolDisplayName != null) {
            nvViewMA.menu.findItem(R.id.choose_school_fragment)
                .title = torvalioPrefs.schoolDisplayName
        }
    }

    fun updateUserNameAndMajor() {
        if (torvalioPrefs.userDataJsonString != null) {
            // The stored JSON is parsed on each call; the name and major are each set only when
            // their key is present, otherwise the previous text stays.
            val userData = JSONObject(torvalioPrefs.userDataJsonString)

            if (userData.has("username")) {
                val userNameTV = nvViewHeaderLayoutMA.findViewById<TextView>(R.id.user_name)
                userNameTV.text = userData.getString("username")
            }

            if (userData.has("major")) {
                nvViewMA.menu.findItem(R.id.choose_major_fragment).title =
                    userData.getString("major")
            }
        }
    }

    fun loadUserPhotoIntoUIFromPrefs() {
        if (torvalioPrefs.userPhotoBitmapString != null) {
            // User Photo
            val imageBytes: ByteArray = Base64.decode(
                torvalioPrefs.userPhotoBitmapString,
                Base64.DEFAULT
            )
            val bitmap = BitmapFactory.decodeByteArray(
                imageBytes, 0, imageBytes.size
            )
            val circularUserImageDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
            circularUserImageDrawable.isCircular = true
            circularUserImageDrawable.setAntiAlias(true)

            val userPhotoIVMA = nvViewHeaderLayoutMA.findViewById<ImageView>(R.id.userPhoto)
            userPhotoIVMA.setImageDrawable(circularUserImageDrawable)
            findViewById<ImageView>(R.id.frontPageUserPhoto).setImageDrawable(circularUserImageDrawable)

            val userPhotoIVHomePage = findViewById<ImageView>(R.id.frontPageUserPhoto)
            // Once a photo exists, the front-page photo is shown and its progress bar is removed.
            userPhotoIVHomePage.visibility = View.VISIBLE
            val userPhotoProgressBar = findViewById<ProgressBar>(R.id.userPhotoProgressBar)
            userPhotoProgressBar.visibility = View.GONE
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // The drawer closes before navigating; items with no matching destination fall back to
        // onOptionsItemSelected.
        drawer.closeDrawer(Gravity.LEFT)

        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }


    /**
     * function that handles intent extras.
     * extra values are set when a user clicks on a push notification
     * basically clicking on the notification we send them opens the app and
     * this function is called to handle any extras we push to the phone
     */
    private fun handlePushNotificationIfNeeded() {
        // Only a notification carrying this extra leads to navigation; the bundle also carries the
        // short form of the stored semester.
        val subjectNumberSectionFromNotification = intent.getStringExtra("subjectNumberSectionFromNotification")
        if (subjectNumberSectionFromNotification != null) {
            val bundle = Bundle()
            bundle.putString("subjectNumberSection", subjectNumberSectionFromNotification)
            bundle.putString("semester", smallSemester(torvalioPrefs.semester))
            try {
                // Set before navigating, so onBackPressed treats the class detail screen as
                // notification-opened.
                notificationOpenedClassDetailView = true

                // The action is chosen by view option, like onBackPressed: "List" starts from the
                // list view, and anything else starts from the calendar view.
                if (torvalioPrefs.currentViewOption == "List") {
                    findNavController(R.id.nav_host_fragment)
                        .navigate(R.id.class_detail_action_from_list_view, bundle)
                } else {
                    findNavController(R.id.nav_host_fragment)
                        .navigate(R.id.class_detail_action_from_calendar_view, bundle)
                }

            } catch (e: IllegalArgumentException) {
                // navigate throws IllegalArgumentException when the action is not valid from the
                // current destination; the fallback navigates straight to the destination id, and
                // a second failure is only logged.
                Log.d(
                    LOG_TAG,
                    "Failed to navigate to class detail view when user clicked notification (with animation). Attempting without animation."
                )
                try {
                    findNavController(R.id.nav_host_fragment)
                        .navigate(R.id.class_detail_fragment, bundle)
                } catch (e: IllegalArgumentException) {
                    Log.d(
                        LOG_TAG,
                        "Failed to navigate to class detail view when user clicked notification"
                    )
                }
            }
        }
    }

    private fun setupOnClickListenerForMenuIcons() {
        // Tapping the front-page photo hides the keyboard and opens the drawer from the left.
        findViewById<ImageView>(R.id.frontPageUserPhoto).setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View) {
                hideKeyboard(this@MainActivity)
                val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
                drawer.openDrawer(Gravity.LEFT)
            }
        })

        findViewById<ConstraintLayout>(R.id.multipleSchedulesClickArea).setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View) {
                hideKeyboard(this@MainActivity)
                // The schedules area hides the keyboard and navigates to the multiple schedules
                // screen.
                findNavController(R.id.nav_host_fragment).navigate(R.id.multiple_schedules_from_main)
            }
        })

    }
}
