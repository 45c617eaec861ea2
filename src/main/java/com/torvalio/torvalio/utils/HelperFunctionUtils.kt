package com.torvalio.torvalio.utils

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.SkuDetailsParams
import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.TorvalioApplication.Companion.torvalioDb
import com.torvalio.torvalio.R
import com.torvalio.torvalio.SavedClassNaturalOrderComparator
import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.data.dataclasses.Schedule
import com.torvalio.torvalio.data.dataclasses.School
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import java.io.BufferedReader
import java.io.File
import java.lang.reflect.Type
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

private const val LOG_TAG = "HelperFunctionUtils"

/**
 * Shows a toast multiple times in a row so it stays on screen longer.
 *
 * @param message The message to display
 * @param baseLength The toast length for each display (Toast.LENGTH_LONG/SHORT)
 * @param multiplier Number of times to show the toast
 */
fun extraLongToast(message: String, baseLength: Int = Toast.LENGTH_LONG, multiplier: Int = 2) {
    // Each repeat shows after the previous toast ends. A zero or negative multiplier shows
    // nothing.
    repeat(multiplier) {
        Toast.makeText(TorvalioApplication.globalContext, message, baseLength).show()
    }
}

/**
 * Refreshes all school-dependent data when the user's school changes.
 *
 * ## Process overview:
 * 1. Update school subdomain in SharedPreferences
 * 2. Clean up old school's cached data (if not empty)
 * 3. Update school display name and notification support status in SharedPreferences
 * 4. Update user school preference on server
 * 5. Query server for user's saved and tracked classes
 * 6. Query server for user's saved schedules
 * 7. Refresh class section data from server
 *
 * @param originalSchoolSubdomain The previous school's subdomain (used to identify old data for deletion).
 *                                Set to "" if there is no previous school.
 * @param newSchoolSubdomain The new school's subdomain. Used when [newSchool] is null.
 * @param newSchool The new school object containing subdomain, displayName, and supports_notify.
 * @param setSchoolOnServer Not used; the school is always sent to the server.
 */
fun refreshSchoolDependentData(
    originalSchoolSubdomain: String,
    newSchoolSubdomain: String? = null,
    newSchool: School? = null,
    setSchoolOnServer: Boolean = true
) {
    var subdomain = ""
    var displayName = ""
    var notifyIsSupported = false

    // If neither newSchool nor newSchoolSubdomain is given, the school pref is left unchanged,
    // subdomain stays empty, and steps 3 to 7 still run with it.
    runOnIoThread {

        // Step 1: Update school subdomain in SharedPreferences
        if (newSchool != null) {
            torvalioPrefs.schoolSubdomain = newSchool.subdomain
            subdomain = newSchool.subdomain
            displayName = newSchool.displayName
            notifyIsSupported = (newSchool.supports_notify == 1)
        } else if (newSchoolSubdomain != null) {
            torvalioPrefs.schoolSubdomain = newSchoolSubdomain
            subdomain = newSchoolSubdomain
            // Without a local School row, the display name falls back to the subdomain text and
            // notify support to false.
            displayName = newSchoolSubdomain
            notifyIsSupported = false
            // Use the locally stored school, if any, for display name and notify support
            val fetchedSchool = torvalioDb.schoolDao().getSchoolFromSubdomain(subdomain)
            if (fetchedSchool != null) {
                displayName = fetchedSchool.displayName
                notifyIsSupported = (fetchedSchool.supports_notify == 1)
            }
        }

        // Step 2: Clean up old school's data from local database
        if (originalSchoolSubdomain != "") {
            runOnIoThread {
                // Delete cached class sections
                torvalioDb.classSectionDao().deleteForSchool(originalSchoolSubdomain)
                // Reset class refresh timestamp
                torvalioPrefs.setRefreshTime("classes.$originalSchoolSubdomain", 0L)
                // Reset major refresh timestamp, so the new school's majors are fetched
                torvalioPrefs.setRefreshTime("major", 0L)
                // Remove saved/tracked classes and schedules of the old school
                removeSavedAndTrackedClassesAndSchedulesOnSchoolChange(
                    torvalioPrefs.uuid.toString(),
                    originalSchoolSubdomain
                )
            }
        }

        // Step 3: Update school display name and notification support in SharedPreferences
        torvalioPrefs.schoolDisplayName = displayName
        torvalioPrefs.notifyIsSupported = notifyIsSupported

        // Step 4: Sync school preference to server
        Log.d("getSetUserData", "Calling setUserData when school changes, with UUID: ${torvalioPrefs.uuid}")
        // uuid!! throws if no UUID is stored.
        setUserData(torvalioPrefs.uuid!!, null, subdomain, null, null, null, null)

        // Step 5: Load user's saved and tracked classes
        getUserSavedAndTrackedClasses(torvalioPrefs.uuid.toString(), subdomain)

        // Step 6: Load user's saved schedules
        getUserSchedulesFromServer(torvalioPrefs.uuid.toString(), subdomain)

        // Step 7: Refresh class section data from server
        refresh(subdomain, false)
    }
}

