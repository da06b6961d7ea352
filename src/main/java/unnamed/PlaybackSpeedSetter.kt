/*
 * Applies a playback speed chosen in a bottom sheet: it sets the speed from the selection, reports
 * MEDIA_SPEED to the callback and clears the loading flag last.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PlaybackSpeedSetter(
    private val playbackState: PodcastViewModel,
    private val onSpeedChanged: (CourseAction) -> Unit,
    private val loadingState: MutableState<Boolean>,
) : (SingleSelectionBottomSheetComposeList) -> Unit {
    override fun invoke(it: SingleSelectionBottomSheetComposeList) {
        // The selection's action id is converted directly into the speed value.
        playbackState.playbackSpeed.value = it.actionId.toFloat()
        onSpeedChanged(CourseAction.MEDIA_SPEED)
        loadingState.value = false
    }
}
