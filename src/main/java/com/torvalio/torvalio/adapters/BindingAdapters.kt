package com.torvalio.torvalio.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.torvalio.torvalio.R

/**
 * Binding Adapters
 *
 * Used for functions that can be called in the xml layouts using binding variables.
 * Use the @BindingAdapter annotation before a function to call it.
 */

@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) {
    // Hidden views take no layout space; this adapter never produces INVISIBLE.
    view.visibility = if (isGone) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * Uses an @BindingAdapter with custom attribute to call the function from within an xml.
 * Binds the background of the view to a form of circle drawable.
 */
@BindingAdapter("referralChecked")
fun bindReferralChecked(view: View, referralChecked: Boolean){
    // Only ImageViews may carry referralChecked; any other view fails this cast. The drawable goes
    // into the background, not the image source.
    val imgView = view as ImageView
    imgView.background = if (referralChecked) {
        imgView.resources.getDrawable(R.drawable.ic_check_circle_black_24dp)
    } else {
        imgView.resources.getDrawable(R.drawable.ic_circle_empty)
    }
}

/**
 * Adapter function for updating the status circle based on the current status value.
 * @param view the View where you want the background modified
 * @param status the class status value that you want to be represented (yielding different colors)
 */
@BindingAdapter("android:background")
fun bindClassStatusCircle(view: View, status: String) {

    // Data binding uses this adapter for android:background only where the bound expression is a
    // String. Any status other than open, waitlist or closed, including "processing" or an empty
    // string, gets the processing circle.
    view.background = when (status) {
        "open" -> {
            ContextCompat.getDrawable(view.context, R.drawable.circle_open)
        }
        "waitlist" -> {
            ContextCompat.getDrawable(view.context, R.drawable.circle_waitlist)
        }
        "closed" -> {
            ContextCompat.getDrawable(view.context, R.drawable.circle_closed)
        }
        else -> {
            ContextCompat.getDrawable(view.context, R.drawable.circle_processing)
        }
    }
}

/**
 * Sets the value of the text color based on the passed in string.
 * @param view the TextView to set the colors of
 * @param stringPassedIn the String that you want to change the color based on
 */
@BindingAdapter("android:textColor")
fun TextView.setFontColor(stringPassedIn: String?) {
    // A null or blank value leaves the text color as it is. Any other unknown value falls back to
    // the processing color.
    if(!stringPassedIn.isNullOrBlank()) {
        when (stringPassedIn) {
            "open" -> {
                this.setTextColor(ContextCompat.getColor(context, R.color.textStatusOpen))
            }
            "closed" -> {
                this.setTextColor(ContextCompat.getColor(context, R.color.textStatusClosed))
            }
            "waitlist" -> {
                this.setTextColor(ContextCompat.getColor(context, R.color.textStatusWaitlist))
            }
            "processing" -> {
                this.setTextColor(ContextCompat.getColor(context, R.color.textStatusProcessing))
            }
            "currentSchedule" -> {
                this.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            "nonSelectedSchedule" -> {
                this.setTextColor(ContextCompat.getColor(context, R.color.textStatusProcessing))
            }
            "currentViewOption" -> {
                this.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            "nonSelectedViewOption" -> {
                this.setTextColor(ContextCompat.getColor(context, R.color.textStatusProcessing))
            }
            else -> {
                this.setTextColor(ContextCompat.getColor(context, R.color.textStatusProcessing))
            }
        }
    }
}