fun trackClass(subjectNumberSection: String, semester: String) {
        // The local row is updated first, then the server, then the status. The !! on uuid and
        // subdomain throws if either pref is missing.
        torvalioDb.savedClassDao().updateTrackedStatus(subjectNumberSection, semester, true)
        trackClassesOnServer(torvalioPrefs.uuid!!, torvalioPrefs.schoolSubdomain!!, subjectNumberSection)
        updateClassStatus(subjectNumberSection)
    }

fun untrackClass(subjectNumberSection: String, semester: String) {
    torvalioDb.savedClassDao().updateTrackedStatus(subjectNumberSection, semester, false)
    untrackClassesOnServer(torvalioPrefs.uuid!!, torvalioPrefs.schoolSubdomain!!, subjectNumberSection)
}

/**
 * Cleans up class descriptions that may contain placeholder or incomplete data.
 * 
 * @param description The raw description text from the API
 * @return A cleaned description, with "TBA" replaced by a user-friendly message
 */
fun cleanUpDescription(description: String): String {
    // Handle cases where the description is just "TBA" (To Be Announced)
    if(description.trim() == "TBA") {
        return "No description currently available"
    } else {
        // Any other text, including a lower-case "tba", is returned as given and untrimmed.
        return description
    }
}

/**
 * Logs out the current user from Branch.io and sets a new identity.
 */
fun changeBranchIdentity() {
    // Cleared before logout, so it stays false if logout fails or no UUID is stored.
    torvalioPrefs.branchIdentityHasBeenSet = false
    val branch = Branch.getInstance()
    branch.logout(object : Branch.LogoutStatusListener {
        override fun onLogoutFinished(success: Boolean, error: BranchError?) {
            if (error == null) {
                if (torvalioPrefs.uuid != null) {
                    branch.setIdentity(torvalioPrefs.uuid!!)
                    torvalioPrefs.branchIdentityHasBeenSet = true
                }
            } else {
                Log.e("BRANCH SDK", error.message)
            }
        }
    })
}

fun autogenerateSchedules(semesterToUse: String, setScheduleToBeCurrent: Boolean? = true, onSemesterChange: Boolean = false) {
    fun autogenerate() { // inserts a schedule for the semester, optionally makes it current and syncs schedules
        runOnIoThread {
            torvalioDb.scheduleDao().insert(Schedule(semesterToUse))
            // Comparing with true makes a null argument behave like false.
            if (setScheduleToBeCurrent == true) {
                torvalioPrefs.currentSchedule = semesterToUse
            }
            if (onSemesterChange) {
                storeUserSchedulesOnServer(torvalioPrefs.uuid!!, torvalioPrefs.schoolSubdomain!!)
            }
        }
    }
    if (TorvalioApplication.loadingStatus.contains("getUserSchedulesFirstLoad")) {
        // wait for the first schedules load, checking every 300 ms up to 30 times
        try {
            var count = 0
            // Handler() throws a RuntimeException on a thread without a Looper. The catch below
            // turns that into a log line, and then no schedule is generated.
            val handler = Handler()
            // The first check runs 300 ms after this call. After 30 ticks, about 9 seconds,
            // polling stops. If the first load is still running by then, nothing is generated.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    count++
                    if (!TorvalioApplication.loadingStatus.contains("getUserSchedulesFirstLoad")) {
                        count = 100 // stop polling once the schedules have loaded
                        autogenerate()
                    }
                    if (count < 30) {
                        handler.postDelayed(this, 300)
                    }
                }
            }, 300)
        }
        catch (e: RuntimeException) {
            Log.d(LOG_TAG, e.toString())
        }
    } else {
        autogenerate()
    }
}

