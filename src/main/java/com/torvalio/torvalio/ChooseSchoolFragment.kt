/*
 * Builds the screen for picking a school, wired to its view model the same way as the major
 * picker: search text feeds searchTerm, and the schools, loading and requestFailed LiveData drive
 * the adapter and layout variables. Tapping the "no schools found" view navigates to the
 * school-request screen and passes the current search text. The back arrow is shown only when a
 * school subdomain is already stored.
 */
package com.torvalio.torvalio

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.torvalio.torvalio.adapters.SchoolAdapter
import com.torvalio.torvalio.data.dataclasses.School
import com.torvalio.torvalio.databinding.FragmentChooseSchoolBinding
import com.torvalio.torvalio.utils.extraLongToast
import com.torvalio.torvalio.utils.hideMenuItems
import com.torvalio.torvalio.utils.InjectorUtils
import com.torvalio.torvalio.viewmodels.ChooseSchoolModel

class ChooseSchoolFragment : Fragment( ) {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding: FragmentChooseSchoolBinding = FragmentChooseSchoolBinding.inflate(
                inflater, container, false)

        // If the fragment is not attached, the bare layout is returned with no view model,
        // listeners or observers.
        val context = context ?: return binding.root
        val chooseSchoolViewModel = InjectorUtils.provideChooseSchoolModelFactory().create(
                ChooseSchoolModel::class.java)

        val adapter = SchoolAdapter(activity?.applicationContext)
        binding.availableSchoolsRv.adapter = adapter
        binding.initialLoadCompleted = false

        binding.schoolSearchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit, including clearing the field, replaces searchTerm with the full
                // current text.
                chooseSchoolViewModel.searchTerm.value = s.toString()
            }

        })

        chooseSchoolViewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> {
            binding.loading = it
        })
        chooseSchoolViewModel.requestFailed.observe(viewLifecycleOwner, Observer<Boolean> {
            // A toast appears only when the value is true.
            if (it == true) {
                val toastText = resources.getString(R.string.network_connection_toast_no_schools)
                extraLongToast(toastText)
            }
        })

        chooseSchoolViewModel.schools.observe(viewLifecycleOwner, Observer<List<School>> { schools ->
            adapter.schoolList =
                    schools ?: listOf()
            binding.numSchools = schools?.size
            adapter.notifyDataSetChanged()
            // Completion is marked only when the list arrives while loading is false; a null
            // loading value does not count.
            if (chooseSchoolViewModel.loading.value == false) {
                binding.initialLoadCompleted = true
            }
        })

        // Focus is requested before the keyboard is forced open, so typing goes to the search
        // field.
        binding.schoolSearchEt.requestFocus()
        //open up keyboard automatically
        val inputMethodManager = (context.getSystemService(Activity.INPUT_METHOD_SERVICE) as
                InputMethodManager)
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        binding.noSchoolsFoundTv.setOnClickListener {
            val bundle = Bundle()
            // The search text is passed under the "schoolName" key, so the destination can prefill
            // the name the user was looking for.
            bundle.putString("schoolName", binding.schoolSearchEt.text.toString())
            it.findNavController().navigate(R.id.request_school_action, bundle)
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a stored subdomain no school has been chosen yet, so the back arrow is hidden;
        // with one, it is shown.
        if (torvalioPrefs.schoolSubdomain == null) {
            hideMenuItems(activity, showBackArrow = false)
        } else {
            hideMenuItems(activity, showBackArrow = true)
        }
    }
}
