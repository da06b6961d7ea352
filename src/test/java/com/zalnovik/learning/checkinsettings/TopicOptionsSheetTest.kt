/*
 * Shows TopicsMoreOptionsBottomSheetFragment in a bare themed activity, taps one of its rows and
 * checks the integer the sheet posts back as a fragment result. choose registers a listener for
 * "KEY_TOPICS_MORE_OPTIONS" on the activity's fragment manager, shows the sheet with its title,
 * option text and archive flag, checks both texts are visible, taps the option's row, then asserts
 * the sheet is no longer added and returns the posted "key_selected_more_option" value. The two
 * tests compare that value with TopicsMoreOptionsActions for an active and an archived topic.
 */
package com.zalnovik.learning.checkinsettings

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.TopicsMoreOptionsBottomSheetFragment
import com.zalnovik.learning.models.checkIns.TopicsMoreOptionsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The options sheet of a topic in the check-in settings offers "edit" for an active topic and
 * "restore" for an archived one, and hands the choice back to the topics tab
 * ("KEY_TOPICS_MORE_OPTIONS" / "key_selected_more_option"), then closes.
 */
@RunWith(RobolectricTestRunner::class)
class TopicOptionsSheetTest {

    class SheetHostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so views the sheet inflates resolve the app
            // theme's attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Collects the text of every shown, non-empty TextView in tree order; used both for the
     * content assertion and for the message when a row is not found.
     */
    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun tapRow(root: View, text: String) {
        fun find(v: View): View? {
            // Unlike texts, this search does not check isShown, so it can match a hidden view.
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var row: View = find(root) ?: throw AssertionError("no row \"$text\" in ${texts(root)}")
        // Climbs until the parent is the options list, so the clicked view is the list's item
        // view, which carries the row's click handling; with no such list above it, it climbs to
        // the root.
        while (row.parent is View && (row.parent as View).id != R.id.optionsListRecyclerView) row = row.parent as View
        row.performClick()
        // Idling runs the posted work the click starts, such as the dismissal and the result
        // delivery, before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun choose(isArchive: Boolean, optionTitle: String): Int? {
        val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        var result: Bundle? = null
        // With the activity as lifecycle owner, the result reaches the listener while the activity
        // is at least started, which setup() ensures.
        activity.supportFragmentManager.setFragmentResultListener("KEY_TOPICS_MORE_OPTIONS", activity) { _, b -> result = b }
        val sheet = TopicsMoreOptionsBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString("title", "Manage topics")
                putString("optionTitle", optionTitle)
                putBoolean("isArchive", isArchive)
            }
        }
        sheet.show(activity.supportFragmentManager, "topicOptions")
        // show commits its transaction asynchronously; idling the main looper completes it so
        // requireView succeeds.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), shown.contains("Manage topics") && shown.contains(optionTitle))
        tapRow(sheet.requireView(), optionTitle)
        assertFalse(sheet.isAdded)
        // Null when no result was posted; a result bundle without the key would read as 0.
        return result?.getInt("key_selected_more_option")
    }

    @Test
    fun activeTopicOffersEdit() {
        assertEquals(TopicsMoreOptionsActions.EDIT.value, choose(false, "Edit"))
    }

    @Test
    fun archivedTopicOffersRestore() {
        assertEquals(TopicsMoreOptionsActions.RESTORE.value, choose(true, "Restore"))
    }
}
