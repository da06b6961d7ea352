package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zalnovik.learning.R

/**
 * The channel detail's bottom bar: resume learning or follow, or the follow status. The screen hands it to
 * the scaffold as its bottom bar (invoke(composer, changed)); the skipping and groups of the compiled form
 * are the Compose compiler's, the remembered values below are its remembered slots.
 */
class ResumeFollowButtonContent(
    val state: ChannelDetailState,
    val onAction: (TrackingEvent) -> Unit
) : Function2<Composer, Int, Unit> {

    // A ComposableLambda is a Function2 itself; the bar's content is the composable below.
    private val content = @Composable { Content() } as ComposableLambda

    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }

    @Composable
    fun Content() {
        // Both flags are nullable. If both are null, neither text branch matches and the button
        // gets no primary text.
        val showResumeLearning = state.showResumeLearningSection
        val channelIsFollowing = state.isChannelFollowing
        
        // Primary text: "resume" when learning can be resumed, otherwise "follow" when the channel is not followed
        val primaryText: String? = if (showResumeLearning == true) {
            stringResource(R.string.resume_learning)
        } else if (channelIsFollowing == false) {
            stringResource(R.string.playlist_follow)
        } else {
            null
        }
        
        // Resolve follow status text - returned only when showResumeLearning == false AND channelIsFollowing == true
        // This text and the primary text never both appear. This one needs showResumeLearning
        // false, while the primary text needs it true or channelIsFollowing false.
        val followStatusText: String? = if (showResumeLearning == false && channelIsFollowing == true) {
            stringResource(R.string.txt_following)
        } else {
            null
        }
        
        // Remembered click callbacks, recreated only when their captured values change
        // The primary callback captures both state and onAction, so it is rebuilt when either
        // changes. The secondary one depends only on onAction.
        val primaryClick: () -> Unit = remember(state, onAction) {
            // What ActionLambda4(0, state, onAction) does (its other kind needs FlagSetter, in no file): resume
            // outranks follow, and null flags match neither branch, so nothing is tracked.
            {
                when {
                    state.showResumeLearningSection == true -> onAction(TrackingEvent.RESUME_LEARNING)
                    state.isChannelFollowing == false -> onAction(TrackingEvent.FOLLOW)
                }
            }
        }
        // What LambdaAdapter(onAction, 0) does (its other kinds need other parts' fragments): the UNFOLLOW event.
        val secondaryClick: () -> Unit = remember(onAction) { { onAction(TrackingEvent.UNFOLLOW) } }

        // The modifier, colour, message and last flag keep their defaults.
        ActionButtonBar.render(
            primaryText = primaryText,
            secondaryText = followStatusText,
            onPrimaryClick = primaryClick,
            onSecondaryClick = secondaryClick,
            isPrimaryEnabled = true,
            isSecondaryEnabled = true
        )
    }
}
