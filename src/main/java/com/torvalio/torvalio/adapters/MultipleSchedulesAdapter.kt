/*
 * Shows the user's schedules as a list and gives each row two actions. Each row shows a schedule
 * name and is styled by whether that name equals torvalioPrefs.currentSchedule. Tapping the name
 * makes it the current schedule and navigates back to the saved-classes screen. Tapping the
 * options button opens a popup menu, and its choices run only if masterCheckForBasicActions
 * reports success. Delete works on an IO thread, while rename hands the name to the add-or-rename
 * screen through a Bundle.
 */
package com.torvalio.torvalio.adapters

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.R
import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.Schedule
import com.torvalio.torvalio.databinding.ListItemScheduleBinding
import com.torvalio.torvalio.utils.deleteSavedClass
import com.torvalio.torvalio.utils.deleteScheduleLocallyAndOnServer
import com.torvalio.torvalio.utils.masterCheckForBasicActions
import com.torvalio.torvalio.utils.runOnIoThread
import com.torvalio.torvalio.utils.storeUserSavedClasses

class MultipleSchedulesAdapter(myActivity: Activity?): RecyclerView.Adapter<MultipleSchedulesAdapter.ViewHolder>() {
    /* Current activity for the alert dialog... */
    var activityForAlert: Activity? = myActivity

    /**
     * Starts empty, so no rows appear until a list is assigned; rows are read from it by position.
     */
    var schedulesList: List<Schedule> = ArrayList()

    override fun getItemCount(): Int {
        return schedulesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = schedulesList[position]
        // New listeners are built on every bind, and the options listener captures whatever
        // activityForAlert holds at bind time.
        holder.bind(item.scheduleName, createOnClickListenerForShowingScheduleOptions(activityForAlert), createOnClickListenerForSchedule())
        // The Schedule object is stored as the row view's tag.
        holder.itemView.tag = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemScheduleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ListItemScheduleBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(scheduleName: String, clickListenerToShowScheduleOptions: View.OnClickListener, clickListenerToOpenSchedule: View.OnClickListener) {
            // An exact string comparison, so a stored name such as "Fall " would not match a row
            // showing "Fall" and no row would get the currentSchedule style.
            val scheduleStatus =
                    if (torvalioPrefs.currentSchedule == scheduleName) {
                        "currentSchedule"
                    } else {
                        "nonSelectedSchedule"
                    }
            binding.schedule = scheduleName
            binding.showScheduleOptions = clickListenerToShowScheduleOptions
            binding.openSchedule = clickListenerToOpenSchedule
            binding.scheduleStatus = scheduleStatus
            // Applies the bound values at once, so a recycled row does not briefly show the
            // previous schedule's name.
            binding.executePendingBindings()
        }
    }

    private fun createOnClickListenerForSchedule(): View.OnClickListener {
        // The cast needs this listener to be attached to the name TextView; attaching it to any
        // other view type throws ClassCastException.
        return View.OnClickListener { clickedView ->
            val clickedTextView = clickedView as TextView
            torvalioPrefs.currentSchedule = clickedTextView.text.toString().trim()
            // If activityForAlert is null, the safe calls skip navigation, but the current
            // schedule above has already been changed.
            val navController = this.activityForAlert?.findNavController(R.id.multiple_schedules_recycler_view)
            navController?.navigate(R.id.return_to_saved_classes_from_schedules)
        }
    }


    private fun createOnClickListenerForShowingScheduleOptions(activity: Activity?): View.OnClickListener {
        return View.OnClickListener { clickedView ->
            // The clicked options button
            val optionsButton = clickedView as ConstraintLayout
            // The schedule name shown in the enclosing row
            val textViewWithScheduleName = (optionsButton.parent as ConstraintLayout).findViewById<TextView>(R.id.schedule_name)

            val popupMenu = PopupMenu(optionsButton.context, optionsButton)
            popupMenu.menuInflater.inflate(R.menu.schedule_options_menu, popupMenu.menu)

            popupMenu.setOnMenuItemClickListener { it ->
                // Title of the chosen option, e.g. "Delete" or "Rename"
                val title = it.title.toString()

                // The name is read when the menu item is chosen, not when the popup was built.
                val scheduleName = textViewWithScheduleName.text.toString()

                val masterCheck = masterCheckForBasicActions()

                // The master check returns a map, and a false "success" entry carries a String
                // "message" that is shown to the user.
                if (masterCheck["success"] == false) {
                    val errorMessage = masterCheck["message"] as String
                    Toast.makeText(optionsButton.context, errorMessage, Toast.LENGTH_SHORT).show()
                } else {
                    // Titles are compared in lowercase, so "Delete" and "DELETE" both match, while
                    // any other title does nothing.
                    if (title.lowercase() == "delete") {
                        runOnIoThread {
                            // If there are fewer than two schedules, you can't delete
                            if (TorvalioApplication.torvalioDb.scheduleDao().numberOfSchedules() < 2) {
                                // The dialog has to be built on the UI thread; if the activity is
                                // null, no dialog appears and nothing is deleted.
                                activity?.runOnUiThread {
                                    AlertDialog.Builder(optionsButton.context)
                                            .setTitle("Oops!")
                                            .setMessage("You can't delete your last remaining schedule")
                                            .setPositiveButton(android.R.string.yes) { _, _ ->

                                            }
                                            .show()
                                }
                            } else {
                                // Delete every class in the schedule, then the schedule itself
                                val allSavedClassesInCurrentSch = TorvalioApplication.torvalioDb.savedClassDao().getAllSavedClassesInSchedule("\"" + scheduleName + "\"")

                                // iterate through it and get subjectnumbersection and deleteSavedClass on each one
                                for (i in allSavedClassesInCurrentSch.indices) {
                                    val savedClass = allSavedClassesInCurrentSch[i]
                                    // Each class is removed using its own subject-number-section
                                    // and semester, together with the schedule name.
                                    deleteSavedClass(savedClass.subjectNumberSection, savedClass.semester, scheduleName, true)
                                }

                                // Update the saved classes on the server before deleting the schedule
                                storeUserSavedClasses(torvalioPrefs.uuid!!, torvalioPrefs.schoolSubdomain!!)

                                // Runs only after the class deletions and the server sync above
                                // have finished on this same thread.
                                deleteScheduleLocallyAndOnServer(scheduleName)
                            }
                        }
                    } else if (title.lowercase() == "rename") {
                        try {
                            val bundle = Bundle()

                            bundle.putString("originalScheduleName", scheduleName)
                            bundle.putString("action", "rename")

                            // An IllegalArgumentException from navigation is swallowed, so a
                            // failed navigation leaves the user on this screen with no message.
                            optionsButton.findNavController().navigate(R.id.add_or_rename_schedule_action, bundle)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                } // End else for if masterCheck is true

                // Returning true marks the menu click as handled in every branch, including when
                // the master check fails.
                true
            }

            popupMenu.show()
        }
    }
}
