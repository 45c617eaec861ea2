/*
 * Builds the screen for picking a major: it inflates a data-binding layout, creates the view model
 * from the injector factory, and wires the view model's LiveData to a RecyclerView adapter and to
 * layout variables. Each edit in the search field is written into the view model's searchTerm. The
 * majorSubjects, loading and requestFailed streams are observed on the view lifecycle, so updates
 * stop when the view is destroyed. initialLoadCompleted starts false and becomes true only when a
 * list arrives while loading is false.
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
import com.torvalio.torvalio.adapters.MajorSubjectAdapter
import com.torvalio.torvalio.data.dataclasses.MajorSubject
import com.torvalio.torvalio.databinding.FragmentChooseMajorBinding
import com.torvalio.torvalio.utils.extraLongToast
import com.torvalio.torvalio.utils.hideMenuItems
import com.torvalio.torvalio.utils.InjectorUtils
import com.torvalio.torvalio.viewmodels.ChooseMajorSubjectModel

class ChooseMajorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        val binding: FragmentChooseMajorBinding = FragmentChooseMajorBinding.inflate(inflater, container,
                false)
        val chooseMajorSubjectViewModel =
                InjectorUtils.provideChooseMajorSubjectModelFactory()
                        .create(ChooseMajorSubjectModel::class.java)

        val adapter = MajorSubjectAdapter(activity?.applicationContext)
        binding.availableMajorsRv.adapter = adapter

        // Stays false until a list is delivered after loading has finished, so bindings can tell
        // the pre-load state from an empty result.
        binding.initialLoadCompleted = false

        // With a stored school name the hint names that school; otherwise the generic hint is
        // used.
        if (torvalioPrefs.schoolDisplayName != null) {
            binding.searchSuggestionString = "Search majors at "+torvalioPrefs.schoolDisplayName
        } else {
            binding.searchSuggestionString = "Search majors"
        }

        binding.majorSearchEt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke sets searchTerm, so the view model receives each partial string
                // and nothing is debounced here.
                chooseMajorSubjectViewModel.searchTerm.value = s.toString()
            }

        })

        chooseMajorSubjectViewModel.majorSubjects.observe(viewLifecycleOwner, Observer<List<MajorSubject>> {
            majorSubjects ->

            adapter.majorSubjects =
                    majorSubjects ?: listOf()
            adapter.notifyDataSetChanged()
            binding.numMajors = majorSubjects?.size

            // The explicit comparison with false keeps a not-yet-set (null) loading value from
            // marking completion. A list that arrives while still loading leaves the flag
            // unchanged until a later list emission.
            if (chooseMajorSubjectViewModel.loading.value == false) {
                binding.initialLoadCompleted = true
            }
        })

        chooseMajorSubjectViewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> {
            binding.loading = it
        })

        chooseMajorSubjectViewModel.requestFailed.observe(viewLifecycleOwner, Observer<Boolean> {
            // Only a true value shows the toast; false and null are ignored.
            if (it == true) {
                val toastText = resources.getString(R.string.network_connection_toast_no_majors)
                extraLongToast(toastText)
            }
        })

        // Focus goes to the search field first, so the forced soft keyboard types into it.
        binding.majorSearchEt.requestFocus()
        //open up keyboard automatically
        val inputMethodManager = (context?.getSystemService(Activity.INPUT_METHOD_SERVICE)
                as InputMethodManager)
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view is created.
        hideMenuItems(activity)
    }
}
