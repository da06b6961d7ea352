package com.zalnovik.learning.checkins

import androidx.appcompat.widget.SearchView
import com.zalnovik.learning.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Search employee: opened from the dashboard's search action; what is typed is searched at the
 * stand-in (POST /perf-conversations-api/v1/users/search) and the people found are listed.
 */
@RunWith(RobolectricTestRunner::class)
class SearchEmployeeTest {

    private lateinit var standIn: CheckInsStandIn
    private lateinit var activity: CheckInsHostActivity

    @Before
    fun setUp() {
        standIn = CheckInsStandIn()
        standIn.signIn()
        standIn.syncCheckIns()
        activity = Robolectric.buildActivity(CheckInsHostActivity::class.java).setup().get()
        Screens.waitFor(activity, "Create check-in")
        Screens.views(activity).first { it.id == R.id.actionNewSearch }.performClick()
        Screens.settle(500)
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun search(text: String) {
        val searchView = Screens.views(activity).filterIsInstance<SearchView>().first()
        searchView.setQuery(text, false)
    }

    // Typing part of a name lists the matching people.
    @Test
    fun typedNameListsTheMatchingPeople() {
        assertTrue(activity.navController.currentDestination?.id == R.id.searchEmployeeFragment)
        search("pri")
        val screen = Screens.waitFor(activity, "Priya Nair")
        assertTrue(screen, screen.contains("Priya Nair"))
        assertFalse(screen, screen.contains("Jordan Blake"))
    }

    // Rule: a search that finds nobody says so.
    @Test
    fun searchWithoutMatchesSaysNoResults() {
        search("zzzz")
        val screen = Screens.waitFor(activity, "No results found")
        assertTrue(screen, screen.contains("No results found"))
    }
}