fun kickOffFrequentRefreshFunctions() { // set off requests for getUserData every 15 seconds to ping whether
                                        // any updates are available to be shown
    Log.d("getSetUserData","Frequent refresh has started")

    // the below code will create a function that repeats itself every 15 seconds
    var handler: Handler = Handler()
    // The no-argument Handler posts to the calling thread's Looper. The loop never stops, and it
    // keeps rescheduling while the app is in the background. Each call to this function starts
    // another independent 15-second cycle.
    handler.postDelayed(object : Runnable {
        override fun run() {
            // only refresh in foreground and when a UUID is present
            if(!TorvalioApplication.applicationInBackground && torvalioPrefs.uuid != null) {
                Log.d("getSetUserData","Calling getUserData during frequent refresh with uuid: ${torvalioPrefs.uuid}")

                // toInt() keeps only the low 32 bits of the millisecond clock, so the stored value
                // wraps and can be negative.
                TorvalioApplication.lastAutoGetterTimestamp = System.currentTimeMillis().toInt()

                getUserData(torvalioPrefs.uuid, null,null, schoolSubdomain = null, shouldRefreshSchedules = true, onSuccess = null, onFailure = null)
            }

            handler.postDelayed(this, 15000) //set object to run again in 15 seconds
        }
    }, 15000) // run this function every 15 seconds
}

fun hasPurchasedCurrentSemester(status: Boolean) {
    TorvalioApplication.hasPurchasedCurrentSemester = status
    // The flag is flipped rather than set, so every call changes its stored value even when status
    // is the same as before.
    TorvalioApplication.torvalioPrefs.premiumStatusHasChanged = !TorvalioApplication.torvalioPrefs.premiumStatusHasChanged
}

fun getValueFromUserJsonString(key: String): String? {
    val jsonObject = JSONObject(torvalioPrefs.userDataJsonString)
    if(jsonObject.has(key)) {
        // getString turns non-string values into text. A stored array such as "premium" comes back
        // as its JSON text, which addPremiumPurchaseToUserJsonString then parses with Gson.
        return jsonObject.getString(key)
    }
    return null
}

fun getValueFromNoteDismissalJsonString(key: String): Long {
    val jsonObject = JSONObject(torvalioPrefs.noteDismissalJsonString)
    if(jsonObject.has(key)) {
        // Missing keys read as 0L. getLong also accepts values that were rewritten as doubles by
        // updateNoteDismissalJsonString.
        return jsonObject.getLong(key)
    }
    return 0L
}

fun addPremiumPurchaseToUserJsonString(semester: String,type: String){
    var arrayList: ArrayList<Map<String,String>> = arrayListOf()
    val premiumValue = getValueFromUserJsonString("premium")
    if (premiumValue != null) {
        val gson = Gson()
        // This local type is the Gson type token and shadows the parameter only inside this block.
        // The purchase type stored below is the parameter.
        val type = object : TypeToken<ArrayList<Map<String, String>>>() {}.type
        arrayList = gson.fromJson(premiumValue, type)
    }
    // Keyed by the compact semester, e.g. "Spring Semester" becomes "springsemester". Calling
    // twice for one semester appends two entries.
    val newPurchaseHashMap = mutableMapOf(smallSemester(semester) to type)
    arrayList.add(newPurchaseHashMap)
    updateUserJsonStringLocallyAndServerSide("premium",arrayList)
}

fun updateUserJsonStringLocallyAndServerSide(key: String, value: Any) {
    var gson = Gson()
    val type = object : TypeToken<MutableMap<Any,Any>>() {}.type
    // Gson reads untyped JSON numbers as Double, so integer fields elsewhere in the user JSON are
    // written back with a decimal, e.g. 3 becomes 3.0. The string is saved to prefs before the
    // server call.
    var jsonObject: MutableMap<Any, Any> = gson.fromJson(torvalioPrefs.userDataJsonString,type)

    if(jsonObject.containsKey(key)) {
        jsonObject.remove(key)
    }

    // add key and value
    jsonObject.put(key, value)

    // convert HashMap to String
    gson = Gson()
    var string = gson.toJson(jsonObject)

    // save new string to prefs
    torvalioPrefs.userDataJsonString = string

    // set data server-side
    Log.d("getSetUserData","Calling setUserData to update userDataJson, with UUID: ${torvalioPrefs.uuid}")

    setUserData(torvalioPrefs.uuid!!, null, null, string, null, null, null)
}

fun updateNoteDismissalJsonString(key: String, value: Long) {
    var gson = Gson()
    val type = object : TypeToken<MutableMap<Any,Any>>() {}.type
    // Existing values go through the same Double conversion as in
    // updateUserJsonStringLocallyAndServerSide. This change stays local and is never sent to the
    // server.
    var jsonObject: MutableMap<Any, Any> = gson.fromJson(torvalioPrefs.noteDismissalJsonString,type)
    if(jsonObject.containsKey(key)) {
        jsonObject.remove(key)
    }
    // add key and value
    jsonObject.put(key, value)
    // convert HashMap to String
    gson = Gson()
    var string = gson.toJson(jsonObject)
    // save new string to prefs
    torvalioPrefs.noteDismissalJsonString = string
}

