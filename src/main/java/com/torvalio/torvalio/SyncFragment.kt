/*
 * Runs the screen where a four-character sync code is typed, one character per box, and sent for
 * syncing. onViewCreated collects the four boxes into editTextsForSyncCodeInput, chains focus from
 * each box to the next, and gives every box a watcher that rebuilds the full code on each edit.
 * Once the combined code reaches four characters and the basic-action check passes, the boxes are
 * locked, attemptSync runs, and its success or failure callback swaps which status views are
 * shown. After a failure, the re-enter button flips the failure views off and clears and unlocks
 * the boxes for another try.
 */
package com.torvalio.torvalio

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torvalio.torvalio.databinding.FragmentSyncBinding
import com.torvalio.torvalio.utils.attemptSync
import com.torvalio.torvalio.utils.hideKeyboard
import com.torvalio.torvalio.utils.hideMenuItems
import com.torvalio.torvalio.utils.masterCheckForBasicActions

class SyncFragment : Fragment(){

    /**
     * Holds the code boxes in entry order; the watchers read them in this order, so list order is
     * character order.
     */
    var editTextsForSyncCodeInput = arrayListOf<EditText>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideMenuItems(activity)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the fragment framework, which adds whatever
        // onCreateView returns.
        val binding = FragmentSyncBinding.inflate(inflater, container, false)

        binding.noSyncCode = View.OnClickListener {
            hideKeyboard(this)
            findNavController().navigate(R.id.sync_support)
        }

        // After a failed attempt the failure views are visible, so the toggle hides them; the
        // header hidden when the attempt began comes back, and the boxes are cleared and unlocked.
        binding.reenterSyncCode = View.OnClickListener {
            toggleVisibilityOfSyncFailUIElements()
            requireView().findViewById<TextView>(R.id.no_code_header).visibility = View.VISIBLE
            enableAllSyncCodeEditTexts()
        }

