package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ILTRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import javax.inject.Inject

class TrainingSessionViewModel @Inject constructor(
    private val trainingRepository: ITrainingRepository,
    private val trainingActionsRepository: ITrainingActionsRepository,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    private val trainingDetailRepository: ITrainingDetailRepository,
    private val iltRepository: ILTRepository,
    private val user: User,
    private val storage: SecureStorage,
    private val appAnalytics: AppAnalytics,
) : TrainingViewModel(
    trainingRepository,
    trainingActionsRepository,
    trainingMetaRepository,
    trainingOfflineInformationRepository,
    user
) {

    val eventMetaDataLive = e42<EventDetailMetaData>()

    val mappedEventMetaData = lp3.c(eventMetaDataLive, EventDetailsFetcher(this, 0))
    val isLoading = e42<Boolean>()

    /**
     * loadTraining runs on every call, but the event metadata is seeded only while empty, so a
     * later call keeps the existing value and its filter.
     */
    fun initEventMetaData(trainingId: String, initialEventMetaData: CurriculumEventMetaData?) {
        loadTraining(trainingId, initialEventMetaData)
        if (eventMetaDataLive.value == null) {
            Timber.v("SessionListFragment eventMetaDataLive value is null, assigning...")
            // The default listing sorts by creation date, oldest first.
            eventMetaDataLive.value =
                EventDetailMetaData(trainingId, initialEventMetaData, true, LearningFilter(
                    sortDirection = FilterTrainingSortDirection.ASCENDING,
                    sortCriteria = FilterTrainingSortCriteria.CREATE_DATE,
                ))
        }
    }

    fun navigateToTrainingDetails(
        trainingType: String,
        trainingLoId: String,
        eventMetaData: CurriculumEventMetaData?,
        isSpoke: Boolean,
        navigationSource: String,
    ) {
        val trainingProperties = AmplitudeEventTracker().apply {
            // With no event metadata, the training's own id is reported as the root curriculum id.
            putTrainingProperties(
                trainingType,
                trainingLoId,
                eventMetaData?.rootCurriculumId ?: trainingLoId,
                isSpoke,
            )
            putStringProperty(
                AmplitudeEventTracker.AmplitudeProperty.NAVIGATION_SOURCE, navigationSource
            )
        }
        // This is logged on every call, with no de-duplication for repeated navigation.
        appAnalytics.logAmplitudeEvent(
            AppAnalytics.AmplitudeEventType.VIEW_LEARNING_DETAILS, trainingProperties
        )
    }

    // Null when prices are switched off, or when the greater-than-zero preference is on
    // and the price is not explicitly marked as not greater than zero.
    fun getVisiblePrice(priceDesc: String, isPriceGreaterThanZero: Boolean?): String? {
        val showPrice = storage.isEnabled("price_preference")
        val priceIsNonZero = storage.isEnabled("price_greater_than_zero_preference")
        // Example: with both preferences on, priceDesc is returned only for false, and null or
        // true yields null. With the greater-than-zero preference off, priceDesc is returned
        // whenever prices are shown.
        return when {
            showPrice == false -> null
            priceIsNonZero -> if (isPriceGreaterThanZero == false) priceDesc else null
            else -> priceDesc
        }
    }
}
