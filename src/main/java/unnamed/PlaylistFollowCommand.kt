/*
 * Submits a follow or unfollow action for a playlist training and records analytics events with
 * the playlist id and the number of items in it. The item count is read from the local playlist
 * data before anything is sent. The per-training counter goes up before the submit and back down
 * in the catch. After the submit finishes, the playlist details, the training's actions and the
 * followed-playlist carousel are reloaded, and any exception along the way logs an error event.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.PlaylistItemsList
import com.zalnovik.learning.models.PlaylistItemsType
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IPlaylistDetailsRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.services.ISubmitActionService
import unnamed.AmplitudeEventTracker.AmplitudeProperty.NO_OF_ITEMS_IN_PLAYLIST
import unnamed.AmplitudeEventTracker.AmplitudeProperty.PLAYLIST_ID
import unnamed.AppAnalytics.AmplitudeEventType

/**
 * The action's id decides every event here: only the Follow id selects the follow events, and any
 * other id selects the unfollow ones.
 */
class PlaylistFollowCommand(val user: User, val training: Training, val action: TrainingAction,
                            val submitActionService: ISubmitActionService,
                            val trainingMetaRepository: ITrainingMetaRepository,
                            val trainingActionsRepository: ITrainingActionsRepository,
                            val playlistDetailsRepository: IPlaylistDetailsRepository,
                            val trainingIdListRepository: ITrainingIdListRepository,
                            val appAnalytics: AppAnalytics) :
        TrainingLaunchCommand(training) {

    /**
     * A single fixed name covers both the follow and the unfollow case.
     */
    override fun getCommandName() = "PlaylistFollowUnfollowCommand"

    override suspend fun performLaunch() {
        val playlistId = training.playlistTrainingItem?.playlistId ?: ""
        val playlistItemsList: PlaylistItemsList? = playlistDetailsRepository.fetchLocalPlaylistItem(user, playlistId, PlaylistItemsType.PLAYLIST_ITEMS)
        // Zero when there is no local list or it has no training ids.
        val noOfCoursesInPlaylist = playlistItemsList?.trainingIds?.size ?: 0
        try {

            logPlaylistAnalytics(if (action.actionId == NonTranscriptActionType.Follow.value) AmplitudeEventType.FOLLOW_PLAYLIST_ATTEMPT else AmplitudeEventType.UNFOLLOW_PLAYLIST_ATTEMPT, noOfCoursesInPlaylist, playlistId)

            // The increment happens before the submit, so the catch below must undo it on failure.
            trainingMetaRepository.incrementCounter(training.key)
            with(submitActionService.submit(training.loId, action)) {
                // Suspends until the submit finishes; the success event is logged only when it
                // reports completed, but the refreshes below run either way.
                await()
                if (isCompleted)
                    logPlaylistAnalytics(if (action.actionId == NonTranscriptActionType.Follow.value) AmplitudeEventType.FOLLOW_PLAYLIST_SUCCESS else AmplitudeEventType.UNFOLLOW_PLAYLIST_SUCCESS, noOfCoursesInPlaylist, playlistId)
                Timber.v("Follow/Unfollow :  $this")
                val playlistDetails = playlistDetailsRepository.fetchDetails(user, training.loId)
                // Observing forever keeps the LiveData active without a lifecycle owner, so the
                // details load is actually triggered.
                playlistDetails.observeForever(LiveDataObserver(null, playlistDetails, null))
                // Forced: the stored actions are the ones before the follow / unfollow (Follow where it is now Unfollow).
                val trainingActions = trainingActionsRepository.fetch(training, true)
                trainingActions.observeForever(LiveDataObserver("Playlist Actions: trainingActionsRepository.fetch(training, true)", trainingActions) {
                })
                // Awaited inside the try, so a failure here also logs the error event and
                // decrements the counter.
                trainingIdListRepository.refreshCarouselsType(user, RecommendationType.PLAYLIST_FOLLOWED).await()
            }
        } catch (ex: Exception){ logPlaylistAnalytics(if (action.actionId == NonTranscriptActionType.Follow.value) AmplitudeEventType.FOLLOW_PLAYLIST_ERROR else AmplitudeEventType.UNFOLLOW_PLAYLIST_ERROR, noOfCoursesInPlaylist, playlistId)
            // Reverts the increment made before the submit.
            trainingMetaRepository.decrementCounter(training.key)
            Timber.v("Failed due to some error (probably network failure)")
            Timber.e(ex)
        }
    }

    /**
     * Each call builds a new tracker, so properties never carry over between events.
     */
    fun logPlaylistAnalytics(amplitudeEventType: AmplitudeEventType, noOfItems: Int, playlistId: String) {
        var amplitudeEventTracker = AmplitudeEventTracker()
        amplitudeEventTracker.putIntProperty(NO_OF_ITEMS_IN_PLAYLIST, noOfItems)
        amplitudeEventTracker.putStringProperty(PLAYLIST_ID, playlistId)
        appAnalytics.logAmplitudeEventWithProperties(amplitudeEventType, amplitudeEventTracker)
    }
}
