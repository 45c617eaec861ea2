/*
 * Builds a calendar with one column per label in days and fills each column's TimelineLayout with
 * a card for every saved class meeting on that day. onBindViewHolder sizes the column and the
 * activity's header cells, clears the timeline, then calls addClassToCalendarView for each class
 * in savedClassesToDisplay whose days contain the column's day initial. That method splits
 * slash-separated day and time strings into the meetings for this day and hands each one to
 * addSingleClassBlockToTimeline. That method inflates a card, converts its times with
 * convertTimeToMilitaryTime and adds the card to the timeline.
 */
package com.torvalio.torvalio.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.torvalio.torvalio.R
import com.torvalio.torvalio.TimelineLayout
import com.torvalio.torvalio.torvalioPrefs
import com.torvalio.torvalio.data.dataclasses.SavedClass
import com.torvalio.torvalio.utils.convertDayLabelsToInitial
import com.torvalio.torvalio.utils.getColorForClass

/**
 * fullWidth is the column width in the default view, and fullHeight is scaled to give each row's
 * height.
 */
class TimelineAdapter(val days: ArrayList<String>, val fullWidth : Int, val fullHeight: Int, val context : Context) :
    RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder>() {

    /**
     * Starts empty, so no cards appear until it is assigned, and assigning it does not itself
     * refresh any rows. A class's index in this list selects its color.
     */
    var savedClassesToDisplay : List<SavedClass> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        // just inflate the layout to display the day
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.timeline_row, parent, false)
        return TimelineViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return days.count()
    }

    /**
     * The start and end text views get 24-hour times while the subtitle keeps the original
     * strings. The card is added, and setStartAndEndTime is called, only when subjectNumberSection
     * contains a space.
     */
    fun addSingleClassBlockToTimeline(savedClass: SavedClass, timeline: TimelineLayout, startTimeToAdd : String, endTimeToAdd : String, color : Int){
        val calendarEventBox = LayoutInflater.from(context).inflate(R.layout.calendar_event, timeline, false) as CardView
        val titleTextView = calendarEventBox.findViewById<TextView>(R.id.calendar_event_title)
        titleTextView.text = savedClass.subjectNumberSection

        val endTime = convertTimeToMilitaryTime(endTimeToAdd)
        val endTimeTextView = calendarEventBox.findViewById<TextView>(R.id.calendar_event_id_endTime)
        endTimeTextView.text = endTime

        val startTime = convertTimeToMilitaryTime(startTimeToAdd)
        val startTimeTextView = calendarEventBox.findViewById<TextView>(R.id.calendar_event_id_startTime)
        startTimeTextView.text = startTime

        val semesterTextView = calendarEventBox.findViewById<TextView>(R.id.calendar_event_id_semester)
        semesterTextView.text = savedClass.semester


        // For example, "CS 101-01" gives subject "CS" and number-section "101-01"; any pieces
        // after the second are not shown.
        val splitSubjectNumSec = savedClass.subjectNumberSection.split(" ")
        if(splitSubjectNumSec.size>1){
            val subject = splitSubjectNumSec[0]
            val numberSection = splitSubjectNumSec[1]

            val subjectOnly = calendarEventBox.findViewById<TextView>(R.id.calendar_event_title_subject_only)
            subjectOnly.text = subject
            val numberSectionOnly = calendarEventBox.findViewById<TextView>(R.id.calendar_event_title_num_sec_only)
            numberSectionOnly.text = numberSection

            val subTitleTextView = calendarEventBox.findViewById<TextView>(R.id.calendar_event_subtitle)
            subTitleTextView.text = "$startTimeToAdd-$endTimeToAdd"

            val locationTextView = calendarEventBox.findViewById<TextView>(R.id.calendar_event_location_subtitle)
            locationTextView.text = savedClass.buildingAndRoom

            val insideContainer = calendarEventBox.findViewById<ConstraintLayout>(R.id.calendar_event_container)

            insideContainer.setBackgroundColor(color)
            // The card is transparent, so the inner container's color is what shows.
            calendarEventBox.setCardBackgroundColor(Color.TRANSPARENT)


            // The bundle identifies the class to the detail destination by its
            // subjectNumberSection and semester. If navigation throws IllegalArgumentException,
            // the tap does nothing.
            calendarEventBox.setOnClickListener {view ->
                val bundle = Bundle().also{
                    it.putString("subjectNumberSection", savedClass.subjectNumberSection)
                    it.putString("semester", savedClass.semester)
                }

                try {
                    view.findNavController().navigate(R.id.class_detail_action_from_calendar_view, bundle)
                } catch (e: java.lang.IllegalArgumentException) {
                }
            }
            timeline.addView(calendarEventBox)

            // Passes the timeline the same two keys the click bundle uses, plus the 24-hour start
            // and end times.
            timeline.setStartAndEndTime(
                savedClass.subjectNumberSection,
                savedClass.semester,
                convertTimeToMilitaryTime(startTimeToAdd),
                convertTimeToMilitaryTime(endTimeToAdd)
            )


        }

    }

    /**
     * Picks the meeting times for one day from the class's strings, which may hold several
     * slash-separated groups. The two lists stay parallel, so index i pairs a start time with its
     * end time.
     */
    fun addClassToCalendarView(savedClass: SavedClass, timeline: TimelineLayout, dayInitial: String, color : Int){
        var startTimes = ArrayList<String>()
        var endTimes = ArrayList<String>()
        if(!savedClass.days.contains("/") && !savedClass.startTime.contains("/")){
            // no '/' in "Days" and no '/' in "StartTime"
            startTimes.add(savedClass.startTime)
            endTimes.add(savedClass.endTime)
        } else if(savedClass.days.contains("/") && savedClass.startTime.contains("/") && savedClass.endTime.contains("/")) {
            // there are '/' in days, start and end time, so each group of days has its own hours
            val splitDays = savedClass.days.split("/")
            // Days and times are split in step, so a day group's index selects its times. For
            // example, days "MW/F", start "9:00am/2:00pm", end "9:50am/3:15pm" and initial "F"
            // give only 2:00pm to 3:15pm.
            val splitStartTimes = savedClass.startTime.split("/")
            val splitEndTimes = savedClass.endTime.split("/")
            for((i, day) in splitDays.withIndex()) {
                if (day.contains(dayInitial)) {
                    startTimes.add(splitStartTimes[i])
                    endTimes.add(splitEndTimes[i])
                }
            }
        } else if(savedClass.startTime.contains("/") && savedClass.endTime.contains("/")){
            // there are '/' in startTime and endTime
            startTimes = savedClass.startTime.split("/") as ArrayList<String>
            endTimes = savedClass.endTime.split("/") as ArrayList<String>
        } else if(savedClass.days.contains("/") && !savedClass.startTime.contains("/") && !savedClass.endTime.contains("/")){
            // there are '/' in days, but not in start or end time, so it is two days with the same hours of meeting each day
            startTimes.add(savedClass.startTime)
            endTimes.add(savedClass.endTime)
        }



        // If days holds a slash but only one of the start and end times does, no branch matches
        // and both lists stay empty, so nothing is drawn for this class.
        for(i in startTimes.indices){
            // we know that the length of startTimes and endTimes will be the same
            // if there are times that are TBA, just skip over them
            if(startTimes[i].contains("TBA") || endTimes[i].contains("TBA")){
                continue
            }
            val startTimeToAdd = startTimes[i]
            val endTimeToAdd = endTimes[i]
            addSingleClassBlockToTimeline(savedClass, timeline, startTimeToAdd, endTimeToAdd, color)
        }

    }

    /**
     * Turns an "h:mm" string ending in am or pm into 24-hour form: "1:30pm" becomes "13:30", and
     * "12:15pm" stays "12:15" because an hour of 12 is not shifted. The string must contain a
     * colon and a numeric hour, or the split indexing or parseInt throws.
     */
    fun convertTimeToMilitaryTime(time: String) : String{
        val hour = time.split(":")[0]
        val minutes = time.split(":")[1].replace("am", "").replace("pm", "")
        var hourInt = Integer.parseInt(hour)
        val endsInPm = time.lowercase().contains("pm")
        if(endsInPm && hour != "12"){
            hourInt += 12
        }
        return hourInt.toString() + ":" + minutes
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        holder.header.text = days[position]

        val timeline = holder.timeline
        // The timeline's parent must be a ConstraintLayout, and it is the parent's size, not the
        // timeline's, that is set here.
        val constraintLayoutOfHeader = timeline.parent as ConstraintLayout
        var widthToFollow = fullWidth

        // In the "3 Day" view each column takes a third of fullWidth; for example, 1080 gives 360.
        if(torvalioPrefs.currentViewOption == "3 Day"){
            widthToFollow = fullWidth/3
        }

        constraintLayoutOfHeader.layoutParams.width = widthToFollow

        // context must be an Activity, or this cast throws. The header cells are resized on
        // every bind to match the column width.
        val activity = context as Activity
        val headerCalendar = activity.findViewById<LinearLayout>(R.id.ll_header_calendar)
        for(i in 0 until headerCalendar.childCount){
            val child = headerCalendar.getChildAt(i)
            child.layoutParams.width = widthToFollow
        }

        // For example, a fullHeight of 1000 gives a row height of 1540.
        val heightScalarForTimeline = (fullHeight*1.54).toInt()
        constraintLayoutOfHeader.layoutParams.height = heightScalarForTimeline

        // Recycled holders still hold the cards of the day they showed before, so the timeline is
        // emptied before it is refilled.
        timeline.removeAllViews()

        val day = days[position]
        val dayInitial = convertDayLabelsToInitial(day)

        // for loop for every class section saved, looking for classes that are on this day
        for(i in savedClassesToDisplay.indices){
            // The day initial is matched as a substring of the class's days. The color comes from
            // the class's index in the list rather than from the column, so one class gets the
            // same color in every column.
            if(savedClassesToDisplay[i].days.contains(dayInitial)){
                val color = getColorForClass(i, context)
                addClassToCalendarView(savedClassesToDisplay[i], timeline, dayInitial, color)
            }
        }

    }

    class TimelineViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val header: TextView = itemView.findViewById(R.id.timelineRowHeader)
        val timeline: TimelineLayout = itemView.findViewById(R.id.timelineInTheRow)
    }

}
