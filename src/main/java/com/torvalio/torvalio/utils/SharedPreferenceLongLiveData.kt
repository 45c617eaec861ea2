/*
 * Reads the key with getLong, falling back to defValue when the key is absent; the base class
 * decides when.
 */
package com.torvalio.torvalio.utils

import android.content.SharedPreferences

/**
 * Exposes one Long preference as LiveData.
 */
class SharedPreferenceLongLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Long) : SharedPreferenceLiveData<Long>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Long): Long {
        return sharedPrefs.getLong(key, defValue)
    }
}
