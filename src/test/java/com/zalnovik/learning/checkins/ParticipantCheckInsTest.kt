package com.zalnovik.learning.checkins

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.participantDetail.ActiveCheckInsMoreOptionsBottomSheetFragment
import com.zalnovik.learning.checkIns.participantDetail.ArchivedCheckInsMoreOptionsBottomSheetFragment
import com.zalnovik.learning.di.CheckInsParticipantComponent
import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.CreateCheckInsRequest
import com.zalnovik.learning.models.checkIns.NewMeetingRequest
import com.zalnovik.learning.models.checkIns.UserType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import unnamed.ApiLoadResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActionActiveCheckinsListToMoreOptions
import unnamed.ActionArchivedCheckinsListToMoreOptions
import unnamed.CheckInsState
import unnamed.CheckInsUiState
import unnamed.CheckInsViewModel

/**
 * A participant's check-ins: the participant view model's active and archived lists, archive and
 * restore at the backend stand-in, and the two row option sheets with the choice each hands back.
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantCheckInsTest {

    class SheetHostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        // the check-ins as the dashboard's refresh stores them (the participant's tabs read the store)
        runBlocking { standIn.app.checkIns.checkInsRepository.get().insertUpdateConversation() }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun viewModel(): CheckInsViewModel {
        CheckInsParticipantComponent(standIn.app)
        return ViewModelProvider(ViewModelStore(), standIn.app.viewModelFactory.get())[CheckInsViewModel::class.java]
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun CheckInsUiState.ids() = (this as? CheckInsUiState.SuccessState)?.activeCheckins?.map { it.id } ?: emptyList()
    private fun CheckInsState.ids() = (this as? CheckInsState.Success)?.archivedCheckinsList?.map { it.id } ?: emptyList()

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
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var row: View = find(root) ?: throw AssertionError("no row \"$text\" in ${texts(root)}")
        while (row.parent is View && (row.parent as View).id != R.id.optionsListRecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A participant's check-ins split into the active tab's list and the archived tab's list; the active tab
    // keeps only those the user is a member of (FullAccess): Robin's "Morgan / Robin sync", only shared with Alex, is not
    // on it.
    @Test
    fun participantCheckInsAreSplitIntoActiveAndArchived() {
        val vm = viewModel()
        vm.loadParticipantCheckIns(3001)
        vm.loadArchivedCheckIns(3001)
        waitFor("Robin's lists") { vm.selectedState.value is CheckInsUiState.EmptyState && vm.archiveState.value is CheckInsState.Success }
        assertEquals(listOf("conv-1001-3001"), vm.archiveState.value.ids())
    }

    // Rule: the active tab lists the newest last meeting first: a second check-in with Jordan whose meeting was
    // yesterday comes before the weekly one (last meeting a week ago).
    @Test
    fun activeCheckInsAreSortedByTheirLastMeetingNewestFirst() {
        val repository = standIn.app.checkIns.checkInsRepository.get()
        val created = runBlocking {
            repository.createCheckIns(CreateCheckInsRequest("Quick sync", "AsNeeded", "tmpl-open", "Alex / Jordan sync", null,
                listOf(2001L), null, null)).toList().last()
        }
        val id = ((created as ApiLoadResult.Success).data).id!!
        val yesterday = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() - 24 * 3600_000L))
        runBlocking {
            repository.addNewMeeting(NewMeetingRequest(meetingDate = yesterday), id).toList().last()
            repository.insertUpdateConversation()
        }

        val vm = viewModel()
        vm.loadParticipantCheckIns(2001)
        waitFor("Jordan's two check-ins") { vm.selectedState.value.ids().size == 2 }
        assertEquals(listOf(id, "conv-1001-2001"), vm.selectedState.value.ids())
    }

    // Rule: deleting one of two check-ins with Jordan keeps him among the check-in people (his other check-in,
    // of the same version, was taken for the deleted one, and he left the list).
    @Test
    fun deletingOneOfTwoCheckInsKeepsTheParticipantListed() {
        val repository = standIn.app.checkIns.checkInsRepository.get()
        val created = runBlocking {
            repository.createCheckIns(CreateCheckInsRequest("Quick sync", "AsNeeded", "tmpl-open", "Alex / Jordan sync", null,
                listOf(2001L), null, null)).toList().last()
        }
        val id = ((created as ApiLoadResult.Success).data).id!!
        runBlocking {
            repository.insertUpdateConversation()
            repository.deleteCheckIn(id)
        }
        val lists = standIn.app.boxStore.get().boxFor(CheckInsUserModelIdsList::class.java).all
        val people = lists.single { it.type == UserType.CONVERSATION_USER }.users.map { it.id }
        assertTrue(people.toString(), people.contains(2001L))
    }

    // The active tab's check-ins leave the dashboard's follow-ups and recent people stored (its read ran
    // the stored check-ins' sync, which clears them: back on the dashboard from a participant, they were gone).
    @Test
    fun theActiveTabsReadKeepsTheDashboardsFollowUpsAndRecentPeople() {
        val repository = standIn.app.checkIns.checkInsRepository.get()
        runBlocking {
            repository.insertUpdateFollowUps()
            repository.insertUpdatePreviousParticipants()
        }
        val vm = viewModel()
        vm.loadParticipantCheckIns(2001)
        waitFor("Jordan's check-in") { vm.selectedState.value.ids().isNotEmpty() }
        assertTrue(runBlocking { repository.getAllActiveFollowUps().first() }.isNotEmpty())
        assertTrue(!runBlocking { repository.getRecentCheckInsUser().first() }.isNullOrEmpty())
    }

    // Rule: archiving moves a check-in from the active tab to the archived tab; restoring moves it back.
    @Test
    fun archiveThenUnarchiveMovesACheckInBetweenTheTabs() {
        val vm = viewModel()
        vm.loadParticipantCheckIns(2001)
        vm.loadArchivedCheckIns(2001)
        waitFor("Jordan's active check-in, none archived") {
            "conv-1001-2001" in vm.selectedState.value.ids() && vm.archiveState.value is CheckInsState.Empty
        }

        runBlocking { vm.archiveAllCheckIns("conv-1001-2001") }
        waitFor("the check-in in the archived tab") {
            "conv-1001-2001" in vm.archiveState.value.ids() && vm.selectedState.value is CheckInsUiState.EmptyState
        }
        assertEquals(false, vm.loadingState.value)

        runBlocking { vm.archiveCheckIns("conv-1001-2001") }
        waitFor("the check-in back in the active tab") {
            "conv-1001-2001" in vm.selectedState.value.ids() && vm.archiveState.value is CheckInsState.Empty
        }
    }

    // A check-in deleted at the backend leaves the store, so the active tab's row goes.
    @Test
    fun aDeletedCheckInLeavesTheActiveTab() {
        val vm = viewModel()
        vm.loadParticipantCheckIns(2002)
        waitFor("Priya's check-in") { "conv-1001-2002" in vm.selectedState.value.ids() }
        vm.deleteCheckIn("conv-1001-2002")
        waitFor("the active tab without it") { vm.selectedState.value is CheckInsUiState.EmptyState }
    }

    // An active row's sheet offers archive, delete (when allowed) and share; archive goes back to the list.
    @Test
    fun activeRowSheetOffersArchiveDeleteShareAndHandsBackTheChoice() {
        val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("key_select_more_options", activity) { _, b -> result = b }
        val localization = standIn.app.checkIns.checkInsRepository.get().getLocalCheckInsLocalization()
        val sheet = ActiveCheckInsMoreOptionsBottomSheetFragment().apply {
            arguments = ActionActiveCheckinsListToMoreOptions(true, "conv-1001-2002", localization).arguments
        }
        sheet.show(activity.supportFragmentManager, "options")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Archive check-in", "Delete check-in", "Share check-in")))
        tapRow(sheet.requireView(), "Archive check-in")
        assertEquals("archive_checkin", result?.getString("key_selected_more_option"))
        assertEquals("conv-1001-2002", result?.getString("conversation_id"))
    }

    // Rule: without delete permission the active row's sheet has no delete; the archived row's sheet offers
    // restore and share, and restore goes back to the archived list.
    @Test
    fun archivedRowSheetOffersRestoreAndShare() {
        val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        val localization = standIn.app.checkIns.checkInsRepository.get().getLocalCheckInsLocalization()
        val active = ActiveCheckInsMoreOptionsBottomSheetFragment().apply {
            arguments = ActionActiveCheckinsListToMoreOptions(false, "conv-1001-2002", localization).arguments
        }
        active.show(activity.supportFragmentManager, "active")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Delete check-in" !in texts(active.requireView()))
        active.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("key_archived_check_ins_more_options", activity) { _, b -> result = b }
        val sheet = ArchivedCheckInsMoreOptionsBottomSheetFragment().apply {
            arguments = ActionArchivedCheckinsListToMoreOptions("conv-1001-3001", localization).arguments
        }
        sheet.show(activity.supportFragmentManager, "archived")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Restore", "Share check-in")) && "Archive check-in" !in shown)
        tapRow(sheet.requireView(), "Restore")
        assertEquals("restore_checkIn", result?.getString("key_selected_more_option"))
        assertEquals("conv-1001-3001", result?.getString("conversation_id"))
    }
}
