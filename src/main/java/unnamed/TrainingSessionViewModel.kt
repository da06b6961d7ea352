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
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingDetail
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.ilt.EventDetail

class TrainingSessionViewModel @Inject constructor(
    val trainingRepository: ITrainingRepository,
    trainingActionsRepository: ITrainingActionsRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    val trainingDetailRepository: ITrainingDetailRepository,
    val iltRepository: ILTRepository,
    user: User,
    private val storage: SecureStoragePreferences,
    val appAnalytics: AppAnalytics,
) : TrainingDetailBaseViewModel(
    trainingRepository,
    trainingActionsRepository,
    trainingMetaRepository,
    trainingOfflineInformationRepository,
    user
) {

    val eventMetaDataLive = MutableLiveData<EventDetailMetaData>()

    @Suppress("UNCHECKED_CAST")
    val mappedEventMetaData: LiveData<Resource<EventDetail>> =
        eventMetaDataLive.switchMap { EventDetailsFetcher(this, 0)(it) as LiveData<Resource<EventDetail>> }
    val isLoading = MutableLiveData<Boolean>()

    // What the event screen (EventDetailsFragment) reads besides the base's training: the training's resource, its
    // details (the description), the loading state of a pull to refresh, the last error's message, the session it
    // was opened for, its actions, and whether its view was logged.
    val trainingResult = MediatorLiveData<Resource<LearningObject>>()
    var trainingDetails: LiveData<Resource<TrainingDetail>>? = null
    val loadingState: LiveData<Boolean> get() = isLoading
    val errorEvent = MutableLiveData<String?>()
    // The user's role in the event (learner or instructor) is read by the instructor's screens, not built.
    var userRole: LiveData<Boolean>? = null
    val trainingActions: LiveData<Resource<List<TrainingAction>?>> get() = mediator
    // The actions behind the toolbar's "more" (EventDetailsMenuCallback): all but the primary ones.
    val secondaryActions: LiveData<List<TrainingAction>> = mediator.map { resource -> resource.data.orEmpty().filter { !it.isPrimary } }
    var sessionId: String? = null
    var viewEventLogged = false

    /**
     * Loads the event [trainingId] (opened for [sessionId], if any): the stored training and its resource (each answer
     * also reads the training's actions), and its details.
     */
    fun loadTraining(trainingId: String, sessionId: String?) {
        this.sessionId = sessionId
        loadTraining(trainingId, null as CurriculumEventMetaData?)
        learningObjectFlow?.let { source ->
            trainingResult.addSource(source) { resource ->
                trainingResult.value = resource
                if (resource?.status == ResultStatus.ERROR) errorEvent.value = resource.message
                (resource?.data as? Training)?.let {
                    val first = training == null || actionsFlow == null
                    training = it
                    if (first) refreshActions(it, false)
                }
            }
        }
        trainingDetails = trainingDetailRepository.fetch(trainingDetailRepository.keyFromObject(trainingId), true)
    }

    /** The event's view, with where it was opened from. */
    fun logViewEvent(callerScreen: String?, loId: String, sessionId: String?, callerId: String?, navigationSource: String) {
        val properties = AmplitudeEventTracker().apply {
            putTrainingProperties(TrainingType.Event.name, loId, curriculumEventMeta?.rootCurriculumId ?: loId, false)
            if (navigationSource != "NONE") putStringProperty(AmplitudeEventTracker.AmplitudeProperty.NAVIGATION_SOURCE, navigationSource)
        }
        appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.VIEW_LEARNING_DETAILS, properties)
    }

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
                    trainingSortDirection = FilterTrainingSortDirection.ASCENDING,
                    trainingSortCriteria = FilterTrainingSortCriteria.CREATE_DATE,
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
        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.VIEW_LEARNING_DETAILS, trainingProperties
        )
    }

    // Null when prices are switched off, or when the greater-than-zero preference is on
    // and the price is not explicitly marked as not greater than zero.
    fun getVisiblePrice(priceDesc: String, isPriceGreaterThanZero: Boolean?): String? {
        val showPrice = storage.getBoolean("price_preference")
        val priceIsNonZero = storage.getBoolean("price_greater_than_zero_preference")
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
