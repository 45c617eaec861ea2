/*
 * Shows searched class sections in a RecyclerView and handles saving a section to the user's
 * current schedule. The caller swaps in the backing list with setClassSectionList. Each bind fills
 * a data-binding row, picks the badge colour from the instructor rating, and asks for the next 50
 * classes once a row near the end is shown. A save click checks basic preconditions, then on an IO
 * thread inserts or updates the SavedClass in Room, syncs saved classes and may log a Branch
 * referral; the screen then navigates up. An info-icon click flips a description-visibility flag
 * in the classSectionDao, first starting a fetch if the description text is empty.
 */
package com.torvalio.torvalio.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.torvalio.torvalio.TorvalioApplication
import com.torvalio.torvalio.R
import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.ClassSection
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.databinding.ListItemClassSectionBinding
import com.torvalio.torvalio.utils.addRecentSearch
import com.torvalio.torvalio.utils.logReferralAction
import com.torvalio.torvalio.utils.makeRequestToGetAdditionalClassInfo
import com.torvalio.torvalio.utils.masterCheckForBasicActions
import com.torvalio.torvalio.utils.getSomeClassesAtASchool
import com.torvalio.torvalio.utils.runOnIoThread
import com.torvalio.torvalio.utils.smallSemester
import com.torvalio.torvalio.utils.storeUserSavedClasses
import io.branch.referral.Branch
import org.json.JSONArray

