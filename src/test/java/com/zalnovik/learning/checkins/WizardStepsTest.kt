package com.zalnovik.learning.checkins

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * On screen: the wizard's participant and template steps and the template details sheet, in a
 * bare host of the wizard's steps, for alex signed in at the stand-in (with what the dashboard's refresh
 * stores: people, templates, time zones).
 */
@RunWith(RobolectricTestRunner::class)
class WizardStepsTest {

    private lateinit var standIn: CheckInsStandIn
    private lateinit var activity: WizardStepsHostActivity

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        runBlocking {
            val repository = standIn.app.checkIns.checkInsRepository.get()
            repository.insertUpdateTeamMember()
            repository.insertUpdatePreviousParticipants()
            repository.upsertTemplates()
            repository.upsertTimezones()
        }
        activity = Robolectric.buildActivity(WizardStepsHostActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun wizard() = ViewModelProvider(activity.parent, standIn.app.viewModelFactory.get())[CreateCheckInViewModel::class.java]

    private fun button(id: Int): View = Screens.views(activity).first { it.id == id }

    // Step 1 suggests the team; choosing a person is the wizard's participant and enables Next.
    @Test
    fun stepOneChoosesTheParticipant() {
        activity.navController.navigate(R.id.navigateToStep1)
        val screen = Screens.waitFor(activity, "Priya Nair")
        assertTrue(screen, screen.contains("Jordan Blake"))
        assertFalse(button(R.id.buttonContinue).isEnabled)
        Screens.tap(activity, "Priya Nair")
        Screens.settle(300)
        assertEquals("Priya", wizard().userModelSelection.value?.first?.firstName)
        assertTrue(button(R.id.buttonContinue).isEnabled)
    }

    // A tap inside step 1's search field keeps the typed name; a tap on the clear icon at its end clears it.
    @Test
    fun stepOneSearchFieldKeepsTheTextOnATapInside() {
        activity.navController.navigate(R.id.navigateToStep1)
        Screens.waitFor(activity, "Priya Nair")
        val field = Screens.views(activity).first { it.id == R.id.editText } as EditText
        field.setText("Pri")
        Screens.settle(300)
        assertTrue(field.width > 0)
        fun tapAt(x: Float) {
            val time = SystemClock.uptimeMillis()
            field.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, field.height / 2f, 0))
            field.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, field.height / 2f, 0))
        }
        tapAt(field.width / 2f)
        assertEquals("Pri", field.text.toString())
        tapAt(field.width - field.paddingRight - 1f)
        assertEquals("", field.text.toString())
    }

    // Step 2 lists the templates; a template's info opens its details with topics and guidance files.
    @Test
    fun stepTwoListsTemplatesAndShowsATemplatesDetails() {
        activity.navController.navigate(R.id.navigateToStep2)
        val screen = Screens.waitFor(activity, "Weekly one-on-one")
        assertTrue(screen, screen.contains("Career conversation"))
        Screens.tap(activity, "Weekly one-on-one")
        Screens.settle(300)
        assertEquals("tmpl-weekly", wizard().templateSelection.value?.first?.id)
        assertTrue(button(R.id.buttonNext).isEnabled)
        Screens.views(activity).filter { it.id == R.id.imageViewInfo }.first().performClick()
        Screens.settle(1000)
        val dialog = ShadowDialog.getLatestDialog()
        val sheet = Screens.textsOf(dialog.window!!.decorView)
        assertTrue(sheet, sheet.contains("Blockers"))
        assertTrue(sheet, sheet.contains("weekly-guide.txt"))
    }
}
