package com.torvalio.torvalio.utils

import android.app.backup.BackupManager
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.VersionCheckerFragment
import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.ClassSection
import com.torvalio.torvalio.data.dataclasses.MajorSubject
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.data.dataclasses.Schedule
import com.torvalio.torvalio.data.dataclasses.School
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

private const val LOG_TAG = "NetworkUtils"

/**
 * Null arguments are left out of the request. timeout, in milliseconds, covers both connect and
 * read. onSuccess runs only when the server's UUID is adopted; on the merge path neither callback
 * runs. When the UUID is adopted, the native screens' user data in the answer is stored and, with
 * shouldRefreshSchedules, the user's schedules and saved classes at the stored school are pulled.
 */
fun getUserData(uuid: String? = null, token: String? = null, deviceID: String? = null, timeout: Int = 10000, schoolSubdomain: String? = null, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null, shouldRefreshSchedules: Boolean = false) {
    // Params can be null, only attach them if they are not null (eg. if they have proper string,int values)
    var params: MutableList<Pair<String,Any?>> = mutableListOf("clientType" to "mobile", "deviceDescription" to "Android Mobile App")

    uuid?.let {
        params.add("uuid" to it)
    }

    token?.let {
        params.add("token" to it)
    }

    deviceID?.let {
        params.add("deviceID" to it)
    }

    schoolSubdomain?.let {
        params.add("school" to it)
    }

    (TorvalioApplication.baseUrl + "/shared/loginless/backend/getSetUserData.php").httpPost(params)
            .timeout(timeout)       //milliseconds
            .timeoutRead(timeout)   //milliseconds
            .responseString { _, response, result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.get()
                        // Data is a Json String holding the uuid and, optionally, the mobileAppSchool
                        try {
                            val jsonObj = JSONObject(data)

                            // A missing or JSON-null mobileAppSchool leaves the stored school
                            // unchanged.
                            if (jsonObj.has("mobileAppSchool") && !jsonObj.isNull("mobileAppSchool")) {
                                // When we get a successful response, we will update the subdomain
                                val serverSubdomain = jsonObj.getString("mobileAppSchool")
                                torvalioPrefs.school = serverSubdomain
                            }

                            // A missing "uuid" throws JSONException and ends in onFailure, even
                            // though the school may already have been updated above.
                            if (torvalioPrefs.uuid != null && torvalioPrefs.uuid != jsonObj.getString("uuid")) {
                                // Our stored uuid differs from the one sent back: merge the two,
                                // then open the PWA with the resulting uuid.
                                Log.d("[loginless]", "Either (a) the user just paired this device and our uuid was clobbered or (b) the Android backup finished restoring even though we already issued a new uuid. In both cases, we're calling a merge and then launching the PWA with whatever the canonical uuid turns out to be.")
                                attemptMergeThenLaunchTWA(torvalioPrefs.uuid.toString(), jsonObj.getString("uuid"))
                            }
                            else {
                                torvalioPrefs.uuid = jsonObj.getString("uuid")

                                // When we receive the UUID for the first time (where neither UUID nor token was provided),
                                // we also set the token and device ID in the server
                                if (token == null && uuid == null) {
                                    // First issue of a UUID: no token was sent, so register it
                                    // now. deviceToken may still be null here; onNewToken hands it
                                    // to the PWA later once a UUID exists.
                                    Log.d("[loginless]", "Calling setUserData in the getUserData response (when we're handling race condition with token being set), with UUID: ${torvalioPrefs.uuid}")
                                    setUserData(torvalioPrefs.uuid.toString(), token = torvalioPrefs.deviceToken, deviceID = TorvalioApplication.deviceIdName);
                                }

                                // The native screens' user data: username, major, year and premium
                                // purchases as JSON text, the photo, and the note to show
                                if (jsonObj.has("userDataJsonString") && !jsonObj.isNull("userDataJsonString")) {
                                    val userDataJsonString = jsonObj.getString("userDataJsonString")
                                    torvalioPrefs.userDataJsonString = userDataJsonString
                                    // premium lists purchases as {"<small semester>": "<type>"}
                                    val premium = JSONObject(userDataJsonString).optJSONArray("premium")
                                    var purchased = false
                                    if (premium != null) {
                                        for (i in 0 until premium.length()) {
                                            if (premium.optJSONObject(i)?.has(smallSemester(torvalioPrefs.semester)) == true) {
                                                purchased = true
                                            }
                                        }
                                    }
                                    if (purchased != TorvalioApplication.hasPurchasedCurrentSemester) {
                                        hasPurchasedCurrentSemester(purchased)
                                    }
                                }
                                if (jsonObj.has("userPhotoBitmap") && !jsonObj.isNull("userPhotoBitmap")) {
                                    torvalioPrefs.userPhotoBitmapString = jsonObj.getString("userPhotoBitmap")
                                }
                                if (jsonObj.has("customNoteText") && !jsonObj.isNull("customNoteText")) {
                                    updateNoteWithClientSideLogic(jsonObj.getString("customNoteText"))
                                }
                                if (jsonObj.has("customNoteAction") && !jsonObj.isNull("customNoteAction")) {
                                    torvalioPrefs.customNoteAction = jsonObj.getString("customNoteAction")
                                }

                                val school = torvalioPrefs.schoolSubdomain
                                if (shouldRefreshSchedules && school != null) {
                                    getUserSchedulesFromServer(torvalioPrefs.uuid.toString(), school)
                                    getUserSavedAndTrackedClasses(torvalioPrefs.uuid.toString(), school)
                                }
                                onSuccess?.invoke()
                            }
                        } catch (exception: JSONException) {
                            Log.d(LOG_TAG, "Parse error: getUserData call to getSetUserData.php ")
                            onFailure?.invoke()
                        }
                    }
                    is Result.Failure -> {
                        Log.d(LOG_TAG, "Request failed: getUserData call to getSetUserData.php")
                        // A 400 reply means the UUID no longer exists on the server
                        if (response.statusCode == 400) {
                            Toast.makeText(TorvalioApplication.globalContext, "Critical Error: your user ID no longer exists.", Toast.LENGTH_LONG).show()
                        }

                        onFailure?.invoke()
                    }
                }
    }
}

