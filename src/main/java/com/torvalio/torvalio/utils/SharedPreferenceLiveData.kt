/*
 * The base class keeps one change listener in a field, so the same instance is both registered and
 * unregistered. The top-level functions pick the typed subclass for a preference. stringLiveData
 * exists as an extension and as a plain function.
 */
package com.torvalio.torvalio.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * Exposes one preference as LiveData: it reads the stored value when it becomes active and again
 * whenever its key changes while observed.
 */
abstract class SharedPreferenceLiveData<T>(val sharedPrefs: SharedPreferences, private val key: String, private val defValue: T) : LiveData<T>() {

    /**
     * Changes to other keys in the same preferences file are ignored.
     */
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            value = getValueFromPreferences(key, defValue)
        }
    }

    abstract fun getValueFromPreferences(key: String, defValue: T): T

    /**
     * Reads the value before registering the listener. A change made while the LiveData was
     * inactive is not delivered, but this read picks it up.
     */
    override fun onActive() {
        super.onActive()
        value = getValueFromPreferences(key, defValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        super.onInactive()
    }
}

fun SharedPreferences.stringLiveData(key: String, defValue: String): SharedPreferenceLiveData<String> {
    return SharedPreferenceStringLiveData(this, key, defValue)
}

@JvmName("stringLiveDataOf")
fun stringLiveData(sharedPrefs: SharedPreferences, key: String, defValue: String): SharedPreferenceLiveData<String> {
    return SharedPreferenceStringLiveData(sharedPrefs, key, defValue)
}

fun longLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Long): SharedPreferenceLiveData<Long> {
    return SharedPreferenceLongLiveData(sharedPrefs, key, defValue)
}

fun SharedPreferences.booleanLiveData(key: String, defValue: Boolean): SharedPreferenceLiveData<Boolean> {
    return SharedPreferenceBooleanLiveData(this, key, defValue)
}
