package com.zalnovik.learning.checkintopics

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragmentDirections
import com.zalnovik.learning.checkIns.topicDetail.DateSelectionBottomFragment
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import com.zalnovik.learning.checkins.CheckInsMainHost
import com.zalnovik.learning.checkins.CheckInsMainHost.waitUntil
import com.zalnovik.learning.checkins.CheckInsStandIn
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.markdowneditor.MarkdownEditText
import com.zalnovik.learning.ui.GenericFilterBottomFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.TopicCommentFragment
import unnamed.TwoImageSpan
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Task lines in the topic's comment editor (the markdown editor): a task's calendar icon opens the
 * due-date sheet and the picked date lands in the line; its user icon opens the chooser of the
 * check-in's participants and the mention lands in the line. As alex on his check-in with Jordan (m-1, t-1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class TaskPickersTest {

    private lateinit var standIn: CheckInsStandIn

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        val repository = standIn.app.checkIns.checkInsRepository.get()
        runBlocking {
            repository.insertUpdateConversation()
            repository.fetchInsertUpdateConversationDetail("conv-1001-2001")
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /** The topic from its meeting (as TopicDetailTest), Comments tab; a new task line typed at the end of alex's comment. */
    private fun taskLineInMyComment(): Triple<MainActivity, TopicCommentFragment, MarkdownEditText> {
        val activity = CheckInsMainHost.open()
        activity.navController.navigate(R.id.meetingDetailFragment, bundleOf("conversationId" to "conv-1001-2001", "meetingId" to "m-1"))
        CheckInsMainHost.waitFor(activity, "Personal notes")
        activity.navController.navigate(
            MeetingDetailFragmentDirections.actionMeetingDetailFragmentToTopicDetailFragment(conversationId = "conv-1001-2001", topicId = "t-1", meetingId = "m-1")
        )
        fun topic() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<TopicDetailFragment>()?.singleOrNull()
        // The tabs show once the topic's notes are read (its loading state hides them): a tab selected before then is lost.
        waitUntil(activity, "topic detail shown", 30_000) { topic()?.binding?.pager?.isShown == true }
        topic()!!.binding!!.tabLayout.getTabAt(1)!!.select()
        fun comment() = topic()!!.childFragmentManager.fragments.filterIsInstance<TopicCommentFragment>().firstOrNull { !it.isCollaborative }
        waitUntil(activity, "my comment shown", 30_000) { comment()?.binding?.myCommentCard?.noteContent?.text?.toString() == "Release 2.3 went out on time." }
        val editor = comment()!!.binding!!.myCommentCard.noteContent
        editor.requestFocus()
        editor.setSelection(editor.length())
        val bar = topic()!!.binding!!.secondaryMarkdownBar
        bar.buttonContainer.measure(0, 0)
        bar.buttonContainer.layout(0, 0, 2000, 100)
        bar.buttonContainer.findViewById<MaterialButton>(R.id.style_button_task_list).performClick()
        CheckInsMainHost.settle(activity, 100)
        editor.text!!.insert(editor.selectionStart, "Draft the 2.4 notes")
        CheckInsMainHost.settle(activity, 100)
        return Triple(activity, comment()!!, editor)
    }

    private fun taskIcons(editor: MarkdownEditText): TwoImageSpan =
        editor.text!!.getSpans(0, editor.length(), TwoImageSpan::class.java).single()

    // Job: the calendar icon opens the due-date sheet; "Next week" picked, the task line carries that date.
    @Test
    fun taskDatePickedInTheSheetLandsInTheLine() {
        val (activity, comment, editor) = taskLineInMyComment()
        taskIcons(editor).calendarClickSpan.onClick(editor)
        fun sheet() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<DateSelectionBottomFragment>()?.singleOrNull()
        waitUntil(activity, "due-date sheet open", 30_000) { (sheet()?.view?.findViewById<RecyclerView>(R.id.dateList)?.childCount ?: 0) > 0 }
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.dateList)
        val nextWeekRow = (0 until list.childCount).map { list.getChildAt(it) }
            .single { row -> row.findViewsWithText("Next week").isNotEmpty() }
        nextWeekRow.findViewById<android.view.View>(R.id.parent).performClick()
        val nextWeek = Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, 1) }.time
        val expected = "\$\$date|" + SimpleDateFormat("yyyy-M-d", Locale.getDefault()).format(nextWeek) + "\$\$"
        waitUntil(activity, "date in the task line", 30_000) { comment.viewModel.myComment.orEmpty().lines().any { it.contains("Draft the 2.4 notes") && it.contains(expected) } }
    }

    // Job: the user icon opens the chooser of the check-in's two participants; Jordan picked, the task line mentions him.
    @Test
    fun taskUserPickedInTheChooserIsMentionedInTheLine() {
        val (activity, comment, editor) = taskLineInMyComment()
        taskIcons(editor).userClickSpan.onClick(editor)
        fun chooser() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<GenericFilterBottomFragment>()?.singleOrNull()
        waitUntil(activity, "people chooser open", 30_000) { (chooser()?.binding?.recyclerView?.childCount ?: 0) == 2 }
        val list = chooser()!!.binding!!.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { row -> row.findViewsWithText("Jordan").isNotEmpty() }
            .performClick()
        waitUntil(activity, "mention in the task line", 30_000) { comment.viewModel.myComment.orEmpty().lines().any { it.contains("Draft the 2.4 notes") && it.contains("@Jordan") } }
        assertTrue(taskIcons(editor).hasUser)
    }

    private fun android.view.View.findViewsWithText(text: String): List<android.view.View> {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found
    }
}
