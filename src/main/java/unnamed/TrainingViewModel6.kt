package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ILTRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository

import javax.inject.Inject

class TrainingViewModel @Inject constructor(
    private val trainingRepository: ITrainingRepository,
    private val trainingActionsRepository: ITrainingActionsRepository,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    private val trainingDetailRepository: ITrainingDetailRepository,
    private val iltRepository: ILTRepository,
    private val user: User,
    private val storage: SecureStorage,
    private val appAnalytics: AppAnalytics
) : BaseTrainingViewModel(
    trainingRepository,
    trainingActionsRepository,
    trainingMetaRepository,
    trainingOfflineInformationRepository,
    user
) {
    val curriculumEvent = e42<Pair<String, CurriculumEventMetaData?>>()
    val mappedCurriculumEvent = lp3.c(curriculumEvent, TrainingMapFunction(this))

    val ratingOptions = e42<List<Pair<Int, String>>>()

    val priceVisible = e42<Boolean>()

    /**
     * Returns null when the price preference is off. It also returns null when the
     * greater-than-zero preference is on and priceVisible is not explicitly false, and a null
     * priceVisible counts as visible. For example, with both preferences true, priceVisible null
     * gives null, while priceVisible false returns priceString.
     */
    fun resolvePrice(priceString: String, priceVisible: Boolean?): String? {
        val pricePreference = storage.getBoolean("price_preference")
        val priceGreaterThanZeroPreference = storage.getBoolean("price_greater_than_zero_preference")

        val resolvedPrice: String?
        resolvedPrice = if (!pricePreference || (priceGreaterThanZeroPreference && priceVisible != false))
            null
        else
            priceString
        return resolvedPrice
    }
}
