package com.zalnovik.learning.checkinsettings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment
import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.checkins.CheckInsMainHost
import com.zalnovik.learning.checkins.CheckInsMainHost.waitUntil
import com.zalnovik.learning.checkins.CheckInsStandIn
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The check-in detail's options sheet "Settings" opens the settings host (general settings, topics,
 * meeting schedule tabs); a topic added from its topics tab is stored by the backend stand-in, as alex.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsHostTest {

    private lateinit var standIn: CheckInsStandIn
    private val conversationId = "conv-1001-2001"
    /**
     * A getter, so it resolves through standIn on every read; reading it before setUp assigns
     * standIn throws, as for any unset lateinit.
     */
    private val repository get() = standIn.app.checkIns.checkInsRepository.get()

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        // runBlocking makes both loads finish before the test body opens any screen.
        runBlocking {
            repository.insertUpdateConversation()
            repository.fetchInsertUpdateConversationDetail(conversationId)
        }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /**
     * Depth-first, parent before children: returns the first shown TextView whose text equals text
     * exactly, skipping views that are hidden themselves or under a hidden ancestor, and null when
     * nothing matches.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The check-in detail, its more-actions menu item, the options sheet's "Settings" row. */
    private fun openSettings(): Pair<MainActivity, CheckInsSettingsFragment> {
        val activity = CheckInsMainHost.open()
        activity.navController.navigate(R.id.graph_checkins_detail, bundleOf("conversationId" to conversationId))
        // The "New meeting" text is taken as the sign that the detail screen has its data; the
        // menu click below needs that screen in place.
        waitUntil(activity, "check-in loaded") { CheckInsMainHost.screen(activity).contains("New meeting") }
        shadowOf(activity).clickMenuItem(R.id.moreAction)
        waitUntil(activity, "options sheet") { activity.navController.currentDestination?.id == R.id.checkInDetailMoreOptions }
        // The wait accepts a match either anywhere in the activity window's view tree or in the
        // view of any fragment under the nav host.
        waitUntil(activity, "Settings row") { find(activity.window.decorView.rootView, "Settings") != null ||
            activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.any { f ->
                f.view?.let { find(it, "Settings") } != null } }
        // The sheet is the first nav-host child fragment whose view holds the text; if only the
        // window search had matched, first throws NoSuchElementException.
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it.view?.let { v -> find(v, "Settings") } != null }
        var row: View = find(sheet.requireView(), "Settings")!!
        // Climbs from the matched text to the nearest ancestor with a click listener; if none has
        // one, it stops at the root, whose parent is not a View, and clicks that.
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
        fun host() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<CheckInsSettingsFragment>().singleOrNull()
        // host() queries again on each call, so the wait sees the fragment once it is added and
        // its view exists.
        waitUntil(activity, "settings host") { host()?.view != null }
        val host = host()!!
        return activity to host
    }

    // Settings host with its three tabs; topics tab -> add topic -> topic sheet -> save: stored at the stand-in.
    @Test
    fun settingsFromTheCheckInDetailAddsATopic() {
        val (activity, host) = openSettings()
        val tabs = host.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(3, tabs.tabCount)
        // Index 1 is the topics tab; false jumps there without the scroll animation.
        host.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        waitUntil(activity, "topics tab") {
            // Waits for the three topics the check-in starts with, so the add button is pressed on
            // a loaded list.
            host.childFragmentManager.fragments.filterIsInstance<ManageTopicsFragment>().firstOrNull()?.stateManager?.itemCount == 3
        }
        val topics = host.childFragmentManager.fragments.filterIsInstance<ManageTopicsFragment>().single()
        topics.binding.buttonAddTopic.performClick()
        // The edit sheet is looked up among the nav host's children, not the settings host's,
        // because it opens as a navigation destination.
        fun sheet() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<EditTopicDetailFragment>().singleOrNull()
        waitUntil(activity, "topic sheet") { sheet()?.binding != null }
        val sheet = sheet()!!
        sheet.binding!!.titleInput.setText("Career growth")
        sheet.binding!!.saveButton.performClick()
        waitUntil(activity, "back on settings") { activity.navController.currentDestination?.id == R.id.checkInsSettingsFragment }
        runBlocking { repository.fetchInsertUpdateConversationDetail(conversationId) }
        val stored = runBlocking { repository.getConversationModel(conversationId)!!.topics }
        // The first argument, the stored titles, is the failure message; isArchived != true
        // accepts both null and false.
        assertTrue(stored.map { it.title }.toString(), stored.any { it.title == "Career growth" && it.isArchived != true })
    }
}
