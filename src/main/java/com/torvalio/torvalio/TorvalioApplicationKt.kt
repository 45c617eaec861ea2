/*
 * Caches TorvalioApplication.torvalioPrefs on first read, which must follow onCreate.
 */
@file:JvmName("TorvalioApplicationKt")

package com.torvalio.torvalio

val torvalioPrefs by lazy {
    TorvalioApplication.torvalioPrefs
}
