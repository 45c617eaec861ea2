/*
 * Wraps one private SharedPreferences file as typed properties. Each getter reads its key with a
 * fixed default, and each setter writes with apply(), which updates the in-memory copy at once and
 * saves to disk in the background. A later read therefore sees the new value straight away.
 * Setting a String property to null removes its key, so the next read returns the default again.
 * isStale and setRefreshTime keep a separate timestamp for each data key under
 * "refreshTime.<key>".
 */
package com.torvalio.torvalio

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils

class TorvalioPrefs(context: Context) {

    companion object {
        const val FILENAME = "torvalio.shared.prefs"
    }

    /**
     * Public, so other code can read or edit keys directly; those keys must match the literal
     * names used below.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    /**
     * AndroidBridge.retryAppLaunch sets this to null before restarting LauncherActivity.
     */
    var uuid: String?
        get() = prefs.getString("uuid", null)
        set(value) = prefs.edit().putString("uuid", value).apply()

    var school: String?
        get() = prefs.getString("school", null)
        set(value) = prefs.edit().putString("school", value).apply()

    var deviceToken: String?
        get() = prefs.getString("deviceToken", null)
        set(value) = prefs.edit().putString("deviceToken", value).apply()

    /**
     * The native screens' name for school: both read and write the same stored value.
     */
    var schoolSubdomain: String?
        get() = school
        set(value) { school = value }

    /**
     * Stored under "school.displayName", a dotted key unlike the others.
     */
    var schoolDisplayName: String?
        get() = prefs.getString("school.displayName", null)
        set(value) = prefs.edit().putString("school.displayName", value).apply()

    var userDataJsonString: String?
        get() = prefs.getString("userDataJsonString", null)
        set(value) = prefs.edit().putString("userDataJsonString", value).apply()

    /**
     * Stored under "userPhotoBitmap", which differs from the property name, so code that reads
     * prefs directly must use that key.
     */
    var userPhotoBitmapString: String?
        get() = prefs.getString("userPhotoBitmap", null)
        set(value) = prefs.edit().putString("userPhotoBitmap", value).apply()

    var premiumStatusHasChanged: Boolean
        get() = prefs.getBoolean("premiumStatusHasChanged", false)
        set(value) = prefs.edit().putBoolean("premiumStatusHasChanged", value).apply()

    var notifyIsSupported: Boolean
        get() = prefs.getBoolean("notifyIsSupported", false)
        set(value) = prefs.edit().putBoolean("notifyIsSupported", value).apply()

    var currentSchedule: String?
        get() = prefs.getString("currentSchedule", null)
        set(value) = prefs.edit().putString("currentSchedule", value).apply()

    var semester: String?
        get() = prefs.getString("semester", null)
        set(value) = prefs.edit().putString("semester", value).apply()

    /**
     * Unlike the other flags, this one reads as true until something stores false.
     */
    var semesterSupported: Boolean
        get() = prefs.getBoolean("semesterSupported", true)
        set(value) = prefs.edit().putBoolean("semesterSupported", value).apply()

    var customNoteText: String?
        get() = prefs.getString("customNoteText", null)
        set(value) = prefs.edit().putString("customNoteText", value).apply()

    var customNoteAction: String?
        get() = prefs.getString("customNoteAction", null)
        set(value) = prefs.edit().putString("customNoteAction", value).apply()

    /**
     * "List", "Day" or "3 Day"; unset reads as "3 Day", the default the saved-class screen shows.
     */
    var currentViewOption: String?
        get() = prefs.getString("currentViewOption", "3 Day")
        set(value) = prefs.edit().putString("currentViewOption", value).apply()

    var branchLink: String?
        get() = prefs.getString("branchLink", null)
        set(value) = prefs.edit().putString("branchLink", value).apply()

    var branchIdentityHasBeenSet: Boolean
        get() = prefs.getBoolean("branchIdentityHasBeenSet", false)
        set(value) = prefs.edit().putBoolean("branchIdentityHasBeenSet", value).apply()

    /**
     * Reads false on a fresh install until code sets it.
     */
    var isFirstSession: Boolean
        get() = prefs.getBoolean("isFirstSession", false)
        set(value) = prefs.edit().putBoolean("isFirstSession", value).apply()

    var askedForNotificationPermission: Boolean
        get() = prefs.getBoolean("askedForNotificationPermission", false)
        set(value) = prefs.edit().putBoolean("askedForNotificationPermission", value).apply()

    var hasRedeemedReferral: Boolean
        get() = prefs.getBoolean("hasRedeemedReferral", false)
        set(value) = prefs.edit().putBoolean("hasRedeemedReferral", value).apply()

    /**
     * Reads 3 until a value has been stored.
     */
    var numFreeClasses: Int
        get() = prefs.getInt("numFreeClasses", 3)
        set(value) = prefs.edit().putInt("numFreeClasses", value).apply()

    var classFilters: String?
        get() = prefs.getString("classFilters", null)
        set(value) = prefs.edit().putString("classFilters", value).apply()

    /**
     * A JSON list of the last searches, oldest first.
     */
    var recentSearches: String?
        get() = prefs.getString("recentSearches", null)
        set(value) = prefs.edit().putString("recentSearches", value).apply()

    /**
     * A JSON object of note name to dismissal time; unset reads as an empty object.
     */
    var noteDismissalJsonString: String
        get() = prefs.getString("noteDismissalJsonString", null) ?: "{}"
        set(value) = prefs.edit().putString("noteDismissalJsonString", value).apply()

    var minRequiredVersion: String?
        get() = prefs.getString("minRequiredVersion", null)
        set(value) = prefs.edit().putString("minRequiredVersion", value).apply()

    var forceUpdateNote: String?
        get() = prefs.getString("forceUpdateNote", null)
        set(value) = prefs.edit().putString("forceUpdateNote", value).apply()

    /**
     * True when the data under key ("schools", "major", "classes.<subdomain>") was last refreshed
     * more than a day ago, or never.
     */
    fun isStale(key: String): Boolean {
        // An unset key reads as 0, so now minus 0 is far above a day and the data counts as stale.
        // If the data was refreshed 25 hours ago, the difference is 90,000,000 ms, which is above
        // 86,400,000, so it is stale. At exactly one day it is not yet stale, because the check is
        // strictly greater than. A stored time in the future gives a negative difference and is
        // never stale.
        return System.currentTimeMillis() - prefs.getLong("refreshTime.$key", 0L) > DateUtils.DAY_IN_MILLIS
    }

    /**
     * A time of 0 marks the data under key as stale.
     */
    fun setRefreshTime(key: String, time: Long) {
        // apply() makes the new time visible to isStale at once, even before it reaches disk.
        prefs.edit().putLong("refreshTime.$key", time).apply()
    }

}
