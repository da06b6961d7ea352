package com.zalnovik.learning.checkins

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper

/**
 * What a check-ins test reads off the screen: the visible texts of an activity, one a line, and
 * waiting (with the main looper running) until a text shows.
 */
object Screens {

    fun texts(activity: Activity): String = textsOf(activity.window.decorView)

    /** The visible texts under [root], one a line. */
    fun textsOf(root: View): String {
        val out = StringBuilder()
        fun dump(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && (v.text.isNotEmpty() || v is EditText)) {
                val id = if (v.id == View.NO_ID) "" else runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("")
                out.append(if (v is EditText) "field" else "text").append(id).append(" \"").append(v.text).append("\"\n")
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i))
        }
        dump(root)
        return out.toString()
    }

    /** Runs the main looper until [text] shows (at most [millis]); returns the screen. */
    fun waitFor(activity: Activity, text: String, millis: Long = 30_000): String {
        val end = System.currentTimeMillis() + millis
        var screen = texts(activity)
        while (!screen.contains(text) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            screen = texts(activity)
        }
        if (!screen.contains(text)) throw AssertionError("\"$text\" not shown:\n$screen")
        return screen
    }

    /** Runs the main looper for [millis]. */
    fun settle(millis: Long = 1_000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /** All visible views of the activity. */
    fun views(activity: Activity): List<View> {
        val acc = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            acc += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return acc
    }

    /** Taps the last visible view showing [text] (or its clickable parent). */
    fun tap(activity: Activity, text: String) {
        val view = views(activity).lastOrNull { it is TextView && it.text.toString().equals(text, true) }
            ?: throw AssertionError("nothing shows \"$text\" on\n${texts(activity)}")
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
    }
}
