package com.torvalio.torvalio

/**
 * The top-level torvalioPrefs keeps the first application's prefs for the whole test JVM, while
 * Robolectric makes a new application for each test: points the application's prefs at that same
 * store and empties it, so both names agree and each test starts with nothing stored.
 */
fun resetPrefs() {
    TorvalioApplication.torvalioPrefs = torvalioPrefs
    torvalioPrefs.prefs.edit().clear().commit()
}
