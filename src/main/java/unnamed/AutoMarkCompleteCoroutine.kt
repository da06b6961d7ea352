package unnamed

import timber.log.Timber

import com.zalnovik.learning.exoplayer.ExoPlayerFragment

/**
 * Looks for a MarkComplete action on the training and submits a video completion, or marks the
 * training as pending when offline. The first action whose actionId equals
 * ActionType.MarkComplete.value is taken, then the cached legacy info picks the branch. The result
 * is null when there is no such action or no cached info, and Unit otherwise, even when nothing
 * was submitted.
 */
suspend fun AutoVideoMarkCompleteCommand.autoMarkMarkComplete(): Unit? {
    val training = this.training

    return trainingActionsRepository.get(training.key)
        .firstOrNull { it.actionId == ActionType.MarkComplete.value }
        ?.let { trainingAction ->
            val trainingLegacyInfo = trainingLegacyInfoRepository.fetchCache(training.key)
            trainingLegacyInfo?.let {
                when {
                    // The branches are checked in order, so if both flags are set only this one
                    // runs. Offline, this branch does nothing and records nothing.
                    trainingLegacyInfo.isYoutubeVideo -> {
                        if (networkUtilWrapper.isNetworkAvailable()) {
                            submitVideoCompletion(trainingAction)
                        }
                    }
                    trainingLegacyInfo.isAkamaiVideo -> {
                        if (networkUtilWrapper.isNetworkAvailable()) {
                            // The static pending flag is cleared only on the online path and is
                            // left as it is when offline.
                            ExoPlayerFragment.autoMarkCompletePending = false
                            submitVideoCompletion(trainingAction)
                        } else {
                            // Offline: remember the completion so it is synced later
                            try {
                                val information = trainingOfflineInformationRepository.get(training.key)
                                if (information != null) {
                                    // The pending mark is saved only when an offline record
                                    // already exists. Without one, the completion is not
                                    // remembered.
                                    information.isPendingForAutoComplete = true
                                    trainingOfflineInformationRepository.put(information)
                                }
                            } catch (e: Exception) {
                                // Errors from get or put are logged at verbose level and
                                // swallowed, so the caller still receives Unit.
                                Timber.v("AutoVideoMarkCompleteTrainingCommand -> (updateOfflineTrainingSyncForPendingMarkComplete) " + e.message)
                            }
                        }
                    }
                }
                Unit
            }
        }
}
