/*
 * Backs a training-detail screen built on TrainingDetailBaseViewModel. It logs a view-details
 * analytics event and refreshes training, detail and, when forced, curriculum data one after
 * another before signalling completion. Loading a training calls the base load and also fetches
 * the detail resource for the derived key. State is held in MutableLiveState holders, and
 * lastTrainingState is derived from trainingKeyFlow.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.TrainingDetail
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ICurriculumCompletionProgressRepository
import com.zalnovik.learning.repositories.ICurriculumRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

/**
 * Keeps its own references to the repositories also handed to TrainingDetailBaseViewModel.
 */
class TrainingViewModel5
@Inject constructor(
  trainingRepository: ITrainingRepository,
  trainingActionsRepository: ITrainingActionsRepository,
  trainingMetaRepository: ITrainingMetaRepository,
  trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
  trainingDetailRepository: ITrainingDetailRepository,
  user: User,
  storage: SecureStorage,
  httpClientManager: NetworkClient,
  appAnalytics: AppAnalytics,
  curriculumCompletionProgressRepository: ICurriculumCompletionProgressRepository,
  curriculumRepository: ICurriculumRepository
) : TrainingDetailBaseViewModel(
  trainingRepository,
  trainingActionsRepository,
  trainingMetaRepository,
  trainingOfflineInformationRepository,
  user
) {
  val trainingRepository2: ITrainingRepository = trainingRepository
  val trainingActionsRepository2: ITrainingActionsRepository = trainingActionsRepository
  val trainingMetaRepository2: ITrainingMetaRepository = trainingMetaRepository
  val trainingOfflineInformationRepository2: ITrainingOfflineInformationRepository = trainingOfflineInformationRepository
  val trainingDetailRepository2: ITrainingDetailRepository = trainingDetailRepository
  val currentUser2: User = user
  val storage: SecureStorage = storage
  val appAnalytics: AppAnalytics = appAnalytics
  val curriculumCompletionProgressRepository: ICurriculumCompletionProgressRepository =
    curriculumCompletionProgressRepository
  val curriculumRepository2: ICurriculumRepository = curriculumRepository

  val trainingKeyFlow = MutableLiveState<Triple<String, String, Boolean>>()

  // Recomputed through TrainingKeyMapper whenever trainingKeyFlow changes.
  val lastTrainingState = LiveDataTransforms.transform(this.trainingKeyFlow, TrainingKeyMapper(this, 0))

  // Set to true only at the end of refreshTraining, after every awaited refresh has finished.
  val refreshComplete: MutableLiveState<Boolean> =
    MutableLiveState<Boolean>()

  // Builds one VIEW_LEARNING_DETAILS event from the training properties and an optional navigation
  // source, then logs it through the injected analytics.
  fun trackViewTrainingDetails(
    trainingType: String, trainingLoId: String,
    curriculumEventMetaData: CurriculumEventMetaData?, isMultiAudience: Boolean, navigationSource: String
  ) {
    val event = AppAnalytics.AmplitudeEventType.VIEW_LEARNING_DETAILS
    val analyticsBuilder: AmplitudeEventTracker = AmplitudeEventTracker()

    // Without curriculum metadata, or when its root id is null, the training itself counts as the
    // root. For example, loId "T1" with no metadata gives rootCurriculumId "T1".
    val rootCurriculumId = curriculumEventMetaData?.rootCurriculumId ?: trainingLoId

    analyticsBuilder.putTrainingProperties(
      trainingType,
      trainingLoId,
      rootCurriculumId,
      isMultiAudience
    )

    // "NONE" means no source, so the property is left out of the event.
    if (navigationSource != "NONE") {
      analyticsBuilder.putStringProperty(
        AmplitudeEventTracker.AmplitudeProperty.NAVIGATION_SOURCE,
        navigationSource
      )
    }
    this.appAnalytics.logAmplitudeEventWithProperties(event, analyticsBuilder)
  }

  // Stays null until loadTraining2 assigns the fetched resource.
  var trainingDetailResult: LiveState<Resource<TrainingDetail>>? =
    null

  var stateFlag: Boolean = false

  // Runs the refreshes in sequence: training, then detail, then curriculum if needed. Each step
  // starts only after the one before it completes.
  fun refreshTraining(
    trainingKey: String,
    curriculumEventMetaData: CurriculumEventMetaData?,
    forcefully: Boolean
  ) {
    this.viewModelScope.launch {
      // Runs on the main dispatcher, so setValue and updateState are called on the main thread.
      withContext(Dispatchers.Main) {
        this@TrainingViewModel5.trainingRepository2.refresh(trainingKey, curriculumEventMetaData).await()
        this@TrainingViewModel5.trainingDetailRepository2.refreshAsync(trainingKey).await()
        // The curriculum refresh runs only when forced and metadata exists. For example,
        // forcefully=true with null metadata skips it.
        if ((forcefully) && (curriculumEventMetaData != null)) {
          this@TrainingViewModel5.curriculumRepository2.refreshAsync(
            this@TrainingViewModel5.currentUser2,
            curriculumEventMetaData,
            false
          ).await()
        }

        // If an earlier await throws, these lines do not run: refreshComplete is not set and
        // isRefreshing is not cleared.
        this@TrainingViewModel5.refreshComplete.setValue(true)
        this@TrainingViewModel5.updateState(
          currentState.value.copy(isRefreshing = false)
        )
      }
    }
  }

  // Calls the base loadTraining first, then replaces trainingDetailResult with a fresh fetch for
  // the key made from trainingId.
  fun loadTraining2(
    trainingId: String,
    curriculumEventMetaData: CurriculumEventMetaData?
  ) {
    this.loadTraining(trainingId, curriculumEventMetaData)

    val trainingKey = makeTrainingKey(trainingId)
    this.trainingDetailResult = this.trainingDetailRepository2.fetch(trainingKey)
  }
}