fun editSchedulesOfLocalSavedClasses(action:String, scheduleToChange:String, scheduleToAdd:String?) {
    // get all locally saved classes that are saved to given schedule
    val savedClasses = torvalioDb.savedClassDao().getAllSavedClassesInSchedule("\"" + scheduleToChange + "\"")
    // edit array of schedules that they're saved to (remove/rename)
    for (item in savedClasses) {
        val jsonArray = JSONArray(item.schedulesSavedTo)
        for (i in 0..jsonArray.length()-1){
            if (jsonArray.get(i) == scheduleToChange) {
                // Only the first match is removed. The break is required because the range was
                // fixed before removal, so continuing would read past the shortened array and
                // throw.
                jsonArray.remove(i)
                if (action == "rename") {
                    // The new name is appended at the end, so a renamed schedule moves to the last
                    // position in each class's list.
                    jsonArray.put(scheduleToAdd)
                }
                break
            }
        }
        torvalioDb.savedClassDao().updateSchedules(
            item.subjectNumberSection,
            item.semester,
            jsonArray.toString()
        )
    }
}

fun deleteScheduleLocallyAndOnServer(scheduleToDelete: String) {
    // check to see if the current schedule is being deleted
    // if it is, set the current schedule to the previous one in the list
    if (torvalioPrefs.currentSchedule  == scheduleToDelete) {
        // The replacement is chosen before the delete, so the list still contains the schedule
        // being removed.
        val schedulesList = torvalioDb.scheduleDao().getArrayOfAllSchedules()
        val index = schedulesList.indexOf(scheduleToDelete)
        if (index == 0) {
            // no previous item; use second item in list instead
            torvalioPrefs.currentSchedule = schedulesList[1]
        } else {
            torvalioPrefs.currentSchedule = schedulesList[index-1]
        }
    }
    // delete it
    torvalioDb.scheduleDao().deleteSchedulesWithName(scheduleToDelete)
    // sync the new list of schedules up
    storeUserSchedulesOnServer(torvalioPrefs.uuid!!, torvalioPrefs.schoolSubdomain!!)
}

fun renameScheduleLocallyandOnServer(oldScheduleName: String, newScheduleName: String) {
    // rename the schedule locally
    torvalioDb.scheduleDao().renameSchedule(oldScheduleName, newScheduleName)
    // if that name is the current schedule, update the current schedule to be the new name
    if (torvalioPrefs.currentSchedule == oldScheduleName) {
        torvalioPrefs.currentSchedule = newScheduleName
    }
    // go through all saved classes currently saved to old name; simultaneously remove old and add new
    editSchedulesOfLocalSavedClasses("rename", oldScheduleName, newScheduleName)
    // push saved classes and schedules up to the server
    storeUserSavedClasses(torvalioPrefs.uuid!!, torvalioPrefs.schoolSubdomain!!)
    storeUserSchedulesOnServer(torvalioPrefs.uuid!!, torvalioPrefs.schoolSubdomain!!)
}

fun masterCheckForBasicActions(dontRequireSchool: Boolean? = false, dontRequireSemester: Boolean? = false) : Map<String,Any?> {
    var result = mutableMapOf("success" to true, "message" to "")

    if (!TorvalioApplication.hasNetworkConnection()) {
        result["success"] = false
        result["message"] = "Error: No network connection"
    } else {
        // A null flag is not equal to false, so null skips this check just as true does. The
        // checks run in order and keep only the first failure's message. A UUID is always
        // required.
        if (torvalioPrefs.schoolSubdomain == null && dontRequireSchool == false) {
            result["success"] = false
            result["message"] = "Error: No school has been selected. Please make sure you have a network connection and try restarting the app."
        } else {
            if (torvalioPrefs.uuid == null) {
                result["success"] = false
                result["message"] = "Error: No UUID is stored. Please make sure you have a network connection and try restarting the app."
            } else {
                if (torvalioPrefs.semester == null && dontRequireSemester == false) {
                    result["success"] = false
                    result["message"] = "Error: No semester is stored. Please make sure you have a network connection and try restarting the app."
                }
            }
        }
    }

    return result
}

