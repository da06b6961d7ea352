/*
 * Compose UI for a podcast player: a card with the track title, a seek bar and buttons for speed,
 * rewind, play or pause and forward, plus a bottom sheet for choosing playback speed. Speed,
 * progress, duration, playback state and title are read from PodcastViewModel flows through
 * collectAsState, so the UI recomposes when they change. User actions go out as CourseAction
 * values through actionClick, and the seek bar writes the target position into the view model
 * first. A local flag in PodcastActionsSheet shows and hides the speed sheet, and a drawn shadow
 * modifier gives both cards their shadows.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity

object PodcastComposables {
    /**
     * Lists the speeds as a single-choice list in MoreOptionsDialog. Back runs onDismissRequest,
     * the dialog's action runs navigationAction, and a picked item goes to onItemClick.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun PlaybackSpeedSheet(
        speedArray: List<Pair<Float, String>>,
        currentSpeed: Float,
        onDismissRequest: () -> Unit,
        navigationAction: () -> Unit,
        onItemClick: (SingleSelectionBottomSheetComposeList) -> Unit,
        sheetState: SheetState
    ) {
        // Each pair becomes one item whose action id is the speed's text, e.g. (1.5f, "1.5x")
        // gives title "1.5x" and id "1.5". Selection uses exact Float equality, so only an
        // identical speed is marked.
        val playbackSpeeds = speedArray.map { (speed, label) ->
            SingleSelectionBottomSheetComposeList(
                title = label,
                actionId = speed.toString(),
                isSelected = speed == currentSpeed
            )
        }
        val title = stringResource(R.string.podcast_playbackspeed)

        MoreOptionsDialog(
            onBackClicked = onDismissRequest,
            onAction = navigationAction,
            title = title,
            items = playbackSpeeds,
            onItemSelected = { id -> playbackSpeeds.firstOrNull { it.actionId == id }?.let(onItemClick) },
            sheetState = sheetState,
            sheetProperties = ModalBottomSheetProperties()
        )
    }

    /**
     * Builds the player card and owns the flag that opens the speed sheet; the speed and playing
     * states drive the button labels and icons.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun PodcastActionsSheet(
        actionClick: (CourseAction) -> Unit,
        podcastViewModel: PodcastViewModel
    ) {
        // The flag is remembered across recompositions, so the sheet stays open until a dismiss or
        // navigation callback sets it back to false.
        val showSpeedSheet = remember { mutableStateOf(false) }
        // skipPartiallyExpanded opens the sheet straight to full height, with no half-expanded
        // step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val speed = podcastViewModel.speed.collectAsState()
        val timer = podcastViewModel.progress.collectAsState()
        val isPlaying = podcastViewModel.isPlaying.collectAsState()

        val playbackSpeedTitle = stringResource(R.string.podcast_playbackspeed)
        val defaultSpeedLabel = stringResource(R.string.media_default_speed)
        val context = LocalContext.current
        val activity = context as? MainActivity
        val layoutDirection = LocalLayoutDirection.current

        // Outer card: only the top corners are rounded and the drawn shadow is offset 4 dp upward,
        // so it reads as a panel rising from the bottom edge. Elevation is set to 0 so the drawn
        // shadow is the only one.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    color = colorResource(R.color.shadow_podcast_outer_box_color),
                    offsetY = (-4).dp,
                    blurRadius = 4.dp,
                ),
            shape = RoundedCornerShape(topStart = 16.dp,
                topEnd = 16.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.gray_background),
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(2.dp, colorResource(R.color.gray_separator_light))
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Inner white card with a wide, soft shadow cast downward.
                Card(
                    modifier = Modifier
                        .shadow(
                            color = colorResource(R.color.shadow_podcast_inner_box_color),
                            offsetY = 4.dp,
                            blurRadius = 35.dp,
                        ),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // The speed button opens the playback speed sheet; speed.value is read when it
                    // opens, so the sheet marks the speed that is current then.
                    val navigationAction: () -> Unit = { showSpeedSheet.value = true }
                    if (showSpeedSheet.value) {
                        // While the sheet is shown, the speed list is rebuilt from
                        // UnLockedHelpers.getPlaybackSpeeds on each recomposition. A chosen item
                        // goes to PlaybackSpeedSetter, which is given the view model, the action
                        // callback and the open flag.
                        PlaybackSpeedSheet(
                            speedArray = UnLockedHelpers.getPlaybackSpeeds(defaultSpeedLabel),
                            currentSpeed = speed.value,
                            onDismissRequest = { showSpeedSheet.value = false },
                            navigationAction = { showSpeedSheet.value = false },
                            onItemClick = PlaybackSpeedSetter(podcastViewModel, actionClick, showSpeedSheet),
                            sheetState = sheetState
                        )
                    }

                    // The card's body, as the other version's CardContentRenderer lays it out: the track's title, the
                    // seek bar, then the controls.
                    val title = podcastViewModel.titleState.collectAsState()
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Spacer(modifier = Modifier.height(12.dp))
                        // The title is inset 54 dp on both sides and wraps to at most two lines.
                        Text(
                            text = title.value,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 54.dp),
                            color = colorResource(R.color.black),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600),
                            maxLines = 2
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        PodcastSeekBar(actionClick, podcastViewModel)
                        Spacer(modifier = Modifier.height(4.dp))
                        Row {
                            // Speed label: 1f shows as "1.0x" because Float's text form keeps the
                            // decimal, while any other speed shows its bare number, e.g. 1.5f as
                            // "1.5". Tapping the button opens the speed sheet.
                            NumberControlButton(if (speed.value == 1f) "${speed.value}x" else speed.value.toString(), navigationAction)
                            // Back and forward step the same size (the service's ten seconds).
                            MaterialIconButton(
                                image = R.drawable.replay_30,
                                contentDescription = stringResource(R.string.edx_voiceover_rewind_30_button)
                            ) { actionClick(CourseAction.MEDIA_BACKWARD) }
                            // The icon and spoken description follow isPlaying, while the click
                            // always sends MEDIA_PLAY_PAUSE and leaves the toggle to the handler.
                            MaterialIconButtonCircle(
                                iconId = if (isPlaying.value) R.drawable.icon_pause else R.drawable.icon_play,
                                contentDescription = stringResource(if (isPlaying.value) R.string.accessibility_podcast_pause_button else R.string.accessibility_podcast_play_button),
                            ) { actionClick(CourseAction.MEDIA_PLAY_PAUSE) }
                            MaterialIconButton(
                                image = R.drawable.forward_30,
                                contentDescription = stringResource(R.string.media_forward)
                            ) { actionClick(CourseAction.MEDIA_FORWARD) }
                            // A weighted spacer fills the chapters button's slot (the podcast service plays no
                            // chapters).
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }

    /**
     * Seek bar with elapsed and remaining time: the duration sets the slider range and progress
     * sets its position, both collected as state from the view model.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun PodcastSeekBar(actionClick: (CourseAction) -> Unit, podcastViewModel: PodcastViewModel) {
        val duration = podcastViewModel.duration.collectAsState()
        val position = podcastViewModel.progress.collectAsState()
        val trackHeight = 8.dp
        // The range ends at the duration truncated to Int, so a duration of 0 gives the range
        // 0f..0f.
        val maxRange = duration.value.toInt()
        val valueRange = 0f..maxRange.toFloat()
        val context = LocalContext.current
        val activity = context as? MainActivity
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // seekPosition is written before MEDIA_SEEK_TO is sent, so it already holds the
            // dragged value when actionClick runs. This happens on every drag step, not only on
            // release. The empty thumb lambda draws no thumb.
            Slider(
                value = position.value.toFloat(),
                onValueChange = {
                    podcastViewModel.seekPosition.value = it
                    actionClick(CourseAction.MEDIA_SEEK_TO)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(trackHeight),
                colors = SliderDefaults.colors(
                    thumbColor = Color.Blue,
                    inactiveTrackColor = colorResource(R.color.black)
                ),
                thumb = {},
                track = { sliderState ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                    ) {
                        // Two stacked boxes form the track: a full-width inactive background, then
                        // the played part over it at width value / end. For example, 50 of 200
                        // gives 0.25 of the width. With a zero range the fraction is forced to 0,
                        // which avoids dividing by zero.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(trackHeight)
                                .background(colorResource(R.color.seek_inactive), RectangleShape)
                        )
                        // played part, as a fraction of the whole duration
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(if (valueRange.endInclusive > 0f) sliderState.value / valueRange.endInclusive else 0f)
                                .height(trackHeight)
                                .background(Color.DarkGray, RectangleShape)
                        )
                    }
                },
                valueRange = valueRange,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 2.dp, end = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = formatDuration(position.value),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(510),
                )

                // Remaining time is duration minus position, shown after a dash. It is clamped at
                // zero when the position passes the duration, e.g. position 210 of 200 shows
                // formatDuration(0L).
                Text(
                    text = "- ${if (duration.value - position.value >= 0) formatDuration(duration.value - position.value) else formatDuration(0L)}",
                    fontSize = 12.sp,
                    fontWeight = FontWeight(510),
                )
            }
        }
    }

    /**
     * Paints a fully transparent rectangle the size of the component behind its content, with a
     * shadow layer on the paint, so only the shadow shows. blurRadius sets the blur and offsetY
     * shifts it vertically, with no horizontal shift.
     */
    @JvmStatic
    fun Modifier.shadow(
        color: Color,
        offsetY: Dp,
        blurRadius: Dp
    ): Modifier = this.then(
        drawBehind {
            drawIntoCanvas { canvas ->
                val paint = Paint().apply {
                    // The fill stays transparent so the rectangle covers nothing, and a new Paint
                    // is built on every draw.
                    this.color = android.graphics.Color.TRANSPARENT
                    // The Dp values are turned into pixels with the current density at draw time.
                    setShadowLayer(
                        /* radius = */ blurRadius.toPx(),
                        /* dx     = */ 0f,
                        /* dy     = */ offsetY.toPx(),
                        /* color  = */ color.toArgb(),
                    )
                }
                canvas.nativeCanvas.drawRect(
                    /* left   = */ 0f,
                    /* top    = */ 0f,
                    /* right  = */ size.width,
                    /* bottom = */ size.height,
                    /* paint  = */ paint
                )
            }
        }
    )
}