/**
 * Posts to the same endpoint as getUserData with the default timeouts; onSuccess runs on any HTTP
 * success, whatever the body says.
 */
fun setUserData(uuid: String, token: String? = null, schoolSubdomain: String? = null, userDataJsonString: String? = null, deviceID: String? = null, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null) {
    var params: MutableList<Pair<String,Any?>> = mutableListOf("clientType" to "mobile", "deviceDescription" to "Android Mobile App", "uuid" to uuid)

    token?.let {
        params.add("token" to it)
    }

    schoolSubdomain?.let {
        params.add("school" to it)
    }

    userDataJsonString?.let {
        params.add("userDataJsonString" to it)
    }

    deviceID?.let {
        params.add("deviceID" to it)
    }


    (TorvalioApplication.baseUrl + "/shared/loginless/backend/getSetUserData.php").httpPost(params).responseString { _, response, result ->
        when (result) {
            is Result.Success -> {
                onSuccess?.invoke()
            }
            is Result.Failure -> {
                // Problem with http request
                Log.d(LOG_TAG, "Request failed: setUserData call to getSetUserData.php")
                onFailure?.invoke()
            }
        }
    }
}

/**
 * Sends both UUIDs to pair.php, which answers with the canonical one. Only a "success" message
 * updates prefs and launches the TWA; anything else is only logged.
 */
