/*
 * Tests the follow-up due-date sheet only through what it sends back: setUp records every fragment
 * result on the activity's fragment manager in results, and open() shows
 * DateSelectionBottomFragment with a bean whose request code is "followUpDue". rows() lays the
 * list out so its rows exist, a test clicks one, and the looper is run on. Each test then checks
 * the bundle stored under that key, or that none was stored, and that the sheet is no longer
 * added.
 */
package com.zalnovik.learning.checkins

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.topicDetail.DateSelectionBottomFragment
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.DateFilterBean
import com.zalnovik.learning.models.datePicker.DatePickerBean
import com.zalnovik.learning.util.datePicker.CustomDatePickerDialog
import java.util.Calendar
import java.util.TimeZone
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The follow-up due-date picker lists the meeting dates (custom date shown apart), sends the
 * picked date under the caller's request code and closes; picking the date already selected sends
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DueDatePickerTest {

    /**
     * Filled only by the listener from setUp; a missing "followUpDue" entry means the sheet sent
     * no result.
     */
    private val results = HashMap<String, Bundle>()
    private lateinit var activity: AppCompatActivity

    /**
     * first starts selected, and custom carries isCustomDate, so the sheet keeps it out of the
     * list rows.
     */
    private val first = DateFilterBean.DateItem("Meeting 1", Date(1_780_000_000_000L), isSelected = true)
    private val second = DateFilterBean.DateItem("Meeting 2", Date(1_781_000_000_000L))
    private val custom = DateFilterBean.DateItem("Next meeting", Date(1_782_000_000_000L), isSelected = false, isCustomDate = true)

    @Before
    fun setUp() {
        LearningApp.component!!.user = User(id = 1001, username = "alex", portalString = "http://127.0.0.1/acme")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the unstarted activity so that it is already in place when setup()
        // runs onCreate and views get inflated.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        activity = controller.setup().get()
        // The key matches the request code passed to DateFilterBean in open(); each result
        // replaces any earlier bundle under that key.
        activity.supportFragmentManager.setFragmentResultListener("followUpDue", activity) { k, b -> results[k] = b }
    }

    private fun open(): DateSelectionBottomFragment {
        val bean = DateFilterBean(Color.BLUE, Color.LTGRAY, mutableListOf(first, second, custom), "followUpDue")
        val sheet = DateSelectionBottomFragment().apply { arguments = bundleOf("chooserBean" to bean) }
        sheet.show(activity.supportFragmentManager, "dueDate")
        // show() commits its transaction asynchronously; idling the main looper runs it, so the
        // sheet's view exists when open() returns.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun rows(sheet: DateSelectionBottomFragment): RecyclerView {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.dateList)
        // Nothing lays the list out by itself here; without this measure and layout no view
        // holders are bound and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 2000)
        return list
    }

    @Test
    fun pickedDateGoesBackUnderTheRequestCodeAndTheSheetCloses() {
        val sheet = open()
        val list = rows(sheet)
        // The custom date is not a row; it is shown on its own.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(sheet.requireView().findViewById<android.widget.TextView>(R.id.selectedDateText).text.isNotEmpty())

        // With custom left out, the rows are first and second, so position 1 is second.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.parent).performClick()
        // Moving the looper's clock on by 200 ms also runs work posted with a delay, such as the
        // result and the dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val picked = results["followUpDue"]!!.getParcelable<DateFilterBean.DateItem>("DATE_SELECTION_FOR_FILTER")!!
        assertEquals(second.meetingDate, picked.meetingDate)
        assertTrue(picked.isSelected)
        // The item held by the caller's bean keeps its own flag.
        assertFalse(second.isSelected)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun pickingTheSelectedDateSendsNothingButCloses() {
        val sheet = open()
        // Position 0 is first, the item that is already selected.
        rows(sheet).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.parent).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertNull(results["followUpDue"])
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aDayPickedInTheCalendarGoesBackAsTheCustomDate() {
        val sheet = open()
        val utc = TimeZone.getTimeZone("UTC")
        val calendar = CustomDatePickerDialog().apply {
            arguments = bundleOf("dateBean" to DatePickerBean(1, 0, 2027, Color.BLUE, "yyyy-MM-dd", utc))
        }
        activity.supportFragmentManager.beginTransaction().add(calendar, "calendar").commitNow()
        // The month is zero-based as in Calendar, so month 2 here matches the set(2027, 2, 14)
        // below.
        calendar.onDateSet(null, 2027, 2, 14)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val picked = results["followUpDue"]!!.getParcelable<DateFilterBean.DateItem>("DATE_SELECTION_FOR_FILTER")!!
        // clear() zeroes every field, so the expected value is that day at midnight UTC, the same
        // zone passed to the picker's bean.
        val expected = Calendar.getInstance(utc).apply { clear(); set(2027, 2, 14) }.time
        assertEquals(expected, picked.meetingDate)
        assertTrue(picked.isCustomDate)
        assertFalse(sheet.isAdded)
    }
}
