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
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.ilt.SessionDetail

class SessionDetailsViewModel @Inject constructor(
    val trainingRepository: ITrainingRepository,
    trainingActionsRepository: ITrainingActionsRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    val trainingDetailRepository: ITrainingDetailRepository,
    val iltRepository: ILTRepository,
    user: User,
    private val storage: SecureStoragePreferences,
    val appAnalytics: AppAnalytics
) : TrainingDetailBaseViewModel(
    trainingRepository,
    trainingActionsRepository,
    trainingMetaRepository,
    trainingOfflineInformationRepository,
    user
) {
    val curriculumEvent = MutableLiveData<Pair<String, CurriculumEventMetaData?>>()
    val mappedCurriculumEvent: LiveData<Resource<SessionDetail>> = curriculumEvent.switchMap(TrainingMapFunction(this))

    val ratingOptions = MutableLiveData<List<Pair<Int, String>>>()

    val priceVisible = MutableLiveData<Boolean>()

    // What the session screen (SessionDetailsFragment) reads besides the base's training: the training as it comes
    // (with its status), its actions, and whether its view was logged.
    val learningObject: LiveData<Pair<LearningObject?, String>>?
        get() = learningObjectFlow?.map { it.data to it.status.name }
    val actions: LiveData<List<TrainingAction>?> = mediator.map { it.data }
    val actionsList: List<TrainingAction>? get() = actions.value
    var initialized = false
    // The session's attendance and result tab (TrainingResultFragment): the session's details as they come.
    val trainingAttendanceLiveData: LiveData<SessionDetail?>? get() = mappedCurriculumEvent.map { it.data }

    // The user's registration in the session as its stored details last said (null before the first).
    private var registered: Boolean? = null

    /**
     * The session's stored details changed: when the user's registration in it changed (a Request or Withdraw, whose
     * commands store the session's details anew but not its actions), its actions are read again from the LMS, so the
     * screen offers what the new state allows (Withdraw after Request).
     */
    fun onSessionDetail(sessionDetail: SessionDetail) {
        val before = registered
        registered = sessionDetail.isInUserTranscript
        if (before != null && before != sessionDetail.isInUserTranscript) training?.let { refreshActions(it, true) }
    }

    /** A pull to refresh: the session's details and parts, then its training, read again from the LMS. */
    fun refreshByRootCurriculum() {
        val (loId, metaData) = curriculumEvent.value ?: return
        viewModelScope.launch {
            iltRepository.refreshAsyncSessionDetailsWithPartList(user, loId, true).await()
            trainingRepository.refresh(makeTrainingKey(loId), metaData ?: curriculumEventMeta, true).await()
            training?.let { refreshActions(it, true) }
        }
    }

    /** The full description was opened from [screenName]. */
    fun logViewFullDescription(screenName: String) {
        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.VIEW_LEARNING_DETAILS,
            AmplitudeEventTracker().apply {
                putStringProperty(AmplitudeEventTracker.AmplitudeProperty.CURRENT_SCREEN, screenName)
            }
        )
    }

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
