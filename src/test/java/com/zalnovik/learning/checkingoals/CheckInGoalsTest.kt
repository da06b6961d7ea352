package com.zalnovik.learning.checkingoals

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import com.zalnovik.learning.checkIns.goals.GoalsState
import com.zalnovik.learning.checkins.CheckInsStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MainActivityViewModel
import unnamed.UserGoalFilterUiState

/**
 * The goals linked to a check-in (topic menu "goals"), against the backend stand-in (GET
 * /services/api/goalSummary/summary/{userId}), signed in as alex (1001) on his check-in with Jordan
 * (2001), whom he manages.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInGoalsTest {

    private lateinit var standIn: CheckInsStandIn
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        runBlocking { standIn.app.checkIns.checkInsRepository.get().insertUpdateConversation() }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity = controller.setup().get()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun open(): CheckInGoalFragment {
        val fragment = CheckInGoalFragment().apply { arguments = Bundle().apply { putString("conversationID", "conv-1001-2001") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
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

    private fun titles(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewGoalTitle).text.toString() }
    }

    // The goals of the participant the signed-in manager manages (Jordan) are listed for this year.
    @Test
    fun goalsOfTheManagedParticipantAreListed() {
        val fragment = open()
        waitFor { fragment.viewModel.goalsState.value is GoalsState.Success }
        assertEquals("Jordan Blake", fragment.binding!!.textViewGoalUser.text.toString())
        waitFor { fragment.binding!!.recyclerViewGoals.adapter!!.itemCount == 1 }
        assertEquals(listOf("Finish the onboarding guide"), titles(fragment.binding!!.recyclerViewGoals))
    }

    // Rule: the filter's result (another participant) replaces the selection and the goals follow it.
    @Test
    fun theFilterResultSwitchesTheParticipant() {
        val fragment = open()
        waitFor { fragment.viewModel.goalsState.value is GoalsState.Success }
        val alex = fragment.viewModel.conversationState.value!!.user1.target
        activity.supportFragmentManager.setFragmentResult(CheckInGoalFragment.FILTER_REQUEST_KEY, Bundle().apply {
            putString("checkin_goal_filter_start_date", fragment.viewModel.startDate)
            putString("checkin_goal_filter_end_date", fragment.viewModel.endDate)
            putParcelable("checkin_goal_filter_selected_user", alex)
        })
        waitFor { fragment.viewModel.selectionState.value.selectedUser?.id == 1001L }
        waitFor { titles(fragment.binding!!.recyclerViewGoals).size == 2 }
        assertEquals(setOf("* Mentor two engineers", "Ship the mobile check-ins"), titles(fragment.binding!!.recyclerViewGoals).toSet())
        assertEquals("Alex Rivera", fragment.binding!!.textViewGoalUser.text.toString())
    }

    // Rule: a selection without a range fetches nothing (the goals shown stay) and shows no range.
    @Test
    fun aSelectionWithoutRangeFetchesNothing() {
        val fragment = open()
        waitFor { fragment.viewModel.goalsState.value is GoalsState.Success }
        fragment.viewModel.selectionState.value = UserGoalFilterUiState(fragment.viewModel.selectionState.value.selectedUser, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", fragment.binding!!.textViewDateRange.text.toString())
        assertEquals(listOf("Finish the onboarding guide"), titles(fragment.binding!!.recyclerViewGoals))
    }

    // Rule: a goal row shows its progress when the portal's goal preferences include it (MainActivity's view
    // model holds the preferences; the rows read them through FragmentLazyValueProvider). Before, the fragment knew no
    // preferences and every row hid its progress.
    @Test
    fun aGoalShowsItsProgressWhenThePreferencesIncludeIt() {
        val main = ViewModelProvider(activity, standIn.app.viewModelFactory.get())[MainActivityViewModel::class.java]
        waitFor { main.goalPreferenceResponse != null }
        val fragment = open()
        waitFor { fragment.binding!!.recyclerViewGoals.adapter!!.itemCount == 1 }
        titles(fragment.binding!!.recyclerViewGoals)
        val row = fragment.binding!!.recyclerViewGoals.getChildAt(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.goalProgressParentView).visibility)
        assertEquals("10.00", row.findViewById<TextView>(R.id.textViewProgress).text.toString())
    }
}
