/*
 * One-shot observer that logs debug info about a training and its actions. On the first list it
 * receives, it unregisters itself and builds a training summary plus a per-action listing. The
 * listing flags actions tied to another training key and primary actions without a matching icon.
 * Non-transcript trainings log both strings at verbose level right away. For transcript trainings,
 * it fetches legacy info first and passes both strings to VideoInfoLogger through a
 * LiveDataObserver registered with observeForever.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User

internal class TranscriptActionsObserver(
        private val actionsLiveData: LiveData<List<TrainingAction>>,
        private val presenter: TrainingActionItem,
        private val user: User

) : Observer<List<TrainingAction>> {

    override fun onChanged(actions: List<TrainingAction>) {
        // Removing itself first makes this run once per registration, so later emissions from the
        // same LiveData are ignored.
        actionsLiveData.removeObserver(this)

        val training: Training = presenter.training
        val isInUserTranscript = training.isInUserTranscript
        val type: TrainingType = training.type

        val additionalTrainingDebugInfo = StringBuilder()
        additionalTrainingDebugInfo.run {
            append("\uD83D\uDCD5")
            append("\n-title=")
            append(training.title)
            append(",\n-key=")
            append(training.key)
            append("\n-type=")
            append(type)
            append("\n-isInUserTranscript=")
            append(isInUserTranscript)
            append("\n-isMobile=")
            append(training.isMobileCombined)
            append(" ")
        }

        val actions2 = StringBuilder()
        // Diagnostics actions from both action-type enums are left out of the listing.
        actions?.filter {
            @Suppress("DEPRECATION")
            it.actionId != NonTranscriptActionType.Diagnostics.value && it.actionId != ActionType.Diagnostics.value
        }?.forEach {
            val fixMe = if (it.trainingKey != training.key) "\uD83E\uDD2E FIXME trainingId=" + it.trainingKey else ""

            // Only primary actions are checked for a matching icon.
            val missingIcon = if (it.isPrimary) {
                // Transcript actions map to ActionType icons, others only to NonTranscriptActionType.Launch;
                // any other id reports a missing drawable.
                val image = if (it.isInUserTranscript) {
                    // Example: a primary transcript action with ActionType.Download's id maps to
                    // the download drawable, so it gets no missing-icon note, while an unlisted id
                    // yields 0.
                    when (it.actionId) {
                        ActionType.Launch.value -> R.drawable.ic_play_arrow
                        ActionType.LaunchVideo.value -> R.drawable.ic_play_arrow
                        ActionType.LaunchMaterial.value -> R.drawable.ic_play_arrow
                        ActionType.LaunchWebCastSession.value -> R.drawable.ic_play_arrow
                        ActionType.MarkComplete.value -> R.drawable.ic_check_white
                        ActionType.Download.value -> R.drawable.ic_download_white
                        else -> 0
                    }
                } else {
                    @Suppress("DEPRECATION")
                    when (it.actionId) {
                        NonTranscriptActionType.Launch.value -> R.drawable.ic_play_arrow
                        else -> 0
                    }
                }
                if (image == 0) "\uD83C\uDFA8 Couldn't find a drawable" else ""
            } else {
                ""
            }

            // Each kept action adds one line with its name, id, primary and transcript flags,
            // followed by the two markers, either of which may be empty.
            actions2.apply {
                append("\n*action=")
                append(it.actionName)
                append(" :: ")
                append("actionId=")
                append(it.actionId)
                append(" primary=")
                append(it.isPrimary)
                append(" isInUserTranscript=")
                append(it.isInUserTranscript)
                append(" ")
                append(fixMe)
                append(" ")
                append(missingIcon)
            }
        }

        // Transcript trainings defer logging until the legacy info arrives, and both finished
        // strings are handed to VideoInfoLogger.
        if (isInUserTranscript) {
            val legacyInfo = presenter.legacyInfoRepository.fetch(user, training, true)
            legacyInfo.observeForever(LiveDataObserver(null, legacyInfo, VideoInfoLogger(presenter, additionalTrainingDebugInfo.toString(), actions2.toString())))
        } else {
            // Non-transcript trainings log the summary and the action listing immediately.
            Timber.v("%s%s", additionalTrainingDebugInfo.toString(), actions2.toString())
        }
    }
}
