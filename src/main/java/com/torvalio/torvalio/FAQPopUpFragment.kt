/*
 * Builds a modal dialog that shows one FAQ entry. The title, question and answer strings come from
 * the fragment's arguments bundle. The question and answer are placed into an inflated layout, and
 * the title goes on the dialog itself. "Yes" hides the soft keyboard and pops the navigation back
 * stack, while "No" only dismisses the dialog.
 */
package com.torvalio.torvalio

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

class FAQPopUpFragment() : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog can only be built while the fragment is attached to an activity; with none,
        // the elvis branch throws instead of returning a dialog.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater;

            // If the arguments bundle or a key is missing, the value is null and the matching text
            // view shows no text.
            val faqQuestion = arguments?.getString("question")
            val faqAnswer = arguments?.getString("answer")
            val faqTitle = arguments?.getString("title")

            val view = inflater.inflate(R.layout.fragment_faq_popup, null)
            view.findViewById<TextView>(R.id.faq_question).text = faqQuestion
            view.findViewById<TextView>(R.id.faq_answer).text = faqAnswer

            builder
                // Add action buttons
                .setView(view)
                .setPositiveButton("Yes",
                    DialogInterface.OnClickListener { _, _ ->
                        // hide the keyboard and go back
                        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
                        findNavController().navigateUp();
                    })
                .setNegativeButton("No",
                    DialogInterface.OnClickListener { _, _ ->
                        // user cancelled the dialog
                        dialog?.dismiss()
                    })
                .setTitle(faqTitle)

            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")

    }
}
