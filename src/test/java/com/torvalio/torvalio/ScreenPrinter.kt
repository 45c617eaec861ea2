/*
 * Prints an activity's view tree as plain lines: non-empty texts, buttons in brackets, edit texts
 * in angle brackets (showing the hint when empty), and web views by URL. For pages loaded from the
 * app's assets it reads the HTML and prints h1 and p contents and button labels. idleUntil runs
 * the main looper in real time, so replies from other threads can arrive before printing.
 */
package com.torvalio.torvalio

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Prints what an activity's screen shows: its visible texts and controls, for the start commands. */
object ScreenPrinter {

    /** Runs the main looper until [done] or the timeout, letting network replies arrive. */
    fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
        // The timeout is wall-clock time. Each pass idles the looper, checks done, then sleeps 50
        // ms.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName} ==")
        printView(activity.window.decorView, activity)
        // Reading nextStartedActivity takes it from the shadow's queue, so a later call sees the
        // following one.
        shadowOf(activity).nextStartedActivity?.let { println("started: ${it.action ?: ""} ${it.component?.className ?: ""} ${it.data ?: ""}") }
    }

    private fun printView(view: View, activity: Activity) {
        // A hidden view skips its whole subtree, since its children are never visited.
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is WebView -> {
                val url = shadowOf(view).lastLoadedUrl ?: ""
                println("web page: $url")
                if (url.startsWith("file:///android_asset/")) {
                    val html = activity.assets.open(url.removePrefix("file:///android_asset/")).bufferedReader().readText()
                    // The back-reference makes each closing tag match its opening tag, and .*?
                    // stops at the first close. Without DOTALL, an element whose content spans
                    // lines is not matched.
                    Regex("<(h1|p|button)[^>]*>(.*?)</\\1>").findAll(html).forEach {
                        println(if (it.groupValues[1] == "button") "[${it.groupValues[2]}]" else it.groupValues[2])
                    }
                }
            }
            is EditText -> println("<${view.text.ifEmpty { view.hint ?: "" }}>")
            is Button -> println("[${view.text}]")
            is TextView -> if (view.text.isNotEmpty()) println(view.text)
            is ViewGroup -> for (i in 0 until view.childCount) printView(view.getChildAt(i), activity)
        }
    }
}