fun attemptMergeThenLaunchTWA(currentUUID: String, backupUUID: String) {
    (TorvalioApplication.baseUrl + "/shared/loginless/backend/pair.php").httpGet(listOf("uuidOnDevice" to currentUUID, "secondUUIDOnDevice" to backupUUID)).responseString { request, response, result ->
        when (result) {
            is Result.Success -> {
                val data = result.get()
                try {
                    val jsonObj = JSONObject(data)
                    val message = jsonObj.getString("message")

                    if (message == "success") {
                        // On successful merge, get the ultimate UUID issued by the backend, and assign it to torvalioPrefs.UUID
                        val newUUID = jsonObj.getString("uuid")
                        // Only trigger a backup when the UUID actually changed
                        if (newUUID != torvalioPrefs.uuid) {
                            torvalioPrefs.uuid = newUUID
                            // Tell the Android backup service that our data changed
                            Log.d("[loginless]", "UUID changed after merge, triggering back up of new UUID")
                            // Schedules a backup pass so onBackup stores the new UUID instead of
                            // the old one; the argument must be this app's package name.
                            BackupManager.dataChanged("com.torvalio.torvalio")
                        }

                        // After that, we store the UUID in the Android backup storage and launch the TWA.
                        try {
                            // With no activity the !! throws. It is caught below, where launchHtml
                            // is skipped but the error is still reported.
                            TorvalioApplication.myActivity!!.storeUUIDInAndroidBackupStorageThenLaunchTWA()
                        } catch(e: Exception) {
                            // If we cannot call the store back up or launch api, allow users to try again and let us know about the error!
                            Log.d("attemptMergeThenLaunchTWA", "troubleLaunching from attemptMerge")
                            TorvalioApplication.myActivity?.launchHtml("troubleLaunching")
                            logClientSideErrorOnServer("could not launch PWA, wasn't able to call .launchTWA(). Exception hit: $e")
                        }
                    } else {
                        Log.d(LOG_TAG, message)
                    }
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: attempted merge via request to pair.php")
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: attempted merge via request to pair.php")
            }
        }
    }
}

// Reports a client-side error to the server, along with details about the device and user
fun logClientSideErrorOnServer(error: String) {
    // Every field falls back to "unknown" so the server always receives the full set of keys.
    val uuid = if (torvalioPrefs.uuid != null) torvalioPrefs.uuid.toString() else "unknown"
    val deviceID = if(TorvalioApplication.deviceIdName != null) TorvalioApplication.deviceIdName else "unknown"
    val device = if(android.os.Build.MODEL != null) android.os.Build.MODEL else "unknown"
    val school = if(torvalioPrefs.school != null) torvalioPrefs.school.toString() else "unknown"
    val OSVersion = android.os.Build.VERSION.SDK_INT.toString()
    val versionName = if(TorvalioApplication.versionName != null) TorvalioApplication.versionName else "unknown"

    var params: MutableList<Pair<String,Any?>> = mutableListOf(
            "uuid" to uuid,
            "client" to "android",
            "deviceID" to deviceID,
            "device" to device,
            "school" to school,
            "os" to OSVersion,
            "version" to versionName,
            "error" to error
    )

    (TorvalioApplication.baseUrl + "/shared/logClientError.php").httpPost(params).responseString { request, response, result ->
        when (result) {
            is Result.Success -> {
            }
            is Result.Failure -> {
                // A failed report is only logged and never re-reported, so this can't loop on
                // itself.
                Log.d(LOG_TAG, "Request failed: logClientError.php")
            }
        }
    }
}

/**
 * Refreshes what depends on the school: its semester and settings, its classes when more than a
 * day old and, with refreshUserData, the user's saved and tracked classes and schedules (on a
 * school change they were just pulled, on the first run the user has none yet). firstRun marks
 * the first launch, whose first schedule was named after the guessed semester.
 */
fun refresh(subdomain: String?, refreshUserData: Boolean = true, firstRun: Boolean = false) {
    // Without a school there is nothing school-dependent to refresh
    if (subdomain == null) {
        return
    }

    getCurrentSemester(subdomain, firstRun)

    if (torvalioPrefs.isStale("classes.$subdomain")) {
        getSomeClassesAtASchool(subdomain, 0, 50, "")
    }

    val uuid = torvalioPrefs.uuid
    if (refreshUserData && uuid != null) {
        getUserSavedAndTrackedClasses(uuid, subdomain)
        getUserSchedulesFromServer(uuid, subdomain)
    }
}

/**
 * Replaces the local saved classes at the school with the server's copy. A class is tracked when
 * the server tracks it and it belongs to the current semester; it then takes the server's status.
 */
fun getUserSavedAndTrackedClasses(uuid: String, subdomain: String) {
    (TorvalioApplication.baseUrl + "/native/savedClasses.php").httpGet(listOf("uuid" to uuid, "school" to subdomain)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val jsonObj = JSONObject(result.get())

                    val trackedArray = jsonObj.getJSONArray("trackedClasses")
                    val trackedStatuses = mutableMapOf<String, String?>()
                    for (i in 0 until trackedArray.length()) {
                        val tracked = trackedArray.getJSONObject(i)
                        trackedStatuses[tracked.getString("subjectNumberSection")] = if (tracked.isNull("status")) null else tracked.getString("status")
                    }

                    val currentSemester = smallSemester(torvalioPrefs.semester)
                    val savedClassArray = jsonObj.getJSONArray("savedClasses")
                    val savedClasses = ArrayList<SavedClass>()
                    for (i in 0 until savedClassArray.length()) {
                        val savedClass = Gson().fromJson(savedClassArray.getJSONObject(i).toString(), SavedClass::class.java)
                        val isTracked = savedClass.semester == currentSemester && trackedStatuses.containsKey(savedClass.subjectNumberSection)
                        savedClasses.add(savedClass.copy(
                            isTracked = isTracked,
                            status = if (isTracked) trackedStatuses[savedClass.subjectNumberSection] ?: savedClass.status else savedClass.status
                        ))
                    }

                    runOnIoThread {
                        TorvalioApplication.torvalioDb.runInTransaction {
                            TorvalioApplication.torvalioDb.savedClassDao().deleteForSchool(subdomain)
                            TorvalioApplication.torvalioDb.savedClassDao().insert(*savedClasses.toTypedArray())
                        }
                    }
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: getUserSavedAndTrackedClasses call to savedClasses.php")
                } catch (exception: JsonParseException) {
                    Log.d(LOG_TAG, "Parse error: getUserSavedAndTrackedClasses call to savedClasses.php")
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: getUserSavedAndTrackedClasses call to savedClasses.php")
            }
        }
    }
}

