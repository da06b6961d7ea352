/*
 * Shares a training's action URL through the system share chooser and logs attempt, success and
 * error analytics events for its playlist. performLaunch first looks up the local playlist item to
 * get the playlist size. It then logs an attempt and builds a plain-text ACTION_SEND intent. Only
 * if some activity can handle that intent does it log success and start the chooser from the
 * application context. An exception inside the try logs an error event, and trackShareEvent adds
 * the item count and playlist id to each event.
 */
package unnamed

import timber.log.Timber
import android.content.Intent
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.models.PlaylistItemsType
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IPlaylistDetailsRepository
import unnamed.AmplitudeEventTracker.AmplitudeProperty
import unnamed.AppAnalytics.AmplitudeEventType

class ShareActionCommand(
    private val user: User,
    private val training: Training,
    private val trainingAction: TrainingAction,
    private val context: BaseSessionActivity,
    private val playlistDetailsRepository: IPlaylistDetailsRepository,
    private val appAnalytics: AppAnalytics
) : TrainingLaunchCommand(training) {

    override fun getCommandName() = "ShareActionCommand"

    override suspend fun performLaunch() {
        // With no playlist training item, an empty id is still used for the lookup and for every
        // event.
        val playlistId = training.playlistTrainingItem?.playlistId ?: ""
        // This lookup is outside the try, so its exceptions reach the caller and are not logged as
        // share errors.
        val playlistItem = playlistDetailsRepository.fetchLocalPlaylistItem(user, playlistId, PlaylistItemsType.PLAYLIST_ITEMS)
        // The count is 0 when the lookup returns null or the item has no training ids.
        val playlistCount = playlistItem?.trainingIds?.size ?: 0

        try {
            trackShareEvent(AmplitudeEventType.SHARE_PLAYLIST_ATTEMPT, playlistCount, playlistId)
            val actionUrl = trainingAction.actionUrl

            // A null URL or a null application context ends the launch with only the attempt event
            // logged.
            if (actionUrl != null) {
                val appContext = context.applicationContext

                if (appContext != null) {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, actionUrl)
                    }

                    // If no activity resolves the intent, nothing is started and no success event
                    // is sent.
                    if (shareIntent.resolveActivity(appContext.packageManager) != null) {
                        val chooserIntent = Intent.createChooser(shareIntent, appContext.getString(R.string.complete_action_using)).apply {
                            // The chooser is started from the application context rather than an
                            // activity, and that requires FLAG_ACTIVITY_NEW_TASK.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }

                        // Success is logged before startActivity, so if startActivity throws, both
                        // success and error events are recorded.
                        trackShareEvent(AmplitudeEventType.SHARE_PLAYLIST_SUCCESS, playlistCount, playlistId)
                        appContext.startActivity(chooserIntent)
                    }
                }
            }
        } catch (e: Exception) {
            trackShareEvent(AmplitudeEventType.SHARE_PLAYLIST_ERROR, playlistCount, playlistId)
            Timber.v("Failed due to some error (probably network failure)")
            Timber.v(e)
        }
    }

    fun trackShareEvent(eventType: AmplitudeEventType, playlistCount: Int, playlistId: String) {
        val properties = AmplitudeEventTracker().apply {
            putIntProperty(AmplitudeProperty.NO_OF_ITEMS_IN_PLAYLIST, playlistCount)
            putStringProperty(AmplitudeProperty.PLAYLIST_ID, playlistId)
        }
        appAnalytics.logAmplitudeEventWithProperties(eventType, properties)
    }
}
