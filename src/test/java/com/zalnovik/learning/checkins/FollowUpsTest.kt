package com.zalnovik.learning.checkins

import android.view.View
import android.view.ViewGroup
import com.google.android.material.checkbox.MaterialCheckBox
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The follow-ups of all of alex's check-ins (the dashboard's follow-ups "View All"), and its filter
 * (the toolbar's filter item, action_followUpsDashboardFragment_to_followUpsDashboardFilterFragment).
 * alex's open follow-ups in the stand-in: "Write the onboarding guide" (overdue), "Ask IT for a second monitor"
 * (due in 4 days), "Draft the automation plan" (no due date); "Book the team offsite" is done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class FollowUpsTest {

    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun openFollowUps(): MainActivity {
        val activity = CheckInsMainHost.open()
        Screens.waitFor(activity, "View All (3)")
        activity.findViewById<View>(R.id.buttonFollowUpsViewAll).performClick()
        Screens.settle(300)
        assertEquals(R.id.followUpsDashboardFragment, activity.navController.currentDestination?.id)
        Screens.waitFor(activity, "Draft the automation plan")
        return activity
    }

    private fun rowOf(activity: MainActivity, text: String): View {
        val textView = Screens.views(activity).lastOrNull { it is android.widget.TextView && it.text.toString() == text }
            ?: throw AssertionError("no row \"$text\" on\n${Screens.texts(activity)}")
        var v: View = textView
        while (v.id != R.id.rootLayout) v = v.parent as View
        return v
    }

    // The open follow-ups, overdue first; the done one is not listed.
    @Test
    fun listsTheOpenFollowUps() {
        val activity = openFollowUps()
        val screen = Screens.texts(activity)
        assertTrue(screen, screen.contains("Write the onboarding guide"))
        assertTrue(screen, screen.contains("Ask IT for a second monitor"))
        assertTrue(screen, screen.contains("Draft the automation plan"))
        assertFalse(screen, screen.contains("Book the team offsite"))
        assertTrue(screen, screen.indexOf("Write the onboarding guide") < screen.indexOf("Ask IT for a second monitor"))
        assertTrue(screen, screen.indexOf("Ask IT for a second monitor") < screen.indexOf("Draft the automation plan"))
        assertTrue(screen, screen.contains("Overdue"))
    }

    // The dashboard's due-soon tile (DashboardClickListener) opens the follow-ups that are due soon only.
    @Test
    fun theDueSoonTileOpensTheFollowUpsDueSoon() {
        val activity = CheckInsMainHost.open()
        Screens.waitFor(activity, "View All (3)")
        activity.findViewById<View>(R.id.dueSoonCard).performClick()
        Screens.settle(300)
        assertEquals(R.id.followUpsDashboardFragment, activity.navController.currentDestination?.id)
        CheckInsMainHost.waitUntil(activity, "the follow-up due soon only") {
            Screens.texts(activity).let { it.contains("Ask IT for a second monitor") && !it.contains("Write the onboarding guide") && !it.contains("Draft the automation plan") }
        }
        val screen = Screens.texts(activity)
        assertFalse(screen, screen.contains("Write the onboarding guide"))
        assertFalse(screen, screen.contains("Draft the automation plan"))
    }

    // Rule: ticking a follow-up marks it done in its meeting note at the backend; it leaves the open list.
    @Test
    fun aFollowUpMarkedDoneLeavesTheList() {
        val activity = openFollowUps()
        val row = rowOf(activity, "Write the onboarding guide")
        row.findViewById<MaterialCheckBox>(R.id.selectionCheckBox).performClick()
        val end = System.currentTimeMillis() + 30_000
        var screen = Screens.texts(activity)
        while (screen.contains("Write the onboarding guide") && System.currentTimeMillis() < end) {
            Screens.settle(100)
            screen = Screens.texts(activity)
        }
        assertFalse(screen, screen.contains("Write the onboarding guide"))
        assertTrue(screen, screen.contains("Draft the automation plan"))
        // The stand-in took the ticked line of the note: the next sync brings the follow-up back done.
        val repository = standIn.app.checkIns.checkInsRepository.get()
        runBlocking { repository.updateConversationFollowUps("conv-1001-2001") }
        val stored = runBlocking { repository.getFollowUps("conv-1001-2001").first() }
        assertEquals(true, stored.single { it.content == "Write the onboarding guide @@2001|@Jordan Blake@@" }.completed)
    }

    // Rule: the filter keeps only the overdue follow-ups once "Overdue" is checked and applied.
    @Test
    fun theFilterKeepsTheCheckedStatus() {
        val activity = openFollowUps()
        shadowOf(activity).clickMenuItem(R.id.actionFilter)
        Screens.settle(300)
        assertEquals(R.id.followUpsDashboardFilterFragment, activity.navController.currentDestination?.id)
        val filter = Screens.waitFor(activity, "Overdue")
        assertTrue(filter, filter.contains("Due Soon"))
        assertTrue(filter, filter.contains("No Due Date"))
        Screens.tap(activity, "Overdue")
        Screens.tap(activity, "Apply")
        Screens.settle(500)
        assertEquals(R.id.followUpsDashboardFragment, activity.navController.currentDestination?.id)
        // The list shows the three until the filter's outcome is in: wait for what is checked.
        CheckInsMainHost.waitUntil(activity, "the overdue follow-up only") {
            Screens.texts(activity).let { it.contains("Write the onboarding guide") && !it.contains("Ask IT for a second monitor") && !it.contains("Draft the automation plan") }
        }
        val screen = Screens.texts(activity)
        assertTrue(screen, screen.contains("Write the onboarding guide"))
        assertFalse(screen, screen.contains("Ask IT for a second monitor"))
        assertFalse(screen, screen.contains("Draft the automation plan"))
    }

    // Rule: with every status checked the list is whole again; unchecking one status leaves the other two.
    @Test
    fun uncheckingAStatusLeavesTheOthers() {
        val activity = openFollowUps()
        shadowOf(activity).clickMenuItem(R.id.actionFilter)
        Screens.settle(300)
        assertEquals(Screens.texts(activity), R.id.followUpsDashboardFilterFragment, activity.navController.currentDestination?.id)
        Screens.waitFor(activity, "Overdue")
        activity.findViewById<View>(R.id.statusSelectAll).performClick()
        Screens.tap(activity, "No Due Date")
        Screens.tap(activity, "Apply")
        Screens.settle(500)
        CheckInsMainHost.waitUntil(activity, "all but the follow-up without a due date") {
            Screens.texts(activity).let { it.contains("Ask IT for a second monitor") && it.contains("Write the onboarding guide") && !it.contains("Draft the automation plan") }
        }
        val screen = Screens.texts(activity)
        assertTrue(screen, screen.contains("Write the onboarding guide"))
        assertTrue(screen, screen.contains("Ask IT for a second monitor"))
        assertFalse(screen, screen.contains("Draft the automation plan"))
    }
}
