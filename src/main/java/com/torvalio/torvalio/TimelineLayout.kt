/*
 * Lays out child views as time blocks on a vertical timeline, where each child's start and end
 * minutes (counted from 8:00) set its top and height, and its overlap count divides its width.
 * onMeasure turns the view's height into a pixels-per-minute scale and sizes the children.
 * onLayout and onDraw both rely on that scale, so they only give useful results after a measure
 * pass. setStartAndEndTime rewrites a matching block's span and raises overlap counts. It then
 * restyles each block's text through calendarEventTitleResponsiveness, which depends on the
 * current view option preference, and finally asks for a new layout.
 */
package com.torvalio.torvalio

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalio.torvalio.utils.hideBuilding
import com.torvalio.torvalio.utils.hideTime
import com.torvalio.torvalio.utils.showBrokenUpTitle
import com.torvalio.torvalio.utils.showBuilding
import com.torvalio.torvalio.utils.showFullTitle
import com.torvalio.torvalio.utils.showTime

class TimelineLayout : ViewGroup {

    /**
     * The hour loop in onDraw runs 0..14 inclusive, so this gives 15 hour lines and 14 half-hour
     * lines.
     */
    private val numberOfHoursDrawn = 14
    // Hours covered by the view's height; includes a partial hour beyond the last drawn hour line.
    private val numberOfHoursShown = 14.5
    /**
     * Pixels per minute, written only by onMeasure; it stays 0 until the first measure pass.
     */
    private var mMeasuredMinuteHeight = 0f
    /**
     * 14.5 hours is 870 minutes; a 1740 px tall view gives 2 px per minute.
     */
    private val tIntervalSpan = numberOfHoursShown * 60

    /**
     * A shift in minutes added to every block and grid line, so at 2 px per minute everything
     * moves down 20 px.
     */
    private val constantOffset = 10

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Takes the spec sizes whatever their mode, so the view fills the space its parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        mMeasuredMinuteHeight = measuredHeight.toFloat() / tIntervalSpan.toFloat()

