package com.zalnovik.learning.lxpattendees

import androidx.core.os.bundleOf
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.AttendeesStandInAccess
import stubs.StubServer

/**
 * The live-event attendees, from the README's start as alex: the LXP search finds his live event "Sprint demo
 * live session" (ended, 25 approved attendees), its detail's View attendees opens the attendees screen (the
 * organizer's tabs), and Mark complete on the approved tab moves the selected attendee to the completed tab, Approve
 * and Decline on the pending tab a pending one to the approved and the declined tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LxpAttendeesTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openAttendees(): ScreenDriver {
        val driver = LxpStart.signIn(server.baseUrl())
        listOf("tap:Search", "type:Search=Sprint demo", "enter:Search").forEach(driver::step)
        LxpStart.waitFor(driver) { driver.screen().contains("1 result for") }
        driver.step("tap:Sprint demo live session")
        LxpStart.waitFor(driver) { driver.screen().contains("View attendees") }
        driver.step("tap:View attendees")
        LxpStart.waitFor(driver) { driver.screen().contains("0 of 25 selected") }
        return driver
    }

    @Test
    fun theOrganizerMarksAnAttendeeComplete() {
        val driver = openAttendees()
        driver.step("tap:Noah Kim")
        LxpStart.waitFor(driver) { driver.screen().contains("1 of 25 selected") }
        driver.step("tap:Mark complete")
        LxpStart.waitFor(driver) { driver.screen().contains("0 of 24 selected") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Marked as completed") && !screen.contains("Noah Kim"))
        assertEquals("completed", AttendeesStandInAccess.state("reg-7621-02"))
        driver.step("tap:Completed")
        LxpStart.waitFor(driver) { driver.screen().contains("Noah Kim") }
        assertTrue(driver.screen(), driver.screen().contains("Kai Nakamura"))
        // The same path from the pending tab's two actions: Approve and Decline move a pending attendee each.
        driver.step("tap:Pending")
        LxpStart.waitFor(driver) { driver.screen().contains("0 of 2 selected") }
        driver.step("tap:Felix Wagner")
        driver.step("tap:Approve")
        LxpStart.waitFor(driver) { driver.screen().contains("0 of 1 selected") }
        assertTrue(driver.screen(), driver.screen().contains("Registration approved") && !driver.screen().contains("Felix Wagner"))
        driver.step("tap:Lena Fischer")
        driver.step("tap:Decline")
        LxpStart.waitFor(driver) { driver.screen().contains("No pending registrations") }
        assertTrue(driver.screen(), driver.screen().contains("Registration declined"))
        assertEquals("approved", AttendeesStandInAccess.state("reg-7621-26"))
        assertEquals("rejected", AttendeesStandInAccess.state("reg-7621-27"))
        driver.step("tap:Declined")
        LxpStart.waitFor(driver) { driver.screen().contains("Lena Fischer") }
        assertTrue(driver.screen(), driver.screen().contains("0 of 2 selected"))
    }

    /** The list comes 20 attendees a page: the 25th is there once the second page is loaded, and can be picked. */
    @Test
    fun theSecondPageOfAttendeesLoads() {
        val driver = openAttendees()
        driver.step("tap:Mia Tanaka")
        LxpStart.waitFor(driver) { driver.screen().contains("1 of 25 selected") }
        assertTrue(driver.screen(), driver.screen().contains("1 of 25 selected"))
    }

    /**
     * Marking complete an attendee whom another organizer has moved meanwhile is refused: the screen says so, and
     * the attendee stays listed and selected.
     */
    @Test
    fun aRefusedMarkCompleteLeavesTheList() {
        val driver = openAttendees()
        driver.step("tap:Noah Kim")
        LxpStart.waitFor(driver) { driver.screen().contains("1 of 25 selected") }
        AttendeesStandInAccess.move("reg-7621-02", "rejected")
        driver.step("tap:Mark complete")
        LxpStart.waitFor(driver) { driver.screen().contains("Something went wrong") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Noah Kim") && screen.contains("1 of 25 selected"))
        assertEquals("rejected", AttendeesStandInAccess.state("reg-7621-02"))
    }

    /** Another organizer's live event (7605, ended, 3 registrations) shows alex no attendees on its detail. */
    @Test
    fun anotherOrganizersEventShowsNoAttendees() {
        val driver = LxpStart.signIn(server.baseUrl())
        // The card router opens the card's detail, as a card tap does.
        driver.activity.runOnUiThread {
            (driver.activity as MainActivity).navController
                .navigate(R.id.navUnifiedDetailIntermediate, bundleOf("cardId" to "7605", "navigationSource" to "test"))
        }
        LxpStart.waitFor(driver) { driver.screen().contains("Planning kickoff live session") && driver.screen().contains("Starts ") }
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Starts "))
        assertFalse(screen, screen.contains("View attendees"))
    }
}
