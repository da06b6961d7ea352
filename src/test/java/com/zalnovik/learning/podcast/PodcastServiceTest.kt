package com.zalnovik.learning.podcast

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.core.app.NotificationCompat
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.lxp.audioPlayer.PodcastService
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.start.DeviceNetwork
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import stubs.PodcastRoutes
import stubs.StubServer
import unnamed.PodcastViewModel
import unnamed.showAudioPlayer

/**
 * The podcast player of an audio card: alex signs in from the README's start; the audio card's track is handed to
 * PodcastService (ACTION_INIT with the card's MediaData), with PodcastBroadcastReceiver
 * registered for the service's broadcasts by the card's audio player (showAudioPlayer, composed as the card's detail composes it), whose controls send Play. The player reads the stand-in's
 * WAV; under Robolectric nothing sounds: the player's state, the broadcast state and the notification are checked.
 */
@RunWith(RobolectricTestRunner::class)
class PodcastServiceTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver
    private var service: ServiceController<PodcastService>? = null

    @After
    fun stop() {
        service?.destroy()
        stub.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun notification(): Notification? =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification(18854)

    private fun actionTitles(n: Notification) = n.actions.map { it.title.toString() }

    private val started = mutableListOf<Intent>()

    /** The intents the app has started the service with (Robolectric runs no service by itself) and not delivered. */
    private fun startedServices(): List<Intent> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStartedService }.forEach { started.add(it) }
        return started
    }

    /** They reach the running service, in order. */
    private fun deliverStartedServices() {
        waitFor { startedServices().isNotEmpty() }
        started.forEach { service!!.withIntent(it).startCommand(0, 2) }
        started.clear()
    }

    /** The user taps the notification's action with this title: its intent reaches the service. */
    private fun tapAction(title: String) {
        val action = notification()!!.actions.single { it.title == title }
        service!!.withIntent(shadowOf(action.actionIntent).savedIntent).startCommand(0, 3)
    }

    @Test
    fun anAudioCardPlaysInTheForegroundAndItsNotificationPausesAndPlays() {
        stub = StubServer.start(0)
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=alex", "type:passwordInput=Alex-pass-1", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        // Not now hands the session on (LoginActivity.handleUser) before MainActivity starts.
        waitFor { driver.activity is MainActivity }
        assertTrue(driver.screen(), driver.activity is MainActivity)

        // The audio card's player, as the card's detail shows it: it registers the receiver and hands the track over.
        val activity = driver.activity as MainActivity
        val card = SmartCardModel(
            smartCardId = "audio-card-1", title = "Safety briefing", smartCardSubType = SmartCardSubType.Audio,
            cardAudioURL = stub.baseUrl() + "audio/safety-briefing.wav"
        )
        activity.addContentView(
            ComposeView(activity).apply { setContent { showAudioPlayer(card) } },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        val state = ViewModelProvider(activity)[PodcastViewModel::class.java]
        waitFor { startedServices().isNotEmpty() }
        val init = started.single()
        started.clear()
        assertEquals("com.zalnovik.learning.ACTION_INIT", init.action)
        service = Robolectric.buildService(PodcastService::class.java, init).create().startCommand(0, 1)
        val podcast = service!!.get()

        // The player reads the card's audio from the stand-in; once ready the duration reaches the receiver.
        waitFor { state.duration.value == 3_600_000 }
        assertEquals(stub.baseUrl() + "audio/safety-briefing.wav", podcast.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue((PodcastRoutes.served["safety-briefing.wav"] ?: 0) > 0)
        assertFalse(podcast.player!!.playWhenReady)
        assertEquals(null, notification())

        // Play on the card's controls: the service plays in the foreground with its media notification.
        driver.step("tap:Play podcast")
        deliverStartedServices()
        waitFor { state.isPlaying.value && notification() != null && driver.screen().contains("Pause podcast") }
        assertTrue(podcast.player!!.playWhenReady)
        var shown = notification()!!
        assertEquals("com.zalnovik.learning.lxp.podcast", shown.channelId)
        assertEquals("Safety briefing", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Playing", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(listOf("Rewind", "Pause", "Forward"), actionTitles(shown))
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(18854, shadowOf(podcast).lastForegroundNotificationId)

        // Pause on the notification: the player stops, the receiver hears it, the notification offers Play.
        tapAction("Pause")
        waitFor {
            !state.isPlaying.value && actionTitles(notification()!!).contains("Play") && driver.screen().contains("Play podcast")
        }
        assertFalse(podcast.player!!.playWhenReady)
        shown = notification()!!
        assertEquals("Pause", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(listOf("Rewind", "Play", "Forward"), actionTitles(shown))

        // Forward on the notification moves ten seconds on, in the player and in the receiver's progress; paused, as the
        // player here plays faster than real time and playing it could reach the track's end.
        val before = state.progress.value
        tapAction("Forward")
        waitFor { state.progress.value >= before + 10_000 && podcast.player!!.currentPosition >= before + 10_000 }

        // Play on the notification plays again.
        tapAction("Play")
        waitFor { state.isPlaying.value && actionTitles(notification()!!).contains("Pause") }
        assertTrue(podcast.player!!.playWhenReady)

        // Offline the stream pauses, and the service takes no action but says so: Play leaves it paused.
        DeviceNetwork.down()
        waitFor { !state.isPlaying.value && driver.screen().contains("Play podcast") }
        assertFalse(podcast.player!!.playWhenReady)
        driver.step("tap:Play podcast")
        deliverStartedServices()
        assertEquals("You're currently offline", ShadowToast.getTextOfLatestToast())
        assertFalse(podcast.player!!.playWhenReady)
    }
}
