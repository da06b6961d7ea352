/*
 * Observes playlist item results. Every result goes to the fragment's handlePlaylistItems together
 * with its adapter. When the result also carries a PlaylistItemsList, a playlist-details view
 * event is logged through the view model's analytics, using the item count, privacy and follower
 * count read from the view model's current training.
 */
package unnamed

import com.zalnovik.learning.models.PlaylistItemsList

class PlaylistItemsObserver(
    private val playlistDetailsFragment: PlaylistItemsFragment,
    private val playlistId: String
) :
    Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
       playlistDetailsFragment.handlePlaylistItems(playlistDetailsFragment.playListItemsAdapter, it)

        (it.data as PlaylistItemsList?)?.let { data ->
            Logger3.d("PlaylistDetailsItemsModernFragment -> (observePlaylistsItems) called")

                // Training data is read when the result arrives, not when the observer is built,
                // so it reflects whatever the view model holds at that moment.
                val viewModel=playlistDetailsFragment.getViewModel()
val pageName = AmplitudeEventTracker.ScreenName.PLAYLIST_DETAILS.value
// The count is the number of training ids in the list, so three ids are logged as 3.
val itemCount = data.trainingIds.size
// With no training or playlist info loaded, the playlist counts as private and the follower count
// is 0.
val isPrivate = viewModel.training?.playlistTrainingItem?.playlistInfo?.isPrivate ?: true
val numOfFollowers = viewModel.training?.playlistTrainingItem?.followersCount ?: 0
// The id comes from the constructor, not from the received list data.
val playlistId = this.playlistId
val description = ""
         val eventType = AppAnalytics.AmplitudeEventType.VIEW_PLAYLIST_DETAILS
         val eventTracker = AmplitudeEventTracker().apply {
       putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, pageName)
       putIntProperty(AmplitudeEventTracker.AmplitudeProperty.NO_OF_ITEMS_IN_PLAYLIST, itemCount)
       putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PLAYLIST_ID, playlistId)
       putBooleanProperty(AmplitudeEventTracker.AmplitudeProperty.IS_PLAYLIST_PRIVATE, isPrivate)
      putIntProperty(AmplitudeEventTracker.AmplitudeProperty.PLAYLIST_DESCRIPTION_CHAR_COUNT, description.toString().length)
      putIntProperty(AmplitudeEventTracker.AmplitudeProperty.NO_OF_FOLLOWERS, numOfFollowers)
        }
        viewModel.appAnalytics.logAmplitudeEventWithProperties(eventType, eventTracker)




        }

        }


}