        // Measure each sub view; its width is split by its overlap count
        for (i in 0..<childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams
            if (lp is LayoutParams) {
                // Height is the span in minutes times the scale: 9:00–10:30 is tFrom 60 and tTo
                // 150, so 90 minutes at 2 px gives 180 px. Children without
                // TimelineLayout.LayoutParams are not measured.
                val layoutSpec = View.MeasureSpec.makeMeasureSpec((mMeasuredMinuteHeight * (lp.tTo - lp.tFrom)).toInt(), View.MeasureSpec.EXACTLY)
                // The width is shared among the block and the blocks it overlaps: a 1080 px width
                // with overlap 2 gives 360 px.
                child.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth / (lp.overlap + 1), View.MeasureSpec.EXACTLY), layoutSpec)
            }
        }
    }

    /**
     * Places children in index order; a child's column is the number of earlier children whose
     * spans overlap it.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val prevTFroms = ArrayList<Int>()
        val prevTTos = ArrayList<Int>()
        for (i in 0..<childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams
            if (lp is LayoutParams) {
                var position = 0
                for (j in prevTFroms.indices) {
                    val prevTFrom = prevTFroms[j]
                    val prevTTo = prevTTos[j]
                    if (classesOverlap(prevTFrom, prevTTo, lp.tFrom, lp.tTo)) {
                        position++
                    }
                }

                // The start minute and the offset are truncated separately: tFrom 60 at 2 px per
                // minute gives 120 + 20 = 140.
                val yOffset = (lp.tFrom * mMeasuredMinuteHeight).toInt() + (constantOffset * mMeasuredMinuteHeight).toInt()
                // The column offset uses this child's own width, so columns line up only when
                // overlapping blocks were measured to the same width.
                val leftOffset = child.measuredWidth * position
                child.layout(leftOffset, yOffset, leftOffset + child.measuredWidth, yOffset + child.measuredHeight)

                // Only children with TimelineLayout.LayoutParams are recorded, so other children
                // never push a block into a later column.
                prevTFroms.add(lp.tFrom)
                prevTTos.add(lp.tTo)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val hourHeight = mMeasuredMinuteHeight * 60
        val linePaint = Paint()
        linePaint.color = resources.getColor(R.color.calendarHourLineColor)
        for (i in 0..numberOfHoursDrawn) {
            //Draw the line for the top of the hour
            linePaint.strokeWidth = 2f
            linePaint.alpha = 255
            canvas.drawLine(0f, i * hourHeight + (constantOffset * mMeasuredMinuteHeight), measuredWidth.toFloat(), i * hourHeight + (constantOffset * mMeasuredMinuteHeight), linePaint)

            if (i < numberOfHoursDrawn) {
                //Draw the fainter line for 30 past the hour
                linePaint.strokeWidth = 2f
                linePaint.alpha = 100

                // The half-hour line uses the same stroke as the hour line, but alpha 100 instead
                // of 255 makes it fainter.
                canvas.drawLine(0f, i * hourHeight + (30 * mMeasuredMinuteHeight) + (constantOffset * mMeasuredMinuteHeight), measuredWidth.toFloat(), i * hourHeight + (30 * mMeasuredMinuteHeight) + (constantOffset * mMeasuredMinuteHeight), linePaint)
            }
        }
    }


    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        // Only this class's params pass, and generateLayoutParams gives XML-inflated children that
        // type.
        return p is TimelineLayout.LayoutParams
    }

    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return TimelineLayout.LayoutParams(context, attrs)
    }

    /**
     * Converts "HH:MM" to minutes after 8:00, so "9:30" gives 60 + 30 = 90. Times before 8:00 come
     * out negative, a string without a colon throws IndexOutOfBoundsException, and non-digits
     * throw NumberFormatException.
     */
    fun convertStringTimeToPosition(time: String): Int
    {
        val stringHour: String = time.split(":".toRegex()).toTypedArray()[0]
        val intHour = stringHour.toInt() - 8  //hours after 8:00
        val minute = 60 * intHour //each hour is 60 minutes long

        val stringMinutes: String = time.split(":".toRegex()).toTypedArray()[1]
        val intMinute = stringMinutes.toInt()
        return minute + intMinute
    }

    class LayoutParams : ViewGroup.LayoutParams {

        /**
         * from time of the time band
         */
        var tFrom: Int = 0

        /**
         * to time of the time band
         */
        var tTo: Int = 0

        /**
         * The number of other blocks this one shares time with; XML sets it to 0 and
         * setStartAndEndTime changes it.
         */
        var overlap: Int = 0

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            // Both time attributes are required: a missing one gives null from getString, and the
            // !! throws.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeLineLayout_Layout)
            val timeFrom = typedArray.getString(R.styleable.TimeLineLayout_Layout_layout_timeFrom)
            val timeTo = typedArray.getString(R.styleable.TimeLineLayout_Layout_layout_timeTo)
            // The strings have already been read out, so recycling before parsing them is fine.
            typedArray.recycle()

            tFrom = convertStringTimeToPosition(timeFrom!!)
            tTo = convertStringTimeToPosition(timeTo!!)
            overlap = 0
        }

        fun convertStringTimeToPosition(time: String): Int
        {
            val stringHour: String = time.split(":".toRegex()).toTypedArray()[0]
            val intHour = stringHour.toInt() - 8  //hours after 8:00
            val minute = 60 * intHour //each hour is 60 minutes long

            val stringMinutes: String = time.split(":".toRegex()).toTypedArray()[1]
            val intMinute = stringMinutes.toInt()
            return minute + intMinute
        }
    }


    /**
     * Resets the block to a full title, hidden building and visible time. It then hides or shows
     * parts and picks text sizes from the view option and the overlap count. Options other than "3
     * Day" and "Day" get only the reset and the short-duration rule.
     */
    fun calendarEventTitleResponsiveness(calContainer: ConstraintLayout, params: LayoutParams) {
        val layoutOverlap  = params.overlap
        val duration = params.tTo - params.tFrom

        showFullTitle(calContainer)
        hideBuilding(calContainer)
        showTime(calContainer)

        // Divides a pixel dimension by density and assigns it to textSize, which TextView reads as
        // sp: 24 px at density 2 gives 12.
        fun setTitleSize(
            titleDimenId: Int,
            calContainer: ConstraintLayout,
            subjectHeightDimenId: Int = R.dimen.calendar_block_default_subject_height,
        ) {
            val dimen = this.resources.getDimension(titleDimenId)
            val scaledDpSize = dimen / this.resources.displayMetrics.density
            calContainer.findViewById<TextView>(R.id.calendar_event_title).textSize = scaledDpSize
            calContainer.findViewById<TextView>(R.id.calendar_event_title_subject_only).textSize = scaledDpSize
            calContainer.findViewById<TextView>(R.id.calendar_event_title_num_sec_only).textSize = scaledDpSize

            // Set the height of subject_only TextView
            val subjectOnlyView = calContainer.findViewById<TextView>(R.id.calendar_event_title_subject_only)
            val layoutParams = subjectOnlyView.layoutParams
            // The subject-only title's height goes back to the default dimen unless the caller
            // passes another one.
            layoutParams.height = resources.getDimensionPixelSize(subjectHeightDimenId)
            subjectOnlyView.layoutParams = layoutParams
        }

        fun setSubtitleSize(subtitleDimenId: Int, calContainer: ConstraintLayout) {
            val dimen = this.resources.getDimension(subtitleDimenId)
            val scaledDpSize = dimen / this.resources.displayMetrics.density
            calContainer.findViewById<TextView>(R.id.calendar_event_subtitle).textSize = scaledDpSize
            calContainer.findViewById<TextView>(R.id.calendar_event_location_subtitle).textSize = scaledDpSize
        }

        // Blocks of 30 minutes or less, such as 9:00–9:30, lose the time line.
        if (duration <= 30) {
            hideTime(calContainer)
        }

        // General responsiveness
        if (torvalioPrefs.currentViewOption == "3 Day") {
            // Number/section title: line breaks are removed, then re-added below when it fits
            val activeSubtitle = calContainer.findViewById<TextView>(R.id.calendar_event_title_num_sec_only)

            if (layoutOverlap > 0) {
                showBrokenUpTitle(calContainer)
                hideTime(calContainer)
            }

            // Newlines are removed first, so repeated calls never stack extra line breaks.
            var numbers =  activeSubtitle.text.toString()
            numbers = numbers.replace("\n", "")
            activeSubtitle.text = numbers

            if (layoutOverlap <= 1) {
                var ns = activeSubtitle.text.toString()
                try {
                    // Only the first two dash-separated parts are used. With no dash, index 1
                    // throws; that is caught and logged, and the text stays on one line. For
                    // example, "ABC 12-003" (length 10, 6 chars before the dash, 3 after) becomes
                    // "ABC 12-" then "003" on the next line.
                    val beforeDash = ns.split("-")[0]
                    val afterDash = ns.split("-")[1]

                    if (ns.length > 7 && afterDash.length < 6 && beforeDash.length < 7) {
                        var cleanString = beforeDash + "-\n"
                        cleanString += afterDash.trim()
                        activeSubtitle.text = cleanString
                    }
                } catch (e: IndexOutOfBoundsException) {
                    Log.d("TimelineLayout", "IndexOutOfBounds: No '-' in the number section string")
                }

                // When there are no conflicting classes, the app uses this text size
                setTitleSize(
                    R.dimen.calendar_block_title_size_no_conflicts_three_day,
                    calContainer
                )
                // Only the 0–1 overlap branch sets subtitle sizes; the 2 and 3+ branches change
                // the title alone, so the subtitle keeps its earlier size.
                setSubtitleSize(
                    R.dimen.calendar_block_subtitle_size_no_conflicts_three_day,
                    calContainer
                )
            } else if (layoutOverlap == 2) {
                // there are 3 conflicting classes
                setTitleSize(
                    R.dimen.calendar_block_title_size_three_conflicts_three_day,
                    calContainer,
                    subjectHeightDimenId = R.dimen.calendar_block_subject_height_three_conflicts_three_day
                )
            } else if (layoutOverlap >= 3) {
                // there are at least 4 conflicting classes
                setTitleSize(
                    R.dimen.calendar_block_title_size_four_conflicts_three_day,
                    calContainer,
                    subjectHeightDimenId = R.dimen.calendar_block_subject_height_four_conflicts_three_day
                )

            }
        }

        // General responsiveness
        if (torvalioPrefs.currentViewOption == "Day") {

            // The building appears only for blocks of an hour or more with at most one overlap.
            if (layoutOverlap <= 1 && duration >= 60) {
                showBuilding(calContainer)
            }

            // Four or more overlaps switch to the broken-up title without the time.
            if (layoutOverlap >= 4) {
                showBrokenUpTitle(calContainer)
                hideTime(calContainer)
            }

            // The size tiers are 0–2 overlaps, 3–4 overlaps, and 5 or more.
            if (layoutOverlap < 3) { // examine less than 3 conflicting classes

                setTitleSize(
                    R.dimen.calendar_block_title_size_no_conflicts_single_day,
                    calContainer
                )
                setSubtitleSize(
                    R.dimen.calendar_block_subtitle_size_no_conflicts_single_day,
                    calContainer
                )
            } else if (layoutOverlap >= 3 && layoutOverlap < 5) {
                // 4 Conflicts
                setTitleSize(
                    R.dimen.calendar_block_title_size_four_conflicts_single_day,
                    calContainer,
                )
                setSubtitleSize(
                    R.dimen.calendar_block_subtitle_size_four_conflicts_single_day,
                    calContainer,
                )
            } else if (layoutOverlap >= 5) {
                // at least 6 Conflicting
                setTitleSize(
                    R.dimen.calendar_block_title_size_six_conflicts_single_day,
                    calContainer,
                    subjectHeightDimenId = R.dimen.calendar_block_subject_height_six_conflicts_single_day
                )
            }
        }
    }

    /**
     * A child matches when its title, semester, start and end texts all equal the arguments. That
     * child gets the new span, and each other child overlapping the new span has its overlap
     * raised by one and is restyled.
     */
    fun setStartAndEndTime(subjectNumberSectionToChange: String, semester: String, startTime: String, endTime: String) {
        val posFrom = convertStringTimeToPosition(startTime)
        val posTo = convertStringTimeToPosition(endTime)
        var overlapCount = 0
        var indexToChange = 0

        for (i in 0..<childCount) {
            val child = getChildAt(i)
            val subjectNumSec = child.findViewById<TextView>(R.id.calendar_event_title).text
            val semesterString = child.findViewById<TextView>(R.id.calendar_event_id_semester).text
            val startTimeString = child.findViewById<TextView>(R.id.calendar_event_id_startTime).text
            val endTimeString = child.findViewById<TextView>(R.id.calendar_event_id_endTime).text
            val lp = child.layoutParams
            if (lp is LayoutParams) {
                if (subjectNumberSectionToChange == subjectNumSec && semester == semesterString && startTime == startTimeString && endTime == endTimeString)
                {
                    lp.tFrom = posFrom
                    lp.tTo = posTo
                    indexToChange = i
                }
                else if (classesOverlap(posFrom, posTo, lp.tFrom, lp.tTo))
                {
                    // Each overlapping neighbour gains one overlap here, and the count of such
                    // neighbours becomes the changed block's own overlap.
                    lp.overlap = lp.overlap + 1
                    overlapCount++
                }

                val calContainer = child.findViewById<ConstraintLayout>(R.id.calendar_event_container)
                // Restyling happens right away so the text sizes match the updated overlap.
                calendarEventTitleResponsiveness(calContainer, lp)

            }
        }

        // get the child who's overlap needs to be set to overlap count
        val childNeedingOverlapChange = getChildAt(indexToChange)
        val lp = childNeedingOverlapChange.layoutParams
        if (lp is LayoutParams) {
            // overlapCount is the number of other children whose spans overlap the new one.
            lp.overlap = overlapCount
            val calContainer = childNeedingOverlapChange.findViewById<ConstraintLayout>(R.id.calendar_event_container)
            calendarEventTitleResponsiveness(calContainer, lp)
        }

        // invalidate redraws the grid; requestLayout runs onMeasure again, so widths follow the
        // new overlap counts, and then onLayout picks new columns.
        invalidate()
        requestLayout()
    }

    /**
     * The checks are strict, so blocks that only touch don't overlap: 9:00–10:00 (60–120) and
     * 10:00–11:00 (120–180) fail on 120 > 120.
     */
    fun classesOverlap(
        classOneStartTime: Int,
        classOneEndTime: Int,
        classTwoStartTime: Int,
        classTwoEndTime: Int,
    ): Boolean {
        // return true if classes overlap
        return classOneEndTime > classTwoStartTime && classTwoEndTime > classOneStartTime
    }
}
