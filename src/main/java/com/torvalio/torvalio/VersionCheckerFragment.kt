/*
 * Builds a screen that shows the minimum version and upgrade note read from torvalioPrefs next to
 * the installed version name, and offers a button that opens this app's store listing. All the
 * values are read and set once, when the view is created.
 */
package com.torvalio.torvalio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Version checker to make sure
 * that the current user has an app version that is supported
 * by the API.
 *
 */
class VersionCheckerFragment : Fragment() {
    /**
     * Inflates the layout, wires the update button and fills three TextViews before returning the
     * view, so later changes to the stored values only show once the view is created again.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("jiyuversion", "fragment on create")

        //load view
        val view: View = inflater.inflate(R.layout.fragment_version_checker, container, false)
        val updateBtn = view.findViewById<Button>(R.id.updateAppBtn)
        updateBtn.setOnClickListener {
            val appPackageName = activity?.getPackageName()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                ).setPackage("com.android.vending")
            )
        }

        // Set minimum required version field
        val requiredVersionTextValue = torvalioPrefs.minRequiredVersion ?: "1.0"
        // When no note is stored, this fixed text is shown instead, just as the required version
        // above falls back to "1.0".
        val upgradeNoteTextValue = torvalioPrefs.forceUpdateNote ?: "Occasionally, we make major changes to the Torvalio app that require every user to be on the same version. Your version is too old to continue using the app, so please update to continue."
        val requiredVersionTextView = view.findViewById<TextView>(R.id.requiredMinimumVersion)
        // The label is built by string concatenation, so a stored minimum of "2.3" is shown as
        // "Required Version: 2.3".
        requiredVersionTextView.setText(
            "Required Version: " + requiredVersionTextValue
        )
        // Set text to show note about upgrading
        val noteTextView = view.findViewById<TextView>(R.id.noteToDisplay)
        noteTextView.text = upgradeNoteTextValue
        // Set text to show current version
        val currentVersionTextView = view.findViewById<TextView>(R.id.currentVersion)
        // Reads versionName from PackageManager for this app's own package, with flags 0 for basic
        // package info only. The safe calls give null when the fragment has no activity.
        val currentVersion =
            activity?.packageManager?.getPackageInfo(activity?.packageName ?: "Unknown", 0)?.versionName
        currentVersionTextView.text =
            "Current Version: " + currentVersion

        return view
    }
}
