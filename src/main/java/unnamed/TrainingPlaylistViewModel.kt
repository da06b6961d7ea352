package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.LearningObjectRepository
import com.zalnovik.learning.repositories.TrainingActionsRepository
import com.zalnovik.learning.repositories.TrainingIdListRepository
import com.zalnovik.learning.repositories.TrainingMetaRepository
import com.zalnovik.learning.repositories.TrainingOfflineInformationRepository

import javax.inject.Inject

class TrainingPlaylistViewModel @Inject constructor(
    val trainingIdListRepository: TrainingIdListRepository,
    learningObjectRepository: LearningObjectRepository,
    trainingActionsRepository: TrainingActionsRepository,
    trainingMetaRepository: TrainingMetaRepository,
    trainingOfflineInformationRepository: TrainingOfflineInformationRepository,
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
     * Both lists are fetched once, when the view model is built, for the injected user; they are
     * never re-fetched here.
     */
    val createdPlaylists = trainingIdListRepository.fetch(user, RecommendationType.PLAYLIST_CREATED)
    val followedPlaylists =
        trainingIdListRepository.fetch(user, RecommendationType.PLAYLIST_FOLLOWED)
    /**
     * Delete starts enabled for every new instance of this view model.
     */
    val shouldEnableDelete = LiveValue(true)

}
