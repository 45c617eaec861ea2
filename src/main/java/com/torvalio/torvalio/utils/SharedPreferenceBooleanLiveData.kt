/*
 * Reads the key with getBoolean and falls back to defValue when the key is absent. The base class
 * decides when it reads.
 */
package com.torvalio.torvalio.utils

import android.content.SharedPreferences

/**
 * Exposes one Boolean preference as LiveData.
 */
class SharedPreferenceBooleanLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Boolean) : SharedPreferenceLiveData<Boolean>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }
}
