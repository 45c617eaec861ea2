/*
 * Feeds a RecyclerView with saved classes followed by one trailing footer row, so the footer
 * always sits at index savedClassList.size. onCreateViewHolder picks a binding by view type, and
 * onBindViewHolder gives each class row two click listeners and its item, also storing the item in
 * the row's tag for the detail listener to read back. The bell listener runs a basic-action check,
 * counts tracked classes on an IO thread, and then either tracks the class and swaps the bell for
 * a status circle, or opens the purchase screen. The footer's text, action and click target come
 * from preferences.
 */
package com.torvalio.torvalio.adapters

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.R
import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.databinding.FooterSavedClassBinding
import com.torvalio.torvalio.databinding.ListItemSavedClassBinding
import com.torvalio.torvalio.utils.masterCheckForBasicActions
import com.torvalio.torvalio.utils.runOnIoThread
import com.torvalio.torvalio.utils.smallSemester
import com.torvalio.torvalio.utils.trackClass

import java.util.Locale

/**
 * The activity is used only to post view changes back from the IO thread; if it is null those
 * changes are skipped, but trackClass still runs.
 */
class SavedClassAdapter(activity: Activity?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var activityForAdapter = activity
    /**
     * Assigning a new list does not refresh the view by itself; nothing in this adapter calls a
     * notify method.
     */
    var savedClassList: List<SavedClass> = ArrayList()

    /**
     * Both branches come to size + 1, so 3 classes give 4 rows with the footer last, and an empty
     * list still shows the footer alone.
     */
    override fun getItemCount(): Int {
        return if (savedClassList.isEmpty()) {
            1
        } else {
            1 + savedClassList.size
        }
    }

    /**
     * The footer gets id 0 and class rows get the hash of subjectNumberSection; with 2 classes,
     * positions 0 and 1 are hashed and position 2 returns 0.
     */
    override fun getItemId(position: Int): Long {
        return if (position == savedClassList.size) {
            0
        } else {
            savedClassList[position].subjectNumberSection.hashCode().toLong()
        }
    }

    /**
     * Class rows fall back to the default type 0, which stays distinct from FOOTER_VIEW (1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == savedClassList.size) {
            FOOTER_VIEW
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListItemViewHolder -> {
                // Only positions below savedClassList.size get a ListItemViewHolder, so this index
                // is in range.
                val item = savedClassList[position]
                holder.bind(createOnClickListenerForSavedClass(), createOnClickListenerForBell(), item)
                // The detail listener reads the SavedClass back from the clicked view's tag.
                holder.itemView.tag = item
            }
            is FooterViewHolder -> {
                // Null preferences become empty strings, which match neither footer rule, so no
                // click handler is set.
                holder.bind(torvalioPrefs.customNoteText ?: "", torvalioPrefs.customNoteAction ?: "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FOOTER_VIEW -> {
                val withDataBinding = FooterSavedClassBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
                FooterViewHolder(withDataBinding)
            }
            else -> {
                val withDataBinding = ListItemSavedClassBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
                ListItemViewHolder(withDataBinding)
            }
        }
    }

    /**
     * Passes subjectNumberSection and semester as navigation arguments; an
     * IllegalArgumentException, thrown when the current destination has no such action, is
     * swallowed.
     */
    private fun createOnClickListenerForSavedClass(): View.OnClickListener {
        return View.OnClickListener { v: View ->
            val bundle = Bundle()
            bundle.putString("subjectNumberSection", (v.tag as SavedClass).subjectNumberSection)
            bundle.putString("semester", (v.tag as SavedClass).semester)
            try {
                v.findNavController().navigate(R.id.class_detail_action_from_list_view, bundle)
            } catch (e: IllegalArgumentException) {
                // Navigation failures are ignored
            }
        }
    }

    private fun createOnClickListenerForBell(): View.OnClickListener {
        return View.OnClickListener { v: View ->
            val parentView = v.parent as View
            // The class key is read from the sibling text view rather than from a tag, so the bell
            // must share a direct parent with subject_number_section_tv.
            val subjectNumberSection = parentView.findViewById<TextView>(R.id.subject_number_section_tv).text.toString()

            val masterCheckResults = masterCheckForBasicActions()
            // On failure the check's message is shown as a toast and nothing is tracked.
            if (masterCheckResults["success"] == false) {
                Toast.makeText(v.context, masterCheckResults["message"] as String, Toast.LENGTH_SHORT).show()
            } else {
                // The DAO query runs off the main thread; schoolSubdomain!! throws if no school is
                // set.
                runOnIoThread {
                    val numTrackedClasses = TorvalioApplication.torvalioDb
                        .savedClassDao()
                        .numTrackedClassesAtSchool(torvalioPrefs.schoolSubdomain!!,
                            smallSemester(torvalioPrefs.semester))
                    // Buyers may always track; otherwise the count must be under numFreeClasses.
                    // With a limit of 3, 2 tracked classes allow another, while 3 open the
                    // purchase screen.
                    if (TorvalioApplication.hasPurchasedCurrentSemester ||
                        numTrackedClasses < torvalioPrefs.numFreeClasses) {
                        // The view swap is posted to the UI thread, and trackClass then runs on
                        // the IO thread without waiting for it.
                        activityForAdapter?.runOnUiThread {
                            v.visibility = View.GONE
                            val circle = parentView.findViewById<View>(R.id.class_status_circle)
                            circle.visibility = View.VISIBLE
                        }
                        trackClass(subjectNumberSection, smallSemester(torvalioPrefs.semester))
                    } else {
                        activityForAdapter?.runOnUiThread { try {
                            v.findNavController().navigate(R.id.purchase_premium_from_main)
                        } catch (e: IllegalArgumentException) {
                            Log.e("SavedClassFragment", "Could not navigate from SavedClassListFragment: $e")
                        } }
                    }
                }
            }
        }
    }

    class ListItemViewHolder(private val binding: ListItemSavedClassBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            listenerForSavedClass: View.OnClickListener,
            listenerForBell: View.OnClickListener,
            item: SavedClass
        ) {
            // The status area appears only for classes in the current semester and only when
            // notifications are supported.
            var showStatusConstraintLayout = smallSemester(torvalioPrefs.semester) == item.semester && torvalioPrefs.notifyIsSupported
            val showClassStatusCircle = showStatusConstraintLayout && item.isTracked
            // The bell and the circle exclude each other: in the current semester with notify
            // supported, a tracked class shows the circle and an untracked one shows the bell.
            showStatusConstraintLayout = showStatusConstraintLayout && !showClassStatusCircle
            with(binding) {
                viewClassDetail = listenerForSavedClass
                startTrackingClass = listenerForBell
                savedClass = item
                showBell = showStatusConstraintLayout
                this.showStatusConstraintLayout = showStatusConstraintLayout
                this.showClassStatusCircle = showClassStatusCircle
                // Applies the bindings now, so a recycled row does not show the previous item's
                // values.
                executePendingBindings()
            }
        }
    }

    class FooterViewHolder(private val binding: FooterSavedClassBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String, action: String) {
            with(binding) {
                customNoteAction = action
                customNoteText = text

                // The "refer" check runs first, so text containing it wins even when the action is
                // "tap here"; both comparisons ignore case.
                when {
                    text.lowercase(Locale.getDefault()).contains("refer") -> {
                        clickListener = View.OnClickListener { v: View ->
                            v.findNavController().navigate(R.id.referral_from_footer)
                    }
                    }
                    action.lowercase(Locale.getDefault()) == "tap here" -> {
                        // Opens the web app in a browser, with the saved school subdomain as a
                        // query parameter.
                        clickListener = View.OnClickListener { v: View ->
                            v.context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW
                                ).setData(
                                    Uri.parse(
                                        "${TorvalioApplication.baseUrl}/app/?s=app" +
                                                "&c=${torvalioPrefs.schoolSubdomain}"
                                    )
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Must differ from the default view type 0 that class rows use.
         */
        const val FOOTER_VIEW = 1
    }
}
