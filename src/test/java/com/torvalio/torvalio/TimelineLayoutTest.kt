/*
 * Checks how TimelineLayout places calendar_event views. Blocks whose times overlap split the
 * width into equal columns, and each block's top and height follow its start and end times. Four
 * blocks are inflated, labelled, added and registered with setStartAndEndTime, then measured and
 * laid out at 300 by 870 px.
 */
package com.torvalio.torvalio

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimelineLayoutTest {

    @Test
    fun overlappingBlocksShareTheWidthInColumnsAndSitAtTheirTimes() {
        val context = RuntimeEnvironment.getApplication()
        val timeline = TimelineLayout(context)
        val blocks = listOf("A" to ("9:00" to "10:00"), "B" to ("9:30" to "10:30"), "C" to ("9:45" to "11:00"), "D" to ("12:00" to "13:00"))
        for ((title, times) in blocks) {
            val block = LayoutInflater.from(context).inflate(R.layout.calendar_event, timeline, false)
            listOf(R.id.calendar_event_title to title, R.id.calendar_event_id_semester to "fall2026",
                    R.id.calendar_event_id_startTime to times.first, R.id.calendar_event_id_endTime to times.second)
                    .forEach { (id, text) -> block.findViewById<TextView>(id).text = text }
            timeline.addView(block)
            timeline.setStartAndEndTime(title, "fall2026", times.first, times.second)
        }
        // 870 px for the 870 minutes from 8:00 with the 10-minute top margin: one pixel a minute.
        timeline.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(870, View.MeasureSpec.EXACTLY))
        timeline.layout(0, 0, 300, 870)

        val placed = (0 until timeline.childCount).map { timeline.getChildAt(it).let { listOf(it.left, it.width, it.top, it.height) } }
        // A, B and C overlap, so each gets 100 px. A starts 60 minutes after 8:00, plus the 10 px
        // margin, giving top 70 and height 60. C starts at 9:45, giving top 115 and height 75. D
        // overlaps nothing, takes all 300 px and sits at 250.
        assertEquals(listOf(listOf(0, 100, 70, 60), listOf(100, 100, 100, 60), listOf(200, 100, 115, 75), listOf(0, 300, 250, 60)), placed)
    }
}
