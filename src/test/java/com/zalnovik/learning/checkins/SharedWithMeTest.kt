package com.zalnovik.learning.checkins

import android.view.View
import com.zalnovik.learning.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The check-ins shared with the user (the dashboard's "Shared with me" card,
 * action_checkInsDashboardFragment_to_dashboardSharedWithMeFragment): alex may view Sam / Chen and Morgan / Robin.
 */
@RunWith(RobolectricTestRunner::class)
class SharedWithMeTest {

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

    private fun openSharedWithMe(): com.zalnovik.learning.main.MainActivity {
        val activity = CheckInsMainHost.open()
        Screens.waitFor(activity, "View All (3)")
        activity.findViewById<View>(R.id.constraintLayoutSharedWithMe).performClick()
        Screens.settle(300)
        assertEquals(R.id.dashboardSharedWithMeFragment, activity.navController.currentDestination?.id)
        return activity
    }

    // The check-ins shared with alex, not his own.
    @Test
    fun listsTheCheckInsSharedWithTheUser() {
        val activity = openSharedWithMe()
        val screen = CheckInsMainHost.waitFor(activity, "Morgan / Robin sync")
        assertTrue(screen, screen.contains("Sam / Chen pairing"))
        assertTrue(screen, screen.contains("Morgan / Robin sync"))
        assertFalse(screen, screen.contains("Alex / Jordan weekly"))
        // A tapped check-in opens its detail (graph_checkins_detail) with its id.
        CheckInsMainHost.tapCompose(activity, "Morgan / Robin sync")
        CheckInsMainHost.settle(activity, 300)
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.graph_checkins_detail, entry.destination.parent?.id)
        assertEquals("conv-1002-3001", entry.arguments?.getString("conversationId"))
    }

    // Rule: the search keeps the check-ins where either person's first name contains the text (two letters or more).
    @Test
    fun searchFiltersByFirstName() {
        val activity = openSharedWithMe()
        CheckInsMainHost.waitFor(activity, "Morgan / Robin sync")
        CheckInsMainHost.typeInCompose(activity, "chen")
        CheckInsMainHost.settle(activity, 1000)
        val screen = CheckInsMainHost.screen(activity)
        assertTrue(screen, screen.contains("Sam / Chen pairing"))
        assertFalse(screen, screen.contains("Morgan / Robin sync"))
    }
}
