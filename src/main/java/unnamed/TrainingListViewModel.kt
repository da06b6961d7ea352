/*
 * View model for the training list that, on top of the shared training view model behaviour,
 * exposes three LiveData lists of training ids for past-due, no-due-date and due-soon trainings.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository

import javax.inject.Inject

class TrainingListViewModel @Inject constructor(
  learningObjectRepository: ITrainingRepository,
  val trainingIdListRepository: ITrainingIdListRepository,
  trainingActionsRepository: ITrainingActionsRepository, trainingMetaRepository: ITrainingMetaRepository, trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
  appExecutors: AppExecutors,
  val user: User,
  val appAnalytics: AppAnalytics,
) : BaseTrainingViewModel(learningObjectRepository, trainingActionsRepository, trainingMetaRepository, trainingOfflineInformationRepository, appExecutors, user) {

  /**
   * Each list is fetched once from trainingIdListRepository at construction, for the inherited
   * currentUser, and the three calls differ only in RecommendationType.
   */
  val pastDueTrainings: LiveData<Resource<
      List<TrainingIdList?>?>> = trainingIdListRepository.fetch(currentUser, RecommendationType.PAST_DUE_DATE)

  val noDueDateTrainings: LiveData<Resource<
      List<TrainingIdList?>?>> = trainingIdListRepository.fetch(currentUser, RecommendationType.NO_DUE_DATE)

  val dueSoonTrainings: LiveData<Resource<
      List<TrainingIdList?>?>> = trainingIdListRepository.fetch(currentUser, RecommendationType.DUE_SOON)

}
