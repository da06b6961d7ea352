package unnamed

import com.zalnovik.learning.R

class ResumeFollowButtonContent(
    val state: ChannelDetailUiState,
    val onAction: (ChannelDetailAction) -> Unit
) : Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the whole group only when the change flags report no new input and the composer
        // allows skipping, so the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        
        // Both flags are nullable. If both are null, neither text branch matches and the button
        // gets no primary text.
        val showResumeLearning = state.showResumeLearning
        val channelIsFollowing = state.channelIsFollowing
        
        // Primary text: "resume" when learning can be resumed, otherwise "follow" when the channel is not followed
        val primaryText: String? = if (showResumeLearning == true) {
            composer.startReplaceGroup(1839676878)
            val text = StringResolver.getString(composer, R.string.resume_learning)
            composer.endReplaceGroup()
            text
        } else if (channelIsFollowing == false) {
            composer.startReplaceGroup(1839681528)
            val text = StringResolver.getString(composer, R.string.playlist_follow)
            composer.endReplaceGroup()
            text
        } else {
            // Every branch opens and closes its own keyed replace group, so the group structure
            // stays balanced whichever branch runs.
            composer.startReplaceGroup(1195597037)
            composer.endReplaceGroup()
            null
        }
        
        // Resolve follow status text - returned only when showResumeLearning == false AND channelIsFollowing == true
        composer.startReplaceGroup(1839684849)
        // This text and the primary text never both appear. This one needs showResumeLearning
        // false, while the primary text needs it true or channelIsFollowing false.
        val followStatusText: String? = if (showResumeLearning == false && channelIsFollowing == true) {
            StringResolver.getString(composer, R.string.txt_following)
        } else {
            null
        }
        composer.endReplaceGroup()
        
        // Remembered click callbacks, recreated only when their captured values change
        composer.startReplaceGroup(1839692732)
        // The primary callback captures both state and onAction, so it is rebuilt when either
        // changes. The secondary one depends only on onAction.
        val primaryChanged = composer.changedInstance(state) or composer.changed(onAction)
        var primaryCallback = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, which is the case on first composition.
        if (primaryChanged || primaryCallback === Composer.Empty) {
            primaryCallback = PrimaryButtonClick(0, state, onAction)
            composer.updateRememberedValue(primaryCallback)
        }
        val primaryClick = primaryCallback as () -> Unit
        composer.endReplaceGroup()
        
        composer.startReplaceGroup(1839706674)
        val secondaryChanged = composer.changed(onAction)
        var secondaryCallback = composer.rememberedValue()
        if (secondaryChanged || secondaryCallback === Composer.Empty) {
            secondaryCallback = SecondaryButtonClick(onAction, 0)
            composer.updateRememberedValue(secondaryCallback)
        }
        val secondaryClick = secondaryCallback as () -> Unit
        composer.endReplaceGroup()
        
        ActionButtonBar.render(
            null,
            0L,
            primaryText,
            followStatusText,
            null,
            0,
            primaryClick,
            secondaryClick,
            true,
            true,
            false,
            composer,
            905969664,
            0,
            1075
        )
    }
}
