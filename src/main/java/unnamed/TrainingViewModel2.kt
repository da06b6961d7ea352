/*
 * An injectable training view model that passes all its repositories, the executors and the user
 * to BaseTrainingViewModel. The only thing it adds is a public appAnalytics property.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ILearningObjectRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.TrainingOfflineInformationRepository
import javax.inject.Inject

class TrainingViewModel2 @Inject constructor(
    learningObjectRepository: ILearningObjectRepository,
    trainingActionsRepository: ITrainingActionsRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    trainingOfflineInformationRepository: TrainingOfflineInformationRepository,
    appExecutors: AppExecutors,
    user: User,
    val appAnalytics: AppAnalytics
) : BaseTrainingViewModel(
    learningObjectRepository = learningObjectRepository,
    trainingActionsRepository = trainingActionsRepository,
    trainingMetaRepository = trainingMetaRepository,
    trainingOfflineInformationRepository = trainingOfflineInformationRepository,
    appExecutors = appExecutors,
    user = user,
)