/**
 * Replaces the local schedules with the ones stored for the school. An empty answer means none
 * were stored there yet, and the local schedules stay. Either way the first load of schedules
 * that MainActivity waits for is over.
 */
fun getUserSchedulesFromServer(uuid: String, subdomain: String) {
    (TorvalioApplication.baseUrl + "/native/schedules.php").httpGet(listOf("uuid" to uuid, "school" to subdomain)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val scheduleArray = JSONObject(result.get()).getJSONArray("schedules")
                    val schedules = ArrayList<Schedule>()
                    for (i in 0 until scheduleArray.length()) {
                        schedules.add(Schedule(scheduleArray.getString(i)))
                    }

                    if (schedules.isNotEmpty()) {
                        runOnIoThread {
                            TorvalioApplication.torvalioDb.runInTransaction {
                                TorvalioApplication.torvalioDb.scheduleDao().deleteAllSchedules()
                                TorvalioApplication.torvalioDb.scheduleDao().insert(*schedules.toTypedArray())
                            }
                            // A current schedule that is gone gives way to the first one
                            val currentSchedule = torvalioPrefs.currentSchedule
                            if (currentSchedule != "onlyTrackedClasses" && schedules.none { it.scheduleName == currentSchedule }) {
                                torvalioPrefs.currentSchedule = schedules[0].scheduleName
                            }
                        }
                    }
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: getUserSchedulesFromServer call to schedules.php")
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: getUserSchedulesFromServer call to schedules.php")
            }
        }
        TorvalioApplication.loadingStatus.remove("getUserSchedulesFirstLoad")
    }
}

/**
 * Stores the names of all local schedules as the user's schedules at the school.
 */
fun storeUserSchedulesOnServer(uuid: String, schoolSubdomain: String) {
    runOnIoThread {
        val schedules = JSONArray(TorvalioApplication.torvalioDb.scheduleDao().getArrayOfAllSchedules()).toString()
        (TorvalioApplication.baseUrl + "/native/storeSchedules.php").httpPost(listOf("uuid" to uuid, "school" to schoolSubdomain, "schedules" to schedules)).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                }
                is Result.Failure -> {
                    Log.d(LOG_TAG, "Request failed: storeUserSchedulesOnServer call to storeSchedules.php")
                }
            }
        }
    }
}

/**
 * Stores all local saved classes at the school (every semester) as the user's saved classes there.
 */
fun storeUserSavedClasses(uuid: String, schoolSubdomain: String) {
    runOnIoThread {
        val savedClasses = Gson().toJson(TorvalioApplication.torvalioDb.savedClassDao().getSavedClassesAtSchool(schoolSubdomain))
        (TorvalioApplication.baseUrl + "/native/storeSavedClasses.php").httpPost(listOf("uuid" to uuid, "school" to schoolSubdomain, "savedClasses" to savedClasses)).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                }
                is Result.Failure -> {
                    Log.d(LOG_TAG, "Request failed: storeUserSavedClasses call to storeSavedClasses.php")
                }
            }
        }
    }
}

fun trackClassesOnServer(uuid: String, schoolSubdomain: String, subjectNumberSection: String) {
    (TorvalioApplication.baseUrl + "/native/trackClass.php").httpPost(listOf("uuid" to uuid, "school" to schoolSubdomain, "subjectNumberSection" to subjectNumberSection)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: trackClassesOnServer call to trackClass.php")
            }
        }
    }
}

fun untrackClassesOnServer(uuid: String, schoolSubdomain: String, subjectNumberSection: String) {
    (TorvalioApplication.baseUrl + "/native/untrackClass.php").httpPost(listOf("uuid" to uuid, "school" to schoolSubdomain, "subjectNumberSection" to subjectNumberSection)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: untrackClassesOnServer call to untrackClass.php")
            }
        }
    }
}

