/*
 * Plays podcast audio as an Android Service built around one shared ExoPlayer. Action intents
 * reach onStartCommand from the app and from the notification's buttons. ACTION_INIT loads a
 * MediaData item unless it matches the current one, and ACTION_PLAY asks for audio focus before it
 * creates the notification channel and requests the artwork through Coil. Player callbacks, focus
 * changes and a lost connection update the playing, duration, speed and position flows, and
 * broadcastAction sends each change to the app's own package. onCreate must find a user and the
 * connectivity LiveData, or it releases the player and stops the service.
 */
package com.zalnovik.learning.lxp.audioPlayer

import timber.log.Timber

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.IntentCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media.app.NotificationCompat.MediaStyle
import coil.imageLoader
import coil.request.ImageRequest

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.models.MediaData
import com.zalnovik.learning.models.User

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import com.google.common.collect.ImmutableList
import unnamed.AudioFocusController
import unnamed.ForegroundNotifier
import unnamed.NetworkConnectivityLiveData
import unnamed.PlayerHolder
import unnamed.PodcastArtworkCallback
import unnamed.isNetworkAvailable

/**
 * Registers itself as a listener on the shared player in onCreate and implements
 * OnAudioFocusChangeListener for focus changes.
 */
class PodcastService : Service(), Player.Listener,
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Assigned in onCreate from the app component. If it stays unassigned, onCreate stops the
     * service and onDestroy skips removing the observer.
     */
    @Inject lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData
    /**
     * Read from the app component in onCreate. A null value makes onCreate release resources and
     * stop the service.
     */
    @Inject var user: User? = null

    companion object {
        /**
         * Lives in the companion, so every instance shares it. onCreate sets it to the user's
         * uniqueKey and releaseResources clears it.
         */
        var userKey = ""

        /**
         * Builds and posts the player notification for mediaData, with bitmap as the large icon,
         * then moves the service to the foreground with the same notification. It does nothing
         * when mediaData is null. The text, the play/pause icon and the play/pause action all
         * follow isPlaying at call time, so the notification only stays current if this is called
         * again after each play or pause.
         */
        fun showNotification(
            service: PodcastService,
            mediaData: MediaData?,
            bitmap: Bitmap?
        ) {
            if (mediaData != null) {
                // Create intents for the button actions
                val playPauseIntent = Intent(service, PodcastService::class.java).apply {
                    // The button sends the opposite of the current state: ACTION_PAUSE while
                    // playing, otherwise ACTION_PLAY. onStartCommand routes these to pausePlayback
                    // or startPlayback.
                    action = if (service.isPlaying.value) "com.zalnovik.learning.ACTION_PAUSE" else "com.zalnovik.learning.ACTION_PLAY"
                }
                // No FLAG_UPDATE_CURRENT is set, so a matching pending intent that already exists
                // is reused as it is. This still works because a different action makes a
                // different pending intent.
                val playPausePendingIntent =
                    PendingIntent.getService(service, 0, playPauseIntent, PendingIntent.FLAG_IMMUTABLE)

                val forwardIntent = Intent(service, PodcastService::class.java).apply {
                    action = "com.zalnovik.learning.ACTION_FORWARD"
                }
                val forwardPendingIntent =
                    PendingIntent.getService(service, 1, forwardIntent, PendingIntent.FLAG_IMMUTABLE)

                val rewindIntent = Intent(service, PodcastService::class.java).apply {
                    action = "com.zalnovik.learning.ACTION_REWIND"
                }
                val rewindPendingIntent =
                    PendingIntent.getService(service, 2, rewindIntent, PendingIntent.FLAG_IMMUTABLE)

                // Create intent for notification tap action
                val bundle = Bundle().apply {
                    // cardId comes from the service's currentMedia, not from the mediaData
                    // argument, and it is null when no media is set.
                    putString(
                        "cardId",
                        service.currentMedia?.id
                    )
                    putString("google.sent_time", "google.sent_time")
                    putString("event_key", "handle_notification_click")
                    putInt("destinationId", 4)
                }
                // Tapping the notification opens LoginActivity with these extras.
                // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with
                // request code 3, so cardId follows the current media.
                val activityIntent = Intent(service, LoginActivity::class.java).apply {
                    action = Intent.ACTION_MAIN
                    putExtras(bundle)
                }
                val pendingIntent = PendingIntent.getActivity(
                    service, 3, activityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Build notification
                val builder = NotificationCompat.Builder(service, "com.zalnovik.learning.lxp.podcast")
                builder.setSmallIcon(R.drawable.csod_notification_logo)
                builder.setLargeIcon(bitmap)
                builder.setContentIntent(pendingIntent)
                builder.setContentTitle(mediaData.title)
                builder.setContentText(
                    service.getString(if (service.isPlaying.value) R.string.media_playing else R.string.media_pause)
                )
                val mediaStyle = MediaStyle()
                // Indices 0, 1 and 2 are the actions in the order they are added below (rewind,
                // play/pause, forward), so all three show in the compact view.
                mediaStyle.setShowActionsInCompactView(0, 1, 2)
                builder.setStyle(mediaStyle)
                // Silent notification: no sound (the notification's sonification attributes) and
                // no vibration
                builder.setSound(null)
                builder.setVibrate(null)
                builder.addAction(
                    NotificationCompat.Action(R.drawable.ic_media_backward, service.getString(R.string.media_backward), rewindPendingIntent)
                )
                builder.addAction(
                    NotificationCompat.Action(
                        if (service.isPlaying.value) R.drawable.ic_media_pause else R.drawable.ic_media_play_notification,
                        service.getString(if (service.isPlaying.value) R.string.media_pause else R.string.media_play),
                        playPausePendingIntent
                    )
                )
                builder.addAction(
                    NotificationCompat.Action(R.drawable.ic_media_forward, service.getString(R.string.media_forward), forwardPendingIntent)
                )
                // Ongoing and not auto-cancelled, so tapping the notification opens the app
                // without removing it.
                builder.setOngoing(true)
                builder.setAutoCancel(false)
                builder.setGroup(service.groupKey)
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                builder.setColor(service.getColor(R.color.color_notification_logo))
                val notification = builder.build()

                // Display notification
                service.notificationManager?.notify(18854, notification)
                // On older versions the same id 18854 is given to startForeground, so the
                // foreground notification replaces the posted one rather than adding a second.
                // From Android 13 (TIRAMISU) the call goes through ForegroundNotifier instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ForegroundNotifier.startForeground(service, notification)
                } else {
                    service.startForeground(18854, notification)
                }
            }
        }
    }

    val channelName = "Podcast Player Channel"
    val channelDescription = "Channel for podcast player notifications"
    val groupKey = "Podcast Group"

    /**
     * Null until ACTION_INIT delivers media with a URL, and startPlayback returns early while it
     * is null. ACTION_INIT compares its part before "?" to decide whether to reload.
     */
    var contentUrl: String? = null
    var currentMedia: MediaData? = null
    /**
     * Set true on the first successful startPlayback and never reset in this class. pausePlayback
     * refreshes the notification only once it is set, so pausing before any play posts nothing.
     */
    var playRequested = false
    /**
     * Set to this in onCreate. Broadcasts take their target package from it.
     */
    var instance: PodcastService? = null
    /**
     * After onCreate this is the same object as PlayerHolder.player. releaseResources nulls both,
     * after which every player?. call here is skipped.
     */
    var player: ExoPlayer? = null
    var audioFocusController: AudioFocusController? = null
    var notificationManager: NotificationManager? = null
    /**
     * Only an explicit false pauses. true and null are ignored, so coming back online does not
     * resume playback.
     */
    private val connectivityObserver = Observer<Boolean?> { connected -> if (connected == false) pausePlayback() }
    /**
     * Runs on the Main dispatcher, so the position loops read the player on the main thread.
     * SupervisorJob keeps one failing child from cancelling the others. ACTION_STOP cancels the
     * whole scope, after which launch starts no new loops on this instance.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val playingState = MutableStateFlow(false)
    val isPlaying = playingState.asStateFlow()

    /**
     * Milliseconds. Set from the player in the Ready state, and zeroed by resetState and
     * ACTION_STOP.
     */
    val durationState = MutableStateFlow(0L)
    val duration = durationState.asStateFlow()

    /**
     * 1f is normal speed. New media resets it to 1f.
     */
    val speedState = MutableStateFlow(1f)
    val speed = speedState.asStateFlow()

    /**
     * Milliseconds. Updated once a second while playing and on every position discontinuity.
     */
    val positionState = MutableStateFlow(0L)
    val position = positionState.asStateFlow()

    /**
     * Records jumps that the once-a-second loop would miss, such as a seek while paused, so a
     * following FORWARD or REWIND starts from the new point.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        positionState.value = newPosition.positionMs
    }

    override fun onPlayerError(error: PlaybackException) {
        // Every error is logged. Only the two codes below also show a toast.
        Timber.d(error, "Playback error: ${error.errorCodeName}")

        when (error.errorCode) {
            // Timeout
            1003 -> {
                Toast.makeText(
                    this,
                    getString(R.string.timeout_error_please_try_again),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Network connection failed
            2001 -> {
                Toast.makeText(
                    this,
                    getString(R.string.network_connection_failed_please_check_your_internet_connection_and_try_again),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The loop rechecks isPlaying every second and ends by itself once playback stops. A later
     * change back to true starts a new loop.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playingState.value = isPlaying
        if (isPlaying) {
            scope.launch {
                // Publishes the playback position while audio is playing
                while (this@PodcastService.isPlaying.value) {
                    // A null player reports position 0.
                    positionState.value = player?.currentPosition ?: 0L
                    broadcastAction(position.value, "com.zalnovik.learning.CURRENT_PROGRESS")
                    delay(1000L)
                }
            }
        }
    }

    /**
     * Stores the speed, applies it to the player and broadcasts SPEED_CHANGE. Unlike
     * broadcastAction, params here is a Float, so receivers must read it as a float for this
     * event.
     */
    fun setPlaybackSpeed(speed: Float) {
        speedState.value = speed
        player?.setPlaybackSpeed(speed)
        val broadcastIntent = Intent("com.zalnovik.learning.BROADCAST").apply {
            putExtra("PODCAST_BROADCAST_ACTION", "com.zalnovik.learning.SPEED_CHANGE")
            putExtra("params", speed)
            setPackage(instance?.packageName)
        }
        sendBroadcast(broadcastIntent)
    }

    /**
     * Sets playWhenReady and isPlaying to false right away, without waiting for
     * onIsPlayingChanged, so any position loop ends within a second. The notification is refreshed
     * only for media that has already been played, which switches its button to play.
     */
    fun pausePlayback() {
        player?.playWhenReady = false
        playingState.value = false
        broadcastAction(0, "com.zalnovik.learning.ACTION_PAUSE")
        currentMedia?.let {
            if (playRequested) {
                showMediaNotification(this, it)
            }
        }
    }

    /**
     * Loads the thumbnail asynchronously through Coil. The request's target is
     * PodcastArtworkCallback with this service and mediaData, so whatever happens with the image
     * happens there after the load. The placeholder and error drawables mean a missing or failed
     * thumbnail still yields an image.
     */
    fun showMediaNotification(service: PodcastService, mediaData: MediaData) {
        val requestBuilder = ImageRequest.Builder(service)
        requestBuilder.data(mediaData.thumbnailUrl)
        requestBuilder.target(PodcastArtworkCallback(this, mediaData))
        // The artwork becomes the notification's bitmap: no hardware bitmap.
        requestBuilder.allowHardware(false)
        val podcastIcon = R.drawable.ic_podcast_notification
        requestBuilder.placeholder(podcastIcon)
        requestBuilder.error(podcastIcon)
        val request = requestBuilder.build()
        service.imageLoader.enqueue(request)
    }

    /**
     * Does nothing if there is no contentUrl, no focus controller, or focus is refused. On success
     * it marks the state as playing before the player reports it. The duration broadcast sends the
     * current duration value, which stays 0 until the Ready state sets it.
     */
    fun startPlayback() {
        contentUrl ?: return
        val focusController = audioFocusController
        if (focusController != null && focusController.requestFocus()) {
            player?.playWhenReady = true
            playingState.value = true
            playRequested = true
            broadcastAction(0, "com.zalnovik.learning.ACTION_PLAY")
            broadcastAction(duration.value, "com.zalnovik.learning.ACTION_DURATION")
            // The channel id must match the one passed to NotificationCompat.Builder in showNotification.
            // Recreating an existing channel only updates its name and description.
            val viewChannel = NotificationChannel(
                "com.zalnovik.learning.lxp.podcast",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = channelDescription
                setSound(null, null)
            }
            // Stored so that showNotification can post through it. Until the first successful
            // startPlayback it is null, and the notify call there is skipped.
            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager?.createNotificationChannel(viewChannel)

            currentMedia?.let {
                showMediaNotification(this, it)
            }
            scope.launch {
                // Publishes the playback position while audio is playing
                while (isPlaying.value) {
                    positionState.value = player?.currentPosition ?: 0L
                    broadcastAction(position.value, "com.zalnovik.learning.CURRENT_PROGRESS")
                    delay(1000L)
                }
            }
        }
    }

    /**
     * Full and transient losses pause. A duckable loss lowers the volume to 0.1 without pausing.
     * Regaining focus restores full volume and calls pausePlayback, so playback stays paused until
     * the next ACTION_PLAY. Other values are ignored.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> pausePlayback()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pausePlayback()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> player?.volume = 0.1f
            AudioManager.AUDIOFOCUS_GAIN -> {
                player?.volume = 1f
                pausePlayback()
            }
        }
    }

    /**
     * Returns null, so the service can only be started, not bound. It is controlled through
     * intents and observed through broadcasts.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * If LearningApp.component is null, user stays null and the service stops right away.
     */
    override fun onCreate() {
        super.onCreate()
        LearningApp.component?.let { component ->
            user = component.user
            networkConnectivityLiveData = component.networkConnectivityLiveData.get()
        }
        instance = this
        val appContext = applicationContext
        // Shared player instance, created once
        if (PlayerHolder.player == null) {
            // Double-checked: the outer test skips the lock once a player exists, and the inner
            // test keeps two callers from both building one.
            synchronized(PlayerHolder) {
                if (PlayerHolder.player == null) {
                    PlayerHolder.player = ExoPlayer.Builder(appContext).build()
                }
            }
        }
        // releaseResources clears the holder, so the onCreate after a release builds a fresh
        // player and adds this listener to it.
        player = PlayerHolder.player?.also { it.addListener(this) }
        audioFocusController = AudioFocusController(this, this)
        val currentUser = user
        if (currentUser == null || !::networkConnectivityLiveData.isInitialized) {
            releaseResources()
            stopSelf()
        } else {
            userKey = currentUser.uniqueKey
            // Going offline pauses the stream.
            networkConnectivityLiveData.observeForever(connectivityObserver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreate can stop the service before the LiveData is assigned, and reading an unset
        // lateinit throws, hence the check.
        if (::networkConnectivityLiveData.isInitialized) {
            networkConnectivityLiveData.removeObserver(connectivityObserver)
        }
        releaseResources()
    }

    /**
     * With no network, every intent is dropped after a toast, including STOP and PAUSE.
     * START_STICKY lets the system recreate the service after it is killed, possibly with a null
     * intent, which the check below ignores.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!isNetworkAvailable()) {
            Toast.makeText(
                this, getString(R.string.you_re_currently_offline), Toast.LENGTH_SHORT
            ).show()
            return START_STICKY
        }
        if (intent != null) {
            when (intent.action) {
                "com.zalnovik.learning.ACTION_PLAY" -> startPlayback()

                "com.zalnovik.learning.ACTION_PAUSE" -> pausePlayback()

                "com.zalnovik.learning.ACTION_STOP" -> {
                    // Clears the player and the state but does not release the player. stopSelf
                    // leads to onDestroy, which releases everything.
                    player?.stop()
                    player?.clearMediaItems()
                    playingState.value = false
                    positionState.value = 0
                    durationState.value = 0L
                    scope.cancel()
                    stopSelf()
                }

                "com.zalnovik.learning.SPEED_CHANGE" -> {
                    val speed = intent.getFloatExtra("speed", 1f)
                    setPlaybackSpeed(speed)
                }

                "com.zalnovik.learning.ACTION_FORWARD" -> {
                    // Jumps 10000 ms from the last recorded position, which can be up to a second
                    // old while playing; for example, 65000 seeks to 75000. Both broadcasts send
                    // 0, and listeners get the new position from the next progress broadcast.
                    player?.seekTo(position.value + 10000)
                    broadcastAction(0L, "com.zalnovik.learning.ACTION_FORWARD")
                }

                "com.zalnovik.learning.ACTION_REWIND" -> {
                    player?.seekTo(position.value - 10000)
                    broadcastAction(0L, "com.zalnovik.learning.ACTION_REWIND")
                }

                "com.zalnovik.learning.ACTION_SEEK_TO" -> {
                    // A missing seekTo extra seeks to 0.
                    val seekTo = intent.getLongExtra("seekTo", 0L)
                    player?.seekTo(seekTo)
                    broadcastAction(seekTo, "com.zalnovik.learning.ACTION_SEEK_TO")
                }

                "com.zalnovik.learning.ACTION_INIT" -> {
                    // Uses the typed IntentCompat call from Android 13 and the deprecated untyped
                    // call before that.
                    val mediaData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentCompat.getParcelableExtra(intent, "dataParams", MediaData::class.java)
                    } else {
                        @Suppress("DEPRECATION") intent.getParcelableExtra<MediaData>(
                            "dataParams"
                        )
                    }
                    // Media counts as unchanged when the id matches and both URLs are the same up
                    // to their query ("?"): a newly signed URL of the same audio is not reloaded.
                    val oldParams = contentUrl?.substringBefore("?")
                    val newParams = mediaData?.contentUrl?.substringBefore("?")
                    val current = currentMedia
                    // For example, a.mp3?sig=1 and a.mp3?sig=2 both reduce to a.mp3 and match. A
                    // null mediaData never matches, so it takes the reload branch, which sets
                    // currentMedia and contentUrl to null.
                    if (current != null && current.id == mediaData?.id && oldParams == newParams) {
                        // For the same media, the known duration, position and speed are replayed
                        // to the app and the play or pause state is restored, without touching the
                        // player's item.
                        broadcastAction(duration.value, "com.zalnovik.learning.ACTION_DURATION")
                        broadcastAction(position.value, "com.zalnovik.learning.CURRENT_PROGRESS")
                        setPlaybackSpeed(speed.value)
                        if (isPlaying.value) {
                            startPlayback()
                        } else pausePlayback()
                    } else {
                        // For new media, the state is reset and the duration is announced as 0
                        // before loading, so the UI clears until the Ready state sends the real
                        // value.
                        currentMedia = mediaData
                        contentUrl = mediaData?.contentUrl
                        resetState()
                        broadcastAction(0L, "com.zalnovik.learning.ACTION_DURATION")
                        contentUrl?.let {
                            player?.apply {
                                clearMediaItems()
                                val mediaItem = MediaItem.fromUri(it)
                                addMediaItems(ImmutableList.of(mediaItem))
                                prepare()
                                // Read right after prepare. The Ready state in
                                // onPlaybackStateChanged sets it again from the player.
                                durationState.value = this.duration
                                // Loaded paused; playback waits for ACTION_PLAY.
                                playWhenReady = false
                                this@PodcastService.setPlaybackSpeed(1f)
                            }
                        }
                    }
                }
            }
        }
        return START_STICKY
    }

    /**
     * Swiping the app away releases the player and stops the service, even while audio is playing.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        releaseResources()
        stopSelf()
    }

    /**
     * Clears both the local and the shared player reference, removes the foreground notification,
     * abandons audio focus and resets every state flow.
     */
    fun releaseResources() {
        player?.release()
        player = null
        currentMedia = null
        userKey = ""
        PlayerHolder.player?.release()
        PlayerHolder.player = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        audioFocusController?.abandonFocus()
        resetState()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // Idle
            1 -> {
                playingState.value = false
                pausePlayback()
            }

            // Ready
            3 -> {
                // A null player gives 0. Otherwise the player's duration is passed on as reported.
                durationState.value = player?.duration ?: 0L
                broadcastAction(position.value, "com.zalnovik.learning.CURRENT_PROGRESS")
                broadcastAction(duration.value, "com.zalnovik.learning.ACTION_DURATION")
            }

            // Ended
            4 -> {
                // Pauses and rewinds to 0, so the next play starts from the beginning.
                pausePlayback()
                player?.seekTo(0)
            }
        }
    }

    /**
     * Restores the defaults: normal speed, zero duration and position, not playing. It does not
     * touch the player, so callers must sync the player themselves, as ACTION_INIT does with
     * setPlaybackSpeed(1f).
     */
    fun resetState() {
        speedState.value = 1f
        durationState.value = 0L
        positionState.value = 0L
        playingState.value = false
    }

    /**
     * All events share the single "com.zalnovik.learning.BROADCAST" action. The event name goes in
     * "PODCAST_BROADCAST_ACTION" and a Long in "params", with 0 when the event has no value.
     */
    fun broadcastAction(data: Long, action: String) {
        val broadcastIntent = Intent("com.zalnovik.learning.BROADCAST").apply {
            putExtra("PODCAST_BROADCAST_ACTION", action)
            putExtra("params", data)
            // Limits delivery to receivers in this app's package.
            setPackage(instance?.packageName)
        }
        sendBroadcast(broadcastIntent)
    }
}
