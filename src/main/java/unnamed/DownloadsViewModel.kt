package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * The LXP downloads screen (GalaxyDownloadFragment, DownloadsScreen): the stored offline learning objects of the user
 * (downloaded trainings and smart cards, from their TrainingOfflineInformation records), whether they are still being
 * read, and their count for the title.
 */
class DownloadsViewModel @Inject constructor(
    trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    val user: User,
) : ViewModel() {

    val offlineItemsCount: LiveData<Int> = trainingOfflineInformationRepository.fetchOfflineItemsCount()

    private val syncingState = MutableStateFlow(true)
    val syncing: StateFlow<Boolean> = syncingState.asStateFlow()

    val downloadedObjects: StateFlow<List<LearningObject>> =
        trainingOfflineInformationRepository
            .fetchDownloadedLearningObjects()
            // A record whose training or card is not stored (yet) has no object to show.
            .map { objects -> objects.filterNotNull() }
            .onStart { syncingState.value = true }
            .onEach { syncingState.value = false }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
}