/**
 * Sets the status of the saved class of the current semester to the one the school reports.
 */
fun updateClassStatus(subjectNumberSection: String) {
    val semester = smallSemester(torvalioPrefs.semester)
    (TorvalioApplication.baseUrl + "/native/classInfo.php").httpGet(listOf("school" to torvalioPrefs.schoolSubdomain.toString(), "subjectNumberSection" to subjectNumberSection)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val status = JSONObject(result.get()).getString("status")
                    runOnIoThread {
                        TorvalioApplication.torvalioDb.savedClassDao().updateEnrollmentStatus(subjectNumberSection, status, semester)
                    }
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: updateClassStatus call to classInfo.php")
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: updateClassStatus call to classInfo.php")
            }
        }
    }
}

/**
 * Called on the IO thread (deleteSavedClass), so the row is gone before the saved classes that
 * follow are stored on the server.
 */
fun deleteClassFromLocalDatabase(savedClass: SavedClass) {
    TorvalioApplication.torvalioDb.savedClassDao().delete(savedClass)
}

/**
 * On leaving a school: its saved classes go from the device, and its saved and tracked classes
 * and schedules from the server. The local schedules stay for the new school until it has its own.
 */
fun removeSavedAndTrackedClassesAndSchedulesOnSchoolChange(uuid: String, originalSchoolSubdomain: String) {
    runOnIoThread {
        TorvalioApplication.torvalioDb.savedClassDao().deleteForSchool(originalSchoolSubdomain)
    }

    (TorvalioApplication.baseUrl + "/native/removeSchoolData.php").httpPost(listOf("uuid" to uuid, "school" to originalSchoolSubdomain)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: removeSavedAndTrackedClassesAndSchedulesOnSchoolChange call to removeSchoolData.php")
            }
        }
    }
}

/**
 * Stores the schools that support notifications or schedules. The listeners run on the main
 * thread, before the rows are written.
 */
fun getNotifyAndSchedulerSupportedSchools(completionListener: () -> Unit, errorListener: () -> Unit) {
    (TorvalioApplication.baseUrl + "/native/schools.php").httpGet().responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val schoolArray = JSONObject(result.get()).getJSONArray("schools")
                    val schools = ArrayList<School>()
                    for (i in 0 until schoolArray.length()) {
                        val school = schoolArray.getJSONObject(i)
                        schools.add(School(
                            subdomain = school.getString("subdomain"),
                            displayName = school.getString("displayName"),
                            fullName = school.getString("fullName"),
                            color = school.getInt("color"),
                            state = school.getString("state"),
                            supports_notify = school.getInt("supports_notify"),
                            supports_schedule = school.getInt("supports_schedule")
                        ))
                    }
                    runOnIoThread {
                        TorvalioApplication.torvalioDb.schoolDao().insert(*schools.toTypedArray())
                    }
                    torvalioPrefs.setRefreshTime("schools", System.currentTimeMillis())
                    completionListener()
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: getNotifyAndSchedulerSupportedSchools call to schools.php")
                    errorListener()
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: getNotifyAndSchedulerSupportedSchools call to schools.php")
                errorListener()
            }
        }
    }
}

/**
 * Replaces the stored major subjects of the school. The listeners run on the main thread.
 */
fun getAllSubjectsAtASchool(schoolSubdomain: String, completionListener: () -> Unit, errorListener: () -> Unit) {
    (TorvalioApplication.baseUrl + "/native/subjects.php").httpGet(listOf("school" to schoolSubdomain)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val subjectArray = JSONObject(result.get()).getJSONArray("subjects")
                    val subjects = ArrayList<MajorSubject>()
                    for (i in 0 until subjectArray.length()) {
                        val subject = subjectArray.getJSONObject(i)
                        subjects.add(MajorSubject(subject.getString("subdomain"), subject.getString("subjectName")))
                    }
                    runOnIoThread {
                        TorvalioApplication.torvalioDb.runInTransaction {
                            TorvalioApplication.torvalioDb.majorSubjectDao().deleteForSchool(schoolSubdomain)
                            TorvalioApplication.torvalioDb.majorSubjectDao().insert(*subjects.toTypedArray())
                        }
                    }
                    torvalioPrefs.setRefreshTime("major", System.currentTimeMillis())
                    completionListener()
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: getAllSubjectsAtASchool call to subjects.php")
                    errorListener()
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: getAllSubjectsAtASchool call to subjects.php")
                errorListener()
            }
        }
    }
}

