/*
 * Exercises adding and removing a check-in viewer through Compose semantics instead of touches.
 * setUp stores, in order, the conversation list, the team members, one existing viewer (id 2004)
 * and the conversation's detail, so the share screen opens with a list. nodes gathers every
 * Compose root's unmerged semantics tree under a view, text reads a node's label, and shareButton
 * climbs from the label to its clickable ancestor. The test switches on the member with id 2001,
 * shares, confirms the share in the repository after re-fetching the detail, then removes that
 * member through ClearUserFlagAction and checks screen and repository again.
 */
package com.zalnovik.learning.checkins

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.core.os.bundleOf
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn.AddUserFragment
import com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn.ShareCheckInFragment
import com.zalnovik.learning.checkins.CheckInsMainHost.waitUntil
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CheckInDetailToShareCheckInArgs
import unnamed.ClearUserFlagAction

/**
 * The share screen's "Add user" opens the add-viewer sheet; a team member switched on and shared becomes a
 * viewer (stand-in and share list); removed again from the share screen, the viewer is gone. As alex.
 */
@RunWith(RobolectricTestRunner::class)
class AddViewerTest {

    /**
     * Recreated for each test and stopped in tearDown.
     */
    private lateinit var standIn: CheckInsStandIn
    private val conversationId = "conv-1001-2002"
    /**
     * A getter, so each use asks the current standIn's app for the repository instead of holding
     * one instance.
     */
    private val repository get() = standIn.app.checkIns.checkInsRepository.get()

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        runBlocking {
            repository.insertUpdateConversation()
            // The stored team members are what the sheet's blank search lists.
            repository.insertUpdateTeamMember()
            // the share screen shows only while someone views the check-in
            repository.shareCheckInsUser(conversationId, listOf(CheckInsUserModel(id = 2004, firstName = "Dana", lastName = "Fischer")))
            // Fetched after the share so the stored conversation carries viewer 2004.
            repository.fetchInsertUpdateConversationDetail(conversationId)
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /**
     * Each root is measured and laid out first so boundsInRoot is current; the unmerged tree keeps
     * a switch and its row's text as separate nodes, which the nearest-switch lookup needs.
     */
    private fun nodes(root: View): List<SemanticsNode> {
        val acc = ArrayList<SemanticsNode>()
        fun walkNode(n: SemanticsNode) { acc += n; n.children.forEach(::walkNode) }
        fun walk(v: View) {
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walkNode(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return acc
    }

    /**
     * Null for nodes without Text; several text parts are joined with a space.
     */
    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    private fun fragments(activity: MainActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    /** The sheet's share button (the clickable node around its label). */
    private fun shareButton(sheet: AddUserFragment): SemanticsNode {
        // last picks the final node in tree order with the label; the loop then climbs parents
        // until one has OnClick, and the !! fails the test if no ancestor is clickable.
        var c: SemanticsNode? = nodes(sheet.requireView()).last { text(it) == "Share Check-in" }
        while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
        return c!!
    }

    @Test
    fun viewerAddedFromTheSheetThenRemoved() {
        val activity = CheckInsMainHost.open()
        activity.navController.navigate(R.id.graph_checkins_detail, bundleOf("conversationId" to conversationId))
        // Lets the detail graph start before the share destination is pushed on top of it.
        CheckInsMainHost.settle(activity, 300)
        activity.navController.navigate(CheckInDetailToShareCheckInArgs(conversationId))
        CheckInsMainHost.waitFor(activity, "Add user", 40_000)
        CheckInsMainHost.tapCompose(activity, "Add user")
        waitUntil(activity, "add-viewer sheet") { fragments(activity).filterIsInstance<AddUserFragment>().singleOrNull()?.view != null }
        val sheet = fragments(activity).filterIsInstance<AddUserFragment>().single()
        // a blank search lists alex's team; Jordan switched on
        waitUntil(activity, "team in the sheet") { nodes(sheet.requireView()).any { text(it) == "Jordan Blake" } }
        // The row's switch is taken as the toggleable node whose vertical centre lies nearest this
        // name's, so switches of neighbouring rows lose to it.
        val jordanRow = nodes(sheet.requireView()).first { text(it) == "Jordan Blake" }
        // the switch of Jordan's row: the one level with his name
        val switch = nodes(sheet.requireView()).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .minBy { kotlin.math.abs(it.boundsInRoot.center.y - jordanRow.boundsInRoot.center.y) }
        assertEquals(ToggleableState.Off, switch.config[SemanticsProperties.ToggleableState])
        // rule: nobody picked, nothing to share
        assertTrue(shareButton(sheet).config.contains(SemanticsProperties.Disabled))
        // The switch's OnClick is called directly; the wait then reads the sheet's searchResults
        // for id 2001.
        switch.config[SemanticsActions.OnClick].action!!()
        waitUntil(activity, "Jordan selected") { sheet.viewModel.searchResults.value.any { it.id == 2001L } }
        // the share button (enabled by the selection) shares and closes the sheet
        waitUntil(activity, "share button enabled") { shareButton(sheet).config.getOrNull(SemanticsProperties.Disabled) == null }
        // shareButton is looked up again because enabling it changed its semantics node; this
        // click shares and closes the sheet.
        shareButton(sheet).config[SemanticsActions.OnClick].action!!()
        waitUntil(activity, "back on the share screen with Jordan") {
            activity.navController.currentDestination?.id == R.id.shareCheckInFragment &&
                CheckInsMainHost.screen(activity).contains("Jordan Blake")
        }
        // The server is asked again so the stored participant list reflects the share before it is
        // asserted.
        runBlocking { repository.fetchInsertUpdateConversationDetail(conversationId) }
        assertTrue(runBlocking { repository.getConversationModel(conversationId)!!.participantList.any { it.id == 2001L } })
        // removed from the share screen: gone from its list and from the stand-in
        val share = fragments(activity).filterIsInstance<ShareCheckInFragment>().single()
        val jordan = share.viewModel.conversation.value!!.participantList.first { it.id == 2001L }
        // The removal runs through ClearUserFlagAction with the share screen's view model and the
        // participant found just above, not through a tap.
        ClearUserFlagAction(share.viewModel, jordan, androidx.compose.runtime.mutableStateOf(true)).invoke()
        waitUntil(activity, "Jordan removed") { !CheckInsMainHost.screen(activity).contains("Jordan Blake") }
        // The viewer shared in setUp stays, so only the removed participant leaves the list.
        assertTrue(CheckInsMainHost.screen(activity).contains("Dana Fischer"))
        // Re-fetched so the assertion reads what the server now holds, not the screen's state.
        runBlocking { repository.fetchInsertUpdateConversationDetail(conversationId) }
        assertFalse(runBlocking { repository.getConversationModel(conversationId)!!.participantList.any { it.id == 2001L } })
    }
}
