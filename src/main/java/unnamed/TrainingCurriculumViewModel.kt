package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.CurriculumItemsList
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.curriculumCompletionProgress.CurriculumCompletionProgressBean
import com.zalnovik.learning.repositories.ICurriculumRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ICurriculumCompletionProgressService

import javax.inject.Inject

/**
 * The curriculum details' view model: the curriculum shown ([curriculumEvents], its root curriculum), its items
 * through the curriculum repository and the user's completion progress through the progress service. The items'
 * trainings are loaded for their cards by its base's loadTrainings (the first commit's TrainingDataLoader).
 */
class TrainingCurriculumViewModel @Inject constructor (
    learningObjectRepository: ITrainingRepository,
    trainingActionsRepository: ITrainingActionsRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    appExecutors: AppExecutors,
    val curriculumRepository: ICurriculumRepository,
    val user: User,
    private val completionProgressService: ICurriculumCompletionProgressService,
    val appAnalytics: AppAnalytics
): BaseTrainingViewModel(
    learningObjectRepository,
    trainingActionsRepository,
    trainingMetaRepository,
    trainingOfflineInformationRepository,
    appExecutors,
    user
)  {
    val curriculumEvents = MutableLiveData<CurriculumEventMetaData>()

    /**
     * Declared below curriculumEvents: property initializers run in declaration order, so it would otherwise still
     * be null when mapped.
     */
    val curriculumItems: LiveData<Resource<CurriculumItemsList>> =
        curriculumEvents.switchMap { curriculumRepository.fetch(user, it) }

    /**
     * The completion progress of the shown curriculum, under its root curriculum's key: loading first, then the
     * percentage the LMS answers, or an error.
     */
    val completionProgress: LiveData<Resource<CurriculumCompletionProgressBean>> =
        curriculumEvents.switchMap { meta ->
            liveData {
                emit(Resource.loading())
                val curriculumId = meta.rootCurriculumId.orEmpty()
                val result = try {
                    val response = completionProgressService.api.fetchProgress(curriculumId)
                    val body = response.body()
                    if (response.isSuccessful && body != null)
                        Resource.success(CurriculumCompletionProgressBean(key = curriculumId, progressPercentage = body.progressPercentage ?: 0f))
                    else Resource.error(response.message())
                } catch (e: Exception) {
                    Resource.error(e.message)
                }
                emit(result)
            }
        }
}
