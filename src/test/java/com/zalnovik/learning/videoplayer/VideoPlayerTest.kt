package com.zalnovik.learning.videoplayer

import android.view.View
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lmshome.homeCards
import com.zalnovik.learning.exoplayer.ExoPlayerFragment
import com.zalnovik.learning.exoplayer.VideoPlayerBaseFragment
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TranscriptInfoStatus
import com.zalnovik.learning.start.DeviceNetwork
import com.zalnovik.learning.start.ScreenDriver
import com.zalnovik.learning.youtube.YoutubePlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * The native video player: pat signs in from the README's start and taps Launch on the LMS home's card of the
 * video training on pat's transcript, Customer Conversations (its launch action is LaunchVideo, 46: TranscriptVideoLauncher
 * submits it, the training's legacy launch info names its video); graphVideoPlayerBase shows ExoPlayerFragment, whose
 * player reads the video the stand-in serves. Under Robolectric nothing plays: the player's state is what is checked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class VideoPlayerTest {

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

    private fun exoPlayer() = navHost().childFragmentManager.fragments.filterIsInstance<VideoPlayerBaseFragment>().firstOrNull()
        ?.childFragmentManager?.fragments?.filterIsInstance<ExoPlayerFragment>()?.firstOrNull()

    private fun youtubePlayer() = navHost().childFragmentManager.fragments.filterIsInstance<VideoPlayerBaseFragment>().firstOrNull()
        ?.childFragmentManager?.fragments?.filterIsInstance<YoutubePlayerFragment>()?.firstOrNull()

    @Test
    fun launchOnAVideoCardOpensTheNativePlayerOnTheTrainingsVideo() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        assertTrue(driver.screen(), driver.activity is MainActivity)

        fun card() = homeCards(driver).firstOrNull()?.firstOrNull { it.training?.title == "Customer Conversations" }
        waitFor { card()?.binding?.actionBar?.text?.toString() == "Launch" && card()?.training != null }
        card()!!.binding.actionBar.performClick()

        waitFor { exoPlayer()?.player?.currentMediaItem != null }
        val fragment = exoPlayer()!!
        assertEquals(stub.baseUrl() + "media/customer-conversations.mp4", fragment.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(fragment.player!!.playWhenReady)
        // The flag is set while the player runs; the stand-in's video (one second) may already have ended, which clears it.
        assertTrue(ExoPlayerFragment.isVideoPlaying || fragment.player!!.playbackState == Player.STATE_ENDED)
        // The player reads the video from the stand-in.
        waitFor { (stubs.VideoRoutes.served["customer-conversations.mp4"] ?: 0) > 0 }

        // Leaving the player stops it: another training may launch again.
        driver.step("back")
        waitFor { exoPlayer() == null }
        assertFalse(ExoPlayerFragment.isVideoPlaying)
    }

    /**
     * A video played to its end is marked complete (pat's setting EnableVideoAutoComplete): Budget Planning's Akamai
     * video (seed-transcript.json) ends in the player, AutoVideoMarkCompleteCommand submits its Mark Complete (8) and the
     * training, read again from the LMS, is completed.
     */
    @Test
    fun aVideoPlayedToItsEndIsMarkedComplete() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in", "type:usernameInput=pat", "type:passwordInput=Pat-pass-7",
            "tap:Sign in", "tap:Not now", "tap:My Learning", "tap:Budget Planning", "tap:Launch"
        ).forEach(driver::step)
        waitFor { exoPlayer()?.player?.currentMediaItem != null }

        exoPlayer()!!.onVideoEnded()
        assertFalse(ExoPlayerFragment.isVideoPlaying)
        val app = LearningApp.component!!
        val user = app.userProvider.get()
        val key = Training.makeKey(user.portal.portalString, user.id, "t17-0002")
        waitFor { (app.session.trainingCommandFactory.get().trainingRepository.get(key) as? Training)?.status == TranscriptInfoStatus.Completed }
    }

    /**
     * The YouTube player: drew's external content "Safe Lifting Technique" (seed-transcript.json) links a YouTube
     * video, so its Launch (TranscriptExternalContentLaunchCommand) opens graphVideoPlayerBase with the video's id and
     * isYoutube: YoutubePlayerFragment. On the device's network the library's player comes up (YouTube's IFrame API is
     * YouTubeIframeStandIn), and once ready the fragment plays the video.
     */
    @Test
    fun launchOnAYouTubeLinkOpensTheYouTubePlayer() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in", "type:usernameInput=drew", "type:passwordInput=Drew-pass-3",
            "tap:Sign in", "tap:Not now", "tap:My Learning", "tap:Safe Lifting Technique", "tap:Launch"
        ).forEach(driver::step)
        waitFor { youtubePlayer() != null }
        assertEquals("Lf7sKq2Tn4E", youtubePlayer()!!.videoId)
        // The device comes on its network: the library's player, which waits for it, starts and plays the video once ready.
        DeviceNetwork.up()
        waitFor { youtubePlayer()?.youTubePlayer != null && driver.screen().contains("YouTube video Lf7sKq2Tn4E: playing") }
    }
}
