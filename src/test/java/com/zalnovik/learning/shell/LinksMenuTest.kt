/*
 * Tests the links menu hosted alone in NavHostTestActivity. setUp signs in and sets two custom
 * links on what signIn returns before building the activity, so the fragment lists them. One link
 * is on another site, one on the server's own address. The menu's direct children are taken as the
 * rows. tap moves the clock three seconds forward, clicks a row, and polls up to 30 seconds for a
 * started activity, returning its data string or null.
 */
package com.zalnovik.learning.shell

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.home.LinksMenuFragment
import com.zalnovik.learning.models.CustomLink
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/**
 * The links menu (graphLinksMenu) with the custom links of alex's portal.
 */
@RunWith(RobolectricTestRunner::class)
class LinksMenuTest {

    private lateinit var standIn: ShellStandIn
    /**
     * Rows in the container's child order, which the first test expects to match the order of the
     * custom links.
     */
    private lateinit var rows: List<TextView>

    @Before
    fun setUp() {
        standIn = ShellStandIn()
        // The second link is built on the server's base URL, so it counts as a portal link.
        standIn.signIn().customLinks = listOf(
            CustomLink("https://docs.example.org/help", "Help centre"),
            CustomLink(standIn.server.baseUrl() + "ui/lms-learner-home", "My learning")
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavHostTestActivity::class.java)
            .putExtra(NavHostTestActivity.GRAPH, R.navigation.graph_links_menu)
        val activity = Robolectric.buildActivity(NavHostTestActivity::class.java, intent).setup().get()
        val fragment = activity.host.childFragmentManager.primaryNavigationFragment as LinksMenuFragment
        val container = fragment.requireView() as android.view.ViewGroup
        // The cast fails setUp if any child of the menu is not a TextView.
        rows = (0 until container.childCount).map { container.getChildAt(it) as TextView }
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun tap(row: TextView): String? {
        // Three seconds is past the two-second window, so this click is never dropped as a quick
        // second tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        row.performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // Polls with the main looper idled each round, since the bridged address may only be ready
        // after work finishes off the main thread.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each call sees only activities
            // started since the last one.
            app.nextStartedActivity?.let { return it.dataString }
            Thread.sleep(20)
        }
        // null means no activity started within 30 seconds.
        return null
    }

    // Each link is listed by its title; another site opens as it is, a portal link signed in through the login bridge.
    @Test
    fun linksOpenDirectlyOrThroughTheLoginBridge() {
        assertEquals(listOf("Help centre", "My learning"), rows.map { it.text.toString() })
        assertEquals("https://docs.example.org/help", tap(rows[0]))
        // The !! fails the test if the portal link opened nothing.
        val bridged = tap(rows[1])!!
        // The opened address is the failure message, so a wrong address shows in the report.
        assertTrue(bridged, bridged.startsWith(standIn.server.baseUrl() + "Services/LoginBridge?token="))
    }

    // Rule: a second tap within two seconds of the last one opens nothing.
    @Test
    fun quickSecondTapIsDropped() {
        assertEquals("https://docs.example.org/help", tap(rows[0]))
        // No clock advance here, so this click comes within two seconds of the one tap made above.
        rows[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first tap already took its started activity, so anything found now would come from
        // the second click.
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)
    }
}
