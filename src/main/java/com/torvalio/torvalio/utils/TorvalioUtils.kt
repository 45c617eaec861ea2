package com.torvalio.torvalio.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.concurrent.Executors

object TorvalioUtils {

    /**
     * The semester for the given day, in the stored form "Spring 2027": January to May is
     * Spring, June and July are Summer, August to December is Fall of that calendar year.
     */
    fun guessSemester(today: Calendar = Calendar.getInstance()): String {
        val term = when (today.get(Calendar.MONTH)) {
            in Calendar.JANUARY..Calendar.MAY -> "Spring"
            Calendar.JUNE, Calendar.JULY -> "Summer"
            else -> "Fall"
        }
        return "$term ${today.get(Calendar.YEAR)}"
    }
}

/**
 * One background thread, so blocks run one at a time in the order they were posted.
 */
private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

fun runOnIoThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}

fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
}

fun hideKeyboard(fragment: Fragment) {
    fragment.activity?.let { hideKeyboard(it) }
}

@JvmName("hideKeyboardOf")
fun Fragment.hideKeyboard() {
    hideKeyboard(this)
}