class ClassSectionAdapter(val context: Context?) :
    RecyclerView.Adapter<ClassSectionAdapter.ViewHolder>() {

    /**
     * Rows shown by the adapter. getItemCount, getItemId and onBindViewHolder all index into this
     * list, and setClassSectionList replaces it whole without notifying the adapter.
     */
    private var classSectionList: List<ClassSection> = ArrayList()

    /**
     * Current search text. It is sent with every paging request and recorded as a recent search
     * when a class is saved.
     */
    var search: String = ""

    override fun getItemCount(): Int {
        return classSectionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentClassSection = classSectionList[position]
        // The save listener later casts its clicked view's tag to ClassSection and reads the
        // section from it, not from the list.
        holder.itemView.tag = currentClassSection

        //define elements of CV to animate--set/hide the progress bar
        if (currentClassSection.description.isEmpty() && currentClassSection.descriptionShouldBeDisplayed) {
            // The spinner shows only while a description has been asked for but has not arrived
            // yet. Otherwise the icon is shown.
            holder.itemView.findViewById<ProgressBar>(R.id.descriptionProgressBar).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.fontTextView).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ProgressBar>(R.id.descriptionProgressBar).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.fontTextView).visibility = View.VISIBLE

        }
        // also take into account whether we should hide the rating, if there isn't one
        if (currentClassSection.instructorRating.isEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.instructorRating_class_section_tv).visibility =
                View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.instructorRating_class_section_tv).visibility =
                View.VISIBLE
        }


        // The rating must be numeric, or parseInt throws. Worked cases: 70 gets circle_open with
        // white text, 50 gets circle_waitlist with the detail text colour, and 40 gets
        // circle_closed. An empty rating just gets a white background, since the view was hidden
        // above.
        if (currentClassSection.instructorRating != "") {
            val rating = Integer.parseInt(currentClassSection.instructorRating)
            if (rating >= 65) {
                holder.itemView.findViewById<TextView>(R.id.instructorRating_class_section_tv).background =
                    ContextCompat.getDrawable(context!!, R.drawable.circle_open)
                    holder.itemView.findViewById<TextView>(R.id.instructorRating_class_section_tv).setTextColor(
                        Color.WHITE
                    )
            } else if (rating >= 46) {
                holder.itemView.findViewById<TextView>(R.id.instructorRating_class_section_tv).background =
                    ContextCompat.getDrawable(context!!, R.drawable.circle_waitlist)
                    holder.itemView.findViewById<TextView>(R.id.instructorRating_class_section_tv).setTextColor(
                        ContextCompat.getColor(context!!, R.color.textColorForClassDetailView)
                    )
            } else {
                holder.itemView.findViewById<TextView>(R.id.instructorRating_class_section_tv).background =
                    ContextCompat.getDrawable(context!!, R.drawable.circle_closed)
                    holder.itemView.findViewById<TextView>(R.id.instructorRating_class_section_tv).setTextColor(
                        Color.WHITE
                    )
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.instructorRating_class_section_tv).setBackgroundColor(Color.WHITE)
        }


        // New listeners are built on every bind, so each recycled holder always acts on the
        // section it currently shows.
        holder.bind(createOnClickListener(currentClassSection.subdomain, currentClassSection.crn),
            createOnClickListenerForInfoIcon(currentClassSection, holder), currentClassSection)
        //The following makes it so that the user isn't retrieving results until they get to the very end of the prev results,
        //at which point it re-queries for more results
        if (position >= itemCount - 15) {
            // With 100 rows, binding any of positions 85 to 99 asks for 50 more starting at offset
            // 100. Every bind in that window makes the call again with the same offset. The !!
            // throws if no school subdomain is set.
            Log.d("revamp", "infinite scroll getSomeClasses")
            getSomeClassesAtASchool(torvalioPrefs.schoolSubdomain!!,
                itemCount, 50, search, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ListItemClassSectionBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the hash of subjectNumberSection. Two sections whose strings hash
        // alike would share an id.
        return classSectionList[position].subjectNumberSection.hashCode().toLong()
    }

    fun getClassSectionList(): List<ClassSection> {
        return classSectionList
    }

    fun setClassSectionList(classSectionList: List<ClassSection>) {
        this.classSectionList = classSectionList
    }

    private fun createOnClickListener (subdomain: String, crn: String) : View.OnClickListener {
        return View.OnClickListener {
            //check for null issues
            val resultOfCheck = masterCheckForBasicActions()
            // The check result is a map: "success" false means its "message" is shown and nothing
            // is saved.
            if (resultOfCheck["success"] == false) {
                Toast.makeText(context, resultOfCheck["message"] as String, Toast.LENGTH_SHORT).show()
            } else {
                // A saved class records the schedules it belongs to, so saving needs a selected
                // schedule.
                if (torvalioPrefs.currentSchedule == null) {
                    Toast.makeText(context, "Error: Please make sure you've created and selected a schedule. You can't save a class without one.",
                        Toast.LENGTH_SHORT).show()
                } else {
                    addRecentSearch(search)
                    runOnIoThread {
                        // The database work runs off the main thread. The keyboard and navigation
                        // code below does not wait for it.
                        val classSection = it.tag as ClassSection

                        // Saved classes are keyed by subjectNumberSection together with this short
                        // semester form, so the same section in another semester is a separate
                        // row.
                        val semester = smallSemester(torvalioPrefs.semester)
                        val subjectNumberSection = classSection.subjectNumberSection
                        val existingSavedClass =
                            TorvalioApplication.torvalioDb.savedClassDao()
                                .getSavedClass(subjectNumberSection, semester)
                        // When there is no row yet, a new SavedClass is created. Its
                        // schedulesSavedTo is a JSON array string holding only the current
                        // schedule.
                        if (existingSavedClass == null) {
                            //insert the SavedClass with the current schedule inside it
                            val savedClass = SavedClass(classSection.subjectNumberSection, classSection.crn, classSection.title,
                                classSection.days, classSection.startTime, classSection.endTime,
                                classSection.description, classSection.subdomain, semester,
                                instructorFirstName = classSection.instructorFirstName,
                                instructorLastName = classSection.instructorLastName,
                                instructorRating = classSection.instructorRating,
                                schedulesSavedTo = "[\"" + torvalioPrefs.currentSchedule + "\"]")
                            TorvalioApplication.torvalioDb.runInTransaction {
                                TorvalioApplication.torvalioDb.savedClassDao().insert(
                                    savedClass
                                )
                            }

                            //After insertion, request the additional info for the class
                            makeRequestToGetAdditionalClassInfo(classSection.subjectNumberSection,
                                classSection.subdomain, "incrementalClassDetailView", smallSemester(torvalioPrefs.semester))
                        } else {
                            // When the row exists, the stored JSON array is parsed and the current
                            // schedule is appended. put adds without checking for an existing
                            // entry, so saving to the same schedule twice lists it twice.
                            val oldSchedulesSavedToAsJSONArray = JSONArray(existingSavedClass.schedulesSavedTo)
                            //need to append current schedule id to list of schedules that this class is saved to
                            val updatedSchedulesSavedTo = oldSchedulesSavedToAsJSONArray.put(torvalioPrefs.currentSchedule)
                            TorvalioApplication.torvalioDb.savedClassDao().updateSchedules(existingSavedClass.subjectNumberSection,
                                existingSavedClass.semester, updatedSchedulesSavedTo.toString())

                        }
                        // The saved-class list is pushed after either branch, so inserts and
                        // schedule updates are both stored.
                        storeUserSavedClasses(torvalioPrefs.uuid.toString(), torvalioPrefs.schoolSubdomain.toString())

                        //log that a new user seems to have saved a class due to branch.io referral link. Don't send a registration uuid,
                        //just the new user's
                        val branch: Branch = Branch.getInstance()
                        // Referral logging needs both the referrer's uuid and schoolSubdomain in
                        // the first referring params, and a subdomain other than "schoolNotSet".
                        if (branch.isUserIdentified) {
                            val referringParams = branch.firstReferringParams
                            Log.d("branch_ssp", referringParams.toString())
                            if (referringParams.has("uuid") && referringParams.has("schoolSubdomain")) {
                                val referringUserSchoolSubdomain = referringParams.getString("schoolSubdomain")
                                //only log during the first session
                                if (torvalioPrefs.isFirstSession && referringUserSchoolSubdomain != "schoolNotSet") {
                                    // The flag is cleared before logging, so later saves in this
                                    // or any later session never log the referral again.
                                    torvalioPrefs.isFirstSession = false
                                    Log.d("branch", "ready to notify referral.php")
                                    val referringUserUUID = referringParams.getString("uuid")
                                    logReferralAction(torvalioPrefs.uuid!!,
                                        referringUserUUID, referringUserSchoolSubdomain, "savedClass")
                                }
                            }
                        }
                    }
                }
            }
            //close any open keyboards
            val inputManager: InputMethodManager = it.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // The keyboard is hidden and the screen navigates up on every click, even when a check
            // above failed and only a toast was shown.
            inputManager.hideSoftInputFromWindow(it.windowToken, 0)

            //using the NavController to move up a screen after save click
            it.findNavController().navigateUp()
        }
    }

    /**
     * Expand/collapse the description on the class section
     */
    private fun createOnClickListenerForInfoIcon (clickedClassSection: ClassSection, myHolder: ViewHolder) : View.OnClickListener {
        return View.OnClickListener {
            //If the description is empty, we want to fetch for it
            val currentDescription = myHolder.itemView.findViewById<TextView>(R.id.class_detail_description)
                // An empty description view marks a section whose description was never fetched.
                // Only then is a network request made.
                if (currentDescription.text.toString() == "") {
                    //check for null values
                    val resultOfCheck = masterCheckForBasicActions()
                    if (resultOfCheck["success"] == false) {
                        // Nothing can be fetched, so the row stays as it is.
                        Toast.makeText(context, resultOfCheck["message"] as String, Toast.LENGTH_SHORT).show()
                        // Returning here also skips the toggle below, so the visibility flag keeps
                        // its value.
                        return@OnClickListener
                    } else {
                        // The spinner is shown right away, before the toggle below reaches the
                        // database and the row is rebound.
                        myHolder.itemView.findViewById<ProgressBar>(R.id.descriptionProgressBar).visibility = View.VISIBLE
                        myHolder.itemView.findViewById<TextView>(R.id.fontTextView).visibility = View.GONE
                        // On a failed fetch the flag is forced to false. The bind then sees
                        // descriptionShouldBeDisplayed as false and hides the spinner instead of
                        // leaving it spinning.
                        val collapseDescription = {
                            runOnIoThread {
                                TorvalioApplication.torvalioDb.classSectionDao().setDisplayOfClassDescription(
                                    clickedClassSection.subdomain, clickedClassSection.subjectNumberSection,
                                    false
                                )
                            }
                        }
                        makeRequestToGetAdditionalClassInfo(clickedClassSection.subjectNumberSection,
                            clickedClassSection.subdomain,"expandedAddClassView", smallSemester(torvalioPrefs.semester),
                            onFailure = collapseDescription, context = it.context)
                    }
                }
            //on click either collapse or expand the description
            runOnIoThread {
                // The toggle runs after starting the fetch. On a first click it flips the flag to
                // shown while the request is still pending, and the bind keeps the spinner up
                // until text arrives.
                TorvalioApplication.torvalioDb.classSectionDao().toggleDisplayOfClassDescription(
                    clickedClassSection.subdomain, clickedClassSection.subjectNumberSection
                )
            }
        }
    }

    class ViewHolder (private val binding: ListItemClassSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Wires the row's data-binding variables and listeners, then applies them at once.
         */
        fun bind(listener: View.OnClickListener, infoIconListener: View.OnClickListener, item: ClassSection) {
            //if description too long, enable scroller
            binding.scroller.setOnTouchListener { descriptionScrollView, _ ->
                val description = descriptionScrollView.findViewById<TextView>(R.id.class_detail_description)
                // The parent is told not to intercept only when the description is taller than its
                // scroll view, so the inner text can scroll. Returning false leaves the event to
                // the scroll view itself.
                if (descriptionScrollView.height < description.height) {
                    descriptionScrollView.parent.requestDisallowInterceptTouchEvent(true)
                }
                false
            }
            binding.setClickListenerForSavingClass(listener)
            binding.setClickListenerForInfoIcon(infoIconListener)
            binding.classSection = item
            // The binding takes the inverse of the section's display flag, so a database toggle
            // changes what this row shows.
            binding.descriptionHidden = !item.descriptionShouldBeDisplayed
            binding.classSectionCv.setCardBackgroundColor(Color.WHITE)
            // Bindings are applied right away, so a recycled row does not show the previous
            // section's data for a frame.
            binding.executePendingBindings()
        }
    }
}
