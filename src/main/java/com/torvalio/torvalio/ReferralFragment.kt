/*
 * Shows the user's referral link, how many people they have referred, and a button that trades
 * referral credits for a semester of premium. onCreateView inflates the binding, starts link
 * generation and shows the link stored under "branchLink" in the prefs. Copy and share both read
 * the link from the prefs when clicked, so they use the newest value. Redeeming first checks
 * masterCheckForBasicActions, then hands success and failure callbacks to
 * consumeCreditsOnRedemption. onResume fetches the credit count each time, after onCreateView has
 * set the lateinit binding.
 */
package com.torvalio.torvalio

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torvalio.torvalio.databinding.FragmentReferralBinding
import com.torvalio.torvalio.utils.addPremiumPurchaseToUserJsonString
import com.torvalio.torvalio.utils.consumeCreditsOnRedemption
import com.torvalio.torvalio.utils.createBranchLink
import com.torvalio.torvalio.utils.getReferralCredits
import com.torvalio.torvalio.utils.hasPurchasedCurrentSemester
import com.torvalio.torvalio.utils.hideMenuItems
import com.torvalio.torvalio.utils.logPremiumPurchaseOrRedemption
import com.torvalio.torvalio.utils.masterCheckForBasicActions
import com.torvalio.torvalio.utils.stringLiveData
import com.torvalio.torvalio.utils.updateNoteWithClientSideLogic
import io.branch.referral.Branch

class ReferralFragment : Fragment() {
    private lateinit var binding: FragmentReferralBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideMenuItems(this.activity)
    }

    /**
     * Picks the sentence for a count: 0, 2 and 3 use the plural, 1 uses the singular, and any
     * other value, including 4 or a negative number, falls to "more than three". For example 2
     * gives "You've referred 2 friends so far" and 5 gives "You've referred more than three
     * friends".
     */
    private fun setNumReferredVariables(numReferred: Int) {
        binding.numReferred = numReferred
        val numReferredString: String = when (numReferred) {
            in listOf(0,2,3) -> "You've referred $numReferred friends so far"
            1 -> "You've referred 1 friend so far"
            else -> "You've referred more than three friends"
        }
        binding.numReferredString = numReferredString
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReferralBinding.inflate(inflater,container,false)

        // If the fragment has no context, the bare inflated view is returned and no click handlers
        // or link observer are set up.
        val context = context ?: return binding.root

        Branch.getInstance()
        createBranchLink(context)
        // Shows "Generating link..." until the "branchLink" pref has a value. Tying the observer
        // to viewLifecycleOwner ends updates when this view is destroyed.
        stringLiveData(torvalioPrefs.prefs, "branchLink", "Generating link...").observe(viewLifecycleOwner, { link ->
            binding.link = link
        })

        binding.onCopyClick = View.OnClickListener {
            // The click can come after the fragment is detached, and requireContext would then
            // throw, so the copy is skipped.
            if (this@ReferralFragment.context != null) {
                val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                val clip = ClipData.newPlainText("referral_link", torvalioPrefs.branchLink)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }
        }

        binding.onShareClick = View.OnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, getString(R.string.referral_share_text, torvalioPrefs.branchLink))
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, "Send with")
            startActivity(shareIntent)
        }

        binding.onDisabledRedeemClick = View.OnClickListener {
            Toast.makeText(context, "More referrals required. To get premium for free, at least 3 people must click your link, download the Torvalio app, and save a class.", Toast.LENGTH_LONG).show()
        }

        // Success callback, run only once the credits are consumed. The !! on schoolSubdomain and
        // semester throws if either pref is null.
        val redeemPremiumAfterCreditsAreConsumed: () -> Unit = {
            torvalioPrefs.hasRedeemedReferral = true
            hasPurchasedCurrentSemester(true)
            updateNoteWithClientSideLogic(TorvalioApplication.torvalioPrefs.customNoteText)
            logPremiumPurchaseOrRedemption(torvalioPrefs.schoolSubdomain!!, "redeemed")
            addPremiumPurchaseToUserJsonString(TorvalioApplication.torvalioPrefs.semester!!, "redeemed")
            try {
                Toast.makeText(context, "Congrats! You now have premium for the semester!", Toast.LENGTH_LONG).show()
                // IllegalArgumentException is thrown if the current destination has no
                // main_from_referral action.
                findNavController().navigate(R.id.main_from_referral)
            }
            catch (e: IllegalArgumentException) {
                Log.e("ReferralFragment", "Could not navigate from ReferralFragment: $e")
            }
            catch (e: IllegalStateException) {
                // the user left this screen before the server replied
                Log.e("ReferralFragment", "Could not navigate from ReferralFragment: $e")
            }
        }

        val premiumRedemptionFailed = {
            Toast.makeText(context, "Premium redemption failed. Please make sure you have an internet connection, quit the app, and try again.", Toast.LENGTH_LONG).show()
        }

        binding.onRedeemClick = View.OnClickListener {
            val conditions = masterCheckForBasicActions()
            // Only an explicit false in "success" blocks redemption. A missing key reads as null
            // and lets it go ahead.
            if (conditions["success"] == false) {
                Toast.makeText(it.context, conditions["message"] as String, Toast.LENGTH_SHORT).show()
            }
            else {
                // Throws before any request is made if the uuid pref is null.
                consumeCreditsOnRedemption(torvalioPrefs.uuid!!, redeemPremiumAfterCreditsAreConsumed, premiumRedemptionFailed)
            }
        }

        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // uuid.toString() turns a null uuid into the text "null" instead of throwing.
        getReferralCredits(torvalioPrefs.uuid.toString()) { numCredits ->
            setNumReferredVariables(numCredits)
        }
    }
}
