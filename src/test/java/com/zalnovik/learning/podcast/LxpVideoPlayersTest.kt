package com.zalnovik.learning.podcast

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.lxp.videoPlayer.fragment.LxpVideoFullScreenFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import com.zalnovik.learning.ui.GenericWebViewVideoPlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import stubs.PodcastRoutes

/**
 * The LXP detail's video players: alex signs in from the README's start, and the card's video opens as the
 * card's actions open it (LxpActionHandler2: lxpVideoViewer with the card's videoUrl and graphId; showVideoWebView
 * with a media file's url, title and isVideoContent). The stand-in serves the video; under Robolectric nothing plays.
 */
@RunWith(RobolectricTestRunner::class)
class LxpVideoPlayersTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @After
    fun stop() {
        stub.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun navHost() = (driver.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    private inline fun <reified T> shown(): T? = navHost().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun signIn() {
        stub = StubServer.start(0)
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=alex", "type:passwordInput=Alex-pass-1", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        assertTrue(driver.screen(), driver.activity is MainActivity)
    }

    @Test
    fun aCardsVideoOpensFullScreenWithItsControls() {
        signIn()
        // The card's media is the stand-in's WAV.
        val url = stub.baseUrl() + "audio/welcome-tour.wav"
        navHost().navController.navigate(R.id.lxpVideoViewer, bundleOf("graphId" to R.id.navLXPHome, "videoUrl" to url))

        // The player reads the card's video from the stand-in; once ready its controls show.
        waitFor { shown<LxpVideoFullScreenFragment>()?.viewModel?.isReadyFlow?.value == true && driver.screen().contains("Mute") }
        val viewModel = shown<LxpVideoFullScreenFragment>()!!.viewModel
        assertEquals(url, viewModel.playerFlow.value!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue((PodcastRoutes.served["welcome-tour.wav"] ?: 0) > 0)

        // Mute silences the player; the button then offers Unmute.
        driver.step("tap:Mute")
        waitFor { driver.screen().contains("Unmute") }
        assertEquals(0f, viewModel.playerFlow.value!!.volume)

        driver.step("back")
        waitFor { shown<LxpVideoFullScreenFragment>() == null }
    }

    // A video card's detail shows its video's thumbnail; its expand opens the video full screen (it opened the image viewer
    // on the thumbnail before, and nothing sent the video's expand).
    @Test
    fun aVideoCardsExpandOpensItsVideoFullScreen() {
        signIn()
        listOf("tap:Search", "type:Search=wrapping", "enter:Search").forEach(driver::step)
        waitFor { driver.screen().contains("Pallet wrapping demo (video)") }
        driver.step("tap:Pallet wrapping demo (video)")
        waitFor { driver.screen().contains("Expand image") }
        driver.step("tap:Expand image")
        waitFor { shown<LxpVideoFullScreenFragment>() != null }
        val args = navHost().navController.currentBackStackEntry?.arguments
        assertEquals(stub.baseUrl() + "media/pallet-wrapping.mp4", args?.getString("videoUrl"))
    }

    @Test
    fun aCardsMediaFileOpensInTheVideoWebView() {
        signIn()
        val url = stub.baseUrl() + "media/safety-walkthrough.mp4"
        navHost().navController.navigate(
            R.id.showVideoWebView, bundleOf("webViewData" to url, "isVideoContent" to true, "title" to "safety-walkthrough.mp4")
        )

        waitFor { shown<GenericWebViewVideoPlayerFragment>()?.view != null }
        val webView = shown<GenericWebViewVideoPlayerFragment>()!!.requireView().findViewById<WebView>(R.id.webView)
        // A video page loads its url, with a chrome client for the page's full-screen video.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.webChromeClient != null)
        assertEquals("safety-walkthrough.mp4", (driver.activity as AppCompatActivity).supportActionBar?.title)
    }
}
