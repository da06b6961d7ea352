package com.zalnovik.learning.playlist

import android.content.Intent
import android.content.pm.ResolveInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.openWithBundle

/**
 * The playlists: pat (no LXP) signs in from the README's start; the LMS home's Playlists row opens the
 * playlists pat created and follows (seed-catalog.json), a row opens the playlist's details with its items, its
 * Follow / Unfollow and Share; a portal link to a playlist opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class PlaylistTest {

    private val stub = StubServer.start(0)
    private lateinit var driver: ScreenDriver

    @After
    fun stop() {
        stub.stop()
    }

    private fun signIn() {
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        // Not now hands the session on (LoginActivity.handleUser) before MainActivity starts.
        waitFor { driver.activity is MainActivity }
        assertTrue(driver.screen(), driver.activity is MainActivity)
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun shows(text: String) = driver.screen().contains("\"$text\"")

    private fun text(id: Int) = driver.activity.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun playlistsRowListsCreatedAndFollowedPlaylists() {
        signIn()
        waitFor { shows("Playlists") }
        driver.step("tap:Playlists")
        waitFor { shows("New manager essentials") }
        assertTrue(driver.screen(), !shows("Safety first"))
        driver.step("tap:Following")
        waitFor { shows("Safety first") && !shows("New manager essentials") }
        // Back from a followed playlist's details, the Following tab shows again (it fell back to Created).
        driver.step("tap:Safety first")
        waitFor { text(R.id.titleView) == "Safety first" }
        driver.step("back")
        waitFor { shows("Safety first") && !shows("New manager essentials") }
    }

    @Test
    fun detailsShowTheItemsAndUnfollowFollowAndShareRun() {
        signIn()
        waitFor { shows("Playlists") }
        driver.step("tap:Playlists")
        driver.step("tap:Following")
        waitFor { shows("Safety first") }
        driver.step("tap:Safety first")
        waitFor { text(R.id.titleView) == "Safety first" && text(R.id.actionButton) == "Unfollow" && shows("Workplace Safety Basics") }
        assertEquals("Riley Shaw", text(R.id.curatorName))
        assertEquals("1 Follower", text(R.id.followers))

        // An item's "more" opens the more-actions sheet on it.
        driver.step("tapid:moreAction")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id == R.id.moreActionsFragment }
        assertTrue(driver.screen(), shows("Save for Later"))
        driver.step("back")

        // Unfollow is sent; the playlist's actions and details are read again (Follow, no followers).
        driver.step("tap:Unfollow")
        waitFor { text(R.id.actionButton) == "Follow" && text(R.id.followers) == "0 Followers" }
        driver.step("tap:Follow")
        waitFor { text(R.id.actionButton) == "Unfollow" && text(R.id.followers) == "1 Follower" }

        // Share hands the playlist's link to the share sheet.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "share.app"; name = "Share" } }
        )
        driver.step("tap:Share")
        waitFor { driver.outsideIntents.any { it.action == Intent.ACTION_CHOOSER } }
        val shared = driver.outsideIntents.last { it.action == Intent.ACTION_CHOOSER }
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(stub.baseUrl() + "ui/lms-playlists/pl-0002", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    // Back from an item's details (the details' view made anew, its view model kept) the playlist's Unfollow
    // shows again on its button.
    @Test
    fun backFromAnItemTheDetailsShowTheirAction() {
        signIn()
        waitFor { shows("Playlists") }
        driver.step("tap:Playlists")
        driver.step("tap:Following")
        waitFor { shows("Safety first") }
        driver.step("tap:Safety first")
        waitFor { text(R.id.actionButton) == "Unfollow" && shows("Workplace Safety Basics") }
        driver.step("tap:Workplace Safety Basics")
        waitFor { (driver.activity as MainActivity).navController.currentDestination?.id != R.id.playlistDetailsModernFragment }
        driver.step("back")
        waitFor { text(R.id.titleView) == "Safety first" && shows("Workplace Safety Basics") }
        waitFor { text(R.id.actionButton) == "Unfollow" }
    }

    @Test
    fun portalLinkToAPlaylistOpensItsDetails() {
        signIn()
        val activity = driver.activity as MainActivity
        val viewModel = activity.viewModel
        runBlocking { viewModel.trainingRepository.fetchTraining(viewModel.makeTrainingKey("pl-0001")) }
        val link = stub.baseUrl() + "LMS/LoDetails/DetailsLo.aspx?loid=pl-0001"
        activity.openWithBundle(bundleOf("deeplink" to link, "isDeeplink" to true), false, true)
        waitFor { text(R.id.titleView) == "New manager essentials" }
        assertEquals(R.id.playlistDetailsModernFragment, activity.navController.currentDestination?.id)
        // pat created it: no Follow, two items.
        waitFor { shows("Customer Conversations") }
        assertTrue(driver.screen(), !shows("Follow") && driver.outsideIntents.isEmpty())
    }
}
