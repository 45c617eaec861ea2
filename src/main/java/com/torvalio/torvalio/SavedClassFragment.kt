package com.torvalio.torvalio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torvalio.torvalio.adapters.SavedClassAdapter
import com.torvalio.torvalio.adapters.TimelineAdapter
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.databinding.FragmentSavedClassBinding
import com.torvalio.torvalio.ui.SwipeToDeleteCallback
import com.torvalio.torvalio.utils.InjectorUtils
import com.torvalio.torvalio.utils.deleteSavedClass
import com.torvalio.torvalio.utils.filterAndSortClasses
import com.torvalio.torvalio.utils.getUserData
import com.torvalio.torvalio.utils.getValueFromNoteDismissalJsonString
import com.torvalio.torvalio.utils.initializeDays
import com.torvalio.torvalio.utils.masterCheckForBasicActions
import com.torvalio.torvalio.utils.runOnIoThread
import com.torvalio.torvalio.utils.showMenuItems
import com.torvalio.torvalio.utils.updateNoteDismissalJsonString
import com.torvalio.torvalio.viewmodels.SavedClassListModel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class SavedClassFragment : Fragment() {

    internal lateinit var binding : FragmentSavedClassBinding

    private lateinit var viewModel: SavedClassListModel

    /**
     * This is the calendar's horizontal offset in pixels, accumulated from scroll deltas.
     */
    var horizontalScrollOfCalendarColumns = 0 // initializing to 0 px

    var snapHelper = GravitySnapHelper(Gravity.START)
    /**
     * Both speeds are in milliseconds per inch, as passed to setScrollMsPerInch.
     */
    val singleDayScrollSpeed = 50f
    val threeDayScrollSpeed = 200f

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Without a school the user is sent to pick one, but the layout is still inflated and
        // returned below.
        if (torvalioPrefs.schoolSubdomain == null){
            findNavController().navigate(R.id.choose_school_fragment)
        }

        // Set up the binding and inflate layout
        binding = FragmentSavedClassBinding.inflate(inflater, container, false)

        // Returning early here leaves viewModel uninitialised and no observers registered.
        if (context == null) {
            return binding.root
        }

        // Get the ViewModel.
        viewModel = InjectorUtils.provideSavedClassListModelFactory()
                .create(SavedClassListModel::class.java)

        // Set up the RecyclerView for List View and set its adapter
        val listViewAdapter = SavedClassAdapter(activity as Activity)
        // Stable ids let RecyclerView match rows across the full notifyDataSetChanged calls below,
        // which requires the adapter to return a unique id per item.
        listViewAdapter.setHasStableIds(true)
        binding.savedClassesRv.adapter = listViewAdapter

        // Set up the RecyclerView for Calendar View and set its adapter
        binding.initialLoadCompleted = false
        val calendarViewAdapter = setupCalendarRecyclerView()

        //set up swipe to delete
        setupSwipeToDelete()

        // Subscribe to the changes in savedClasses from the ViewModel; the classes are filtered and
        // sorted each time the list is emitted
        viewModel.savedClasses.observe(viewLifecycleOwner, Observer {savedClasses ->
            // Redraw the RecyclerView when the Live Data emits a new list value.
            var filteredSavedClasses = filterAndSortClasses(savedClasses)

            // An empty filtered list switches the layout to its empty-state text.
            binding.hasClasses = !(filteredSavedClasses.size == 0)

            repaintListViewAndCalendarView(listViewAdapter, calendarViewAdapter, filteredSavedClasses)

            binding.initialLoadCompleted = true
        })

        // Subscribe to the changes in the torvalioPrefs's semester, so that if it's changed, information
        // is updated automatically.
        viewModel.semester.observe(viewLifecycleOwner, Observer { semester ->
            updateEmptyClassesStrings()
            // semester was changed, we have to update the list to reflect the semester change
            runOnIoThread {
                // With no school selected, an empty subdomain is used for the lookup.
                var schoolSubdomain : String = torvalioPrefs.schoolSubdomain?:""
                var filteredSavedClasses = filterAndSortClasses(TorvalioApplication.torvalioDb.savedClassDao().getSavedClassesAtSchool(schoolSubdomain))
                // The repaint is skipped if the fragment has lost its activity, and otherwise runs
                // on the UI thread because it touches views and the binding.
                activity?.runOnUiThread {
                    binding.hasClasses = !(filteredSavedClasses.size == 0)
                    repaintListViewAndCalendarView(listViewAdapter, calendarViewAdapter, filteredSavedClasses)
                    binding.initialLoadCompleted = true
                }
            }
        })

        // The subdomain is read on the main thread before the database work moves to the IO
        // thread.
        viewModel.currentSchedule.observe(viewLifecycleOwner, Observer { schedule ->
            var currentSchool : String = torvalioPrefs.schoolSubdomain?:""
            // schedule was changed, we have to update the list to reflect the schedule change
            runOnIoThread {
                var filteredSavedClasses = filterAndSortClasses(TorvalioApplication.torvalioDb.savedClassDao().getSavedClassesAtSchool(currentSchool))
                activity?.runOnUiThread {
                    updateEmptyClassesStrings()
                    binding.hasClasses = !(filteredSavedClasses.size == 0)
                    repaintListViewAndCalendarView(listViewAdapter, calendarViewAdapter, filteredSavedClasses)
                    binding.initialLoadCompleted = true
                }
            }
        })

        viewModel.semesterSupported.observe(viewLifecycleOwner, Observer { supported ->
            updateEmptyClassesStrings()
            binding.semesterSupported = supported
        })

        viewModel.viewOption.observe(viewLifecycleOwner, Observer { viewOption ->
            if(viewOption == "3 Day" || viewOption == "Day") {
                binding.showCalendarUI = true
                binding.showFloatingNote = true
                setScrollSpeedOfHorizontalRV()
            } else {
                binding.showCalendarUI = false
                binding.showFloatingNote = false
            }
        })

        viewModel.customNoteText.observe(viewLifecycleOwner, Observer { customNoteText ->
            updateVisibilityOfFloatingNoteAndSetClickListeners(customNoteText)
        })

        binding.addClassFab.setOnClickListener {
            if (masterCheckForBasicActions()["success"] == false) {
                Toast.makeText(activity, masterCheckForBasicActions()["message"].toString(), Toast.LENGTH_SHORT).show()
            } else {
                // navigate throws IllegalArgumentException when the action is not available from
                // the current destination, so that case is logged instead of crashing.
                try {
                    findNavController().navigate(R.id.choose_class_from_main)
                }
                catch (e: IllegalArgumentException) {
                    Log.e("SavedClassFragment", "Could not navigate from SavedClassListFragment: $e")
                }
            }

        }

        // These are raised above the recycler views so they are not drawn beneath the calendar or
        // list.
        binding.headerScroll.bringToFront()
        binding.addClassFab.bringToFront()
        binding.floatingNote.bringToFront()
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Both adapters are rebound to the same filtered list and fully redrawn.
     */
    fun repaintListViewAndCalendarView(listViewAdapter : SavedClassAdapter, calendarAdapter : TimelineAdapter, filteredSavedClasses : List<SavedClass>){
        listViewAdapter.savedClassList = filteredSavedClasses
        listViewAdapter.notifyDataSetChanged()

        calendarAdapter.savedClassesToDisplay = filteredSavedClasses
        calendarAdapter.notifyDataSetChanged()
    }

    private fun onFabClick(numFreeClasses : Int) {
        /* if the user has not paid for the current semester and the amount
           of saved classes for this semester is at least numFreeClasses, redirect
           them to the purchase page. */
        var nav = if (!TorvalioApplication.hasPurchasedCurrentSemester) {
            // A missing list counts as zero saved classes, so with numFreeClasses = 3, having 3 or
            // more sends an unpaid user to the purchase page.
            if ((viewModel.savedClasses.value?.size ?: 0) >= numFreeClasses) {
                R.id.purchase_premium_from_main
            } else {
                R.id.choose_class_from_main
            }
        } else {
            R.id.choose_class_from_main
        }
        try {
            findNavController().navigate(nav)
        }
        catch (e: IllegalArgumentException) {
            Log.e("SavedClassFragment", "Could not navigate from SavedClassListFragment: $e")
        }
    }

    override fun onResume() {
        super.onResume()

        showMenuItems(activity)

        //Set the listener on the SwipeRefreshLayout to resync all class data on refresh.
        activity?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.let { refreshLayout ->
            refreshLayout.setOnRefreshListener {
                // first, run the basic action checks
                val checkResult = masterCheckForBasicActions()
                val success = checkResult["success"]
                if (success == false) {
                    // The failure result must carry a String message, or this cast throws.
                    val errorMessage = checkResult["message"] as String
                    // notifying of an error
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    refreshLayout.isRefreshing = false
                } else {
                    // The same lambda handles success and failure so the refresh spinner always
                    // stops.
                    var stopRefresh : () -> Unit = {
                        refreshLayout.isRefreshing = false
                    }
                    // This throws if no uuid has been stored, which the basic checks above are
                    // relied on to rule out.
                    var uuid = torvalioPrefs.uuid!!

                    // repopulate the savedclass db
                    getUserData(uuid, onSuccess = stopRefresh, onFailure = stopRefresh, shouldRefreshSchedules = true)
                }
            }
        }
        initializeHourLabels()

        updateVisibilityOfFloatingNoteAndSetClickListeners(torvalioPrefs.customNoteText?:"")

        // The navigation drawer is unlocked whenever this screen resumes.
        activity?.findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun initializeHourLabels() {
        var hourLabel : String
        var layout : TimelineHoursLayout? = activity?.findViewById(R.id.timeline_hours_layout) // may be null, so use ?.
        var currHour : Int
        // Each resume lays out the labels afresh, so the ones of an earlier resume go first.
        layout?.removeAllViews()
        for (i in 0..14) {
            currHour = i + 8
            // The labels run from hour 8 to 22 in 12-hour form without AM/PM: 12 stays "12", 13
            // becomes "1" and 22 becomes "10", giving 15 labels.
            hourLabel = if (currHour > 12) (currHour % 12).toString() else currHour.toString()
            var newView : TextView = LayoutInflater.from(context).inflate(R.layout.hour_label, layout, false) as TextView // not attached here; the view is added to layout below
            newView.findViewById<TextView>(R.id.hourLabel).text = hourLabel
            layout?.addView(newView)
        }
    }

    fun setupCalendarRecyclerView() : TimelineAdapter{
        var displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        var recyclerViewLeftMargin = resources.getDimension(R.dimen.width_of_hour_labels_container)
        var recyclerViewRightMargin = resources.getDimension(R.dimen.marginRight_of_timeline_recycler_view)
        // Each calendar item is as wide as the screen minus the hour label column and right
        // margin, so with 1080 px and margins of 100 and 20, an item is 960 px wide.
        var widthOfFullScreenItem = displayMetrics.widthPixels - recyclerViewLeftMargin - recyclerViewRightMargin
        var widthOfFullScreenItemAsInt = widthOfFullScreenItem.toInt()

        val tv = TypedValue()
        // This is used only when the theme does not resolve actionBarSize.
        var actionBarHeight = 150 // a fallback value
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        var calendarDayLabelHeight : Float = resources.getDimension(R.dimen.calendar_day_label_height)
        // For example, a 2000 px tall screen with a 150 px action bar and a 60 px day label row
        // leaves 1790 px for the calendar.
        var calendarHeight = displayMetrics.heightPixels - actionBarHeight - calendarDayLabelHeight // find height of recycler view based on screen height and action bar = total height - action bar header - calendar day labels (Sunday, Tuesday, etc.)
        var calendarHeightAsInt = calendarHeight.toInt()
        val days = initializeDays()
        val listViewAdapterCalendar = TimelineAdapter(days, widthOfFullScreenItemAsInt, calendarHeightAsInt, context!!)

        binding.timelineRecyclerView.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)
        binding.timelineRecyclerView.adapter = listViewAdapterCalendar

        //retain state after horizontal scrolls
        binding.timelineRecyclerView.layoutManager?.onRestoreInstanceState(TorvalioApplication.calendarViewState)

        var hoursContainerParams = binding.newHoursContainer.layoutParams
        // The hours container is sized from the calendar's height rather than from a fixed
        // dimension.
        hoursContainerParams.height = (calendarHeightAsInt*1.54).toInt()

        // This caps how far a single fling can carry the calendar, in pixels.
        snapHelper.setMaxFlingDistance(1200)

        setScrollSpeedOfHorizontalRV()

        binding.timelineRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports only the change since the last callback, so the deltas are
                // summed into an absolute offset, which is what scrollTo needs to keep the day
                // header aligned with the columns.
                horizontalScrollOfCalendarColumns += dx
                view!!.findViewById<HorizontalScrollView>(R.id.headerScroll).scrollTo(horizontalScrollOfCalendarColumns, 0)
            }
        })
        return listViewAdapterCalendar
    }

    fun updateEmptyClassesStrings(){
        if(torvalioPrefs.currentSchedule == "onlyTrackedClasses"){
            binding.onlyShowTrackedClasses = true
            binding.emptyClassesHeader = "You are not tracking any classes"
            binding.semesterSupportedAction = "To track a class, click on the bell icon"
        } else {
            binding.onlyShowTrackedClasses = false
            binding.emptyClassesHeader = getString(R.string.semester_supported_string, torvalioPrefs.semester)
            binding.semesterSupportedAction = getString(R.string.semester_supported_action)
        }

    }

    fun setupSwipeToDelete(){
        if (context != null) {
            // context!! holds here because of the null check above.
            val swipeHandler = object : SwipeToDeleteCallback(context!!) {
                override fun getMovementFlags(recyclerView: RecyclerView,
                                              viewHolder: RecyclerView.ViewHolder): Int {
                    val checkResult = masterCheckForBasicActions()
                    val success = checkResult["success"]
                    if (success == false) {
                        val errorMessage = checkResult["message"] as String
                        // notifying of an error
                        Toast.makeText(this@SavedClassFragment.context, errorMessage, Toast.LENGTH_SHORT).show()
                        // Zero movement flags stop ItemTouchHelper from starting a swipe, so
                        // nothing can be deleted while the basic checks fail.
                        return 0
                    }
                    return super.getMovementFlags(recyclerView, viewHolder)
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                    //Do nothing on swipe for headers so they are not deleted
                    //only a ListItemViewHolder's itemView is tagged with its SavedClass
                    if (viewHolder is SavedClassAdapter.ListItemViewHolder) {
                        val pickedSavedClass : SavedClass = viewHolder.itemView.tag as SavedClass
                        deleteSavedClass(pickedSavedClass.subjectNumberSection,
                                pickedSavedClass.semester)
                    }
                }
            }
            val itemTouchHelper = ItemTouchHelper(swipeHandler)
            itemTouchHelper.attachToRecyclerView(binding.savedClassesRv)
        }
    }

    fun updateVisibilityOfFloatingNoteAndSetClickListeners(customNoteText : String){
        /* this is the logic of determining whether or not to display the floating note.
         the floating note should ONLY display if 1) the user is NOT on List View -
         and that means they're on 3 day view or 1 day view --> the ONLY other options as checked by
         the if statement to determine whether or not to display the action button  for custom
         note
         and 2) the user has NOT
         dismissed the note within the past 90 days.
         (note that the note is based on timestamp for dismissal)
         */

        var customNoteAction = torvalioPrefs.customNoteAction?: ""

        // A note mentioning "refer" in any letter case opens the referral screen, which takes
        // precedence over the "tap here" action.
        if (customNoteText.toLowerCase().contains("refer")) {
            binding.floatingNote.setOnClickListener { view ->
                view.findNavController().navigate(R.id.referral_from_footer)
            }
        } else if(customNoteAction.toLowerCase() == "tap here") {
            binding.floatingNote.setOnClickListener { view ->
                view.context.startActivity(Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("${TorvalioApplication.baseUrl}/app/?s=app&c=${torvalioPrefs.schoolSubdomain}")));
            }
        }

        binding.floatingNoteDismissButton.setOnClickListener {
            // The dismissal time is stored against this note's text, and the 90-day check below
            // reads it back from that store.
            updateNoteDismissalJsonString(customNoteText, System.currentTimeMillis())
            binding.showFloatingNote = false
        }

        var floatingNote = view!!.findViewById<AppCompatTextView>(R.id.floating_note_text_view)
        floatingNote.text = customNoteText

        var floatingNoteActionText = view!!.findViewById<AppCompatTextView>(R.id.floating_note_action_text_view)
        floatingNoteActionText.text = customNoteAction


        // List view always hides the note, whatever the dismissal time.
        if (torvalioPrefs.currentViewOption == "List") {
            binding.showFloatingNote = false
        }  else {
            var noteDismissalTimestamp = getValueFromNoteDismissalJsonString(torvalioPrefs.customNoteText ?: "")

            // 7776000000 ms is 90 days (90 × 24 × 60 × 60 × 1000), so a note dismissed less than
            // 90 days ago stays hidden.
            if ((System.currentTimeMillis() - noteDismissalTimestamp) < 7776000000L) { // check to see if it's been 90 days after the timestamp (time when dismiss button last pressed)
                binding.showFloatingNote = false
            } else {
                binding.showFloatingNote = true
            }
        }
    }

    fun setScrollSpeedOfHorizontalRV(){
        // A larger value means more milliseconds per inch, so the 3 Day view snaps more slowly
        // than the single-day view.
        if (torvalioPrefs.currentViewOption == "3 Day") {
            snapHelper.setScrollMsPerInch(threeDayScrollSpeed)
        } else {
            snapHelper.setScrollMsPerInch(singleDayScrollSpeed)
        }
        snapHelper.attachToRecyclerView(binding.timelineRecyclerView)
    }

}
