package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingIdListRepository

import javax.inject.Inject

/**
 * Training id lists split by due date: past due, without a due date, and due soon. A list and its
 * entries may be null.
 */
class TrainingListViewModel @Inject constructor(
  val trainingIdListRepository: ITrainingIdListRepository,
  val user: User,
  val appAnalytics: AppAnalytics,
) : ViewModel() {

  /** The rows' trainings are loaded through MainActivity's view model (TrainingDataLoader), as the home's are. */
  private val currentUser: User get() = user

  /**
   * Each list comes from its own fetch with its own filter. Each is created when the view model is
   * built, so all three exist even if only one is watched.
   */
  val pastDueTrainings: LiveData<Resource<
      List<TrainingIdList?>?>> = trainingIdListRepository.fetch(currentUser, RecommendationType.PAST_DUE_DATE)

  val noDueDateTrainings: LiveData<Resource<
      List<TrainingIdList?>?>> = trainingIdListRepository.fetch(currentUser, RecommendationType.NO_DUE_DATE)

  val dueSoonTrainings: LiveData<Resource<
      List<TrainingIdList?>?>> = trainingIdListRepository.fetch(currentUser, RecommendationType.DUE_SOON)

}