fun deleteSavedClass(subjectNumberSectionOfCurrentClass: String, semesterOfCurrentClass:String, schedule: String? = null, suppressPushToServer: Boolean = false) {
    var scheduleToDeleteFrom: String? = schedule
    // Resolved on the calling thread, before the block below runs.
    if (scheduleToDeleteFrom == null) {
        scheduleToDeleteFrom = torvalioPrefs.currentSchedule
    }

    runOnIoThread {
        val savedClass =
            torvalioDb.savedClassDao().getSavedClass(subjectNumberSectionOfCurrentClass, semesterOfCurrentClass)
        if (savedClass != null) {
            val isTracked = savedClass.isTracked
            val jsonArray = JSONArray(savedClass.schedulesSavedTo)
            // A class saved to several schedules only loses this one entry. With one entry or
            // none, the whole saved class is deleted, whichever schedule that entry names.
            if (jsonArray.length() > 1) {
                for (i in 0..jsonArray.length() - 1) {
                    if (jsonArray.get(i) == scheduleToDeleteFrom) {
                        jsonArray.remove(i)
                        break
                    }
                }
                torvalioDb.savedClassDao().updateSavedSchedules(
                    subjectNumberSectionOfCurrentClass,
                    semesterOfCurrentClass,
                    torvalioPrefs.schoolSubdomain!!,
                    jsonArray.toString()
                )
            } else {
                deleteClassFromLocalDatabase(savedClass)
                // Only tracked classes of the current semester are untracked on the server. Stored
                // semesters are in smallSemester form, so the pref is converted before comparing.
                if(isTracked && semesterOfCurrentClass == smallSemester(torvalioPrefs.semester)) {
                    untrackClassesOnServer(torvalioPrefs.uuid.toString(),
                        torvalioPrefs.schoolSubdomain.toString(),
                        subjectNumberSectionOfCurrentClass)
                }
            }

            // With suppressPushToServer the change stays local until storeUserSavedClasses runs
            // elsewhere.
            if (!suppressPushToServer) {
                storeUserSavedClasses(torvalioPrefs.uuid.toString(), torvalioPrefs.schoolSubdomain.toString())
            }
        }
    }
}

fun showMenuItems(activity: FragmentActivity?, showBackButton: Boolean = false) {
    // in topBar shared between appropriate activities, ensure the following are shown:
    // schedules button, settings button, userPhoto
    // show or hide back button based on showBackButton
    val multipleSchedulesBtn = activity?.findViewById<TextView?>(R.id.multipleSchedulesLauncherIcon)
    val settingsBtn = activity?.findViewById<ConstraintLayout?>(R.id.moreSettingsLauncherIcon)
    // With a null activity, every lookup is null and the function does nothing.
    multipleSchedulesBtn?.visibility = View.VISIBLE
    settingsBtn?.visibility = View.VISIBLE

    val userPhoto = activity?.findViewById<ConstraintLayout?>(R.id.containerForUserPhotoInTopBar)
    userPhoto?.visibility = View.VISIBLE

    val backButton = activity?.findViewById<ConstraintLayout?>(R.id.backButtonContainerInTopBar)
    if (showBackButton) {
        backButton?.visibility = View.VISIBLE
    } else {
        backButton?.visibility = View.GONE
    }
}

fun hideMenuItems(activity: FragmentActivity?, keepUserPhoto: Boolean? = false, showBackArrow: Boolean? = true) {
    // in topBar shared between appropriate activities, ensure the following are hidden:
    // schedules button, settings button, userPhoto (unless keepUserPhoto)
    // show back button if showBackArrow is true
    val multipleSchedulesBtn = activity?.findViewById<TextView?>(R.id.multipleSchedulesLauncherIcon)
    val settingsBtn = activity?.findViewById<ConstraintLayout?>(R.id.moreSettingsLauncherIcon)
    multipleSchedulesBtn?.visibility = View.GONE
    settingsBtn?.visibility = View.GONE

    if(keepUserPhoto==false) {
        val userPhoto = activity?.findViewById<ConstraintLayout?>(R.id.containerForUserPhotoInTopBar)
        userPhoto?.visibility = View.GONE
    }

    // When showBackArrow is false or null, the back button keeps its current visibility.
    if (showBackArrow == true) {
        val backButton = activity?.findViewById<ConstraintLayout?>(R.id.backButtonContainerInTopBar)
        backButton?.visibility = View.VISIBLE
    }
}

fun smallSemester(semester: String?): String {
    if (semester != null) {
        // Example: "Fall Term" becomes "fallterm". Lower-casing uses the device locale.
        return semester.lowercase(Locale.getDefault()).replace(" ", "")
    } else {
        return ""
    }
}

