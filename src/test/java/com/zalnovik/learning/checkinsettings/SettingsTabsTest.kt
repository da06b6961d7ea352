package com.zalnovik.learning.checkinsettings

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.GeneralSettingsFragment
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.checkIns.settings.UiState
import com.zalnovik.learning.checkins.CheckInsStandIn
import com.zalnovik.learning.models.checkIns.Topic
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApiLoadResult
import unnamed.MeetingEditViewModel

/**
 * The topics tab and the general tab of the check-in settings, against the backend stand-in,
 * signed in as alex (1001), on his check-in with Jordan. The tabs share the settings' view model with
 * their parent; the settings host itself (CheckInsSettingsFragment) is not in the build (its third tab,
 * the meeting schedule MeetingScheduleSettingsFragment, is missing), so [SettingsParent] loads the check-in
 * and its topics into that view model the way the host's onViewCreated does.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTabsTest {

    private lateinit var standIn: CheckInsStandIn
    private lateinit var activity: AppCompatActivity
    private val conversationId = "conv-1001-2001"

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        runBlocking { repository.insertUpdateConversation() }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity = controller.setup().get()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private val repository get() = standIn.app.checkIns.checkInsRepository.get()

    /** The settings host's part for its tabs: the shared view model, the check-in and its topics. */
    class SettingsParent : Fragment() {
        lateinit var tab: Fragment
        val viewModel: MeetingEditViewModel by lazy {
            ViewModelProvider(this, com.zalnovik.learning.LearningApp.component!!.viewModelFactory.get())[MeetingEditViewModel::class.java]
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = R.id.navHost }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val conversationId = requireArguments().getString("conversationId")!!
            viewModel.conversationId = conversationId
            lifecycleScope.launch {
                viewModel.repository.getConversationDetails(conversationId).collect {
                    if (it is ApiLoadResult.Success) { viewModel.conversation = it.data; viewModel.mutableUiState.value = UiState.Success }
                }
            }
            lifecycleScope.launch {
                viewModel.repository.getConversationTopics(conversationId).collect {
                    if (it is ApiLoadResult.Success) { viewModel.conversationTopics = it.data; viewModel.mutableUiState.value = UiState.Success }
                }
            }
            childFragmentManager.beginTransaction().add(R.id.navHost, tab).commitNow()
        }
    }

    private fun open(tab: Fragment): SettingsParent {
        val parent = SettingsParent().apply { this.tab = tab; arguments = Bundle().apply { putString("conversationId", conversationId) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, parent).commitNow()
        waitFor { parent.viewModel.conversationTopics?.size == 3 }
        return parent
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.adapterTopicPresenter).text.toString() }
    }

    // The topics tab lists the check-in's active topics in their order with their count.
    @Test
    fun topicsTabListsTheActiveTopics() {
        val tab = ManageTopicsFragment()
        open(tab)
        waitFor { tab.stateManager.itemCount == 3 }
        assertEquals(listOf("Wins since last time", "Blockers", "Next steps"), rows(tab.binding.recyclerView))
        assertTrue(tab.binding.titleView.text.toString().endsWith("(3)"))
        assertEquals(View.VISIBLE, tab.binding.buttonAddTopic.visibility)
    }

    // Rule (topic order): reorder mode, a topic dragged to the top, saved: the new order is stored and shown.
    @Test
    fun reorderedTopicsAreSavedAndShownInTheNewOrder() {
        val tab = ManageTopicsFragment()
        open(tab)
        waitFor { tab.stateManager.itemCount == 3 }
        tab.binding.buttonReorderTopic.performClick()
        assertEquals(View.VISIBLE, tab.binding.buttonSaveChanges.visibility)
        assertEquals(View.VISIBLE, tab.binding.recyclerViewWithItemTouchListener.visibility)
        // the drag: "Next steps" moved to the top of the drag list
        val dragged = ArrayList<Topic>(tab.topicsAdapter.value.differ.currentList)
        dragged.add(0, dragged.removeAt(2))
        tab.topicsAdapter.value.differ.submitList(dragged)
        shadowOf(Looper.getMainLooper()).idle()
        tab.binding.buttonSaveChanges.performClick()
        waitFor { runBlocking { repository.getConversationModel(conversationId)!!.topics.sortedBy { it.order }.firstOrNull()?.id } == "t-3" }
        waitFor { rows(tab.binding.recyclerView).firstOrNull() == "Next steps" }
        assertEquals(listOf("Next steps", "Wins since last time", "Blockers"), rows(tab.binding.recyclerView))
        assertEquals(View.GONE, tab.binding.buttonSaveChanges.visibility)
    }

    // Rule: the archived filter shows the archived topics only (none: the empty view), without add or reorder.
    @Test
    fun archivedFilterShowsTheEmptyViewWhenNoTopicIsArchived() {
        val tab = ManageTopicsFragment()
        val parent = open(tab)
        waitFor { tab.stateManager.itemCount == 3 }
        parent.viewModel.selectedTabIndex.value = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, tab.binding.emptyView.visibility)
        assertEquals(View.GONE, tab.binding.recyclerView.visibility)
        assertEquals(View.GONE, tab.binding.buttonAddTopic.visibility)
        assertTrue(tab.binding.titleView.text.toString().endsWith("(0)"))
    }

    // The general tab shows both participants and the check-in's name; a new name is saved to the server.
    @Test
    fun generalTabShowsTheCheckInAndSavesANewName() {
        val tab = GeneralSettingsFragment()
        val parent = open(tab)
        waitFor { tab.binding.conversationNameText.text.toString() == "Alex / Jordan weekly" }
        val names = setOf(tab.binding.userSelf.userName.text.toString(), tab.binding.userOther.userName.text.toString())
        assertEquals(setOf("Alex Rivera", "Jordan Blake"), names)
        assertTrue(tab.binding.saveButton.isEnabled)

        tab.binding.conversationNameText.setText("Alex / Jordan every week")
        tab.binding.saveButton.performClick()
        waitFor { parent.viewModel.saveState.value == UiState.Success }
        val stored = runBlocking { repository.getConversationModel(conversationId)!! }
        assertEquals("Alex / Jordan every week", stored.title)
    }

    // Rule: a blank name cannot be saved.
    @Test
    fun aBlankNameDisablesSave() {
        val tab = GeneralSettingsFragment()
        open(tab)
        waitFor { tab.binding.conversationNameText.text.toString() == "Alex / Jordan weekly" }
        tab.binding.conversationNameText.setText("  ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, tab.binding.saveButton.isEnabled)
    }
}
