/*
 * Builds a full-width video player screen in Compose on top of a VideoPlayerViewModel, whose
 * StateFlows supply the ExoPlayer, playback, mute, position, duration and speed values that the
 * composables read. VideoPlayerScreen owns the overlay's visibility state and passes it, together
 * with a coroutine scope, to ScheduleControlsHideEffect, which keeps at most one pending job that
 * hides the controls after five seconds. BottomControls and PlaybackControls report each user
 * interaction through an onButtonClick(Boolean) callback: true pins the controls open, and false
 * lets the hide timer restart while playing. Playback speed is chosen through PlaybackSpeedDialog,
 * and PlayerSurface hosts a PlayerView whose built-in controller is turned off.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zalnovik.learning.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaybackSpeedDialog(
    speedArray: List<Pair<Float, String>>,
    currentSpeed: Float,
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    onItemClick: (Float) -> Unit,
    sheetState: SheetState
) {
    // Each (speed, label) pair becomes a list row whose id is the speed as text, and it is marked
    // selected only when the speed exactly equals currentSpeed as a float.
    val checkInItems = speedArray.map { (speed, speedText) ->
        SingleSelectionBottomSheetComposeList(
            actionId = speed.toString(),
            title = speedText,
            isSelected = speed == currentSpeed
        )
    }

    // The selected id is parsed back with toFloat, so 1.5f round-trips as "1.5" to 1.5f. Both the
    // back action and the navigation action are forwarded unchanged.
    MoreOptionsDialog(
        onBackClicked = onDismissRequest,
        onAction = navigationAction,
        title = stringResource(id = R.string.podcast_playbackspeed),
        items = checkInItems,
        onItemSelected = { id -> onItemClick(id.toFloat()) },
        sheetState = sheetState,
        sheetProperties = ModalBottomSheetProperties()
    )
}

@Composable
fun VideoPlayerScreen(
    actionClick: (CourseAction) -> Unit,
    playerViewModel: VideoPlayerViewModel,
    url: String
) {
    val player by playerViewModel.playerFlow.collectAsState()
    val isBuffering by playerViewModel.isBufferingFlow.collectAsState()
    val isPlaying by playerViewModel.isPlayingFlow.collectAsState()

    // The controls start out visible; the hide job scheduled when the screen first runs turns them
    // off five seconds later.
    val controlsVisible = remember { mutableStateOf(true) }
    val isReady by playerViewModel.isReadyFlow.collectAsState()
    // Set while the user interacts with the controls, so they are not hidden automatically
    val keepControlsVisible = remember { mutableStateOf(false) }
    // Holds the single pending hide job so that any new schedule or any interaction can cancel it
    // first.
    val hideControlsJob = remember { mutableStateOf<Job?>(null) }

    val scope = rememberCoroutineScope()

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so the observer is re-registered if the owner changes, and the
    // returned result removes it when the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                // Leaving the foreground pauses playback instead of letting it continue in the
                // background.
                playerViewModel.pausePlayback()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    // The key is the flow object itself, so this runs once per flow instance and schedules the
    // first automatic hide. The job is launched in the remembered scope, not in this effect's
    // scope.
    LaunchedEffect(playerViewModel.playerFlow) {
        ScheduleControlsHideEffect(hideControlsJob, controlsVisible, scope)
    }

    // Runs again on every change of isPlaying. Pausing cancels any pending hide and forces the
    // controls visible, while resuming starts the five-second timer unless the user is interacting
    // with the controls.
    LaunchedEffect(isPlaying) {
        if (isPlaying && !keepControlsVisible.value) {
            ScheduleControlsHideEffect(hideControlsJob, controlsVisible, scope)
        } else {
            hideControlsJob.value?.cancel()
            controlsVisible.value = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(playerContentPadding())
            .clickable {
                // Tapping the background toggles the overlay, and a tap that shows it also
                // restarts the hide timer.
                controlsVisible.value = !controlsVisible.value
                if (controlsVisible.value) {
                    ScheduleControlsHideEffect(hideControlsJob, controlsVisible, scope)
                }
            },
        contentAlignment = Alignment.Center
    ) {

        // Taps on the video surface use the same toggle logic as taps on the surrounding box.
        PlayerSurface(player) {
            controlsVisible.value = !controlsVisible.value
            if (controlsVisible.value) {
                ScheduleControlsHideEffect(hideControlsJob, controlsVisible, scope)
            }
        }

        // The overlay stays hidden until the player reports it is ready, even while
        // controlsVisible is true.
        if (controlsVisible.value && isReady) {
            BottomControls(actionClick,
                playerViewModel) { interacting ->
                keepControlsVisible.value = interacting
                // The interacting flag comes from the child controls. Ending an interaction during
                // playback restarts the timer, and in any other case the hide is cancelled and the
                // overlay is kept on screen.
                if (isPlaying && !interacting) {
                    ScheduleControlsHideEffect(hideControlsJob, controlsVisible, scope)
                } else {
                    hideControlsJob.value?.cancel()
                    controlsVisible.value = true
                }
            }
        }
    }
}

/**
 * Cancels any earlier job before launching a new one, so the hide always happens five seconds
 * after the latest call. For example, a call at 0 s followed by one at 3 s hides the controls at 8
 * s.
 */
