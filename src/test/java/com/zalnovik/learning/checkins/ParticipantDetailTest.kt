package com.zalnovik.learning.checkins

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.participantDetail.ParticipantDetailFragment
import com.zalnovik.learning.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A participant's check-ins, reached from the dashboard's recent people (a name opens
 * action_checkInsDashboardFragment_to_graphParticipantDetail): the active tab and the archived tab; archive from
 * the active tab's row sheet moves the check-in to the archived tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ParticipantDetailTest {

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

    private fun openParticipant(name: String): MainActivity {
        val activity = CheckInsMainHost.open()
        Screens.waitFor(activity, name)
        // The recent people's name (the first view showing it; upcoming meetings show names too).
        Screens.views(activity).first { it is TextView && it.text.toString() == name }.performClick()
        CheckInsMainHost.settle(activity, 300)
        assertEquals(R.id.participantDetailFragment, activity.navController.currentDestination?.id)
        return activity
    }

    private fun showTab(activity: MainActivity, index: Int) {
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        CheckInsMainHost.settle(activity, 500)
    }

    private fun waitForRow(activity: MainActivity, title: String, visible: Boolean = true) {
        val end = System.currentTimeMillis() + 30_000
        while (rowShown(activity, title) != visible && System.currentTimeMillis() < end) CheckInsMainHost.settle(activity, 100)
        if (rowShown(activity, title) != visible) throw AssertionError("row $title shown: ${!visible}")
    }

    private fun viewsOf(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it)) } } ?: emptyList())

    private fun rowShown(activity: MainActivity, title: String): Boolean =
        Screens.views(activity).any { it.id == R.id.checkInTitle && (it as TextView).text.toString() == title && it.isShown }

    // Robin's detail: his name, the active tab empty ("Morgan / Robin sync" is only shared with Alex, who may
    // view it: it stands in Shared with me), the archived tab with "Alex / Robin career".
    @Test
    fun participantDetailShowsActiveAndArchivedCheckIns() {
        val activity = openParticipant("Robin Hale")
        val screen = CheckInsMainHost.waitFor(activity, "Robin Hale")
        assertTrue(screen, screen.contains("text#nameText \"Robin Hale\""))
        val end = System.currentTimeMillis() + 30_000
        while (!activity.findViewById<View>(R.id.emptyCheckInsState).isShown && System.currentTimeMillis() < end) {
            CheckInsMainHost.settle(activity, 100)
        }
        assertTrue(Screens.texts(activity), activity.findViewById<View>(R.id.emptyCheckInsState).isShown)
        assertFalse(screen, rowShown(activity, "Morgan / Robin sync"))
        assertFalse(screen, rowShown(activity, "Alex / Robin career"))

        showTab(activity, 1)
        waitForRow(activity, "Alex / Robin career")
        assertTrue(Screens.texts(activity), rowShown(activity, "Alex / Robin career"))
    }

    // Robin's shared-with-me tab lists "Morgan / Robin sync" and its title counts it (the tab collected into a
    // view model of its own, so the title kept "Shared With Me (0)").
    @Test
    fun sharedWithMeTabTitleCountsTheSharedCheckIns() {
        val activity = openParticipant("Robin Hale")
        CheckInsMainHost.waitFor(activity, "Robin Hale")
        showTab(activity, 2)
        CheckInsMainHost.waitFor(activity, "Morgan / Robin sync")
        val screen = CheckInsMainHost.waitFor(activity, "Shared With Me (1)")
        assertTrue(screen, screen.contains("Shared With Me (1)"))
    }

    // Rule: archiving a check-in from the active tab's row sheet moves it to the archived tab.
    @Test
    fun archiveFromTheActiveTabMovesTheCheckInToArchived() {
        val activity = openParticipant("Jordan Blake")
        waitForRow(activity, "Alex / Jordan weekly")
        val row = Screens.views(activity).first { it.id == R.id.checkInTitle && (it as TextView).text == "Alex / Jordan weekly" }
        (row.parent.parent as View).findViewById<View>(R.id.moreOptionsButton).performClick()
        CheckInsMainHost.settle(activity, 300)
        assertEquals(R.id.activeCheckInsMoreOptions, activity.navController.currentDestination?.id)
        // The sheet is a dialog: its row "Archive check-in".
        var option: View = viewsOf(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it is TextView && it.text.toString() == "Archive check-in" }
        while (!option.isClickable) option = option.parent as View
        option.performClick()
        CheckInsMainHost.settle(activity, 300)
        // The archive is asked for again (the confirm dialog's positive button).
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForRow(activity, "Alex / Jordan weekly", visible = false)
        assertFalse(rowShown(activity, "Alex / Jordan weekly"))

        showTab(activity, 1)
        waitForRow(activity, "Alex / Jordan weekly")
        assertTrue(Screens.texts(activity), rowShown(activity, "Alex / Jordan weekly"))
    }

    // A check-in the wizard created from a participant's detail (its result, the new conversation's id)
    // opens at once.
    @Test
    fun aCheckInCreatedFromTheDetailOpensAtOnce() {
        val activity = openParticipant("Jordan Blake")
        fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val detail = fragments(activity.supportFragmentManager).first { it is ParticipantDetailFragment }
        detail.parentFragmentManager.setFragmentResult(
            "NAVIGATED_FROM_CREATE_CHECKIN_FRAGMENT", android.os.Bundle().apply { putString("CONVERSATION_ID", "conv-1001-2001") }
        )
        CheckInsMainHost.settle(activity, 300)
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.graph_checkins_detail, entry.destination.parent?.id)
        assertEquals("conv-1001-2001", entry.arguments?.getString("conversationId"))
    }

    // "Share check-in" on an active row's sheet opens the share screen for that check-in.
    @Test
    fun shareFromTheActiveRowOpensTheShareScreen() {
        val activity = openParticipant("Jordan Blake")
        waitForRow(activity, "Alex / Jordan weekly")
        val row = Screens.views(activity).first { it.id == R.id.checkInTitle && (it as TextView).text == "Alex / Jordan weekly" }
        (row.parent.parent as View).findViewById<View>(R.id.moreOptionsButton).performClick()
        CheckInsMainHost.settle(activity, 300)
        var option: View = viewsOf(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it is TextView && it.text.toString() == "Share check-in" }
        while (!option.isClickable) option = option.parent as View
        option.performClick()
        CheckInsMainHost.settle(activity, 300)
        assertEquals(R.id.participantShareCheckInFragment, activity.navController.currentDestination?.id)
        assertEquals("conv-1001-2001", activity.navController.currentBackStackEntry?.arguments?.getString("conversationId"))
    }

    // "Share check-in" on the check-in detail's options sheet opens the share screen for that check-in.
    @Test
    fun shareFromTheDetailsOptionsOpensTheShareScreen() {
        val activity = openParticipant("Jordan Blake")
        waitForRow(activity, "Alex / Jordan weekly")
        var row: View = Screens.views(activity).first { it.id == R.id.checkInTitle && (it as TextView).text == "Alex / Jordan weekly" }
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        CheckInsMainHost.settle(activity, 500)
        activity.findViewById<View>(R.id.moreAction).performClick()
        CheckInsMainHost.settle(activity, 300)
        var option: View = viewsOf(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it is TextView && it.text.toString() == "Share check-in" }
        while (!option.isClickable) option = option.parent as View
        option.performClick()
        CheckInsMainHost.settle(activity, 300)
        assertEquals(R.id.shareCheckInFragment, activity.navController.currentDestination?.id)
        assertEquals("conv-1001-2001", activity.navController.currentBackStackEntry?.arguments?.getString("conversationId"))
    }
}
