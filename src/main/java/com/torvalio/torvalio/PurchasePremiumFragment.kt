/*
 * Shows the premium purchase screen for the current semester and starts an in-app billing flow.
 * Prices come from the shared skuDetailsList LiveData. On each emission, updatePremiumUI looks for
 * the premium product. It then binds either its price with a purchase listener or a "Loading..."
 * retry listener that requests SKU details and the current semester again. Billing response codes
 * become toasts. On resume the screen closes itself once the current semester is purchased, and
 * creation hides the activity's menu items.
 */
package com.torvalio.torvalio

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.torvalio.torvalio.databinding.FragmentPurchasePremiumBinding
import com.torvalio.torvalio.utils.TorvalioUtils
import com.torvalio.torvalio.utils.getCurrentSemester
import com.torvalio.torvalio.utils.getSkuDetails
import com.torvalio.torvalio.utils.hideMenuItems
import com.torvalio.torvalio.utils.smallSemester

class PurchasePremiumFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentPurchasePremiumBinding = FragmentPurchasePremiumBinding.inflate(
            inflater, container, false)

        // All binding setup needs a context; without one, the inflated view is returned with no
        // labels or listeners set.
        context?.let { context ->
            fun updatePremiumUI() {
                // A null list is treated as empty, so no price is found and the retry branch runs.
                val skuDetails = TorvalioApplication.skuDetailsList.value ?: ArrayList()
                var price: String? = null
                // first SKU matching the premium product decides the price
                for (i in 0 until skuDetails.size) {
                    val details = skuDetails[i] as SkuDetails
                    if (TorvalioApplication.premiumProductId == details.sku) {
                        price = details.price
                        break
                    }
                }
                // Buying needs a price, a product id and a stored semester; if any is missing, the
                // button shows "Loading..." and retries on tap.
                if (price != null && TorvalioApplication.premiumProductId != null && torvalioPrefs.semester != null) {
                    binding.buyPremiumButtonText = price.toString()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Fade transition animation on premium purchase button
                        container?.let { container2 ->
                            TransitionManager.beginDelayedTransition(container2)
                        }
                    }
                    binding.premiumClickListener = View.OnClickListener {
                        val billingClient = TorvalioApplication.billingClient
                        // Without a ready billing connection, only a toast is shown.
                        if (!billingClient.isReady) {
                            Toast.makeText(activity as Context?, "Could not connect to Google Play. Please try again later", Toast.LENGTH_LONG).show()
                        } else {
                            // The SKU is lower-cased, typed as a one-time in-app product, and
                            // tagged with the short semester as developer payload.
                            val activity = activity as Activity?
                            val billingFlowParams = BillingFlowParams.newBuilder()
                                .setSku(TorvalioApplication.premiumProductId!!.toLowerCase())
                                .setType(BillingClient.SkuType.INAPP)
                                .setDeveloperPayload(smallSemester(torvalioPrefs.semester))
                                .build()
                            val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams)

                            // Known nonzero codes map to a message; any other code, such as
                            // success (0), gives null and shows nothing.
                            val errorMessage = when(responseCode) {
                                -2 -> "This feature is not supported by your device."
                                -1 -> "Could not connect to Google Play billing. Please contact us if this persists"
                                1 -> "Transaction cancelled by user."
                                2 -> "The Google Play Billing Service is currently unavailable. Please try again later."
                                3 -> "The Google Play Billing Service is not supported. Please try updating Google Play."
                                4 -> "The requested item is not available. Please contact us."
                                5 -> "Uh-oh. It looks like we made a mistake. Please contact us."
                                6 -> "Could not complete action. Please try again later."
                                7 -> "It looks like you already own this product. If this is incorrect, try force stopping the Google Play Store app, clearing its data, and then restarting it. Then quit and re-open the Torvalio app. If this doesn't work, please contact us."
                                8 -> "The product could not be consumed because it is not owned. Please contact us."
                                else -> null
                            }
                            // The second toast is posted 2000 ms later on the current thread's
                            // looper.
                            errorMessage?.let { it ->
                                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                                // show the message a second time after a delay
                                Handler().postDelayed({
                                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                                    Log.d("Purchase Premium", "Handler firing")
                                }, 2000)
                            }
                        }
                    }
                }
                else {
                    Toast.makeText(context, "Could not load premium price. Please make sure you are connected to the Internet, are logged into Google Play, and tap the 'Loading...' button to try again.", Toast.LENGTH_LONG).show()
                    binding.buyPremiumButtonText = "Loading..."
                    binding.premiumClickListener = View.OnClickListener {
                        Toast.makeText(context, "Loading premium price...", Toast.LENGTH_LONG).show()
                        // A new skuDetailsList value from this request reruns updatePremiumUI
                        // through the observer below.
                        getSkuDetails()
                        getCurrentSemester(torvalioPrefs.schoolSubdomain ?: "")
                    }
                }
            }

            val semester = torvalioPrefs.semester
            // Before any semester is stored, the label shows a guessed semester.
            binding.semester = semester ?: TorvalioUtils.guessSemester()
            binding.buyPremiumButtonText = "Loading..."

            val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                when (key) {
                    "semester" -> {
                        updatePremiumUI()
                        val semester = torvalioPrefs.semester
                        binding.semester = semester ?: TorvalioUtils.guessSemester()
                    }
                }
            }

            // Tied to the view lifecycle, updatePremiumUI runs for the current value when the view
            // becomes active and for each later emission, and stops when the view is destroyed.
            TorvalioApplication.skuDetailsList.observe(viewLifecycleOwner, Observer {
                updatePremiumUI()
            })

            binding.referralClickListener = View.OnClickListener {
                findNavController().navigate(R.id.referral_from_purchase_premium)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so once the current semester counts as purchased, coming back
        // to this screen pops it.
        if (TorvalioApplication.hasPurchasedCurrentSemester) {
            // escape purchase premium wall if user has premium for this semester
            findNavController().navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Menu items are hidden as soon as the fragment is created, before its view exists.
        hideMenuItems(activity)
    }
}