        return binding.root
    }

    /**
     * Get the inflated view and set listeners
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // add all edittexts to editTextsForSyncCodeInput
        editTextsForSyncCodeInput = arrayListOf()
        // A fresh list is built because the view can be destroyed and created again while the
        // fragment lives, for example on return from the back stack; reusing the old list would
        // keep detached boxes and read the code from eight of them.
        editTextsForSyncCodeInput.addAll(listOf(
                requireView().findViewById(R.id.sync_code_first_char),
                requireView().findViewById(R.id.sync_code_second_char),
                requireView().findViewById(R.id.sync_code_third_char),
                requireView().findViewById(R.id.sync_code_fourth_char)
        ))

        // autofocus to next edittext on increment
        val firstEditText = requireView().findViewById<EditText>(R.id.sync_code_first_char)
        val secondEditText = requireView().findViewById<EditText>(R.id.sync_code_second_char)
        // Each box passes focus on once it holds one character; the fourth box has no successor,
        // and deleting a character never moves focus back.
        autoIncrementFocusForEditTexts(firstEditText, secondEditText, 1)

        val thirdEditText = requireView().findViewById<EditText>(R.id.sync_code_third_char)
        autoIncrementFocusForEditTexts(secondEditText, thirdEditText, 1)

        val fourthEditText = requireView().findViewById<EditText>(R.id.sync_code_fourth_char)
        autoIncrementFocusForEditTexts(thirdEditText, fourthEditText, 1)

        // listen for a complete code
        listenForCompleteCode()
    }

    override fun onResume() {
        super.onResume()
        // ensure that caret starts in first char edittext
        requireView().findViewById<EditText>(R.id.sync_code_first_char).requestFocus()
        // Runs on every resume, so focus returns to the first box and the soft keyboard is forced
        // open each time the screen comes back.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Called when a sync starts, so the code cannot be edited and resent while the attempt is
     * running.
     */
    fun disableAllSyncCodeEditTexts(){
        editTextsForSyncCodeInput.forEach{
            it.isEnabled = false
            it.isClickable = false
        }
    }

    fun enableAllSyncCodeEditTexts(){
        editTextsForSyncCodeInput.forEach{
            it.isEnabled = true
            it.isClickable = true
            // Emptying each box resets the code, so no sync can start again until all four
            // characters are typed anew.
            it.setText("")
        }

        // ensure that caret starts in first char edittext
        requireView().findViewById<EditText>(R.id.sync_code_first_char).requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Every box gets its own watcher, but each watcher reads all four boxes, so an edit in any box
     * rebuilds the whole code, e.g. boxes holding A, B, C, D give ABCD. It must run after the list
     * is filled, as onViewCreated does.
     */
    fun listenForCompleteCode() {
        editTextsForSyncCodeInput.forEach{et ->
            et.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    var fullCode = ""
                    editTextsForSyncCodeInput.indices.forEach{index ->
                        fullCode += editTextsForSyncCodeInput[index].text.toString()
                    }

                    // check if premise is met
                    val basicActionCheck = masterCheckForBasicActions()
                    // The check runs on every edit, partial codes included; when it fails its
                    // message is toasted and no sync starts, however many characters are in.
                    if (basicActionCheck["success"] == false) {
                        Toast.makeText(requireContext(), basicActionCheck["message"] as String, Toast.LENGTH_SHORT).show()
                    } else {
                        // Completeness is judged by total length against the number of boxes, not
                        // box by box: ABCD has length 4 and starts a sync, ABC has length 3 and
                        // does not.
                        if (fullCode.length == editTextsForSyncCodeInput.size) {
                            // hide keyboard
                            hideKeyboard(this@SyncFragment)

                            // toggle visibility of appropriate UI elements
                            requireView().findViewById<ProgressBar>(R.id.syncProgressBar).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.syncProgressTextDescription).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.no_code_header).visibility = View.GONE
                            disableAllSyncCodeEditTexts()

                            // execute call to sync api
                            // The reply can come after the user has left this screen; its
                            // views are then gone and nothing is shown.
                            val successCallback: () -> Unit = successCallback@{
                                if (view == null) return@successCallback
                                requireView().findViewById<ProgressBar>(R.id.syncProgressBar).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.syncProgressTextDescription).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.syncSuccessIcon).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.syncSuccessHeader).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.syncSuccessTextDescription).visibility = View.VISIBLE

                                // navigate to saved classes after a set time
                                Handler().postDelayed(Runnable {
                                    // Runs 8 * 1000 = 8000 ms after success, posted through
                                    // Handler() to the looper of the thread that ran the success
                                    // callback, so another screen may be showing by then.
                                    try {
                                        findNavController().navigate(R.id.saved_classes_from_sync)
                                    } catch (e: IllegalStateException) {
                                        // fragment is no longer attached to a navigation host
                                    } catch (e: IllegalArgumentException) {
                                        // another screen is showing, which has no such action
                                    }
                                }, 8 * 1000)
                            }
                            val failCallback: () -> Unit = failCallback@{
                                if (view == null) return@failCallback
                                requireView().findViewById<ProgressBar>(R.id.syncProgressBar).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.syncProgressTextDescription).visibility = View.GONE
                                // The toggle shows the failure views, which relies on their being
                                // hidden when the attempt began; the re-enter button among them
                                // leads back to input.
                                toggleVisibilityOfSyncFailUIElements()
                            }
                            // Both preference values are force-unwrapped, so each must be stored
                            // before a full code is typed or this throws NullPointerException; the
                            // callbacks run later, when attemptSync reports its outcome.
                            attemptSync(fullCode, torvalioPrefs.schoolSubdomain!!, torvalioPrefs.uuid!!, successCallback, failCallback)
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
                override fun afterTextChanged(s: Editable) { }
            })
        }
    }

    // listener to autofill focus to next text box
    fun autoIncrementFocusForEditTexts(et1: EditText, et2: EditText, maxNumberOfCharacters: Int){
        et1.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Compares the box's whole text rather than the change count, so focus moves only
                // when the box holds exactly maxNumberOfCharacters; with 1, typing a character
                // moves on and clearing it does not.
                if (et1.text.toString().length == maxNumberOfCharacters) {
                    et2.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(s: Editable) { }
        })
    }

    fun toggleVisibilityOfSyncFailUIElements(){
        // The new state comes from the failure icon alone and is applied to all four views, so
        // each call flips them together: VISIBLE becomes GONE, anything else becomes VISIBLE.
        val visibility = if (requireView().findViewById<TextView>(R.id.syncFailureIcon).visibility == View.VISIBLE) {View.GONE} else {View.VISIBLE}
        requireView().findViewById<TextView>(R.id.syncFailureIcon).visibility = visibility
        requireView().findViewById<TextView>(R.id.syncFailureTextHeader).visibility = visibility
        requireView().findViewById<TextView>(R.id.syncFailureHelpText).visibility = visibility
        requireView().findViewById<Button>(R.id.reenterSyncCodeButton).visibility = visibility
    }
}
