package com.torvalio.torvalio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * The hour labels beside the calendar: child i is centred on the line TimelineLayout draws for
 * hour 8 + i, over the same 14.5-hour span and 10-minute top offset.
 */
class TimelineHoursLayout(context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val tIntervalSpan = 14.5f * 60
    private val constantOffset = 10

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
        measureChildren(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val minuteHeight = measuredHeight / tIntervalSpan
        for (i in 0..<childCount) {
            val child = getChildAt(i)
            val y = ((constantOffset + 60 * i) * minuteHeight).toInt() - child.measuredHeight / 2
            child.layout(0, y, child.measuredWidth, y + child.measuredHeight)
        }
    }
}
