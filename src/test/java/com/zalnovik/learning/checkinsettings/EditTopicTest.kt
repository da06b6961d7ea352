package com.zalnovik.learning.checkinsettings

import android.widget.EditText
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import com.zalnovik.learning.checkins.CheckInsMainHost
import com.zalnovik.learning.checkins.CheckInsStandIn
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The edit-topic screen of a check-in's settings (opened the way the topics tab's "edit" opens it),
 * its guidance edited with the markdown editor, saved to the backend stand-in as alex.
 */
@RunWith(RobolectricTestRunner::class)
class EditTopicTest {

    private lateinit var standIn: CheckInsStandIn
    private val conversationId = "conv-1001-2001"
    private val repository get() = standIn.app.checkIns.checkInsRepository.get()

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        runBlocking {
            repository.insertUpdateConversation()
            repository.fetchInsertUpdateConversationDetail(conversationId)
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /** What SettingsTopicSaveTask sends for topic t-2 ("Blockers"). */
    private fun open(version: Int = 1): Pair<MainActivity, EditTopicDetailFragment> {
        val activity = CheckInsMainHost.open()
        activity.navController.navigate(R.id.graph_checkins_detail, bundleOf("conversationId" to conversationId))
        CheckInsMainHost.settle(activity, 300)
        activity.navController.navigate(
            R.id.editTopicDetailFragment,
            bundleOf(
                "conversationId" to conversationId, "viewMode" to "EDIT_MODE_ALLOW_ARCHIVE", "topicId" to "t-2",
                "topicTitle" to "Blockers", "topicGuidance" to "What is in the way?", "topicIsArchived" to false,
                "topicOrder" to 2, "topicVersion" to version,
            )
        )
        CheckInsMainHost.settle(activity, 300)
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.first { it is EditTopicDetailFragment } as EditTopicDetailFragment
        return activity to fragment
    }

    // Title and guidance edited (a word made bold with the styles bar), saved: the stand-in stores the
    // new title and the guidance as markdown, and the screen closes.
    @Test
    fun editedTopicIsSavedWithMarkdownGuidance() {
        val (activity, fragment) = open()
        val binding = fragment.binding!!
        assertEquals("Blockers", binding.titleInput.text.toString())
        assertEquals("What is in the way?", binding.editor.text.toString())
        binding.titleInput.setText("Blockers and risks")
        binding.editor.setText("What is in the way?")
        binding.editor.setSelection(15, 18)
        // the styles bar shows while the editor has focus
        binding.editor.requestFocus()
        CheckInsMainHost.settle(activity, 100)
        binding.styleBar.buttonContainer.measure(0, 0)
        binding.styleBar.buttonContainer.layout(0, 0, 2000, 100)
        binding.styleBar.buttonContainer.findViewById<MaterialButton>(R.id.style_button_bold).performClick()
        binding.saveButton.performClick()
        val end = System.currentTimeMillis() + 30_000
        while (activity.navController.currentDestination?.id == R.id.editTopicDetailFragment && System.currentTimeMillis() < end) {
            CheckInsMainHost.settle(activity, 100)
        }
        assertNotEquals(R.id.editTopicDetailFragment, activity.navController.currentDestination?.id)
        runBlocking { repository.fetchInsertUpdateConversationDetail(conversationId) }
        val stored = runBlocking { repository.getConversationModel(conversationId)!!.topics.single { it.id == "t-2" } }
        assertEquals("Blockers and risks", stored.title)
        assertEquals("What is in the **way**?", stored.guidance)
        assertTrue(stored.isArchived != true)
    }

    // Error path: the topic was changed meanwhile (stale version, the stand-in answers 409): a message is shown,
    // the screen stays open with save clickable again (to retry), and the stored topic is unchanged.
    @Test
    fun failedSaveKeepsTheScreenAndTheStoredTopic() {
        val (activity, fragment) = open(version = 0)
        val binding = fragment.binding!!
        binding.titleInput.setText("Blockers and risks")
        binding.saveButton.performClick()
        val end = System.currentTimeMillis() + 30_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            CheckInsMainHost.settle(activity, 100)
        }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotBlank())
        assertEquals(R.id.editTopicDetailFragment, activity.navController.currentDestination?.id)
        assertTrue(binding.saveButton.isClickable)
        runBlocking { repository.fetchInsertUpdateConversationDetail(conversationId) }
        assertEquals("Blockers", runBlocking { repository.getConversationModel(conversationId)!!.topics.single { it.id == "t-2" }.title })
    }

    // Rule: save is enabled only while the title is not blank.
    @Test
    fun blankTitleDisablesSave() {
        val (_, fragment) = open()
        val binding = fragment.binding!!
        assertTrue(binding.saveButton.isEnabled)
        binding.titleInput.setText("  ")
        CheckInsMainHost.settle(fragment.requireActivity(), 50)
        assertFalse(binding.saveButton.isEnabled)
    }
}