/**
 * Fetches limit classes from offset among the school's classes matching search and the class
 * filters. A new search (appendToLoaded false) replaces the school's stored classes; a further
 * page (true) adds to them and is skipped while another request is loading. "getSomeClasses" is
 * in loadingStatus while loading, and "classesLastReturned.<school>" holds the time of the last
 * answer.
 */
fun getSomeClassesAtASchool(schoolSubdomain: String, offset: Int, limit: Int, search: String, appendToLoaded: Boolean = false, completionListener: (() -> Unit)? = null, errorListener: (() -> Unit)? = null) {
    if (appendToLoaded && TorvalioApplication.loadingStatus.contains("getSomeClasses")) {
        return
    }
    TorvalioApplication.loadingStatus.add("getSomeClasses")

    var params: MutableList<Pair<String,Any?>> = mutableListOf("school" to schoolSubdomain, "offset" to offset, "limit" to limit, "search" to search)

    // The filters chosen on the class filter screen
    val filtersType = object : TypeToken<Map<String, Any?>>() {}.type
    val filters: Map<String, Any?>? = Gson().fromJson(torvalioPrefs.classFilters, filtersType)
    filters?.let {
        val dayFilters = it["dayFilters"] as? List<*>
        if (dayFilters != null && dayFilters.isNotEmpty()) {
            params.add("days" to dayFilters.joinToString(","))
        }
        (it["currentStartTime"] as? String)?.let { startTime ->
            params.add("startTime" to startTime)
        }
        (it["currentEndTime"] as? String)?.let { endTime ->
            params.add("endTime" to endTime)
        }
    }

    (TorvalioApplication.baseUrl + "/native/classes.php").httpGet(params).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val classArray = JSONObject(result.get()).getJSONArray("classes")
                    val classSections = ArrayList<ClassSection>()
                    for (i in 0 until classArray.length()) {
                        val classSection = classArray.getJSONObject(i)
                        classSections.add(ClassSection(
                            subjectNumberSection = classSection.getString("subjectNumberSection"),
                            subjectForFiltering = classSection.getString("subjectForFiltering"),
                            crn = classSection.getString("crn"),
                            title = classSection.getString("title"),
                            days = classSection.getString("days"),
                            startTime = classSection.getString("startTime"),
                            endTime = classSection.getString("endTime"),
                            subdomain = classSection.getString("subdomain"),
                            instructorFirstName = classSection.getString("instructorFirstName"),
                            instructorLastName = classSection.getString("instructorLastName"),
                            instructorRating = classSection.getString("instructorRating")
                        ))
                    }
                    runOnIoThread {
                        TorvalioApplication.torvalioDb.runInTransaction {
                            if (!appendToLoaded) {
                                TorvalioApplication.torvalioDb.classSectionDao().deleteForSchool(schoolSubdomain)
                            }
                            TorvalioApplication.torvalioDb.classSectionDao().insert(*classSections.toTypedArray())
                        }
                    }
                    if (!appendToLoaded) {
                        torvalioPrefs.setRefreshTime("classes.$schoolSubdomain", System.currentTimeMillis())
                    }
                    TorvalioApplication.loadingStatus.remove("getSomeClasses")
                    torvalioPrefs.prefs.edit().putLong("classesLastReturned.$schoolSubdomain", System.currentTimeMillis()).apply()
                    completionListener?.invoke()
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: getSomeClassesAtASchool call to classes.php")
                    TorvalioApplication.loadingStatus.remove("getSomeClasses")
                    errorListener?.invoke()
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: getSomeClassesAtASchool call to classes.php")
                TorvalioApplication.loadingStatus.remove("getSomeClasses")
                errorListener?.invoke()
            }
        }
    }
}

/**
 * Fetches a class's description and details. For "expandedAddClassView" the description goes to
 * the class list's row; otherwise (a newly saved class, "incrementalClassDetailView") the
 * description and details go to the saved class of that semester, which is then stored on the
 * server. On failure onFailure runs, and with a context a toast says so.
 */
