/*
 * Shows one saved class, keyed by the subjectNumberSection and semester fragment arguments, and
 * lets the user delete it or turn tracking on or off. onCreateView binds ClassDetailModel LiveData
 * to the data binding: savedClass drives the details and the rating badge, semester decides
 * whether the tracking row shows, and any schedules emission starts a database check that can send
 * the user back. Database work runs inside runOnIoThread, and view or navigation changes return
 * through activity?.runOnUiThread. Each time the view is created, stored notifications for the
 * class are cancelled and cleared.
 */
package com.torvalio.torvalio

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.data.dataclasses.Schedule
import com.torvalio.torvalio.databinding.FragmentClassDetailBinding
import com.torvalio.torvalio.utils.InjectorUtils
import com.torvalio.torvalio.utils.deleteSavedClass
import com.torvalio.torvalio.utils.hideMenuItems
import com.torvalio.torvalio.utils.masterCheckForBasicActions
import com.torvalio.torvalio.utils.runOnIoThread
import com.torvalio.torvalio.utils.smallSemester
import com.torvalio.torvalio.utils.trackClass
import com.torvalio.torvalio.utils.untrackClass
import com.torvalio.torvalio.viewmodels.ClassDetailModel
import org.json.JSONArray

class ClassDetailFragment: Fragment() {
    private lateinit var binding: FragmentClassDetailBinding
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClassDetailBinding.inflate(inflater, container, false)
        // The model comes from the factory's create call each time the view is built, and it is
        // not obtained through a ViewModelProvider.
        val classDetailModel = InjectorUtils.provideClassDetailModelFactory().create(ClassDetailModel::class.java)

        // Missing arguments become empty strings, and those empty strings are still used below as
        // database and delete keys.
        val subjectNumberSection: String = arguments?.getString("subjectNumberSection") ?: ""
        val semester: String = (arguments?.getString("semester") ?: "")
        val schoolSubdomain: String = torvalioPrefs.schoolSubdomain ?: ""

        // Only the subject key is pushed into the model. The semester argument is kept locally and
        // compared against the model's own semester LiveData.
        classDetailModel.subjectNumberSection.value = subjectNumberSection

        // The row shows for a class of the current semester at a school that supports notify;
        // semester updates recompute it.
        binding.showTrackingRow = (semester == smallSemester(torvalioPrefs.semester))
                && torvalioPrefs.notifyIsSupported

        // The argument semester is compared to the short form from smallSemester, so it is
        // expected in that short form already.
        classDetailModel.semester.observe(viewLifecycleOwner, Observer { apiSemester ->
            binding.showTrackingRow = (semester == smallSemester(apiSemester)) && torvalioPrefs.notifyIsSupported
        })

        classDetailModel.savedClass.observe(viewLifecycleOwner, Observer{ savedClass: SavedClass? ->
            if (savedClass == null) {
                // no saved class, so go back to the saved classes list
                findNavController().navigate(R.id.back_to_saved_classes_from_class_detail_action)
            } else {
                binding.savedClass = savedClass
                // An attributes value that is literally the string "null" is treated as details
                // still loading.
                binding.stillLoading = (savedClass.attributes == "null")
                if (binding.savedClass!!.instructorRating != "") {
                    Log.d("dev-test", binding.savedClass!!.instructorRating)
                    // The rating must parse as an integer. For example, 70 gets circle_open with
                    // white text, 50 gets circle_waitlist with the themed text colour, and 30 gets
                    // circle_closed with white text.
                    if (Integer.parseInt(binding.savedClass!!.instructorRating) >= 65) {
                        binding.classDetailInstructorRatingTv.background = ContextCompat.getDrawable(activity!!, R.drawable
                                .circle_open)
                        binding.classDetailInstructorRatingTv.setTextColor(Color.WHITE)
                    } else if (Integer.parseInt(binding.savedClass!!.instructorRating) >= 46) {
                        binding.classDetailInstructorRatingTv.background = ContextCompat.getDrawable(activity!!, R.drawable
                                .circle_waitlist)
                        binding.classDetailInstructorRatingTv.setTextColor(ContextCompat.getColor(activity!!, R.color.textColorForClassDetailView))
                    } else {
                        binding.classDetailInstructorRatingTv.background = ContextCompat.getDrawable(activity!!, R.drawable
                                .circle_closed)
                        binding.classDetailInstructorRatingTv.setTextColor(Color.WHITE)
                    }
                } else {
                    // For an empty rating, only the background is set to white and the text colour
                    // is left unchanged.
                    binding.classDetailInstructorRatingTv.setBackgroundColor(Color.WHITE)
                }
            }
        })

        // The emitted list is not read. Each emission only triggers a fresh read of the saved
        // class from the database.
        classDetailModel.schedules.observe(viewLifecycleOwner, Observer { schedules: List<Schedule>? ->
            runOnIoThread {
                val currentSavedClass = TorvalioApplication.torvalioDb.savedClassDao().getSavedClass(
                        subjectNumberSection,
                        semester
                )
                if (currentSavedClass != null) {
                    // schedulesSavedTo holds a JSON array of schedule ids stored as strings. Only
                    // a class saved to a single schedule is checked for that schedule's removal.
                    val schedulesSavedTo = JSONArray(currentSavedClass.schedulesSavedTo)
                    // the class is saved to exactly one schedule
                    if (schedulesSavedTo.length() == 1) {
                        val scheduleId = schedulesSavedTo.get(0) as String
                        // if that schedule no longer exists, go back to the saved classes list
                        if (TorvalioApplication.torvalioDb.scheduleDao().checkIfScheduleExists(scheduleId) ==
                                null) {
                            // Navigation has to happen on the UI thread. If the fragment is
                            // detached and activity is null, nothing happens.
                            activity?.runOnUiThread { findNavController().navigate(R.id.back_to_saved_classes_from_class_detail_action) }
                        }
                    }
                }
            }
        })

