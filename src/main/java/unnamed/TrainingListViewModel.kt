package unnamed

import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ILearningObjectRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository

import javax.inject.Inject

/**
 * Training id lists split by due date: past due, without a due date, and due soon. A list and its
 * entries may be null.
 */
class TrainingListViewModel @Inject constructor(
  learningObjectRepository: ILearningObjectRepository,
  val trainingIdListRepository: ITrainingIdListRepository,
  trainingActionsRepository: ITrainingActionsRepository, trainingMetaRepository: ITrainingMetaRepository, trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
  appExecutors: AppExecutors,
  val user: User,
  val appAnalytics: AppAnalytics,
) : BaseTrainingViewModel(learningObjectRepository, trainingActionsRepository, trainingMetaRepository, trainingOfflineInformationRepository, appExecutors, user) {

  /**
   * Each list comes from its own fetch with its own filter. Each is created when the view model is
   * built, so all three exist even if only one is watched.
   */
  val pastDueTrainings: FetchLiveData<FetchResource<
      List<TrainingIdList?>?>> = trainingIdListRepository.fetch(currentUser, DueDateFilter.PAST_DUE_DATE)

  val noDueDateTrainings: FetchLiveData<FetchResource<
      List<TrainingIdList?>?>> = trainingIdListRepository.fetch(currentUser, DueDateFilter.NO_DUE_DATE)

  val dueSoonTrainings: FetchLiveData<FetchResource<
      List<TrainingIdList?>?>> = trainingIdListRepository.fetch(currentUser, DueDateFilter.DUE_SOON)

}