// returns boolean on whether or not update is required based on strings
fun updateRequired(current: String, required: String?): Boolean {
    if (required == null) { return false } else {
        // compare versions part by part as numbers, so "3.10" ranks above "3.9"; a missing part
        // counts as 0, so "2" and "2.0" tie. Any part that is not digits throws NumberFormatException.
        val c = current.split(".").map { it.toInt() }
        val r = required.split(".").map { it.toInt() }
        for (i in 0 until maxOf(c.size, r.size)) {
            val currentPart = c.getOrElse(i) { 0 }
            val requiredPart = r.getOrElse(i) { 0 }
            if (currentPart != requiredPart) return currentPart < requiredPart
        }
        return false
    }
}

fun generateFrequentlyAskedQuestions(context: Context?): JSONArray {
    try {
        val filename = "faqContent"
        // A null context, a missing file and unparseable JSON all land in the catch, which returns
        // one entry whose answer is "ERROR".
        val bufferedReader: BufferedReader = File(context?.filesDir, filename).bufferedReader()
        val inputString = bufferedReader.use { it.readText() }
        return JSONArray(inputString)

    } catch (exception: Exception){
        return JSONArray("[{\"question\":\"Failed to load FAQs. Please try disconnecting from WiFi and then restart the app. If the issue persists, please contact us at support@helpdesk.example.\",\"answer\":\"ERROR\"}]")
    }
}

 fun initializeDays(): ArrayList<String> {
    val days = ArrayList<String>()
    days.add("Mon")
    days.add("Tues")
    days.add("Wed")
    days.add("Thur")
    days.add("Fri")
    return days
}

fun filterAndSortClasses(savedClasses: List<SavedClass>?) : List<SavedClass> {
    val result = ArrayList<SavedClass>()
    // "onlyTrackedClasses" is a reserved currentSchedule value. It shows tracked classes of the
    // current semester from every schedule instead of one schedule's classes. A null input gives
    // an empty list, and both branches return the result sorted.
    val allSavedClasses: Boolean = torvalioPrefs.currentSchedule != "onlyTrackedClasses"
    if (allSavedClasses) {
        if(savedClasses != null) {
            for (i in 0..savedClasses.size-1) {
                var didAdd = false
                val jsonArray = JSONArray(savedClasses[i].schedulesSavedTo)
                for (j in 0..jsonArray.length()-1) {
                    if(torvalioPrefs.currentSchedule == jsonArray.getString(j)) {
                        didAdd = true
                    }
                }
                if (didAdd) {
                    result.add(savedClasses[i])
                }
            }
        }
    } else {
        if (savedClasses != null && !allSavedClasses) {
            for (i in 0..savedClasses.size-1) {
                if (savedClasses[i].isTracked && savedClasses[i].semester == smallSemester(torvalioPrefs.semester)) {
                    result.add(savedClasses[i])
                }
            }
        }
    }
   return result.sortedWith(SavedClassNaturalOrderComparator())
}

fun showFullTitle(calContainer: ConstraintLayout){
    var mainTitle: TextView = calContainer.findViewById(R.id.calendar_event_title)
    var subjectTitle: TextView = calContainer.findViewById(R.id.calendar_event_title_subject_only)
    var numTitle: TextView = calContainer.findViewById(R.id.calendar_event_title_num_sec_only)
    mainTitle.visibility = View.VISIBLE
    numTitle.visibility = View.GONE
    subjectTitle.visibility = View.GONE
}

fun showBrokenUpTitle(calContainer: ConstraintLayout){
    var mainTitle: TextView = calContainer.findViewById(R.id.calendar_event_title)
    var subjectTitle: TextView = calContainer.findViewById(R.id.calendar_event_title_subject_only)
    var numTitle: TextView = calContainer.findViewById(R.id.calendar_event_title_num_sec_only)
    mainTitle.visibility = View.GONE
    numTitle.visibility = View.VISIBLE
    subjectTitle.visibility = View.VISIBLE
}

fun showBuilding(calContainer: ConstraintLayout){
    var buildingEntry: TextView = calContainer.findViewById(R.id.calendar_event_location_subtitle)
    buildingEntry.visibility = View.VISIBLE
}

fun hideBuilding(calContainer: ConstraintLayout){
    var buildingEntry: TextView = calContainer.findViewById(R.id.calendar_event_location_subtitle)
    buildingEntry.visibility = View.GONE
}

fun showTime(calContainer: ConstraintLayout){
    var timeEntry: TextView = calContainer.findViewById(R.id.calendar_event_subtitle)
    timeEntry.visibility = View.VISIBLE
}

fun hideTime(calContainer: ConstraintLayout){
    var timeEntry: TextView = calContainer.findViewById(R.id.calendar_event_subtitle)
    timeEntry.visibility = View.GONE
}

