/*
 * Draws a thin, non-interactive progress bar for video playback from two view model flows.
 * playbackStateFlow sets the slider's upper bound and positionFlow sets its value. Both flows are
 * collected with lifecycle awareness, so updates pause while the lifecycle is below started. The
 * thumb is hidden and the track is replaced by a pale background bar with a white filled bar on
 * top, whose width is the position's share of the upper bound.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalnovik.learning.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoProgressBar(modifier: Modifier, videoPlayerViewModel: VideoPlayerViewModel) {
    val playbackState by videoPlayerViewModel.playbackStateFlow.collectAsStateWithLifecycle()

    val currentPosition by videoPlayerViewModel.positionFlow.collectAsStateWithLifecycle()

    // Used as the bar height in dp, not as spacing.
    val padding = 7

    // The range runs from 0 to the playback value converted to a float, and the fill fraction
    // divides by its upper end.
    val valueRange = 0f..playbackState.toFloat()

    Column(
        modifier = modifier
    ) {
        // The slider is disabled, so touches never reach the seekTo callback, and 0 steps keeps
        // the value continuous. The filled box's width is value over upper end; for example, 30000
        // of 120000 fills 0.25 of the width.
        Slider(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(padding.dp),
            value = currentPosition.toFloat(),
            onValueChange = { videoPlayerViewModel.seekTo(it.toLong()) },
            enabled = false,
            colors = SliderDefaults.colors(
                thumbColor = Color.Transparent,
                inactiveTrackColor = colorResource(id = R.color.white),
            ),
            thumb = {},
            track = @Composable { sliderState ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .clip(RoundedCornerShape(7))
                ) {
                    // The background bar is drawn first, so the filled bar that follows sits on
                    // top of it in the same box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(padding.dp)
                            .background(
                                color = colorResource(id = R.color.white_98),
                                shape = RectangleShape
                            )
                    )
                    // Filled part of the track, proportional to the current position
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(sliderState.value / valueRange.endInclusive)
                            .height(padding.dp)
                            .background(
                                color = Color.White,
                                shape = RectangleShape
                            )
                    )
                }
            },
            valueRange = valueRange,
            steps = 0
        )
    }
}