fun makeRequestToGetAdditionalClassInfo(subjectNumberSection: String, subdomain: String, source: String, semester: String, onFailure: (() -> Unit)? = null, context: Context? = null) {
    val failed = {
        onFailure?.invoke()
        context?.let {
            Toast.makeText(it, "Could not load the class details. Please check your connection and try again.", Toast.LENGTH_SHORT).show()
        }
    }

    (TorvalioApplication.baseUrl + "/native/classInfo.php").httpGet(listOf("school" to subdomain, "subjectNumberSection" to subjectNumberSection, "source" to source)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val jsonObj = JSONObject(result.get())
                    val description = cleanUpDescription(jsonObj.getString("description"))
                    if (source == "expandedAddClassView") {
                        runOnIoThread {
                            TorvalioApplication.torvalioDb.classSectionDao().updateClassDescription(subdomain, subjectNumberSection, description)
                        }
                    } else {
                        val buildingAndRoom = jsonObj.getString("buildingAndRoom")
                        val maxEnrollment = jsonObj.getInt("maxEnrollment").toString()
                        val attributes = jsonObj.getString("attributes")
                        val credits = jsonObj.getInt("credits").toString()
                        runOnIoThread {
                            TorvalioApplication.torvalioDb.savedClassDao().updateClassDetailAttributes(subjectNumberSection, semester, description, buildingAndRoom, maxEnrollment, attributes, credits)
                        }
                        torvalioPrefs.uuid?.let {
                            storeUserSavedClasses(it, subdomain)
                        }
                    }
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: makeRequestToGetAdditionalClassInfo call to classInfo.php")
                    failed()
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: makeRequestToGetAdditionalClassInfo call to classInfo.php")
                failed()
            }
        }
    }
}

/**
 * Stores the minimum app version and its note from the server, then, if this version is older
 * than the one stored, shows VersionCheckerFragment over the activity's content.
 */
fun checkMinimumRequiredVersion(fragmentManager: FragmentManager, context: Context) {
    (TorvalioApplication.baseUrl + "/native/minimumVersion.php").httpGet().responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val jsonObj = JSONObject(result.get())
                    torvalioPrefs.minRequiredVersion = jsonObj.getString("minRequiredVersion")
                    torvalioPrefs.forceUpdateNote = jsonObj.getString("forceUpdateNote")
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: checkMinimumRequiredVersion call to minimumVersion.php")
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: checkMinimumRequiredVersion call to minimumVersion.php")
            }
        }

        // Without an answer the last stored minimum decides
        val currentVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        if (currentVersion != null && updateRequired(currentVersion, torvalioPrefs.minRequiredVersion)
            && !fragmentManager.isDestroyed && fragmentManager.findFragmentByTag("versionChecker") == null) {
            fragmentManager.beginTransaction()
                .add(android.R.id.content, VersionCheckerFragment(), "versionChecker")
                .commitAllowingStateLoss()
        }
    }
}

/**
 * Stores the FAQs from the server, as they come, in the file "faqContent" of the app's files dir,
 * which generateFrequentlyAskedQuestions reads. On a failure the stored file stays.
 */
fun getFrequentlyAskedQuestions(context: Context) {
    (TorvalioApplication.baseUrl + "/native/faq.php").httpGet().responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                File(context.filesDir, "faqContent").writeText(result.get())
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: getFrequentlyAskedQuestions call to faq.php")
            }
        }
    }
}

/**
 * Reports that uuid came (action "firstAppInstall") or saved a class ("savedClass") through the
 * referral link of referringUUID, whose school is referringSchoolSubdomain.
 */
fun logReferralAction(uuid: String, referringUUID: String, referringSchoolSubdomain: String, action: String) {
    (TorvalioApplication.baseUrl + "/native/logReferral.php").httpPost(listOf("uuid" to uuid, "referringUUID" to referringUUID, "school" to referringSchoolSubdomain, "action" to action)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: logReferralAction call to logReferral.php")
            }
        }
    }
}

fun submitFeedback(email: String, content: String, appVersion: String) {
    (TorvalioApplication.baseUrl + "/native/feedback.php").httpPost(listOf("email" to email, "content" to content, "appVersion" to appVersion)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: submitFeedback call to feedback.php")
            }
        }
    }
}

fun submitSchoolRequest(email: String, schoolName: String) {
    (TorvalioApplication.baseUrl + "/native/requestSchool.php").httpPost(listOf("email" to email, "schoolName" to schoolName)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: submitSchoolRequest call to requestSchool.php")
            }
        }
    }
}

/**
 * Sends the sync code shown by the web app. On "success" this device takes the canonical uuid
 * (backed up, and given to Branch) and pulls that user's classes and schedules at the school,
 * then onSuccess runs; otherwise onFailure runs.
 */