fun convertDayLabelsToInitial(label: String): String {
    val abbreviations = mapOf("Mon" to "M", "Tues" to "Tu", "Wed" to "W", "Thur" to "Th", "Fri" to "F")
    // Unknown labels, including other capitalizations, map to "". The keys match the labels from
    // initializeDays.
    return abbreviations[label] ?: ""
}

fun updateNoteWithClientSideLogic(currentNote: String?) {
    // store the note text to display
    if (currentNote == null) {
        // A null note leaves the previous customNoteText in place.
        return
    }

    // Purchasers get the fixed text instead of any note mentioning "refer", matched without regard
    // to case.
    if (TorvalioApplication.hasPurchasedCurrentSemester&& currentNote.lowercase(Locale.getDefault()).contains("refer")) {
        torvalioPrefs.customNoteText = "Want free premium for life? Refer 15 friends."
    } else {
        torvalioPrefs.customNoteText = currentNote
    }
}

fun getColorForClass(index: Int, contextToUse: Context) : Int {
    // if there are more classes than colors, keep repeating colors from the start of the list
    val colorArray: Array<Int> = arrayOf(
        contextToUse.getResources().getColor(R.color.calendarColorebe96e),
        contextToUse.getResources().getColor(R.color.calendarColorf089c3),
        contextToUse.getResources().getColor(R.color.calendarColorcfed93),
        contextToUse.getResources().getColor(R.color.calendarColor93c8ed),
        contextToUse.getResources().getColor(R.color.calendarColored9393),
        contextToUse.getResources().getColor(R.color.calendarColorc8d2e8),
        contextToUse.getResources().getColor(R.color.calendarColorc8c4f5),
        contextToUse.getResources().getColor(R.color.calendarColor99e3f2),
        contextToUse.getResources().getColor(R.color.calendarColor9ee8de),
        contextToUse.getResources().getColor(R.color.calendarColorfce57c),
        contextToUse.getResources().getColor(R.color.calendarColorf7bb86),
        contextToUse.getResources().getColor(R.color.calendarColorfce5bc),
        contextToUse.getResources().getColor(R.color.calendarColorc5ffed),
        contextToUse.getResources().getColor(R.color.calendarColorf2a5ec),
        contextToUse.getResources().getColor(R.color.calendarColorc0eded),
        contextToUse.getResources().getColor(R.color.calendarColor97c9c9),
        contextToUse.getResources().getColor(R.color.calendarColore8d4c3),
        contextToUse.getResources().getColor(R.color.calendarColorf5cfb0),
        contextToUse.getResources().getColor(R.color.calendarColorc3f595),
        contextToUse.getResources().getColor(R.color.calendarColora2aefc),
        contextToUse.getResources().getColor(R.color.calendarColorefa2fc),
        contextToUse.getResources().getColor(R.color.calendarColord1a1bb),
        contextToUse.getResources().getColor(R.color.calendarColore39a9a),
        contextToUse.getResources().getColor(R.color.calendarColoradced9),
        contextToUse.getResources().getColor(R.color.calendarColoradd9cc),
        contextToUse.getResources().getColor(R.color.calendarColoradd9bf),
        contextToUse.getResources().getColor(R.color.calendarColorffa8a8),
        contextToUse.getResources().getColor(R.color.calendarColor91aec2),
        contextToUse.getResources().getColor(R.color.calendarColor9cfffd),
        contextToUse.getResources().getColor(R.color.calendarColor49d6a5),
        contextToUse.getResources().getColor(R.color.calendarColorffbd61),
        contextToUse.getResources().getColor(R.color.calendarColor91ffc8),
        contextToUse.getResources().getColor(R.color.calendarColor91fffd),
        contextToUse.getResources().getColor(R.color.calendarColorabaeff),
        contextToUse.getResources().getColor(R.color.calendarColorff9182),
        contextToUse.getResources().getColor(R.color.calendarColor53acc9),
        contextToUse.getResources().getColor(R.color.calendarColor57d5ff),
        contextToUse.getResources().getColor(R.color.calendarColorff6e6e),
        contextToUse.getResources().getColor(R.color.calendarColordba246),
        contextToUse.getResources().getColor(R.color.calendarColor94db5e),
        contextToUse.getResources().getColor(R.color.calendarColoradc997),
        contextToUse.getResources().getColor(R.color.calendarColor7bed9a),
        contextToUse.getResources().getColor(R.color.calendarColor87bd75),
        contextToUse.getResources().getColor(R.color.calendarColor3ed65a),
        contextToUse.getResources().getColor(R.color.calendarColor69b4ff),
        contextToUse.getResources().getColor(R.color.calendarColorc4afc9),
        contextToUse.getResources().getColor(R.color.calendarColore787ff),
        contextToUse.getResources().getColor(R.color.calendarColorff87bd),
        contextToUse.getResources().getColor(R.color.calendarColorb08b9c),
        contextToUse.getResources().getColor(R.color.calendarColore3c181),
        contextToUse.getResources().getColor(R.color.calendarColor92ad8e),
        contextToUse.getResources().getColor(R.color.calendarColor8e94ad),
        contextToUse.getResources().getColor(R.color.calendarColora58ead),
        contextToUse.getResources().getColor(R.color.calendarColord17575),
        contextToUse.getResources().getColor(R.color.calendarColorf9ff80),
        contextToUse.getResources().getColor(R.color.calendarColor88ff7a),
        contextToUse.getResources().getColor(R.color.calendarColor7afdff),
        contextToUse.getResources().getColor(R.color.calendarColorf27aff),
        contextToUse.getResources().getColor(R.color.calendarColorff8c7a)
    )
    if(index >= colorArray.size) {
        // There are 59 colors, so index 59 wraps to the first color and index 60 to the second. A
        // negative index throws.
        return colorArray[index % colorArray.size]
    }
    return colorArray[index]
}

