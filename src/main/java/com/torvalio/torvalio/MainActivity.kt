package com.torvalio.torvalio

/**
 * Tag for this activity's log output.
 */
private const val LOG_TAG = "MainActivity"
