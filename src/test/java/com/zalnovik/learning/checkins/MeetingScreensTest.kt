/*
 * Covers the share screen, the meeting options, and a meeting's follow-ups tabs inside
 * MainActivity. setUp signs in, syncs, and stores conv-1001-2001 and conv-1001-2002 with their
 * details. openDetail then navigates straight to graph_checkins_detail, and each test moves on to
 * its own destination. Fragments under test are found among the children of the primary navigation
 * fragment. Follow-up rows are read through the ViewPager2's inner RecyclerView, whose item at a
 * tab's position holds that tab's followUpsRecyclerView; followUpTab selects a tab and returns the
 * actionText strings of its laid-out rows. Two tests cut the device network or stop the server to
 * reach the failure paths.
 */
package com.zalnovik.learning.checkins

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn.ShareCheckInFragment
import com.zalnovik.learning.di.CheckInsShareComponent
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.start.DeviceNetwork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.CheckInDetailToShareCheckInArgs
import unnamed.ClearUserFlagAction

/**
 * Sharing a check-in and a meeting's follow-ups in the main screen, reached from the check-in
 * detail (graph_checkins_detail) the way the app goes there, against the backend stand-in, as alex.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingScreensTest {

    /**
     * Built fresh in setUp and stopped in tearDown; the server, the box store and the repository
     * are reached through it.
     */
    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        CheckInsShareComponent(standIn.app)
        runBlocking {
            val repository = standIn.app.checkIns.checkInsRepository.get()
            repository.insertUpdateConversation()
            // Both conversations' details are fetched, since the share test uses conv-1001-2002
            // and the meeting tests conv-1001-2001.
            repository.fetchInsertUpdateConversationDetail("conv-1001-2001")
            repository.fetchInsertUpdateConversationDetail("conv-1001-2002")
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /**
     * Navigates to the detail graph with the conversationId argument and lets the host settle for
     * 300 ms before the caller navigates further.
     */
    private fun openDetail(conversationId: String): MainActivity {
        val activity = CheckInsMainHost.open()
        activity.navController.navigate(R.id.graph_checkins_detail, bundleOf("conversationId" to conversationId))
        CheckInsMainHost.settle(activity, 300)
        return activity
    }

    // The check-in's "share" choice opens the share screen: the check-in and the people it is shared
    // with (as the add-viewer sheet shares it); removing the last of them closes the screen.
    @Test
    fun shareScreenListsTheViewersAndClosesWithoutThem() {
        // Dana (id 2004) is shared into conv-1001-2002 before the screen opens, so she is the only
        // viewer listed.
        runBlocking {
            standIn.app.checkIns.checkInsRepository.get()
                .shareCheckInsUser("conv-1001-2002", listOf(CheckInsUserModel(id = 2004, firstName = "Dana", lastName = "Fischer")))
        }
        val activity = openDetail("conv-1001-2002")
        activity.navController.navigate(CheckInDetailToShareCheckInArgs("conv-1001-2002"))
        val screen = CheckInsMainHost.waitFor(activity, "Dana Fischer")
        assertEquals(R.id.shareCheckInFragment, activity.navController.currentDestination?.id)
        assertTrue(screen, screen.contains("Alex / Priya check-in"))
        assertTrue(screen, screen.contains("Add user"))
        // single() fails the test unless exactly one ShareCheckInFragment is attached.
        val share = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ShareCheckInFragment>().single()
        val dana = share.viewModel.conversation.value!!.participantList.first { it.id == 2004L }
        // The removal of Dana is triggered by invoking ClearUserFlagAction directly with the view
        // model, her participant entry and a state holding true.
        ClearUserFlagAction(share.viewModel, dana, androidx.compose.runtime.mutableStateOf(true)).invoke()
        // Polls for up to 30 s while the share screen is still current; the assertion after the
        // loop needs it to have returned to checkInDetailFragment.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && activity.navController.currentDestination?.id == R.id.shareCheckInFragment) {
            CheckInsMainHost.settle(activity, 200)
        }
        assertEquals(R.id.checkInDetailFragment, activity.navController.currentDestination?.id)
    }

    // The meeting's options (its toolbar's more action) -> "Edit meeting" opens the meeting's edit form.
    @Test
    fun editMeetingFromTheOptionsOpensTheForm() {
        val activity = openDetail("conv-1001-2001")
        activity.navController.navigate(R.id.meetingDetailFragment, bundleOf("conversationId" to "conv-1001-2001", "meetingId" to "m-2"))
        // A lambda rather than a value, because the detail fragment may not be attached yet; each
        // call looks it up again.
        val detail = { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment>().firstOrNull() }
        CheckInsMainHost.waitUntil(activity, "the meeting") { detail()?.meetingViewModel?.meetingState?.value != null }
        val menu = activity.binding.toolbar.menu
        // The item is clicked only once the meeting is loaded and moreAction is visible, which the
        // test takes as the point where it works.
        CheckInsMainHost.waitUntil(activity, "the more-actions item") { menu.findItem(R.id.moreAction)?.isVisible == true }
        menu.performIdentifierAction(R.id.moreAction, 0)
        CheckInsMainHost.settle(activity, 300)
        assertEquals(R.id.meetingDetailMoreOptions, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailMoreOptionsBottomSheetFragment>().single()
        // Depth-first search for the TextView whose text is exactly "Edit meeting".
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == "Edit meeting") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The sheet's window is laid out as a frame would (its rows come with the recycler's layout).
        CheckInsMainHost.waitUntil(activity, "the sheet's rows") {
            // AT_MOST specs let the decor view take its own size, up to 1080 × 1920, before it is
            // laid out at that size; the search is retried on each pass.
            sheet.requireDialog().window!!.decorView.let { d ->
                d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                d.layout(0, 0, d.measuredWidth, d.measuredHeight)
            }
            find(sheet.requireView()) != null
        }
        var row: View = find(sheet.requireView())!!
        // Climbs to the view directly under optionsListRecyclerView, that is the row's item view,
        // and clicks that view.
        while (row.parent is View && (row.parent as View).id != R.id.optionsListRecyclerView) row = row.parent as View
        row.performClick()
        CheckInsMainHost.waitUntil(activity, "the edit form") { activity.navController.currentDestination?.id == R.id.editUpdateMeetingDetailFragment }
    }

    // Rule: offline, ticking a follow-up sends nothing, says so, and the box goes back unticked.
    @Test
    fun offlineAFollowUpTickIsPutBack() {
        val activity = openDetail("conv-1001-2001")
        activity.navController.navigate(R.id.followUpsMeetingDetailFragment, bundleOf("conversationId" to "conv-1001-2001", "meetingId" to "m-1"))
        CheckInsMainHost.waitFor(activity, "Write the onboarding guide")
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        // Child 0 of the ViewPager2 is its inner RecyclerView; the holder at position 0 is the
        // open tab's page.
        val openList = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup)
            .findViewById<RecyclerView>(R.id.followUpsRecyclerView)
        val row = (0 until openList.childCount).map { openList.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.actionText)?.text?.toString()?.contains("Write the onboarding guide") == true }
        // The network goes down only after the row has been found, so the list loaded while
        // online.
        DeviceNetwork.down()
        val box = row.findViewById<MaterialCheckBox>(R.id.selectionCheckBox)
        box.performClick()
        CheckInsMainHost.settle(activity, 300)
        // After the click the box must be back to STATE_UNCHECKED, the toast must say the device
        // is offline, and the open tab must still list the follow-up.
        assertEquals(MaterialCheckBox.STATE_UNCHECKED, box.checkedState)
        assertEquals("You're currently offline", ShadowToast.getTextOfLatestToast())
        assertTrue(followUpTab(activity, 0).any { it.contains("Write the onboarding guide") })
    }

    // Rule: a follow-up whose note can't be had (not stored, the server unreachable) stays open, and the
    // follow-ups say something went wrong (FollowUpToggleAction's error, shown by LoadingStateCollector).
    @Test
    fun aFollowUpTickWithoutItsNoteShowsTheError() {
        val activity = openDetail("conv-1001-2001")
        activity.navController.navigate(R.id.followUpsMeetingDetailFragment, bundleOf("conversationId" to "conv-1001-2001", "meetingId" to "m-1"))
        CheckInsMainHost.waitFor(activity, "Write the onboarding guide")
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        val openList = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup)
            .findViewById<RecyclerView>(R.id.followUpsRecyclerView)
        val row = (0 until openList.childCount).map { openList.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.actionText)?.text?.toString()?.contains("Write the onboarding guide") == true }
        // With every CheckInNotes removed and the server stopped, the note can be neither read
        // locally nor fetched.
        standIn.app.boxStore.get().boxFor(CheckInNotes::class.java).removeAll()
        standIn.server.stop()
        row.findViewById<MaterialCheckBox>(R.id.selectionCheckBox).performClick()
        CheckInsMainHost.waitUntil(activity, "the error toast") { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again." }
        assertTrue(followUpTab(activity, 0).any { it.contains("Write the onboarding guide") })
        // The follow-up must stay in the open tab (0) and not appear in the completed tab (1).
        assertFalse(followUpTab(activity, 1).any { it.contains("Write the onboarding guide") })
    }

    /**
     * Selects the tab and settles 500 ms so the pager has switched pages, then reads the page at
     * that index. Only attached children are read, so rows that are not laid out are missing from
     * the list.
     */
    private fun followUpTab(activity: MainActivity, index: Int): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.tabsForFollowUps)
        tabs.getTabAt(index)!!.select()
        CheckInsMainHost.settle(activity, 500)
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        val list = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView as ViewGroup)
            .findViewById<RecyclerView>(R.id.followUpsRecyclerView)
        val out = mutableListOf<String>()
        for (i in 0 until list.childCount) {
            list.getChildAt(i).findViewById<android.widget.TextView>(R.id.actionText)?.let { out += it.text.toString() }
        }
        return out
    }

    // The meeting's follow-ups open in two tabs, open ones first, under their topics.
    @Test
    fun meetingFollowUpsAreListedInTheirTabs() {
        val activity = openDetail("conv-1001-2001")
        activity.navController.navigate(R.id.followUpsMeetingDetailFragment, bundleOf("conversationId" to "conv-1001-2001", "meetingId" to "m-1"))
        val screen = CheckInsMainHost.waitFor(activity, "Write the onboarding guide")
        assertTrue(screen, screen.contains("Ask IT for a second monitor"))
        // The done follow-up is missing from the open tab's screen but found in the completed tab.
        assertFalse(screen, screen.contains("Book the team offsite"))
        assertTrue(followUpTab(activity, 1).any { it.contains("Book the team offsite") })
    }

    // A completed follow-up shows its text struck through, not the markdown's tildes.
    @Test
    fun completedFollowUpIsStruckThrough() {
        val activity = openDetail("conv-1001-2001")
        activity.navController.navigate(R.id.followUpsMeetingDetailFragment, bundleOf("conversationId" to "conv-1001-2001", "meetingId" to "m-1"))
        CheckInsMainHost.waitFor(activity, "Write the onboarding guide")
        val completed = followUpTab(activity, 1)
        // The text is compared exactly after trimming, so any markdown tildes left in the text
        // would fail the match.
        assertTrue(completed.toString(), completed.any { it.trim() == "Book the team offsite" })
    }

    // Rule: a follow-up marked done leaves the open tab and shows in the completed one.
    @Test
    fun followUpMarkedDoneMovesTab() {
        val activity = openDetail("conv-1001-2001")
        activity.navController.navigate(R.id.followUpsMeetingDetailFragment, bundleOf("conversationId" to "conv-1001-2001", "meetingId" to "m-1"))
        CheckInsMainHost.waitFor(activity, "Write the onboarding guide")
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        val openList = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup)
            .findViewById<RecyclerView>(R.id.followUpsRecyclerView)
        var row: View? = null
        // Keeps the last child whose actionText contains the text; rows without actionText are
        // skipped.
        for (i in 0 until openList.childCount) {
            val text = openList.getChildAt(i).findViewById<android.widget.TextView>(R.id.actionText)?.text?.toString() ?: continue
            if (text.contains("Write the onboarding guide")) row = openList.getChildAt(i)
        }
        row!!.findViewById<MaterialCheckBox>(R.id.selectionCheckBox).performClick()
        val end = System.currentTimeMillis() + 30_000
        // Each check reselects tab 0 and settles 500 ms, plus 200 ms per loop; it gives up after
        // 30 s, and the two assertions then decide the outcome.
        while (System.currentTimeMillis() < end && followUpTab(activity, 0).any { it.contains("Write the onboarding guide") }) {
            CheckInsMainHost.settle(activity, 200)
        }
        assertFalse(followUpTab(activity, 0).any { it.contains("Write the onboarding guide") })
        assertTrue(followUpTab(activity, 1).any { it.contains("Write the onboarding guide") })
    }
}