fun addRecentSearch(searchTerm: String) {
    val gson = Gson()
    val itemType: Type =
        object : TypeToken<List<String?>?>() {}.type
    // The list holds at most five terms, oldest first.
    var recentSearches: List<String>? = gson.fromJson(torvalioPrefs.recentSearches, itemType)
    // A term that is empty or only whitespace is ignored. Otherwise the term is stored as typed,
    // whitespace included.
    val searchTermStripped = searchTerm.filterNot { it.isWhitespace()  }
    if(searchTermStripped!="") {
        if (recentSearches == null) {
            recentSearches = listOf(searchTerm)
            // store new list as JSON string
            torvalioPrefs.recentSearches = gson.toJson(recentSearches)
        } else {
            // remove earlier occurrences of this search before adding it at the end
            recentSearches = recentSearches.filterNot { it ==  searchTerm}
            recentSearches += searchTerm
            // maximum of last 5 searches
            if (recentSearches.size > 5) {
                // The list grows by at most one per call, so dropping one element keeps it at
                // five.
                recentSearches = recentSearches.drop(1)
            }
            // store new list as JSON string
            torvalioPrefs.recentSearches = gson.toJson(recentSearches)
        }
    }
}

/**
 * Makes the user's referral link, whose data carries the uuid and school that MainActivity logs
 * the referral with, and stores it in "branchLink". On an error the stored link stays.
 */
fun createBranchLink(context: Context) {
    val branchUniversalObject = BranchUniversalObject()
        .setCanonicalIdentifier("referral/${torvalioPrefs.uuid}")
        .setTitle("Torvalio")
        .setContentMetadata(ContentMetadata()
            .addCustomMetadata("uuid", torvalioPrefs.uuid.toString())
            .addCustomMetadata("schoolSubdomain", torvalioPrefs.schoolSubdomain ?: "schoolNotSet"))
    val linkProperties = LinkProperties().setFeature("referral")
    branchUniversalObject.generateShortUrl(context, linkProperties) { url, error ->
        if (error == null && url != null) {
            torvalioPrefs.branchLink = url
        } else {
            Log.e("BRANCH SDK", error?.message ?: "no referral link")
        }
    }
}

/**
 * Runs block with the billing client once it is connected, connecting it first when it is not.
 */
private fun withBillingClient(block: (BillingClient) -> Unit) {
    val billingClient = TorvalioApplication.billingClient
    if (billingClient.isReady) {
        block(billingClient)
    } else {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    block(billingClient)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(LOG_TAG, "Billing service disconnected")
            }
        })
    }
}

/**
 * Asks Play Billing for the premium product's details; an answer goes to skuDetailsList.
 */
fun getSkuDetails() {
    withBillingClient { billingClient ->
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOfNotNull(TorvalioApplication.premiumProductId))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.querySkuDetailsAsync(params) { responseCode, skuDetailsList ->
            if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null) {
                TorvalioApplication.skuDetailsList.postValue(skuDetailsList)
            }
        }
    }
}

/**
 * Consumes the purchases Play Billing holds for this user, so that they can be bought again.
 */
fun consumeOldPurchases() {
    withBillingClient { billingClient ->
        val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        if (purchasesResult.responseCode == BillingClient.BillingResponse.OK) {
            for (purchase in purchasesResult.purchasesList) {
                billingClient.consumeAsync(purchase.purchaseToken) { responseCode, _ ->
                    Log.d(LOG_TAG, "Consumed old purchase with response $responseCode")
                }
            }
        }
    }
}
