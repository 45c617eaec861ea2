/*
 * Form for asking that a school be added, with the school name prefilled from the "schoolName"
 * argument. The button checks both fields and marks each bad field with an error. It submits only
 * when both are valid and the device has a network connection, then returns to the previous
 * screen.
 */
package com.torvalio.torvalio

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torvalio.torvalio.databinding.FragmentRequestSchoolBinding
import com.torvalio.torvalio.utils.submitSchoolRequest
import kotlin.text.isBlank

class RequestSchoolFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentRequestSchoolBinding.inflate(inflater, container, false)

        binding.schoolName = arguments?.getString("schoolName")

        binding.button.setOnClickListener {
            Log.d("request", "button clicked")

            val email = binding.emailEt.text.toString()
            val schoolName = binding.schoolNameEt.text.toString()

            // Every check runs before this flag is read, so the email and school errors can show
            // at the same time.
            var validationSuccess = true

            if (email.isBlank()) {
                validationSuccess = false
                binding.emailEt.error = getString(R.string.error_blank_email)
            }
            else if (! Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                validationSuccess = false
                binding.emailEt.error = getString(R.string.error_invalid_email, email)
            }

            if (schoolName.isBlank()) {
                validationSuccess = false
                binding.schoolNameEt.error = getString(R.string.error_school_request_blank_school)
            }

            if (validationSuccess) {
                if (TorvalioApplication.hasNetworkConnection()) {
                    Log.d("request", "about to call submit school request")
                    // The screen is left right after the call and does not wait for any reply from
                    // submitSchoolRequest.
                    submitSchoolRequest(email, schoolName)
                    findNavController().navigateUp()
                }
                else {
                    // Offline, the form stays open with its input kept so the user can try again.
                    Toast.makeText(activity as Context, "Could not submit feedback. Please try again later", Toast.LENGTH_SHORT).show()
                }
            }
        }
        return binding.root
    }
}