        // Notification IDs are looked up by subject and school subdomain, not by semester. The
        // system notifications are cancelled first, and then their rows are deleted.
        runOnIoThread {
            // make sure that any notifications related to this class are cleared
            val notificationIDsToClear: List<Int> = TorvalioApplication.torvalioDb.notificationEventDao().getNotificationIDsForClass(
                    subjectNumberSection,
                    schoolSubdomain
            )
            // If activity is null, the cancel calls are skipped, but the rows are still cleared
            // below.
            val notificationManager = activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            for (i in notificationIDsToClear.indices) {
                notificationManager?.cancel(notificationIDsToClear[i])
            }
            TorvalioApplication.torvalioDb.notificationEventDao().clearNotifications(subjectNumberSection, schoolSubdomain)
        }

        binding.deleteSavedClass = View.OnClickListener{
            // The check returns a map with "success" and "message" entries. On failure, a toast
            // shows the message and the delete is skipped.
            var checkAll = masterCheckForBasicActions()
            if (checkAll["success"] == false) {
                Toast.makeText(context, checkAll["message"] as String, Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }

            deleteSavedClass(subjectNumberSection, semester)

            // The "List" view option returns to the saved classes list through its action. Any
            // other option just pops back one destination.
            if (torvalioPrefs.currentViewOption == "List") {
                findNavController().navigate(R.id.back_to_saved_classes_from_class_detail_action)
            } else {
                findNavController().navigateUp()
            }
        }

        binding.classDetailTrackClassSwitch = View.OnClickListener{ view ->
            val switchButton = view as Switch
            // By the time the click listener runs, isChecked already holds the switch's new state.
            // It is restored below if the basic checks fail.
            val isChecked = switchButton.isChecked

            val checkAll = masterCheckForBasicActions()
            if (checkAll["success"] == false) {
                Toast.makeText(context, checkAll["message"] as String, Toast.LENGTH_SHORT).show()
                switchButton.isChecked = !isChecked
                return@OnClickListener
            }

            runOnIoThread {
                val numTrackedClassesAtSchool = TorvalioApplication.torvalioDb.savedClassDao().numTrackedClassesAtSchool(
                        torvalioPrefs.schoolSubdomain!!,
                        smallSemester(torvalioPrefs.semester)
                )

                // Untracking is always allowed. Tracking is allowed only after a purchase or while
                // under the free limit. For example, with numFreeClasses 3, three tracked classes
                // and no purchase, checking the switch opens the purchase screen instead.
                if (
                        TorvalioApplication.hasPurchasedCurrentSemester ||
                        numTrackedClassesAtSchool < torvalioPrefs.numFreeClasses ||
                        !isChecked
                ) {
                    // The status section is looked up as a sibling inside the switch's parent
                    // ConstraintLayout. The lookup happens on the IO thread, and only the
                    // visibility change is posted to the UI thread.
                    val classStatusSection = ((view as Switch).parent as ConstraintLayout).findViewById<ConstraintLayout>(R.id.classDetail_classStatus_section)
                    if (isChecked) {
                        activity?.runOnUiThread {
                            classStatusSection.visibility = View.VISIBLE
                        }
                        trackClass(subjectNumberSection, semester)
                    } else {
                        activity?.runOnUiThread {
                            classStatusSection.visibility = View.GONE
                        }
                        untrackClass(subjectNumberSection, semester)
                    }
                } else {
                    activity?.runOnUiThread { try {
                        view.findNavController().navigate(R.id.purchase_premium_from_class_detail)
                    } catch(e: IllegalArgumentException) {
                        // An IllegalArgumentException from navigate is logged instead of crashing
                        // the app.
                        Log.e("SavedClassFragment", "Could not navigate from SavedClassListFragment: $e")
                    } }
                }
            }
        }

        // Opts this fragment into options menu callbacks from its host activity.
        setHasOptionsMenu(true)

        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the activity's menu items as soon as the fragment is created, before any view
        // exists.
        hideMenuItems(this.activity)
    }

    override fun onResume() {
        super.onResume()

        // Locks the navigation drawer closed whenever this screen resumes. Nothing in this class
        // unlocks it.
        activity?.findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Returning true consumes ACTION_MOVE events so dragging cannot act on the activity's
        // switch_button. Every other event returns false and is handled normally, so taps still
        // toggle it.
        activity?.findViewById<Switch>(R.id.switch_button)?.setOnTouchListener(View.OnTouchListener { _, motionEvent ->
            if (motionEvent.actionMasked == MotionEvent.ACTION_MOVE) {
                return@OnTouchListener true
            } else {
                return@OnTouchListener false
            }
        })
    }


}
