/*
 * Gives the offline learning objects screen the downloaded objects, the offline item count and a
 * syncing flag, and passes the shared training repositories to BaseTrainingViewModel. The
 * downloaded-objects flow sets the flag true when collection starts and false on every emission,
 * so the flag stays true until the first list arrives.
 */
package unnamed

import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ILearningObjectRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

/** ViewModel for the offline learning objects screen. */
class OfflineLearningObjectsViewModel @Inject constructor(
    learningObjectRepository: ILearningObjectRepository,
    val trainingIdListRepository: ITrainingIdListRepository,
    trainingActionsRepository: ITrainingActionsRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    val systemMessageUtil: DialogLauncher,
    appExecutors: AppExecutors,
    val user: User,
    appAnalytics: AppAnalytics,
    val coil: CoilImageLoader,
) : BaseTrainingViewModel(
    learningObjectRepository,
    trainingActionsRepository,
    trainingMetaRepository,
    trainingOfflineInformationRepository,
    appExecutors,
    user,
) {

    /**
     * Fetched once, when the view model is constructed.
     */
    val offlineItemsCount: ObservableValue<Int> =
        trainingOfflineInformationRepository.fetchOfflineItemsCount()

    /**
     * Starts true, so the screen counts as syncing before downloadedObjects has been collected.
     */
    val syncingState = MutableStateFlow(true)
    /**
     * Read-only view of syncingState for observers.
     */
    val syncing: StateFlow<Boolean> = syncingState.asStateFlow()

    /**
     * Upstream runs only while subscribed and stops 5 seconds after the last subscriber leaves, so
     * a quick resubscribe such as a configuration change keeps it running. A real restart reruns
     * onStart and sets syncing true again. Until the first emission subscribers see an empty list
     * together with syncing true, which tells loading apart from an empty download list.
     */
    val downloadedObjects: StateFlow<List<LearningObject>> =
        trainingOfflineInformationRepository
            .fetchDownloadedLearningObjects()
            .onStart { syncingState.value = true }
            .onEach { syncingState.value = false }
            .stateIn(
                scope = this.viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = emptyList(),
            )
}
