package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ICurriculumRepository
import com.zalnovik.learning.repositories.ILearningObjectRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.TrainingOfflineInformationRepository

import javax.inject.Inject

/**
 * Most repositories go only to TrainingDataLoader; the ID-list and curriculum repositories and
 * analytics are kept here, and user goes to both.
 */
class TrainingCurriculumViewModel @Inject constructor (
    learningObjectRepository: ILearningObjectRepository,
    private val trainingIdListRepository: ITrainingIdListRepository,
    trainingActionsRepository: ITrainingActionsRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    trainingOfflineInformationRepository: TrainingOfflineInformationRepository,
    appExecutors: AppExecutors,
    private val curriculumRepository: ICurriculumRepository,
    private val user: User,
    private val appAnalytics: AppAnalytics
): TrainingDataLoader(
    learningObjectRepository,
    trainingActionsRepository,
    trainingMetaRepository,
    trainingOfflineInformationRepository,
    appExecutors,
    user
)  {
    private val curriculumEvents = MutableValueHolder<CurriculumEventMetaData>()
    /**
     * Property initializers run in declaration order, so this must stay below curriculumEvents,
     * which would otherwise still be null when mapped.
     */
    private val curriculumEventFlow = curriculumEvents.map(CurriculumEventMapper(this, 0))
}