fun attemptSync(code: String, schoolSubdomain: String, uuid: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
    (TorvalioApplication.baseUrl + "/native/sync.php").httpPost(listOf("code" to code, "uuid" to uuid)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val jsonObj = JSONObject(result.get())
                    val message = jsonObj.getString("message")
                    if (message == "success") {
                        val newUUID = jsonObj.getString("uuid")
                        if (newUUID != torvalioPrefs.uuid) {
                            torvalioPrefs.uuid = newUUID
                            BackupManager.dataChanged("com.torvalio.torvalio")
                            changeBranchIdentity()
                        }
                        getUserSavedAndTrackedClasses(newUUID, schoolSubdomain)
                        getUserSchedulesFromServer(newUUID, schoolSubdomain)
                        onSuccess()
                    } else {
                        Log.d(LOG_TAG, message)
                        onFailure()
                    }
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: attemptSync call to sync.php")
                    onFailure()
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: attemptSync call to sync.php")
                onFailure()
            }
        }
    }
}

/**
 * Stores the school's semester, whether its classes are held, the free tracking allowance and
 * the school's name and notification support. When the semester changes, its schedule is made
 * and selected (and stored on the server when a user and school exist); on the first run
 * (firstRun), when the semester differs from the guessed one the first schedule was named after.
 */
fun getCurrentSemester(subdomain: String, firstRun: Boolean = false) {
    (TorvalioApplication.baseUrl + "/native/currentSemester.php").httpGet(listOf("school" to subdomain)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val jsonObj = JSONObject(result.get())
                    val semester = jsonObj.getString("semester")
                    val semesterSupported = jsonObj.getBoolean("semesterSupported")
                    val numFreeClasses = jsonObj.getInt("numFreeClasses")
                    val displayName = jsonObj.getString("displayName")
                    val notifyIsSupported = jsonObj.getInt("supports_notify") == 1

                    val previousSemester = torvalioPrefs.semester
                    torvalioPrefs.semesterSupported = semesterSupported
                    torvalioPrefs.numFreeClasses = numFreeClasses
                    torvalioPrefs.schoolDisplayName = displayName
                    torvalioPrefs.notifyIsSupported = notifyIsSupported
                    torvalioPrefs.semester = semester

                    if (previousSemester != null && previousSemester != semester) {
                        autogenerateSchedules(semester, onSemesterChange = torvalioPrefs.uuid != null && torvalioPrefs.schoolSubdomain != null)
                    } else if (previousSemester == null && firstRun && semester != TorvalioUtils.guessSemester()) {
                        autogenerateSchedules(semester)
                    }
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: getCurrentSemester call to currentSemester.php")
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: getCurrentSemester call to currentSemester.php")
            }
        }
    }
}

/**
 * Fetches uuid's referral credits: the people who came through its link and saved a class, less
 * those spent on redemptions. onCredits runs only with an answer.
 */
fun getReferralCredits(uuid: String, onCredits: (Int) -> Unit) {
    (TorvalioApplication.baseUrl + "/native/referralCredits.php").httpGet(listOf("uuid" to uuid)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    onCredits(JSONObject(result.get()).getInt("credits"))
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: getReferralCredits call to referralCredits.php")
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: getReferralCredits call to referralCredits.php")
            }
        }
    }
}

/**
 * Spends uuid's credits for a semester of premium. onSuccess runs when the server answers
 * "success", onFailure otherwise (too few credits, no answer).
 */
fun consumeCreditsOnRedemption(uuid: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
    (TorvalioApplication.baseUrl + "/native/redeemCredits.php").httpPost(listOf("uuid" to uuid)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
                try {
                    val message = JSONObject(result.get()).getString("message")
                    if (message == "success") {
                        onSuccess()
                    } else {
                        Log.d(LOG_TAG, message)
                        onFailure()
                    }
                } catch (exception: JSONException) {
                    Log.d(LOG_TAG, "Parse error: consumeCreditsOnRedemption call to redeemCredits.php")
                    onFailure()
                }
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: consumeCreditsOnRedemption call to redeemCredits.php")
                onFailure()
            }
        }
    }
}

/**
 * Reports a semester of premium at the school, bought ("purchased") or redeemed ("redeemed").
 */
fun logPremiumPurchaseOrRedemption(schoolSubdomain: String, type: String) {
    (TorvalioApplication.baseUrl + "/native/logPremium.php").httpPost(listOf("school" to schoolSubdomain, "type" to type)).responseString { _, _, result ->
        when (result) {
            is Result.Success -> {
            }
            is Result.Failure -> {
                Log.d(LOG_TAG, "Request failed: logPremiumPurchaseOrRedemption call to logPremium.php")
            }
        }
    }
}
