package com.torvalio.torvalio

import android.net.Uri
import androidx.browser.customtabs.CustomTabsSession
import androidx.browser.trusted.TrustedWebActivityIntent
import androidx.browser.trusted.TrustedWebActivityIntentBuilder

class TorvalioTrustedWebActivityIntentBuilder(uri: Uri) : TrustedWebActivityIntentBuilder(uri) {
    override fun build(session: CustomTabsSession): TrustedWebActivityIntent {
        // Builds with the launcher activity's session instead of the one passed in
        // This throws NullPointerException unless myActivity is set and holds a non-null mSession.
        return super.build(TorvalioApplication.myActivity?.mSession!!)
    }
}
