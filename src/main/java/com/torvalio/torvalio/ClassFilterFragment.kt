package com.torvalio.torvalio

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvalio.torvalio.databinding.FragmentClassFilterBinding
import com.torvalio.torvalio.utils.hideMenuItems
import com.torvalio.torvalio.viewmodels.ScheduleListModel
import com.google.android.material.slider.RangeSlider
import com.google.gson.Gson
import kotlin.math.floor

/**
 * Lets the user narrow classes by a time range and by weekdays; the choice is saved to
 * torvalioPrefs.classFilters as JSON only when Apply is pressed.
 */
class ClassFilterFragment : Fragment() {
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentClassFilterBinding = FragmentClassFilterBinding.inflate(inflater, container, false)
        //Timeslider initially is always between 6am and 11:30pm (default)
        val timeSlider: RangeSlider = binding.timeSlider
        // Slider positions are indexes into timeArray, so the range is 0 to 35 for the 36
        // half-hour slots.
        timeSlider.valueTo = (timeArray.size - 1).toFloat()

        // Gson reads saved numbers back as Double. A Float stored by onCreate's defaults fails
        // this cast and falls back to the same default, so both paths give 0 and the last index.
        val startTimeIndex = currentFilters["currentStartTimeIndex"] as? Double ?: 0.0
        val endTimeIndex = currentFilters["currentEndTimeIndex"] as? Double ?: (timeArray.size - 1).toDouble()

        //Use time indices to set time slider values and labels
        timeSlider.setValues(listOf(startTimeIndex.toFloat(), endTimeIndex.toFloat()))
        // Converting to Int truncates, which picks the slot the slider position points at.
        binding.startTimeLabelText = timeArray[startTimeIndex.toFloat().toInt()]
        binding.endTimeLabelText = timeArray[endTimeIndex.toFloat().toInt()]

        //Setup listeners for time slider
        binding.timeSlider.addOnChangeListener(RangeSlider.OnChangeListener { slider, _, _ -> // Store the selected range and update the labels
            val values = slider.values
            // The indexes are stored as Float here and come back as Double after the JSON round
            // trip.
            currentFilters["currentStartTimeIndex"] = values[0]
            currentFilters["currentEndTimeIndex"] = values[1]
            currentFilters["currentStartTime"] = timeArray[values[0].toInt()]
            currentFilters["currentEndTime"] = timeArray[values[1].toInt()]
            binding.startTimeLabelText = timeArray[values[0].toInt()]
            binding.endTimeLabelText = timeArray[values[1].toInt()]
        })

        binding.applyFilter = createOnClickListenerForApplyButton()

        // These codes must match the day buttons' text, because toggleDayButton stores the button
        // text itself as the day.
        for (filter: String in currentFilters["dayFilters"] as List<String>) {
            when (filter) {
                "M" -> setDayButtonAsSelected(binding.monBtn)
                "Tu" -> setDayButtonAsSelected(binding.tueBtn)
                "W" -> setDayButtonAsSelected(binding.wedBtn)
                "Th" -> setDayButtonAsSelected(binding.thuBtn)
                "F" -> setDayButtonAsSelected(binding.friBtn)
            }
        }

        //Setup listener for all days of the week buttons
        binding.dayButtonClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                val curButton = view as Button
                val day = curButton.text.toString()
                toggleDayButton(day, curButton)
            }
        }

        return binding.root
    }

    private fun setDayButtonAsSelected(button: Button) {
        button.setBackgroundResource(R.drawable.filter_day_button_selected)
        button.setTextColor(ContextCompat.getColor(context!!, R.color.white))
    }

    private fun toggleDayButton(day: String, button: Button) {
        //Toggling off a day that is already on
        if ((currentFilters["dayFilters"] as List<String>).contains(day)) {
            // The stored list is replaced, never mutated, so a saved or shared list stays
            // unchanged.
            currentFilters["dayFilters"] = (currentFilters["dayFilters"] as List<String>).filter{ it != day}
            button.setBackgroundResource(R.drawable.filter_day_button)
            button.setTextColor(ContextCompat.getColor(context!!, R.color.dayButtonTextColor))
            return
        }
        //Toggling on a day that is off
        currentFilters["dayFilters"] = (currentFilters["dayFilters"] as List<String>) + day

        setDayButtonAsSelected(button)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        generateTimes()
        //retrieve shared preferences
        val savedFilters = Gson().fromJson(torvalioPrefs.classFilters, currentFilters.javaClass)

        //if there are no shared preferences
        if (savedFilters == null || savedFilters["currentStartTime"] == null) {
            currentFilters["currentStartTimeIndex"] = 0.0f
            currentFilters["currentEndTimeIndex"] = (timeArray.size - 1).toFloat()
            currentFilters["currentStartTime"] = timeArray[0]
            currentFilters["currentEndTime"] = timeArray[timeArray.size - 1]
        } else {
            //set filters with filters from shared preferences
            currentFilters = savedFilters
        }
        // Saved days are adopted only when there is at least one, even if the saved times were
        // incomplete.
        if (savedFilters != null && (savedFilters["dayFilters"] as List<String>).size != 0) {
            //if there is information in the shared preferences, update it to current filters
            currentFilters["dayFilters"] = savedFilters["dayFilters"] as List<String>
        }
        hideMenuItems(activity)
    }

    private fun createOnClickListenerForApplyButton(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View?) {
                try {
                    // The whole map is written, including the label strings, so the times can be
                    // read without rebuilding timeArray.
                    val filters = Gson().toJson(currentFilters)
                    //write filters to shared preferences
                    torvalioPrefs.classFilters = filters
                    activity?.onBackPressed()
                } catch (e: IllegalArgumentException) {
                    Log.d("dev-test", e.toString())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun generateTimes() {
        //Create time array per thirty minute intervals
        var time = startTime
        // This runs from 360 (6:00am) up to but not including 1440, so the last slot is 1410,
        // "11:30pm", giving 36 entries.
        while (time < endTime) {
            // For example, 810 gives hour 13 and minutes "30", then "pm", then hour 1, which makes
            // "1:30pm". 720 gives "12:00pm".
            var hour = floor(time.toFloat() / 60).toInt()
            var minutes = (time % 60).toString()
            val amPmTime: String = amPm[floor(hour.toFloat() / 12).toInt()]
            //convert hour to 12 hr format
            hour %= 12
            val hourStr = if (hour == 0) "12" else hour.toString()
            // Pads single-digit minutes, so 0 becomes "00".
            minutes = if (minutes.toInt() <= 9) "0$minutes" else minutes
            timeArray = timeArray + (hourStr + ":" + minutes + amPmTime)
            time += minuteInterval
        }
    }

    //Create necessary variables for generating times
    private var timeArray: List<String> = listOf()
    private val amPm: List<String> = listOf("am", "pm")
    private val minuteInterval = 30
    val startTime = 360
    val endTime = 1440
    private var viewModel: ScheduleListModel? = null
    private var currentFilters: MutableMap<String, Any> = mutableMapOf(
        "currentStartTime" to "6:00am",
        "currentEndTime" to "11:30pm",
        "currentStartTimeIndex" to 0,
        "currentEndTimeIndex" to 0,
        "dayFilters" to listOf<String>()
    )
}
