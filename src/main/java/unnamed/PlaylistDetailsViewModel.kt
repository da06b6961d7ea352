package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zalnovik.learning.models.PlaylistDetails
import com.zalnovik.learning.models.PlaylistItemsList
import com.zalnovik.learning.models.PlaylistItemsList_
import com.zalnovik.learning.models.PlaylistItemsType
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import io.objectbox.android.ObjectBoxLiveData

/**
 * The playlist details (PlaylistDetailsModernFragment): the playlist's stored details and lists
 * ([playlistRepository], read again from the LMS by its refreshAsync), the playlist's training with its actions
 * (Follow / Unfollow, Share) and the commands they run ([trainingCommandFactory]); the toolbar's Share is
 * [shareAction] on [shareTraining] (PlaylistMenuProvider).
 */
class PlaylistDetailsViewModel(
    val user: User,
    val playlistRepository: PlaylistDetailsRepository,
    val trainingRepository: ITrainingRepository,
    val trainingActionsRepository: ITrainingActionsRepository,
    val trainingCommandFactory: TrainingCommandFactory,
    val imageRequestFactory: ImageRequestFactory,
    val appAnalytics: AppAnalytics
) : ViewModel() {

    /** The playlist's training, once stored. */
    var training: Training? = null

    var shareAction: TrainingAction? = null

    var shareTraining: Training? = null

    fun fetchDetails(playlistId: String): LiveData<Resource<PlaylistDetails>> = playlistRepository.fetchDetails(user, playlistId)

    /** The playlist's stored list of the type (its training keys), updated whenever it is stored again. */
    fun fetchItems(playlistId: String, type: PlaylistItemsType): LiveData<Resource<PlaylistItemsList>> {
        val key = Training.makeKey(user.portal.portalString, user.id, playlistId)
        val box = playlistRepository.boxStore.boxFor(PlaylistItemsList::class.java)
        return ObjectBoxLiveData(
            box.query(PlaylistItemsList_.key.equal(key).and(PlaylistItemsList_.playlistItemsType.equal(type.typeId.toLong()))).build()
        ).map { lists -> lists.firstOrNull()?.let { Resource.success(it) } ?: Resource.loading() }
    }
}
