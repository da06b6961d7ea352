/*
 * Extends the shared training view model with two playlist id lists and a flag for enabling
 * delete. The two list requests start when the view model is constructed, using the injected user.
 */
package unnamed

import com.zalnovik.learning.models.User
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository

import javax.inject.Inject

class TrainingPlaylistViewModel @Inject constructor(
    val trainingIdListRepository: ITrainingIdListRepository,
    learningObjectRepository: ITrainingRepository,
    trainingActionsRepository: ITrainingActionsRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    appExecutors: AppExecutors,
    val user: User,
    val appAnalytics: AppAnalytics
) : BaseTrainingViewModel(
    learningObjectRepository,
    trainingActionsRepository,
    trainingMetaRepository,
    trainingOfflineInformationRepository,
    appExecutors,
    user
) {
    /**
     * Fetched once per view-model instance, at construction, for playlists this user created.
     */
    val createdPlaylists = trainingIdListRepository.fetch(user, RecommendationType.PLAYLIST_CREATED)
    /**
     * Same fetch as above, for playlists this user follows.
     */
    val followedPlaylists =
        trainingIdListRepository.fetch(user, RecommendationType.PLAYLIST_FOLLOWED)
    /**
     * Starts as true, so delete is enabled until something sets this to false.
     */
    val shouldEnableDelete = MutableLiveData(true)

}
