/*
 * Screen with two lists: the user's schedules and a fixed set of view options ("Day", "3 Day",
 * "List"). The schedule list follows the ScheduleListModel schedules LiveData, refreshing the
 * whole adapter on each change. A button opens the add-or-rename screen in create mode. While this
 * screen is resumed, the navigation drawer is locked closed.
 */
package com.torvalio.torvalio

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.torvalio.torvalio.adapters.MultipleSchedulesAdapter
import com.torvalio.torvalio.adapters.ViewOptionsAdapter
import com.torvalio.torvalio.databinding.FragmentMultipleSchedulesBinding
import com.torvalio.torvalio.utils.InjectorUtils
import com.torvalio.torvalio.utils.hideMenuItems
import com.torvalio.torvalio.viewmodels.ScheduleListModel
import java.util.ArrayList

class SchedulesAndViewOptionsFragment : Fragment() {

    private lateinit var viewModel: ScheduleListModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideMenuItems(this.activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMultipleSchedulesBinding.inflate(inflater, container, false)

        val multipleSchedulesAdapter = MultipleSchedulesAdapter(activity as Activity)
        binding.multipleSchedulesRecyclerView.adapter = multipleSchedulesAdapter

        val viewOptions = arrayListOf("Day", "3 Day", "List")
        val viewOptionsAdapter = ViewOptionsAdapter(activity as Activity, viewOptions)
        binding.classViewOptionsRecyclerView.adapter = viewOptionsAdapter

        // The model comes straight from the factory's create call, so a new model is built each
        // time the view is created.
        viewModel =
            InjectorUtils.provideScheduleListModelFactory().create(ScheduleListModel::class.java)

        viewModel.schedules.observe(viewLifecycleOwner) { schedules ->
            multipleSchedulesAdapter.schedulesList = schedules ?: ArrayList()
            // The whole list is redrawn, because the adapter does not know which rows changed.
            multipleSchedulesAdapter.notifyDataSetChanged()
        }

        binding.addNewSchedule = createOnClickListenerForNewScheduleButton()

        return binding.root
    }

    /**
     * Create a listener for the new schedule button
     */
    private fun createOnClickListenerForNewScheduleButton(): View.OnClickListener {
        return View.OnClickListener {
            try {
                val bundle = Bundle()
                // Tells the shared add-or-rename destination to create a schedule instead of
                // renaming one.
                bundle.putString("action", "create")
                it.findNavController().navigate(R.id.add_or_rename_schedule_action, bundle)
            } catch (e: IllegalArgumentException) {
                //tried to navigate from the wrong destination, no further action necessary.
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing in this class unlocks the drawer, so it stays locked closed after leaving this
        // screen unless another screen resets it.
        activity?.findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}
