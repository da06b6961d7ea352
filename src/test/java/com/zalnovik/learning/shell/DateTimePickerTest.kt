/*
 * Opens the calendar or clock nav graph in a test host activity, with a date or time bean and
 * extras as its arguments. The test then drives the dialog the graph shows and checks the fragment
 * result that comes back on the host's child fragment manager. Results are gathered in a map by
 * request key, so a missing key means nothing was sent. The main looper is idled after opening and
 * after each button press, so the dialog shows and the result arrives before the asserts.
 */
package com.zalnovik.learning.shell

import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import com.zalnovik.learning.R
import com.zalnovik.learning.models.datePicker.DatePickerBean
import com.zalnovik.learning.models.datePicker.TimePickerBean
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The shared calendar (graphCalender) and clock (graphTimePicker) open on the caller's date or
 * time and hand the pick back to the caller as the callers read it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTimePickerTest {

    /**
     * Filled by the listeners that open registers, one entry per request key. JUnit makes a new
     * instance for each test, so no result carries over from one test to the next.
     */
    private val results = HashMap<String, Bundle>()

    private fun open(graph: Int, args: Bundle): NavHostTestActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavHostTestActivity::class.java)
            .putExtra(NavHostTestActivity.GRAPH, graph)
            .putExtra(NavHostTestActivity.ARGS, args)
        val activity = Robolectric.buildActivity(NavHostTestActivity::class.java, intent).setup().get()
        for (key in listOf("genericDateRequest", "genericTimeRequest")) {
            // The picker's result is set on the host's child fragment manager, so the listeners go
            // there. The callback only stores the bundle under its key.
            activity.host.childFragmentManager.setFragmentResultListener(key, activity) { k, b -> results[k] = b }
        }
        // Lets the destination start and show its dialog before ShadowDialog.getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun press(dialog: android.app.AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        // Lets the click's handlers run and the fragment result reach the listeners before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickedDateGoesBackInTheUsersFormatWithTheRequestCode() {
        val bean = DatePickerBean(15, Calendar.MARCH, 2026, Color.RED, "MM/dd/yyyy", TimeZone.getTimeZone("UTC"))
        // The additionalInfo of 11 must come back under GENERIC_DATE_REQUEST_EXTRA_INFO.
        open(R.navigation.graph_calender, bundleOf("dateBean" to bean, "additionalInfo" to 11))
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Opens on the caller's day (months count from 0).
        assertEquals(2026, dialog.datePicker.year)
        assertEquals(Calendar.MARCH, dialog.datePicker.month)
        assertEquals(15, dialog.datePicker.dayOfMonth)

        // Months count from 0, so JANUARY is 0. Under the bean's "MM/dd/yyyy", 2 January 2027
        // becomes "01/02/2027".
        dialog.updateDate(2027, Calendar.JANUARY, 2)
        press(dialog, DialogInterface.BUTTON_POSITIVE)

        val result = results["genericDateRequest"]
        assertNotNull(result)
        assertEquals("01/02/2027", result!!.getString("selectedDate"))
        assertEquals(11, result.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO"))
    }

    @Test
    fun cancelledCalendarSendsNothingAndFutureDaysCanBeBarred() {
        val bean = DatePickerBean(1, Calendar.JUNE, 2020, Color.BLUE, "yyyy-MM-dd")
        open(R.navigation.graph_calender, bundleOf("dateBean" to bean, "restrictFutureDate" to true))
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // With restrictFutureDate the picker's maxDate is no later than now.
        assertTrue(dialog.datePicker.maxDate <= System.currentTimeMillis())
        press(dialog, DialogInterface.BUTTON_NEGATIVE)
        // Cancel sends no result, so the key stays absent from the map.
        assertNull(results["genericDateRequest"])
    }

    @Test
    fun pickedTimeGoesBackInTheUsersTimeFormat() {
        val bean = TimePickerBean(9, 30, false, Color.RED)
        open(R.navigation.graph_time_picker, bundleOf("timeBean" to bean, "additionalInfo" to 4))
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 14:05 in the 12-hour "h:mm a" reads "2:05 PM".
        dialog.updateTime(14, 5)
        press(dialog, DialogInterface.BUTTON_POSITIVE)

        val result = results["genericTimeRequest"]!!
        // The bean's default format is the 12-hour "h:mm a".
        assertEquals("2:05 PM", result.getString("selectedTime"))
        assertEquals(4, result.getInt("GENERIC_TIME_REQUEST_EXTRA_INFO"))
    }

    @Test
    fun twentyFourHourFormatIsKept() {
        open(R.navigation.graph_time_picker, bundleOf("timeBean" to TimePickerBean(23, 45, true, Color.RED, "HH:mm")))
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Accepting without a change returns the bean's own 23:45 in "HH:mm". With no
        // additionalInfo passed, the extra reads 0.
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals("23:45", results["genericTimeRequest"]!!.getString("selectedTime"))
        assertEquals(0, results["genericTimeRequest"]!!.getInt("GENERIC_TIME_REQUEST_EXTRA_INFO"))
    }
}
