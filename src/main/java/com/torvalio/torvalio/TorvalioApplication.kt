/*
 * Sets up process-wide state once per app start and exposes it through companion fields that the
 * rest of the app reads statically. In onCreate it fills in the preferences, database, Branch,
 * billing client, base URL, version info, connectivity manager and device id. Reading a lateinit
 * field before onCreate has assigned it throws UninitializedPropertyAccessException. The remaining
 * companion vars are plain mutable flags and caches that any caller may change.
 */
package com.torvalio.torvalio

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.torvalio.torvalio.data.TorvalioDatabase
import com.torvalio.torvalio.utils.getSkuDetails
import io.branch.referral.Branch

class TorvalioApplication : Application(), LifecycleObserver {

    companion object {
        var debugMode = false

        lateinit var versionName: String
        var versionCode = 0

        var globalContext: Context? = null
        var myActivity: LauncherActivity? = null
        private lateinit var cm: ConnectivityManager

        lateinit var deviceIdName: String

        /**
         * Uses cm, which onCreate assigns near its end, so calling this earlier throws; no active
         * network reads as offline.
         */
        fun hasNetworkConnection(): Boolean {
            return cm.activeNetworkInfo?.isConnected ?: false
        }

        lateinit var baseUrl: String

        /**
         * Queues multiplier toasts with the same text so the message stays up roughly multiplier
         * times baseLength; for example, 3 with LENGTH_LONG shows it three times back to back, and
         * 0 shows nothing.
         */
        fun extraLongToast(message: String, baseLength: Int, multiplier: Int) {
            repeat(multiplier) {
                val toast = Toast.makeText(globalContext, message, baseLength)
                toast.show()
            }
        }

        lateinit var torvalioPrefs: TorvalioPrefs

        lateinit var torvalioDb: TorvalioDatabase

        /**
         * Names of the requests now loading, such as "getSomeClasses".
         */
        val loadingStatus = mutableSetOf<String>()
        var applicationInBackground = false
        var hasPurchasedCurrentSemester = false
        var calendarViewState: Parcelable? = null
        var lastAutoGetterTimestamp = 0

        lateinit var billingClient: BillingClient
        val premiumProductId: String? = "premium"
        /**
         * The product details getSkuDetails last received; null until then.
         */
        val skuDetailsList = MutableLiveData<List<SkuDetails>>()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so classes in secondary dex files can load before onCreate and
        // every later callback.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        globalContext = applicationContext
        torvalioPrefs = TorvalioPrefs(this)
        torvalioDb = TorvalioDatabase.getInstance(this)
        // Later calls reach this instance through Branch.getInstance()
        Branch.getAutoInstance(this)
        billingClient = BillingClient.newBuilder(this).build()
        // Loads the premium price, which the purchase screen shows once opened
        getSkuDetails()

        // Both modes currently use the hosted instance
        if (debugMode) {
            baseUrl = "https://www.torvalio.com"
        }
        else {
            baseUrl = "https://www.torvalio.com"
        }
        // The torvalio.baseUrl setting points the app at another backend, such as a local one
        baseUrl = System.getProperty("torvalio.baseUrl") ?: baseUrl

        // Store correct version names in different APIs
        val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        versionName = pInfo.versionName.toString()
        // From API 28, longVersionCode puts versionCodeMajor in the high 32 bits; toInt keeps the
        // low 32 bits, which hold the plain versionCode.
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pInfo.longVersionCode.toInt()
        } else {
            pInfo.versionCode
        }

        // Assigned after everything above, so hasNetworkConnection only works once onCreate has
        // finished.
        cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        deviceIdName = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
    }
}
