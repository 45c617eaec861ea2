/*
 * Builds a pairing link from the app's base URL and the stored school subdomain, shows it through
 * data binding, and sizes the link text by its length when the fragment resumes. onCreateView must
 * run before onResume, because it sets urlToDisplay, which onResume reads to choose a size.
 */
package com.torvalio.torvalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torvalio.torvalio.databinding.FragmentSyncAdditionalSupportBinding

class SyncAdditionalSupportFragment : Fragment() {
    var urlToDisplay = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentSyncAdditionalSupportBinding = FragmentSyncAdditionalSupportBinding.inflate(inflater, container, false)

        val fullBase: String = TorvalioApplication.baseUrl.replace("https://", "").replace("www.", "")
        val schoolSubdomain: String = torvalioPrefs.schoolSubdomain ?: ""
        this.urlToDisplay = "$fullBase/$schoolSubdomain#pair"
        // An empty or missing subdomain shows an error message instead of the link.
        if (schoolSubdomain != "") {
            binding.linkToDisplay = urlToDisplay
        } else {
            binding.linkToDisplay = "[ERROR] Please select a school"
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Shorter links get a larger text size; dimensions are converted from pixels by the display density
        var textSize = this.resources.getDimension(R.dimen.smallestLinkWidth) / this.resources.displayMetrics.density
        // Thresholds are checked shortest first; a 24-character link fails the first check and
        // takes the medium-large size, while 29 or more characters keep the smallest size.
        if (this.urlToDisplay.length < 23) {
            textSize = this.resources.getDimension(R.dimen.biggestLinkWidth) / this.resources.displayMetrics.density
        } else if (this.urlToDisplay.length < 26) {
            textSize = this.resources.getDimension(R.dimen.mediumLargeLinkWidth) / this.resources.displayMetrics.density
        } else if (this.urlToDisplay.length < 29) {
            textSize = this.resources.getDimension(R.dimen.mediumSmallLinkWidth) / this.resources.displayMetrics.density
        }

        val hostActivity = activity
        if (hostActivity != null) {
            // Searches the host activity's view hierarchy, and skips resizing if the view is not
            // found.
            val urlDisplay: TextView? = hostActivity.findViewById(R.id.sync_support_link)
            urlDisplay?.textSize = textSize
        }
    }
}
