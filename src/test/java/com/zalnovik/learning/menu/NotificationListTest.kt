package com.zalnovik.learning.menu

import com.zalnovik.learning.R
import com.zalnovik.learning.notificationCenter.NotificationListFragment
import com.zalnovik.learning.shell.ShellStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.http.GET
import unnamed.ApprovalAction

/**
 * The notification center (navNotificationCenterList), signed in as alex at the stand-in (4
 * notifications, 2 unread, one with a pending approval).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {

    private lateinit var standIn: ShellStandIn

    interface UnreadReader {
        @GET("/services/api/NotificationCenter/UnreadCount")
        suspend fun read(): Response<Map<String, Int>>
    }

    @Before
    fun setUp() {
        standIn = ShellStandIn()
        standIn.signIn()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun unreadAtPortal(): Int? = runBlocking {
        standIn.app.networkClient.get().createService(UnreadReader::class.java).read().body()?.get("unReadCount")
    }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            MenuScreens.settle(50)
        }
    }

    private fun openList(): Pair<MenuHostActivity, NotificationListFragment> {
        val activity = MenuScreens.open(R.id.navNotificationCenterList)
        val fragment = activity.host.childFragmentManager.primaryNavigationFragment as NotificationListFragment
        until("the first page") { fragment.adapter.itemCount == 4 }
        return activity to fragment
    }

    // The list shows the user's notifications from the portal, newest first as the portal gives them.
    @Test
    fun listShowsThePortalsNotifications() {
        val (_, fragment) = openList()
        val ids = fragment.adapter.snapshot().items.map { it.notificationId }
        assertEquals(listOf("n-3001", "n-3002", "n-3003", "n-3004"), ids)
        assertEquals(listOf(false, false, true, true), fragment.adapter.snapshot().items.map { it.isReadState })
        assertEquals(4, fragment.binding.notificationRecyclerView.adapter?.itemCount)
    }

    // Rule: marking an unread notification read shows it read and the portal counts one unread less.
    @Test
    fun aNotificationMarkedReadIsReadAtThePortal() {
        val (_, fragment) = openList()
        assertEquals(2, unreadAtPortal())
        val row = fragment.adapter.snapshot().items[1]
        assertFalse(row.isReadState)

        fragment.updateReadState(row, ApprovalAction.MARK_READ, 1)
        until("the portal's count") { unreadAtPortal() == 1 }
        until("the row") { fragment.adapter.snapshot()[1]?.isReadState == true }
        assertTrue(fragment.adapter.snapshot()[1]!!.isReadState)
    }

    // The home's badge shows the unread count from the start; a notification opened from the list is read,
    // and back on the home the badge counts one less.
    @Test
    fun theHomeBadgeCountsTheUnreadNotifications() {
        val driver = com.zalnovik.learning.lxp.LxpStart.signIn(standIn.server.baseUrl())
        // The badge's count shows right after the bell's description.
        fun badge(n: Int) = driver.screen().lines().zipWithNext()
            .any { (a, b) -> a.trim() == "text \"Notifications\"" && b.trim() == "text \"$n\"" }
        com.zalnovik.learning.lxp.LxpStart.waitFor(driver) { badge(2) }
        assertTrue(driver.screen(), badge(2))

        driver.step("tap:Notifications")
        val fragment = { (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment as? NotificationListFragment }
        com.zalnovik.learning.lxp.LxpStart.waitFor(driver) { (fragment()?.adapter?.itemCount ?: 0) == 4 }
        val list = fragment()!!
        list.updateReadState(list.adapter.snapshot().items[1], ApprovalAction.MARK_READ, 1)
        com.zalnovik.learning.lxp.LxpStart.waitFor(driver) { list.adapter.snapshot()[1]?.isReadState == true }
        driver.step("back")
        com.zalnovik.learning.lxp.LxpStart.waitFor(driver) { badge(1) }
        assertTrue(driver.screen(), badge(1))
    }

    // A notification marked read, then another marked unread: back on the home the badge counts from the first
    // mark on (2 - 1 + 1), not from the count the home had shown.
    @Test
    fun theBadgeCountsEachMarkFromTheLastCount() {
        val driver = com.zalnovik.learning.lxp.LxpStart.signIn(standIn.server.baseUrl())
        fun badge(n: Int) = driver.screen().lines().zipWithNext()
            .any { (a, b) -> a.trim() == "text \"Notifications\"" && b.trim() == "text \"$n\"" }
        com.zalnovik.learning.lxp.LxpStart.waitFor(driver) { badge(2) }
        driver.step("tap:Notifications")
        listOf("tap:Data Privacy Basics is due on 01/15/2027.. More options", "tap:Mark as read").forEach(driver::step)
        com.zalnovik.learning.lxp.LxpStart.waitFor(driver) { unreadAtPortal() == 1 }
        listOf("tap:You completed Workplace Safety.. More options", "tap:Mark as unread").forEach(driver::step)
        com.zalnovik.learning.lxp.LxpStart.waitFor(driver) { unreadAtPortal() == 2 }
        driver.step("back")
        com.zalnovik.learning.lxp.LxpStart.waitFor(driver) { badge(2) }
        assertTrue(driver.screen(), badge(2))
    }
}