fun ScheduleControlsHideEffect(
    hideControlsJob: MutableState<Job?>,
    controlsVisible: MutableState<Boolean>,
    scope: CoroutineScope
) {
    hideControlsJob.value?.cancel()
    hideControlsJob.value = scope.launch {
        delay(5000)
        controlsVisible.value = false
    }
}


/**
 * Lays out seek back, play/pause and seek forward in a centred row. Each button reports false
 * afterwards so the parent can restart its hide timer.
 */
@Composable
fun PlaybackControls(
    modifier: Modifier,
    videoPlayerViewModel: VideoPlayerViewModel,
    onButtonClick: (Boolean) -> Unit
) {
    Box(modifier = modifier) {
        val isPlaying = videoPlayerViewModel.isPlayingFlow.collectAsState()
        val layoutDirection = LocalLayoutDirection.current

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Center
        ) {
            // In right-to-left layouts only the seek icons are swapped. Each button still performs
            // the same seek action.
            val isRtl = layoutDirection == LayoutDirection.Rtl
            // Rewind Button
            IconButton(onClick = { videoPlayerViewModel.seekBackward().apply { onButtonClick(false) } }) {
                Icon(
                    painter = painterResource(if (isRtl) R.drawable.ic_media_forward else R.drawable.ic_media_backward),
                    contentDescription = stringResource(R.string.media_backward),
                    tint = Color.White
                )
            }

            // Play/Pause Button
            IconButton(
                onClick = {
                    videoPlayerViewModel.togglePlayPause()
                    onButtonClick(false)
                },
                modifier = Modifier.padding(start = 24.dp, end = 24.dp)

            ) {
                // Shows the play icon and label while paused and the pause icon and label while
                // playing.
                Icon(
                    painter = painterResource(
                        if (!isPlaying.value) R.drawable.ic_media_play
                        else R.drawable.ic_media_pause
                    ),
                    contentDescription = stringResource(
                        if (!isPlaying.value) R.string.media_play
                        else R.string.media_pause
                    ),
                    tint = Color.White

                )
            }

            // Fast Forward Button
            IconButton(onClick = { videoPlayerViewModel.seekForward().apply { onButtonClick(false) } }) {
                Icon(
                    painter = painterResource(if (layoutDirection == LayoutDirection.Rtl) R.drawable.ic_media_backward else R.drawable.ic_media_forward),
                    contentDescription = stringResource(R.string.media_forward),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Draws a translucent overlay with a close and mute row at the top, the seek controls in the
 * centre, and a bottom row showing elapsed time, a progress bar, remaining time and a speed
 * button. It also owns the open or closed state of the speed sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomControls(
    actionClick: (CourseAction) -> Unit,
    videoPlayerViewModel: VideoPlayerViewModel,
    onButtonClick: (Boolean) -> Unit
) {
    val isMuted = videoPlayerViewModel.isMutedFlow.collectAsState()
    // The value of playbackStateFlow is used as the track duration in the remaining-time
    // calculation below.
    val trackDuration = videoPlayerViewModel.playbackStateFlow.collectAsState()
    val currentPosition = videoPlayerViewModel.positionFlow.collectAsState()
    // The speed list is read once from lazyFactory.value rather than collected as a state.
    val speedArray = videoPlayerViewModel.lazyFactory.value
    // The value of volumeFlow is passed to the dialog as the current playback speed.
    val playbackSpeed = videoPlayerViewModel.volumeFlow.collectAsState()
    val playBackSpeedBottomSheet = remember { mutableStateOf(false) }
    val playBackSpeedSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.black).copy(alpha = 0.4f))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Pauses playback before requesting POP_BACK, so the video does not keep playing after
            // the screen is left.
            IconButton(onClick = {
                videoPlayerViewModel.pausePlayback()
                actionClick(CourseAction.POP_BACK)
            }) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = Color.White
                )
            }

            // Mute button
            IconButton(onClick = { videoPlayerViewModel.toggleMute() }) {
                Icon(
                    painter = painterResource(
                        if (isMuted.value) R.drawable.ic_media_mute_sound
                        else R.drawable.ic_media_sound
                    ),
                    contentDescription = stringResource(
                        if (isMuted.value) R.string.res_acs_unmute
                        else R.string.res_acs_mute
                    ),
                    tint = Color.White
                )
            }


        }

        // ORing in the sheet flag keeps the controls pinned while the speed sheet is open, even if
        // a seek button reports false.
        PlaybackControls(
            modifier = Modifier.align(Alignment.Center),
            videoPlayerViewModel = videoPlayerViewModel,
            onButtonClick = { onButtonClick(it || playBackSpeedBottomSheet.value) }
        )

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
                    .heightIn(min = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Elapsed time is taken straight from the position flow.
                Text(
                    text = formatDuration(currentPosition.value),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(R.color.gray_separator_light),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(510),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )

                // The progress bar takes whatever width is left between the two time labels.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp, end = 8.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    VideoProgressBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(3.dp),
                        videoPlayerViewModel = videoPlayerViewModel
                    )
                }

                // Remaining time, never shown below zero
                Text(
                    text = "- ${formatDuration(if (trackDuration.value - currentPosition.value >= 0L) trackDuration.value - currentPosition.value else 0L)}",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(R.color.gray_separator_light),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(510),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )

                // Opens the speed sheet and reports true, which cancels the pending hide and keeps
                // the overlay visible underneath it.
                IconButton(
                    onClick = {
                        playBackSpeedBottomSheet.value = true
                        onButtonClick(true)
                    },
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    Text(
                        text = "Speed"
                    )

                }
            }
        }

        // All three ways of closing the sheet clear the flag and report false directly to the
        // parent. During playback this restarts the hide timer, and while paused the controls stay
        // visible. Choosing a speed applies it before the sheet closes.
        if (playBackSpeedBottomSheet.value) {
            PlaybackSpeedDialog(
                speedArray = speedArray,
                currentSpeed = playbackSpeed.value,
                onDismissRequest = {
                    playBackSpeedBottomSheet.value = false
                    onButtonClick(false)
                },
                navigationAction = {
                    playBackSpeedBottomSheet.value = false
                    onButtonClick(false)
                },
                onItemClick = {
                    videoPlayerViewModel.setPlaybackSpeed(it)
                    playBackSpeedBottomSheet.value = false
                    onButtonClick(false)
                },
                sheetState = playBackSpeedSheet
            )

        }

    }
}

/**
 * Renders nothing while the player is null. The PlayerView is created only once by the factory,
 * and update attaches whatever ExoPlayer the flow currently holds on each recomposition.
 */
@Composable
fun PlayerSurface(
    player: ExoPlayer?,
    onBoxClick: () -> Unit
) {
    player?.let { exoPlayer ->
        val context = LocalContext.current

        AndroidView(
            factory = {
                PlayerView(context).apply {
                    this.player = exoPlayer
                    // The view's built-in controller is turned off because the overlay composables
                    // supply all the controls.
                    useController = false
                }
            },
            modifier = Modifier.clickable { onBoxClick() },
            update = { view -> view.player = exoPlayer }
        )
    }
}
