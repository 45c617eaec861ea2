/*
 * Supplies string-set values to the shared-preference LiveData base class, and returns the given
 * default set when the stored set comes back null.
 */
package com.torvalio.torvalio.utils

import android.content.SharedPreferences

class SharedPreferenceStringSetLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Set<String>) :
        SharedPreferenceLiveData<Set<String>>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Set<String>): Set<String> {
        // The elvis fallback keeps the non-null Set<String> return type even if getStringSet
        // yields null.
        return sharedPrefs.getStringSet(key, defValue)?: defValue
    }

}
