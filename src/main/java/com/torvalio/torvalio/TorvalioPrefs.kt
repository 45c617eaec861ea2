package com.torvalio.torvalio

import android.content.Context
import android.content.SharedPreferences

class TorvalioPrefs(context: Context) {

    companion object {
        const val FILENAME = "torvalio.shared.prefs"
    }

    val prefs: SharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    /**
     * Assigning null removes the key. apply() writes to disk asynchronously, but later reads see
     * the value at once.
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

}
