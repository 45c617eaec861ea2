@file:JvmName("TorvalioApplicationKt")

package com.torvalio.torvalio

/**
 * The prefs the running application's onCreate set. Reading it earlier throws.
 */
val torvalioPrefs get() = TorvalioApplication.torvalioPrefs
