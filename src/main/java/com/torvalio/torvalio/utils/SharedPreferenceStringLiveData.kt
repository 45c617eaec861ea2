/*
 * Supplies string values to the shared-preference LiveData base class, and returns the default
 * when the stored string comes back null.
 */
package com.torvalio.torvalio.utils

import android.content.SharedPreferences

class SharedPreferenceStringLiveData(sharedPrefs: SharedPreferences, key: String, defValue: String) : SharedPreferenceLiveData<String>(sharedPrefs, key, defValue){
    override fun getValueFromPreferences(key: String, defValue: String): String {
        // The elvis fallback turns a null from getString into defValue, so observers never receive
        // null.
        return sharedPrefs.getString(key, defValue) ?: defValue
    }
}
