/*
 * Builds a feedback form that checks the message against keyword groups from a
 * frequently-asked-questions JSON array, and on the first match pops up that entry's question and
 * answer. Each entry becomes a map entry keyed by its list of keyword groups. checkForAnswer walks
 * those keys, and searchForKeywords tests one of them. Once a match fires, the text watcher
 * removes itself, so the popup appears at most once for each created view. Sending checks the
 * fields, then submits off the main thread and posts the navigation or a toast back to the UI
 * thread.
 */
package com.torvalio.torvalio

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torvalio.torvalio.databinding.FragmentContactUsBinding
import com.torvalio.torvalio.utils.generateFrequentlyAskedQuestions
import com.torvalio.torvalio.utils.runOnIoThread
import com.torvalio.torvalio.utils.submitFeedback
import org.json.JSONArray

class ContactUsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentContactUsBinding =
            FragmentContactUsBinding.inflate(inflater, container, false)
        val args = arguments

        binding.defaultText = args?.getString("defaultText")

        // List keys compare by content, so two entries with identical keyword groups collide and
        // the later entry overwrites the earlier one.
        val tagQuestionAnswerMap: MutableMap<List<List<String>>, List<String>> =
            HashMap<List<List<String>>, List<String>>()

        val faqs: JSONArray = generateFrequentlyAskedQuestions(activity)
        for (i in 0 until faqs.length()) {
            val curObject = faqs.getJSONObject(i)
            val question = curObject.getString("question")
            val answer = curObject.getString("answer")
            // An entry without "keywords" gets no groups, which searchForKeywords never matches,
            // so that entry can never trigger the popup.
            val keywordGroups = curObject.optJSONArray("keywords") ?: JSONArray()
            val tags = mutableListOf<List<String>>()
            for (a in 0 until keywordGroups.length()) {
                val tag = mutableListOf<String>()
                for (b in 0 until keywordGroups.getJSONArray(a).length()) {
                    val keyword = keywordGroups.getJSONArray(a).getString(b)
                    tag.add(keyword)
                }
                tags.add(tag)
            }
            // The value keeps the question at index 0 and the answer at index 1, and displayPopup
            // reads them in that order.
            tagQuestionAnswerMap[tags] = listOf(question, answer)
        }

        val contactUsET = binding.contactEt
        contactUsET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val userInput = s.toString()

                // The index refers to the HashMap's iteration order rather than the JSON order, so
                // when several entries match, hashing decides which one wins. The map isn't
                // changed afterwards, so rebuilding the key list below finds the same entry.
                val index: Int = checkForAnswer(tagQuestionAnswerMap.keys.toList(), userInput)

                if (index >= 0) {
                    // The watcher is removed before the popup opens and is never added again, so
                    // further typing can't reopen it.
                    contactUsET.removeTextChangedListener(this)
                    displayPopup(
                        tagQuestionAnswerMap[tagQuestionAnswerMap.keys.toList()[index]]
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not needed, but the TextChangeListener requires it
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //not needed, but the TextChangeListener requires it
            }
        })
        binding.sendBt.setOnClickListener {
            val email = binding.emailEt.text.toString()
            val content = binding.contactEt.text.toString()
            var returnIsValid = true

            // The email is optional, but a non-blank one must be valid
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() and !email.isBlank()) {
                binding.emailEt.error =
                    getString(R.string.error_invalid_email, email)
                returnIsValid = false
            }
            if (content.isBlank()) {
                binding.contactEt.error = getString(R.string.error_contact_us_blank_message)
                returnIsValid = false
            }

            // Both checks run before this return, so the email and message fields can show their
            // errors at the same time.
            if (!returnIsValid) {
                return@setOnClickListener
            }

            // The package lookup and the feedback submission run off the main thread. The
            // navigation and the Toast are posted back to the UI thread.
            runOnIoThread {
                Log.d("ContactUsFragment", content)
                // Stays "Unknown" when there is no activity or the package info has no
                // versionName.
                var appVersion = "Unknown"
                activity?.packageManager?.let { manager ->
                    appVersion = manager.getPackageInfo(activity?.packageName ?: "Unknown", 0)?.versionName ?: "Unknown"
                }
                // With no connection nothing is sent and the form stays open with its text, so the
                // user can retry.
                if (TorvalioApplication.hasNetworkConnection()) {
                    submitFeedback(email, content, appVersion)
                    activity?.runOnUiThread { findNavController().navigateUp() }
                } else {
                    activity?.runOnUiThread {
                        Toast.makeText(
                            activity,
                            "Could not submit feedback. Please try again later",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        return binding.root
    }

    fun displayPopup(questionAnswerList: List<String>?) {
        val popUpFragment = FAQPopUpFragment()

        val args = Bundle()

        val question = "Are you asking about: ${questionAnswerList?.get(0)}"


        val answer = "Answer: ${questionAnswerList?.get(1)}"

        args.putString("title", "We might have an answer for you!")
        args.putString("question", question)
        args.putString("answer", answer)

        popUpFragment.arguments = args

        // Back presses and taps outside can't dismiss the popup.
        popUpFragment.isCancelable = false

        // If the fragment has no manager, the popup is skipped without notice.
        if (fragmentManager != null) {
            popUpFragment.show(fragmentManager!!, "faqpopup")
        }
    }

    /**
     * Returns the index of the first entry whose keyword groups match, or -1 if none do.
     */
    fun checkForAnswer(checkList: List<List<List<String>>>, userInput: String): Int {
        for (i: Int in checkList.indices) {
            if (searchForKeywords(checkList[i], userInput)) {
                return i
            }
        }

        return -1
    }

    /**
     * An entry matches when any one of its groups has every keyword as a case-insensitive
     * substring of the input. For example, the groups [["reset","password"],["login"]] match
     * "Reset my Password" through the first group and "login fails" through the second, but not
     * "reset" alone. An empty inner group matches any input.
     */
    fun searchForKeywords(keywordList: List<List<String>>, userInput: String): Boolean {
            for (j: Int in keywordList.indices) {
                var keywordPairFlag = true
                for (k: Int in keywordList[j].indices) {
                    if (!userInput.contains(keywordList[j][k], ignoreCase = true))
                        keywordPairFlag = false
                }
                if (keywordPairFlag)
                    return true
            }
        return false
    }
}
