/*
 * Shows a screen that creates a new schedule or renames an existing one, chosen by the "action"
 * argument. onCreateView reads the arguments and binds the button label, the prefilled name and
 * the click listener. onResume sets whether the button is enabled, focuses the name field, shows
 * the keyboard and wires the Done/Enter key. Both the button and the Done/Enter key run
 * masterCheckForBasicActions and then updateScheduleAndDismissView. That method looks up the name
 * on an IO thread, validates it and saves it, then posts dialogs or navigation back to the UI
 * thread.
 */
package com.torvalio.torvalio

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.torvalio.torvalio.data.dataclasses.Schedule
import com.torvalio.torvalio.databinding.FragmentAddOrRenameScheduleBinding
import com.torvalio.torvalio.utils.hideKeyboard
import com.torvalio.torvalio.utils.masterCheckForBasicActions
import com.torvalio.torvalio.utils.renameScheduleLocallyandOnServer
import com.torvalio.torvalio.utils.runOnIoThread
import com.torvalio.torvalio.utils.storeUserSchedulesOnServer

/**
 * Tag for the debug logs written when navigating back to the schedules list fails.
 */
private const val LOG_TAG = "AddRenameSched"

class AddOrRenameScheduleFragment : Fragment() {

    /**
     * Holds the action argument, expected to be "rename" or "create". It is null if the argument
     * is missing. Any other value makes updateScheduleAndDismissView do nothing after its database
     * lookup.
     */
    var action: String? = ""
    /**
     * Holds the current name when renaming. It lets an unchanged name be told apart from a clash,
     * and it is the old name passed to the rename.
     */
    var originalScheduleName: String? = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentAddOrRenameScheduleBinding.inflate(inflater, container, false)
        // The arguments are read again every time the view is created, so these fields always
        // match the latest navigation arguments.
        action = arguments?.getString("action")
        originalScheduleName = arguments?.getString("originalScheduleName")
        binding.createSchedule = createOnClickListenerForNewScheduleButton()
        // Every action other than "rename" gets the "Create" label, but saving only happens for
        // exactly "create".
        if (action == "rename") {
            binding.defaultScheduleName = originalScheduleName
            binding.buttonText = "Rename"
        } else {
            binding.buttonText = "Create"
        }
        return binding.root
    }

    /**
     * Builds a map with a Boolean "success" and a String "message". An empty name cannot contain a
     * quote, so at most one of the two messages applies. For example, "" gives the empty-name
     * message and Team "A" gives the quote message. Callers trim the name first, so "   " fails as
     * empty.
     */
    fun scheduleNameIsAcceptable(scheduleName: String): MutableMap<String, Any> {
        val toReturn = mutableMapOf<String, Any>("success" to true, "message" to "")
        if (scheduleName.length < 1) {
            toReturn["success"] = false
            toReturn["message"] = "You can't save a schedule with an empty name"
        }
        if (scheduleName.contains("\"")) {
            toReturn["success"] = false
            toReturn["message"] = "You can't save a schedule with a quote in the name"
        }
        return toReturn
    }

    /**
     * Trims the typed name, then works on an IO thread. The database lookup result is compared
     * with originalScheduleName and with null to choose the branch. Each UI change is posted
     * through activity?.runOnUiThread, so nothing is shown if the fragment has no activity.
     */
    private fun updateScheduleAndDismissView(scheduleNameEditText: EditText) {
        val scheduleName = scheduleNameEditText.text.toString().trim()

        runOnIoThread {
            val existingScheduleName = TorvalioApplication.torvalioDb.scheduleDao().checkIfScheduleExists(scheduleName)
            if (action == "rename") {
                // If the user kept the original name, the lookup finds that same name. This is not
                // treated as a clash: the screen just returns to the list.
                if (existingScheduleName == originalScheduleName) {
                    // if you clicked rename with the same name, just return to the
                    // schedules page and do nothing
                    activity?.runOnUiThread { try {
                        // Navigation runs on the UI thread. A second tap may already have left
                        // this screen, so navigate can throw IllegalArgumentException. It is only logged.
                        scheduleNameEditText.findNavController().navigate(R.id.add_or_rename_schedule_to_multiple_schedules_action)
                    } catch(e : IllegalArgumentException) {
                        Log.d(LOG_TAG,"Error with navigating back to multiple schedules from the add new schedule fragment")
                    } }
                    hideKeyboard()
                } else if (existingScheduleName == null) {
                    // no schedule with this name already exists
                    val nameCheckMap = scheduleNameIsAcceptable(scheduleName)
                    // Validation runs only once the name is known not to clash.
                    if (nameCheckMap["success"] == false) {
                        activity?.runOnUiThread {
                            AlertDialog.Builder(context)
                                    .setTitle("Oops!")
                                    .setMessage(nameCheckMap["message"] as String)
                                    .setPositiveButton(android.R.string.yes) { dialog, which -> }
                                    .show()
                        }
                    } else {
                        // Passes the old and new names; the helper is named for updating the local
                        // copy and the server. Navigation happens only after the call returns.
                        renameScheduleLocallyandOnServer(originalScheduleName.toString(), scheduleName)
                        activity?.runOnUiThread { try {
                            scheduleNameEditText.findNavController().navigate(R.id.add_or_rename_schedule_to_multiple_schedules_action)
                        } catch(e : IllegalArgumentException) {
                            Log.d(LOG_TAG,"Error with navigating back to multiple schedules from the add new schedule fragment")
                        } }
                        hideKeyboard()
                    }
                } else {
                    // Any other schedule already using this name blocks the rename.
                    activity?.runOnUiThread {
                        AlertDialog.Builder(context)
                                .setTitle("Oops!")
                                .setMessage("You already have a schedule with this name")
                                .setPositiveButton(android.R.string.yes) { dialog, which -> }
                                .show()
                    }
                }
            } else if (action == "create") {
                // Create follows the same order as rename: check for a clash, then validate, then
                // save.
                if (existingScheduleName == null) {
                    // save a new schedule
                    val nameCheckMap = scheduleNameIsAcceptable(scheduleName)
                    if (nameCheckMap["success"] == false) {
                        activity?.runOnUiThread {
                            AlertDialog.Builder(context)
                                    .setTitle("Oops!")
                                    .setMessage(nameCheckMap["message"] as String)
                                    .setPositiveButton(android.R.string.yes) { dialog, which -> }
                                    .show()
                        }
                    } else {
                        // The schedule is inserted locally first, then the user's schedules are
                        // sent to the server. The !! on uuid and schoolSubdomain requires both
                        // preferences to be set. If either is missing, a NullPointerException is
                        // thrown on the IO thread before navigation.
                        TorvalioApplication.torvalioDb.scheduleDao().insert(Schedule(scheduleName))
                        val uuid = torvalioPrefs.uuid!!
                        val schoolSubdomain = torvalioPrefs.schoolSubdomain!!
                        storeUserSchedulesOnServer(uuid, schoolSubdomain)
                        activity?.runOnUiThread { try {
                            scheduleNameEditText.findNavController().navigate(R.id.add_or_rename_schedule_to_multiple_schedules_action)
                        } catch(e : IllegalArgumentException) {
                            Log.d(LOG_TAG,"Error with navigating back to multiple schedules from the add new schedule fragment")
                        } }
                        hideKeyboard()
                    }
                } else {
                    activity?.runOnUiThread {
                        AlertDialog.Builder(context)
                                .setTitle("Oops!")
                                .setMessage("You already have a schedule with this name")
                                .setPositiveButton(android.R.string.yes) { dialog, which -> }
                                .show()
                    }
                }
            }
        }
    }

    /**
     * The listener finds the name field through the clicked view's parent. The button must
     * therefore sit directly in a ConstraintLayout that also contains new_schedule_edit_text, or
     * the cast or lookup fails.
     */
    private fun createOnClickListenerForNewScheduleButton(): View.OnClickListener {


        val listener = object : View.OnClickListener {
            override fun onClick(v: View) {
                val didPassTestsForBasicAction = masterCheckForBasicActions()
                // The check is "!= false", so a result without a "success" key counts as passing.
                if (didPassTestsForBasicAction["success"] != false) {
                    val parentView = v.parent as ConstraintLayout
                    val scheduleNameEditText = parentView.findViewById<EditText>(R.id.new_schedule_edit_text)
                    updateScheduleAndDismissView(scheduleNameEditText)
                } else {
                    val message = didPassTestsForBasicAction["message"] as String
                    Toast.makeText(v.context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return listener
    }

    /**
     * The button starts disabled and is enabled only if the trimmed text is non-empty. For
     * example, a prefilled rename name enables it straight away.
     */
    override fun onResume() {
        super.onResume()

        val editTextWithScheduleName = requireView().findViewById<EditText>(R.id.new_schedule_edit_text)

        val createNewScheduleButton = requireView().findViewById<Button>(R.id.createNewScheduleButton)
        createNewScheduleButton.isEnabled = false
        if (editTextWithScheduleName.text.toString().trim().length > 0) {
            requireView().findViewById<Button>(R.id.createNewScheduleButton).isEnabled = true
        }

        editTextWithScheduleName.requestFocus()
        // Forces the soft keyboard open so the focused field can be typed into at once.
        val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        // The Enter key or the Done action takes the same path as the button, even while the
        // button is disabled. An empty name is still caught by scheduleNameIsAcceptable. Returning
        // false lets the default editor handling continue.
        editTextWithScheduleName.setOnEditorActionListener { v, actionId, event ->

            if (event?.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                val didPassTestsForBasicAction = masterCheckForBasicActions()
                if (didPassTestsForBasicAction["success"] != false) {
                    updateScheduleAndDismissView(editTextWithScheduleName)
                } else {
                    val message = didPassTestsForBasicAction["message"] as String
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
            false
        }
        // Counts the untrimmed length, so "   " enables the button here although onResume would
        // leave it disabled. Saving still rejects it after trimming.
        editTextWithScheduleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (editTextWithScheduleName.text.toString().length > 0) {
                    requireView().findViewById<Button>(R.id.createNewScheduleButton).isEnabled = true
                } else {
                    requireView().findViewById<Button>(R.id.createNewScheduleButton).isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }
}
