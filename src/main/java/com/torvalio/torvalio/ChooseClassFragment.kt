/*
 * Builds the class search screen, wiring a list of class sections, a search field, a
 * recent-searches list and chips for the current day and time filters. LiveData from the view
 * model (classSections, lastPullOfClasses, requestFailed) reaches observers that read the database
 * on an IO thread and then set binding flags for the loading bar, the not-supported note and the
 * no-results message. Recent searches and filters live as JSON strings in preferences and go
 * through Gson each time they are read or changed. Editing the search text feeds both the
 * adapter's search and the model's search term, and deleting a filter chip resets that text to run
 * the same path again.
 */
package com.torvalio.torvalio

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvalio.torvalio.TorvalioApplication.Companion.torvalioDb
import com.torvalio.torvalio.TorvalioApplication.Companion.loadingStatus
import com.torvalio.torvalio.adapters.ClassSectionAdapter
import com.torvalio.torvalio.adapters.RecentSearchesAdapter
import com.torvalio.torvalio.data.dataclasses.ClassSection
import com.torvalio.torvalio.databinding.FragmentChooseClassBinding
import com.torvalio.torvalio.utils.InjectorUtils
import com.torvalio.torvalio.utils.addRecentSearch
import com.torvalio.torvalio.utils.extraLongToast
import com.torvalio.torvalio.utils.hideKeyboard
import com.torvalio.torvalio.utils.hideMenuItems
import com.torvalio.torvalio.utils.runOnIoThread
import com.torvalio.torvalio.utils.smallSemester
import com.torvalio.torvalio.viewmodels.ChooseClassModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class ChooseClassFragment : Fragment() {

    /**
     * Gson needs a runtime Type for generics, so an anonymous TypeToken subclass keeps the
     * List<String> parameter for decoding the recent-searches JSON.
     */
    private val recentSearchType: Type = object : TypeToken<List<String>>() {}.type
    /**
     * The saved filter JSON is decoded as a string-keyed map whose values may be null, as the time
     * filter keys are after deletion.
     */
    private val currentFilterType: Type = object : TypeToken<MutableMap<String, Any?>>() {}.type

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs once per view creation on an IO thread and is not awaited, so the list may be
        // observed before this DAO update finishes.
        runOnIoThread {
            torvalioDb.classSectionDao().makeAllDescriptionsHidden(false)
        }

        val binding = FragmentChooseClassBinding.inflate(inflater, container, false)

        // All wiring happens only when the fragment has a context; otherwise the bare root view is
        // returned.
        context?.let { fragmentContext ->
            val viewModel = InjectorUtils.provideChooseClassModelFactory().create(ChooseClassModel::class.java)

            val adapter = ClassSectionAdapter(fragmentContext)
            // Stable ids let RecyclerView match rows across the full notifyDataSetChanged
            // refreshes below, which requires the adapter to give each section a consistent id.
            adapter.setHasStableIds(true)

            // Swallows RecyclerView inconsistency crashes while the list is being replaced
            val classManager = object : LinearLayoutManager(context) {

                override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                    try {
                        super.onLayoutChildren(recycler, state)
                    } catch (e: IndexOutOfBoundsException) {
                        // The exception is only logged, so that layout pass is dropped instead of
                        // crashing the screen.
                        Log.e("ChooseClassFragment", "Inconsistency detected")
                    }
                }

                override fun supportsPredictiveItemAnimations(): Boolean {
                    return true
                }
            }

            binding.availableClassesRv.adapter = adapter
            binding.availableClassesRv.layoutManager = classManager

            // Starting state: loading bar visible and every message hidden until the observers
            // below decide otherwise.
            binding.showSchoolNotSupportedNote = false
            binding.showNoClassesFound = false
            binding.hideLoadingBar = false
            binding.currentDayFilterVisible = false
            binding.currentTimeFilterVisible = false

            binding.searchBarHint = "Search ${torvalioPrefs.semester} classes"

            val recentSearchesAdapter = RecentSearchesAdapter(fragmentContext)
            binding.recentSearchesView.adapter = recentSearchesAdapter
            // This list is laid out reversed and stacked from the end.
            val recentSearchesManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, true)
            recentSearchesManager.stackFromEnd = true
            binding.recentSearchesView.layoutManager = recentSearchesManager

            binding.classFilterClickArea.setOnClickListener {
                // The keyboard is closed before navigating so it does not stay up over the filter
                // screen.
                hideKeyboard()
                findNavController().navigate(R.id.class_filter_from_classlist)
            }

            binding.classSearchEt.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Every keystroke updates the adapter's search and the model's search term.
                // Suggestions appear only when the field is empty, focused and there are recent
                // searches: deleting "bio" back to "" shows them, while typing "b" hides them.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    adapter.search = s.toString()
                    viewModel.searchTerm.value = s.toString()
                    if (adapter.search == "" && recentSearchesAdapter.recentSearchList.isNotEmpty() && binding.classSearchEt.hasFocus()) {
                        activity?.runOnUiThread {
                            recentSearchesAdapter.notifyDataSetChanged()
                        }
                        binding.recentSearchesVisible = true
                    } else {
                        binding.recentSearchesVisible = false
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Only a true value shows the long network toast; false or null does nothing.
            viewModel.requestFailed.observe(viewLifecycleOwner, Observer<Boolean> { t ->
                if (t == true) {
                    val toastText = resources.getString(R.string.network_connection_toast_no_classes)
                    extraLongToast(toastText, Toast.LENGTH_LONG, 2)
                }
            })

            // Runs after a pull. Messages are chosen only when loadingStatus has no
            // "getSomeClasses" entry: zero stored sections with an unsupported semester shows the
            // not-supported note, zero with a supported one shows no-classes-found, and a non-zero
            // count leaves the flags untouched.
            viewModel.lastPullOfClasses.observe(viewLifecycleOwner, Observer { t ->
                runOnIoThread {
                    val availableClasses = torvalioDb.classSectionDao().countOfSections()
                    if (!loadingStatus.contains("getSomeClasses")) {
                        if (availableClasses == 0 && !torvalioPrefs.semesterSupported) {
                            binding.hideLoadingBar = true
                            binding.showSchoolNotSupportedNote = true
                        } else if (availableClasses == 0) {
                            binding.hideLoadingBar = true
                            binding.showNoClassesFound = true
                        }
                    }
                }
            })

            // Each new section list is filtered on an IO thread against saved classes at the
            // current school.
            viewModel.classSections.observe(viewLifecycleOwner, Observer<List<ClassSection>?> { t ->
                runOnIoThread {
                    val schoolSubdomain = torvalioPrefs.schoolSubdomain ?: ""
                    val currentSchedule = torvalioPrefs.currentSchedule ?: ""
                    val allSavedClasses = torvalioDb.savedClassDao().getSavedClassesAtSchool(schoolSubdomain)
                    // Hide sections already saved to the current schedule this semester
                    val filteredList = (t ?: listOf()).filter { section ->
                        !allSavedClasses.any { (it.subjectNumberSection == section.subjectNumberSection && it.schedulesSavedTo.contains(currentSchedule) && it.semester == smallSemester(torvalioPrefs.semester)) }
                    }
                    // numClasses counts the filtered list, not all stored sections.
                    binding.numClasses = filteredList.size
                    Log.d("revamp", filteredList.size.toString())
                    // An empty result matters only while a search term is set. It then shows
                    // no-classes-found unless the not-supported note is up or loading is in
                    // progress; during loading it brings back the loading bar and hides both
                    // messages.
                    if (filteredList.size == 0 && !viewModel.searchTerm.value.isNullOrEmpty()) {
                        if (binding.showSchoolNotSupportedNote == false && !loadingStatus.contains("getSomeClasses")) {
                            binding.showNoClassesFound = true
                        } else if (loadingStatus.contains("getSomeClasses")) {
                            binding.hideLoadingBar = false
                            binding.showNoClassesFound = false
                            binding.showSchoolNotSupportedNote = false
                        }
                    }
                    // The list is replaced and the adapter refreshed together on the UI thread.
                    activity?.runOnUiThread {
                        adapter.setClassSectionList(filteredList)
                        adapter.notifyDataSetChanged()
                    }
                    // Any stored section ends loading and hides the not-supported note, even when
                    // the filtered list is empty.
                    if (torvalioDb.classSectionDao().countOfSections() > 0) {
                        binding.hideLoadingBar = true
                        binding.showSchoolNotSupportedNote = false
                    }
                }
            })

            binding.contactUsListener = View.OnClickListener {
                val bundle = Bundle()
                // Prefills the contact form with the current semester and school display name.
                bundle.putString("defaultText", "Classes for ${torvalioPrefs.semester} at ${torvalioPrefs.schoolDisplayName} are available online, but not on Torvalio.")
                findNavController().navigate(R.id.contact_us_from_choose_class_action, bundle)
            }

            // Touching the list records the current search as a recent one. Returning false lets
            // scrolling and row clicks proceed normally.
            binding.availableClassesRv.setOnTouchListener { _, _ ->
                addRecentSearchFromChooseClassFragment(adapter, recentSearchesAdapter)
                false
            }

            binding.classSearchEt.setOnEditorActionListener { _, actionId, _ ->
                val handled = actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_NEXT
                if (handled) {
                    addRecentSearchFromChooseClassFragment(adapter, recentSearchesAdapter)
                }
                handled
            }

            binding.cardContainerForCloseIcon.setOnClickListener {
                binding.recentSearchesVisible = false
                val inputMethodManager = fragmentContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
            }

            // A finger lift forwards to performClick so the click listener below also runs on
            // touch, and returning false leaves focus and cursor handling to the EditText.
            binding.classSearchEt.setOnTouchListener { _, event ->
                if (MotionEvent.ACTION_UP == event.action) {
                    binding.classSearchEt.performClick()
                }
                false
            }

            binding.classSearchEt.setOnClickListener {
                // Tapping the field reopens suggestions only when it is empty and there are recent
                // searches.
                if (recentSearchesAdapter.recentSearchList.isNotEmpty() && adapter.search == "") {
                    activity?.runOnUiThread {
                        recentSearchesAdapter.notifyDataSetChanged()
                    }
                    binding.recentSearchesVisible = true
                }
            }

            // A null preferences string makes Gson return null, and the whole chip setup below is
            // then skipped.
            val filterMap: Map<String, Any?>? = Gson().fromJson(torvalioPrefs.classFilters, currentFilterType)
            filterMap?.let {
                // The time chip needs a non-null start time and reads as "start - end".
                if (filterMap.containsKey("currentStartTime") && filterMap.get("currentStartTime") != null) {
                    val timeRangeText = "${filterMap.get("currentStartTime")} - ${filterMap.get("currentEndTime")}"
                    binding.currentTimeText.text = timeRangeText
                    binding.currentTimeFilterVisible = true
                } else {
                    binding.currentTimeFilterVisible = false
                }
                // Walking a fixed weekday order puts the chip text in Monday-to-Friday order
                // whatever order was stored: ["Th", "M"] gives "MTh". Stored values outside this
                // list are not shown.
                val currDays = listOf("M", "Tu", "W", "Th", "F")
                var currStr = ""
                val dayFilters = filterMap.get("dayFilters") as List<String>
                if (dayFilters.isNotEmpty()) {
                    for (day in currDays) {
                        if (dayFilters.contains(day)) {
                            currStr += day
                        }
                    }

                    binding.currentDayText.text = currStr
                    binding.currentDayFilterVisible = true
                } else {
                    binding.currentDayFilterVisible = false
                }
            }

            // Animates the container when chips appear or disappear and change its size.
            binding.classPageContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            // Each delete re-reads the filter JSON from preferences, clears one filter and writes
            // it back before hiding the chip. Setting the text to the current term fires
            // onTextChanged, which assigns the search term again.
            binding.deleteCurrentFilter = View.OnClickListener { view ->
                if (view.id == R.id.delete_current_day_filter) {
                    val newFilters = Gson().fromJson(torvalioPrefs.classFilters, currentFilterType) as MutableMap<String, Any?>
                    // An empty list, not a removed key, marks no day filter, which keeps the day
                    // chip code above from hitting a missing key.
                    newFilters.put("dayFilters", listOf<String>())
                    val newFiltersJson = Gson().toJson(newFilters)
                    torvalioPrefs.classFilters = newFiltersJson
                    binding.currentDayFilterVisible = false
                    binding.classSearchEt.setText(viewModel.searchTerm.value)
                } else if (view.id == R.id.delete_current_time_filter) {
                    val newFilters = Gson().fromJson(torvalioPrefs.classFilters, currentFilterType) as MutableMap<String, Any?>
                    newFilters.put("currentStartTime", null)
                    newFilters.put("currentEndTime",  null)
                    val newFiltersJson = Gson().toJson(newFilters)
                    torvalioPrefs.classFilters = newFiltersJson
                    binding.currentTimeFilterVisible = false
                    binding.classSearchEt.setText(viewModel.searchTerm.value)
                }
            }

        }


        return binding.root
    }

    /**
     * addRecentSearch receives the text even when it is blank; the suggestion list is reloaded
     * only if the text has a non-whitespace character.
     */
    private fun addRecentSearchFromChooseClassFragment(adapter: ClassSectionAdapter, searchAdapter: RecentSearchesAdapter) {
        addRecentSearch(adapter.search)
        if (adapter.search.filterNot { it.isWhitespace() } != "") {
            activity?.runOnUiThread {
                // The list is rebuilt from the preferences JSON written by addRecentSearch, not
                // changed in memory, so it matches what is stored.
                val newRecentSearches: List<String> = Gson().fromJson(torvalioPrefs.recentSearches, recentSearchType)
                searchAdapter.recentSearchList = newRecentSearches
                searchAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume the drawer is locked closed and the menu items are hidden while this
        // screen is shown.
        activity?.findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        activity?.let { hideMenuItems(it) }
    }
}
