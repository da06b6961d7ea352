/*
 * Draws a full-screen video player with a control overlay that hides itself on a timer.
 * showVideoPlayer owns the visibility flag and a single cancellable auto-hide coroutine. It
 * renders the player surface and, while controls are visible, showPlaybackControls. That overlay
 * reads mute, duration, position and volume from the view model's flows and keeps its own flag for
 * the speed sheet. Each time the sheet opens or closes, and on each center-control event, the
 * overlay reports through onButtonClick so the parent can stop or restart the hide timer.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RectangleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

/**
 * Overlay drawn above the video; its remembered sheet flag is discarded whenever the parent stops
 * composing it, so the sheet always starts closed when controls reappear.
 */
@Composable
    fun showPlaybackControls(
        actionClick: (CourseAction) -> Unit,
        videoPlayerViewModel: VideoPlayerViewModel,
        onButtonClick: (Boolean) -> Unit
    ) {

        // Each collectAsState value recomposes the overlay when its flow emits, so the labels and
        // icons follow playback without polling.
        val isMuted by videoPlayerViewModel.isMutedFlow.collectAsState()
        val duration by videoPlayerViewModel.durationFlow.collectAsState()
        val position by videoPlayerViewModel.positionFlow.collectAsState()
        val playbackSpeeds = videoPlayerViewModel.playbackSpeeds.value
        val volume by videoPlayerViewModel.volumeFlow.collectAsState()

        var showSpeedDialog by remember {
            mutableStateOf(false)
        }
        val sheetState = LearningModalUtils.createDefaultLearningBottomSheetState()

        // A 40% translucent black scrim spans the whole player so the white icons stay readable
        // over any frame.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(R.color.black).copy(alpha = 0.4f),
                shape = RectangleShape
            )) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 10.dp, top = 20.dp, end = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Exit is not handled here; it is forwarded to the caller as
                // ACTION_EVENT_EXIT_COURSE_VIDEO.
                Button(
                    onClick = { actionClick(CourseAction.ACTION_EVENT_EXIT_COURSE_VIDEO) },
                    modifier = Modifier.size(48.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_notify_close),
                        contentDescription = stringResource(R.string.res_acs_close_button),
                        tint = Color.White
                    )
                }

                Button(
                    onClick = { videoPlayerViewModel.toggleMute() }
                ) {
                    // The icon shows the current state while the description names the action:
                    // when muted, the mute icon is paired with the unmute description, and the
                    // reverse when sound is on.
                    IconButtonComposable(
                        icon = painterResource(if (isMuted) R.drawable.ic_media_mute_sound else R.drawable.ic_media_sound),
                        contentDescription = stringResource(if (!isMuted) R.string.res_acs_mute else R.string.res_acs_unmute),
                        contentColor = Color.White
                    )
                }
            }

            // Any center-control event first closes the speed sheet, then forwards isOn unchanged,
            // so the parent's tracking flag reflects that control rather than the sheet.
            PlaybackCenterControls(
                modifier = Modifier.align(Alignment.Center),
                videoPlayerViewModel = videoPlayerViewModel,
                onButtonClick = { isOn ->
                    showSpeedDialog = false
                    onButtonClick(isOn)
                }
            )

            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(1f)
            ) {
                // Toggles the sheet and reports its new state; true makes the parent cancel the
                // hide timer, false lets it restart the timer if playback is running.
                Button(
                    onClick = {
                        showSpeedDialog = !showSpeedDialog
                        onButtonClick(showSpeedDialog)
                    },
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 12.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_playback_speed),
                        contentDescription = null,
                        tint = Color.White
                    )
                }

                VideoProgressBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(3.dp)
                        .padding(start = 20.dp, end = 20.dp),
                    playerViewModel = videoPlayerViewModel
                )

                // Elapsed time on the left, remaining time on the right; e.g. duration 90000 and
                // position 30000 give "- " plus formatDuration(60000), while a position of 95000
                // clamps the right label to formatDuration(0).
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 22.dp, top = 4.dp, end = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    TextComposable(
                        text = LearningLabelUtils.formatDuration(position),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(510),
                        color = colorResource(R.color.gray_separator_light),
                        textAlign = TextAlign.Center,
                    )
                    // Remaining time, never shown as negative
                    TextComposable(
                        text = "- " + if (duration - position >= 0L) LearningLabelUtils.formatDuration(duration - position) else LearningLabelUtils.formatDuration(0L),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(510),
                        color = colorResource(R.color.gray_separator_light),
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(modifier = Modifier.size(12.dp))
            }


            // The sheet exists only while the flag is true; dismissing or changing the volume
            // forces the flag to false and reports it, and a volume change is applied to the view
            // model before the sheet closes.
            if (showSpeedDialog) {
                PlaybackSpeedDialog(
                    playbackSpeeds = playbackSpeeds,
                    currentVolume = volume,
                    onToggleDialog = {
                        showSpeedDialog = !showSpeedDialog
                        onButtonClick(showSpeedDialog)
                    },
                    onDismiss = {
                        showSpeedDialog = false
                        onButtonClick(showSpeedDialog)
                    },
                    onVolumeChange = { volumeValue ->
                        videoPlayerViewModel.setVolume(volumeValue)
                        showSpeedDialog = false
                        onButtonClick(showSpeedDialog)
                    },
                    sheetState = sheetState
                )
            }
        }
    }

    /**
     * Root player screen; a tap anywhere shows or hides the overlay, and visible controls
     * disappear after 5 seconds unless paused or held open by the overlay.
     */
    @Composable
    fun showVideoPlayer(
        actionClick: (CourseAction) -> Unit,
        playerViewModel: VideoPlayerViewModel
    ) {
        // Recomposes with a new player instance or play state; isPlaying also keys the effect
        // below.
        val player by playerViewModel.playerFlow.collectAsState()
        val isPlaying by playerViewModel.isPlayingFlow.collectAsState()

        // Show/hide controls and indicators
        var showControls by remember { mutableStateOf(true) }
        // Holds at most one pending hide; every schedule replaces it, so repeated taps keep
        // extending the visible window.
        var autoHideJob by remember { mutableStateOf<Job?>(null) }
        // Set only by the overlay's onButtonClick; the isPlaying effect reads it to decide between
        // scheduling and cancelling.
        var isSliderTracking by remember { mutableStateOf(false) }

        val scope = rememberCoroutineScope()
        // Cancels any earlier timer before launching a new 5000 ms delay; the job runs in the
        // composition scope, so it stops if this screen leaves composition.
        fun scheduleAutoHide() {
            autoHideJob?.cancel()
            autoHideJob = scope.launch {
                delay(5000)
                showControls = false
            }
        }

        // Schedule auto-hide when the player flow is first observed
        LaunchedEffect(playerViewModel.playerFlow) {
            // Keyed on the flow object, this runs once on entry and again only if the view model
            // exposes a different flow instance.
            scheduleAutoHide()
        }

        // Also proactively hide after starting playback if no interaction
        LaunchedEffect(isPlaying) {
            // Runs on entry and on every play/pause change: starting playback restarts the
            // 5-second countdown, pausing or scrubbing cancels it and forces controls on.
            if (isPlaying && !isSliderTracking) {
                scheduleAutoHide()
            } else {
                // if paused or scrubbing, keep controls visible indefinitely
                autoHideJob?.cancel()
                showControls = true
            }
        }


        // Main UI container
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
                .background(
                    color = Color.Black,
                    shape = RectangleShape
                )
                .clickable {
                    // Hiding cancels the pending job so it cannot fire later; showing starts a
                    // fresh 5-second timer without checking isPlaying.
                    showControls = !showControls
                    if (!showControls) {
                        autoHideJob?.cancel()
                    } else {
                        scheduleAutoHide()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // Player surface
            VideoPlayerUi.PlayerSurface(
                player = player,
                onTap = {
                    showControls = !showControls
                    if (!showControls) {
                        // Same toggle as the container's click, for taps the player surface
                        // delivers through its own callback.
                        autoHideJob?.cancel()
                    } else {
                        scheduleAutoHide()
                    }
                },
            )

            // Controls visibility toggled by tap
            if (showControls) {

                // isOn true marks tracking, cancels the timer and pins the controls; false while
                // playing restarts the countdown, and false while paused leaves the controls
                // shown.
                val onButtonClick: (Boolean) -> Unit = { isOn: Boolean ->
                    isSliderTracking = isOn
                    if (isPlaying && !isOn) {
                        scheduleAutoHide()
                    } else {
                        autoHideJob?.cancel()
                        showControls = true
                    }
                }

                // The overlay is composed only inside this branch, which is why its sheet state
                // resets each time controls hide.
                showPlaybackControls(actionClick, playerViewModel, onButtonClick)
            }

        }

    }
