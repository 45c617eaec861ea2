package com.torvalio.torvalio.utils

import android.app.backup.BackupManager
import android.util.Log
import android.widget.Toast
import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.torvalioPrefs
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import org.json.JSONException
import org.json.JSONObject

private const val LOG_TAG = "NetworkUtils"

/**
 * Null arguments are left out of the request. timeout, in milliseconds, covers both connect and
 * read. onSuccess runs only when the server's UUID is adopted; on the merge path neither callback
 * runs.
 */
fun getUserData(uuid: String? = null, token: String? = null, deviceID: String? = null, timeout: Int = 10000, schoolSubdomain: String? = null, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null) {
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
    val device = if(android.os.Build.MODEL != null) android.os.Build.MODEL.toString() else "unknown"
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
